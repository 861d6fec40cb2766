/*
 * Binds a NestedScrollView-rooted layout with eleven required children to typed final fields.
 * Seven of them are ConstraintLayouts, and the rest are an ImageView, a LinearLayout and three
 * TextViews. Only the three-argument inflate exists; it builds the tree, attaches it on request,
 * and passes the root to bind. bind resolves every child by resource id, in alphabetical order of
 * the ids, before constructing the holder. It throws a NullPointerException naming the first id
 * not found, so a returned instance never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class MineFragmentBinding {
  public final NestedScrollView rootView;

  public final ConstraintLayout aboutUs;

  public final ConstraintLayout btnLogout;

  public final ConstraintLayout contactUs;

  public final ImageView ivAvatar;

  public final TextView headerText;

  public final LinearLayout layoutLogin;

  public final ConstraintLayout privatePolicy;

  public final TextView qqNumber;

  public final TextView tvUserName;

  /**
   * Set from the constructor parameter named unregister, so the field and parameter names differ
   * for the same view.
   */
  public final ConstraintLayout unRegiest;

  public final ConstraintLayout userPolicy;

  /**
   * Stores references only; the parameter unregister is the value that ends up in the unRegiest
   * field.
   */
  public MineFragmentBinding(NestedScrollView rootView, ConstraintLayout aboutUs,
      ConstraintLayout btnLogout, ConstraintLayout contactUs, ImageView ivAvatar,
      TextView headerText, LinearLayout layoutLogin, ConstraintLayout privatePolicy,
      TextView qqNumber, TextView tvUserName, ConstraintLayout unregister,
      ConstraintLayout userPolicy) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.btnLogout = btnLogout;
    this.contactUs = contactUs;
    this.ivAvatar = ivAvatar;
    this.headerText = headerText;
    this.layoutLogin = layoutLogin;
    this.privatePolicy = privatePolicy;
    this.qqNumber = qqNumber;
    this.tvUserName = tvUserName;
    this.unRegiest = unregister;
    this.userPolicy = userPolicy;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A non-null parent supplies layout params while attachToRoot stays false, so the returned View
   * is always this layout's root; attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cfld_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before every lookup, so the value left after a break identifies the failing
    // view; with both contact_us and qq_number absent, contact_us is reported.
    missingId: {
      id = ResourceId.about_us;
      ConstraintLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = ResourceId.btn_logout;
      ConstraintLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = ResourceId.contact_us;
      ConstraintLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // Some field names differ from their ids: ivAvatar from iv_avater, headerText from jt,
      // unRegiest from un_regiest. Search the layout by the id, not the field name.
      id = ResourceId.iv_avater;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceId.jt;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceId.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = ResourceId.private_policy;
      ConstraintLayout privatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicy == null) {
        break missingId;
      }

      id = ResourceId.qq_number;
      TextView qqNumber = ViewBindings.findChildViewById(rootView, id);
      if (qqNumber == null) {
        break missingId;
      }

      id = ResourceId.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceId.un_regiest;
      ConstraintLayout unregister = ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }

      id = ResourceId.user_policy;
      ConstraintLayout userPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userPolicy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView and throws ClassCastException
      // otherwise.
      return new MineFragmentBinding((NestedScrollView) rootView, aboutUs, btnLogout, contactUs,
          ivAvatar, headerText, layoutLogin, privatePolicy, qqNumber, tvUserName, unregister,
          userPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
