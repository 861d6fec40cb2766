/*
 * Resolves the views of the activity_setting layout into a typed holder: four SettingItemView
 * rows, a title and a version label. Both inflate overloads inflate LayoutIds.activity_setting
 * unattached, attach it only when asked, and delegate to bind. bind can also be used directly on a
 * view that is already inflated. It fetches each child by its ResourceId, stops with a
 * NullPointerException naming the first id not found, and finally casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratec.cfleda.widget.SettingItemView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * ViewBinding for activity_setting.xml
 */
public final class SettingBinding {
    public final LinearLayout root;
    /**
     * The four SettingItemView fields share one type, so only the ids used in bind tie each field
     * to its row in the layout.
     */
    public final SettingItemView btnAboutUs;
    public final SettingItemView btnAccountSetting;
    public final SettingItemView btnPrivacyPolicy;
    public final SettingItemView btnUserAgreement;
    public final TextView tvTitle;
    public final TextView tvVersion;

    public SettingBinding(LinearLayout root, SettingItemView btnAboutUs,
                           SettingItemView btnAccountSetting, SettingItemView btnPrivacyPolicy,
                           SettingItemView btnUserAgreement, TextView tvTitle, TextView tvVersion) {
        this.root = root;
        this.btnAboutUs = btnAboutUs;
        this.btnAccountSetting = btnAccountSetting;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnUserAgreement = btnUserAgreement;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which keeps the null parent away
        // from addView.
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so that bind receives the inflated root and not the
        // parent.
        final View root = inflater.inflate(LayoutIds.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View view) {
        int id = ResourceId.btn_about_us;
        SettingItemView btnAboutUs = ViewBindings.findChildViewById(view, id);
        if (btnAboutUs == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.btn_account_setting;
        SettingItemView btnAccountSetting = ViewBindings.findChildViewById(view, id);
        if (btnAccountSetting == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.btn_privacy_policy;
        SettingItemView btnPrivacyPolicy = ViewBindings.findChildViewById(view, id);
        if (btnPrivacyPolicy == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.btn_user_agreement;
        SettingItemView btnUserAgreement = ViewBindings.findChildViewById(view, id);
        if (btnUserAgreement == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // SuggestItemBinding also looks up tv_title; each lookup stays under the view passed in,
        // so each binding finds its own title.
        id = ResourceId.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.tv_version;
        TextView tvVersion = ViewBindings.findChildViewById(view, id);
        if (tvVersion == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Arguments follow the constructor's order; the compiler cannot tell the four
        // SettingItemView arguments apart, so a reordering would compile and bind the wrong rows.
        return new SettingBinding((LinearLayout) view, btnAboutUs, btnAccountSetting, btnPrivacyPolicy,
                btnUserAgreement, tvTitle, tvVersion);
    }
}
