/*
 * Binds the item_wrong_question_collect layout, a LinearLayout root with TextViews under tv_name,
 * tv_time and tv_wrong_count. The root itself is also exposed as contentLayout, so rootView and
 * contentLayout hold the same object. The three-argument inflate ends in bind, which checks the
 * three TextViews in order.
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

public final class ItemWrongQuestionCollectBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWrongCount;

  public ItemWrongQuestionCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvWrongCount) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWrongCount = tvWrongCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_wrong_question_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be the missing view; a
      // root that is not a LinearLayout throws ClassCastException here, before any id lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ResourceId.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked only after tv_name was found; a miss here throws with tv_time as the named
      // resource.
      id = ResourceId.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceId.tv_wrong_count;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      // All three TextViews were found; the root is passed twice, as rootView and as
      // contentLayout.
      return new ItemWrongQuestionCollectBinding((LinearLayout) rootView, contentLayout, tvName,
          tvTime, tvWrongCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
