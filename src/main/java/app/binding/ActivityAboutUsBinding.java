/*
 * Binds the activity_about_us layout: a LinearLayout root with two LinearLayout rows under
 * layout_contract_us and layout_official_website and three TextViews under private_policy,
 * user_policy and version. Every inflate path ends in bind, which looks the five views up in a
 * fixed order and either builds the binding or throws for the first one missing.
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

public final class ActivityAboutUsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContractUs;

  @NonNull
  public final LinearLayout layoutOfficialWebsite;

  @NonNull
  public final TextView privatePolicy;

  @NonNull
  public final TextView userPolicy;

  @NonNull
  public final TextView version;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContractUs, @NonNull LinearLayout layoutOfficialWebsite,
      @NonNull TextView privatePolicy, @NonNull TextView userPolicy, @NonNull TextView version) {
    this.rootView = rootView;
    this.layoutContractUs = layoutContractUs;
    this.layoutOfficialWebsite = layoutOfficialWebsite;
    this.privatePolicy = privatePolicy;
    this.userPolicy = userPolicy;
    this.version = version;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's layout params are not generated from any
   * container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; a requested attach is done by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is rewritten before each lookup, so when a break happens it names the view just searched;
    // for example, if layout_contract_us is found but layout_official_website is not, the message
    // names layout_official_website and private_policy, user_policy and version are never
    // searched.
    missingId: {
      id = ResourceId.layout_contract_us;
      LinearLayout layoutContractUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractUs == null) {
        break missingId;
      }

      id = ResourceId.layout_official_website;
      LinearLayout layoutOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialWebsite == null) {
        break missingId;
      }

      id = ResourceId.private_policy;
      TextView privatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicy == null) {
        break missingId;
      }

      id = ResourceId.user_policy;
      TextView userPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userPolicy == null) {
        break missingId;
      }

      id = ResourceId.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Only reached when all five views were found; the root is cast to LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, layoutContractUs,
          layoutOfficialWebsite, privatePolicy, userPolicy, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
