/*
 * Binds the activity_suggest_detail layout: a LinearLayout root with TextViews under
 * tv_suggest_content and tv_suggest_reply. The inflate overloads end in bind, which finds the two
 * TextViews in that order and builds the binding only if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class ActivitySuggestDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSuggestContent;

  @NonNull
  public final TextView tvSuggestReply;

  public ActivitySuggestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSuggestContent, @NonNull TextView tvSuggestReply) {
    this.rootView = rootView;
    this.tvSuggestContent = tvSuggestContent;
    this.tvSuggestReply = tvSuggestReply;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no attach.
   */
  @NonNull
  public static ActivitySuggestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activity_suggest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceId.tv_suggest_content;
      TextView tvSuggestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestContent == null) {
        break missingId;
      }

      // Searched only when tv_suggest_content exists, so with both views missing the message names
      // tv_suggest_content alone.
      id = ResourceId.tv_suggest_reply;
      TextView tvSuggestReply = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestReply == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; other root types throw ClassCastException.
      return new ActivitySuggestDetailBinding((LinearLayout) rootView, tvSuggestContent,
          tvSuggestReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
