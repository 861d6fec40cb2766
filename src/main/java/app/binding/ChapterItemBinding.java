/*
 * Binds a LinearLayout-rooted row and its three TextViews. Only the three-argument inflate exists,
 * so callers always pass a parent argument. bind resolves tv_correct_ratio, tv_name and tv_size in
 * that order and returns a holder only when all three are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class ChapterItemBinding {
  public final LinearLayout rootView;

  public final TextView tvCorrectRatio;

  public final TextView tvName;

  public final TextView tvSize;

  public ChapterItemBinding(LinearLayout rootView, TextView tvCorrectRatio, TextView tvName,
      TextView tvSize) {
    this.rootView = rootView;
    this.tvCorrectRatio = tvCorrectRatio;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply the row's layout params while the
    // row stays detached, unless attachToParent asks for an explicit addView.
    View root = inflater.inflate(LayoutIds.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChapterItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ResourceId.tv_correct_ratio;
      TextView tvCorrectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRatio == null) {
        break missingId;
      }

      id = ResourceId.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceId.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; a different root type fails this cast with
      // ClassCastException.
      return new ChapterItemBinding((LinearLayout) rootView, tvCorrectRatio, tvName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
