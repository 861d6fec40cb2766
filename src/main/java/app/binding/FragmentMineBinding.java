/*
 * Binds the fragment_mine layout: a NestedScrollView root with TextViews under btn_activity,
 * btn_logout, btn_setting, btn_share, btn_suggestion and tv_user_name, an ImageView under
 * iv_avater and a LinearLayout under layout_login. The three-argument inflate ends in bind, which
 * resolves these eight children in a fixed order and throws for the first missing one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class FragmentMineBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnActivity;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSuggestion;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView tvUserName;

  public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnActivity,
      @NonNull TextView btnLogout, @NonNull TextView btnSetting, @NonNull TextView btnShare,
      @NonNull TextView btnSuggestion, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutLogin, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnActivity = btnActivity;
    this.btnLogout = btnLogout;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnSuggestion = btnSuggestion;
    this.ivAvatar = ivAvatar;
    this.layoutLogin = layoutLogin;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params and addView attaches when asked,
    // throwing NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // The order of the eight lookups sets which name is reported: with btn_setting and
    // tv_user_name both missing, the search stops at btn_setting, so only that name appears and
    // tv_user_name is never searched.
    missingId: {
      id = ResourceId.btn_activity;
      TextView btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = ResourceId.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = ResourceId.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = ResourceId.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceId.btn_suggestion;
      TextView btnSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestion == null) {
        break missingId;
      }

      // ivAvatar is looked up under ResourceId.iv_avater, and that resource name is what a failure
      // here reports.
      id = ResourceId.iv_avater;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceId.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // Last lookup; a miss here discards the seven views already found.
      id = ResourceId.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root other than NestedScrollView throws
      // ClassCastException.
      return new FragmentMineBinding((NestedScrollView) rootView, btnActivity, btnLogout,
          btnSetting, btnShare, btnSuggestion, ivAvatar, layoutLogin, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
