/*
 * Binds a ConstraintLayout-rooted layout holding a CheckBox, a FrameLayout, two TextViews, an
 * ImageView and two custom bar widgets. inflate builds the tree, optionally attaches it, and
 * delegates to bind. bind resolves the seven children in alphabetical order of their ids. It
 * builds the holder only when all seven are found and otherwise throws a NullPointerException
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.widget.StatusBarView;
import com.ralratec.cfleda.widget.TitleBar;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class LoginBinding {
  public final ConstraintLayout rootView;

  /**
   * Resolved from the id cb, not from an id matching the field name.
   */
  public final CheckBox checkBox;

  public final FrameLayout layoutPhoneLogin;

  /**
   * Typed as a TextView, so callers get TextView methods on it rather than those of a layout
   * container.
   */
  public final TextView layoutWxLogin;

  public final StatusBarView statusBar;

  public final TitleBar titleBar;

  public final TextView tvPolicy;

  public final ImageView wechatLogo;

  public LoginBinding(ConstraintLayout rootView, CheckBox checkBox,
      FrameLayout layoutPhoneLogin, TextView layoutWxLogin, StatusBarView statusBar,
      TitleBar titleBar, TextView tvPolicy, ImageView wechatLogo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutPhoneLogin = layoutPhoneLogin;
    this.layoutWxLogin = layoutWxLogin;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvPolicy = tvPolicy;
    this.wechatLogo = wechatLogo;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent yields a detached root without parent-derived layout params.
   */
  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the View returned is this layout's root, and attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cfld_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checked in the order cb, layout_phone_login, layout_wx_login, status_bar, title_bar,
    // tv_policy, wechat_logo; if status_bar and wechat_logo are both absent, the message names
    // status_bar.
    missingId: {
      id = ResourceId.cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceId.layout_phone_login;
      FrameLayout layoutPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneLogin == null) {
        break missingId;
      }

      id = ResourceId.layout_wx_login;
      TextView layoutWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxLogin == null) {
        break missingId;
      }

      id = ResourceId.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceId.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ResourceId.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = ResourceId.wechat_logo;
      ImageView wechatLogo = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new LoginBinding((ConstraintLayout) rootView, checkBox, layoutPhoneLogin,
          layoutWxLogin, statusBar, titleBar, tvPolicy, wechatLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
