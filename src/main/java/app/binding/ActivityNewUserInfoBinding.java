/*
 * Binds the activity_new_user_info layout: an intro text, the city and subject rows with their
 * texts, and the next button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * Holds the inflated root and its six required children. bind builds it only after every lookup
 * succeeds, so a binding from bind has no null field; the constructor checks nothing.
 */
public final class ActivityNewUserInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout layoutSelectAddress;

  @NonNull
  public final LinearLayout layoutSelectSubject;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubject;

  public ActivityNewUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull LinearLayout layoutSelectAddress, @NonNull LinearLayout layoutSelectSubject,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.layoutSelectAddress = layoutSelectAddress;
    this.layoutSelectSubject = layoutSelectSubject;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvSubject = tvSubject;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no parent layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout params; adding the view
    // by hand below lets bind receive the layout root rather than parent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_new_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id holds the id of the last lookup, so after a break it names the first missing view in
    // order. Example: iv_next is found but layout_select_address is not, so the message names
    // layout_select_address and the last four views are never looked up.
    missingId: {
      id = ResourceId.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = ResourceId.layout_select_address;
      LinearLayout layoutSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAddress == null) {
        break missingId;
      }

      id = ResourceId.layout_select_subject;
      LinearLayout layoutSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSubject == null) {
        break missingId;
      }

      id = ResourceId.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ResourceId.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceId.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityNewUserInfoBinding((LinearLayout) rootView, ivNext, layoutSelectAddress,
          layoutSelectSubject, tvAddress, tvContent, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
