/*
 * Binds a ConstraintLayout-rooted layout with thirteen required children to typed final fields.
 * These include several nested ConstraintLayouts, their TextViews, two ImageViews and a
 * RecyclerView. inflate creates the tree, attaches it only when asked, and delegates to bind. bind
 * resolves every child by resource id before building the holder. The holder is therefore
 * all-or-nothing: a single absent child stops binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class EnterInfoBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final ConstraintLayout cityLayout;

  public final TextView cityTv;

  public final TextView completeBtn;

  public final ConstraintLayout educationLayout;

  public final TextView educationTv;

  public final RecyclerView rcView;

  public final ImageView selectClose;

  public final ConstraintLayout selectLayout;

  public final TextView selectTitle;

  public final ConstraintLayout subjectLayout;

  public final TextView subjectTv;

  public final ConstraintLayout topLayout;

  /**
   * The constructor only stores references and checks nothing, so a caller building it directly
   * must supply views that are already resolved; bind guarantees this by constructing it only
   * after all thirteen lookups succeed.
   */
  public EnterInfoBinding(ConstraintLayout rootView, ImageView back,
      ConstraintLayout cityLayout, TextView cityTv, TextView completeBtn,
      ConstraintLayout educationLayout, TextView educationTv, RecyclerView rcView,
      ImageView selectClose, ConstraintLayout selectLayout, TextView selectTitle,
      ConstraintLayout subjectLayout, TextView subjectTv, ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.back = back;
    this.cityLayout = cityLayout;
    this.cityTv = cityTv;
    this.completeBtn = completeBtn;
    this.educationLayout = educationLayout;
    this.educationTv = educationTv;
    this.rcView = rcView;
    this.selectClose = selectClose;
    this.selectLayout = selectLayout;
    this.selectTitle = selectTitle;
    this.subjectLayout = subjectLayout;
    this.subjectTv = subjectTv;
    this.topLayout = topLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: a null parent means the root is neither given parent layout params nor
   * attached.
   */
  public static EnterInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnterInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned View is this layout's root and not the parent,
    // which bind relies on when it casts it.
    View root = inflater.inflate(LayoutIds.cfld_activity_enter_info, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnterInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups follow alphabetical order of the id names, from back to top_layout, and id is set
    // before each one, so after a break it holds the first absent id in that order; if both
    // rc_view and subject_tv are absent, rc_view is reported.
    missingId: {
      id = ResourceId.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ResourceId.city_layout;
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = ResourceId.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = ResourceId.complete_btn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = ResourceId.education_layout;
      ConstraintLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = ResourceId.education_tv;
      TextView educationTv = ViewBindings.findChildViewById(rootView, id);
      if (educationTv == null) {
        break missingId;
      }

      id = ResourceId.rc_view;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = ResourceId.select_close;
      ImageView selectClose = ViewBindings.findChildViewById(rootView, id);
      if (selectClose == null) {
        break missingId;
      }

      id = ResourceId.select_layout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = ResourceId.select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = ResourceId.subject_layout;
      ConstraintLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = ResourceId.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = ResourceId.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new EnterInfoBinding((ConstraintLayout) rootView, back, cityLayout, cityTv,
          completeBtn, educationLayout, educationTv, rcView, selectClose, selectLayout,
          selectTitle, subjectLayout, subjectTv, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
