/*
 * Binds the fragment_exerciser_text layout: a NestedScrollView root holding an EditText under
 * et_answer, two ExerciseTextLayout views under layout_explain and layout_title, and a TextView
 * under tv_title_explain. The three-argument inflate ends in bind, which checks the four children
 * in that order and stops at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.widget.ExerciseTextLayout;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class FragmentExerciserTextBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ExerciseTextLayout layoutExplain;

  @NonNull
  public final ExerciseTextLayout layoutTitle;

  @NonNull
  public final TextView tvTitleExplain;

  public FragmentExerciserTextBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etInput, @NonNull ExerciseTextLayout layoutExplain,
      @NonNull ExerciseTextLayout layoutTitle, @NonNull TextView tvTitleExplain) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutExplain = layoutExplain;
    this.layoutTitle = layoutTitle;
    this.tvTitleExplain = tvTitleExplain;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciserTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_exerciser_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciserTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceId.et_answer;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Reached only if et_answer was found; id now holds layout_explain, so a miss here is
      // reported under that name.
      id = ResourceId.layout_explain;
      ExerciseTextLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = ResourceId.layout_title;
      ExerciseTextLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // If only tv_title_explain is missing, the three views already found are dropped and the
      // exception names tv_title_explain.
      id = ResourceId.tv_title_explain;
      TextView tvTitleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplain == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; another root type throws ClassCastException.
      return new FragmentExerciserTextBinding((NestedScrollView) rootView, etInput, layoutExplain,
          layoutTitle, tvTitleExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
