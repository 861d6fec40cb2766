/*
 * Binds the item_option layout: a FrameLayout cell holding one option text (option_tv, an id
 * outside ResourceId).
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.R;

import app.res.LayoutIds;

/**
 * Holds an option cell root and its one required text. bind returns it only once option_tv is
 * found below the root.
 */
public final class ItemOptionBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView optionTv;

  public ItemOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.optionTv = optionTv;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView that follows means bind always
    // sees the cell root rather than parent.
    View root = inflater.inflate(LayoutIds.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The one lookup, so a missing option_tv is always what the error names; a root without
      // children also lands here because nothing is searched.
      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemOptionBinding((FrameLayout) rootView, optionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
