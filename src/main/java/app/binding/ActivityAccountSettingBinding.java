/*
 * Binds the activity_account_setting layout: a LinearLayout root with three SettingItemView
 * children under btn_account_delete, btn_account_name and btn_change_phone. The inflate overloads
 * delegate to bind, which looks the three up in that order, throws for the first missing one, and
 * otherwise returns a binding holding them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.widget.SettingItemView;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class ActivityAccountSettingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingItemView btnAccountDelete;

  @NonNull
  public final SettingItemView btnAccountName;

  @NonNull
  public final SettingItemView btnChangePhone;

  public ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView btnAccountDelete, @NonNull SettingItemView btnAccountName,
      @NonNull SettingItemView btnChangePhone) {
    this.rootView = rootView;
    this.btnAccountDelete = btnAccountDelete;
    this.btnAccountName = btnAccountName;
    this.btnChangePhone = btnChangePhone;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is inflated without layout params from a container.
   */
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater; addView attaches when asked and throws
    // NullPointerException on a null parent.
    View root = inflater.inflate(LayoutIds.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceId.btn_account_delete;
      SettingItemView btnAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDelete == null) {
        break missingId;
      }

      // Reached only after btn_account_delete was found; if btn_account_name is missing the
      // message names it and btn_change_phone is never searched.
      id = ResourceId.btn_account_name;
      SettingItemView btnAccountName = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountName == null) {
        break missingId;
      }

      id = ResourceId.btn_change_phone;
      SettingItemView btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      // All three views were found; the cast to LinearLayout throws ClassCastException for other
      // root types.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, btnAccountDelete,
          btnAccountName, btnChangePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
