/*
 * Binds the eleven views of the phone login layout to final fields after checking that each one
 * exists under the inflated root. bind searches the ten children one after another, from btnLogin
 * through tvUserAgreement, and the whole chain succeeds or it throws. inflate delegates to
 * inflateAttach with no parent, and inflateAttach inflates without attaching, optionally adds the
 * result to the parent itself, and then hands the new root to bind. The result is a fixed snapshot
 * of one view tree; inflating again gives a new binding with new views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class ActivityPhoneLoginBinding {
    public final LinearLayout root;
    public final TextView btnLogin;
    public final TextView btnSendCode;
    public final CheckBox checkBox;
    public final EditText etCode;
    public final EditText etPhone;
    public final TextView tvCodeTitle;
    public final TextView tvPhoneTip;
    public final TextView tvPhoneTitle;
    public final TextView tvSmsCodeTip;
    public final TextView tvUserAgreement;

    /**
     * Stores the references as given without checking them; bind is the path that ensures none of
     * them is null.
     */
    public ActivityPhoneLoginBinding(LinearLayout root, TextView btnLogin, TextView btnSendCode,
            CheckBox checkBox, EditText etCode, EditText etPhone, TextView tvCodeTitle, TextView tvPhoneTip,
            TextView tvPhoneTitle, TextView tvSmsCodeTip, TextView tvUserAgreement) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.btnSendCode = btnSendCode;
        this.checkBox = checkBox;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvCodeTitle = tvCodeTitle;
        this.tvPhoneTip = tvPhoneTip;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvSmsCodeTip = tvSmsCodeTip;
        this.tvUserAgreement = tvUserAgreement;
    }

    public LinearLayout getRoot() { return root; }

    public static ActivityPhoneLoginBinding bind(View view) {
        // id is overwritten before every lookup, so after a failure it names the view that was
        // missing; if the first five views are found and tvCodeTitle is not, the message uses
        // ResourceId.tv_code_title.
        int id = ResourceId.btn_login;
        TextView btnLogin = ViewBindings.findChildViewById(view, id);
        if (btnLogin != null) {
            id = ResourceId.btn_send_code;
            TextView btnSendCode = ViewBindings.findChildViewById(view, id);
            if (btnSendCode != null) {
                id = ResourceId.cb;
                // The CheckBox is searched under ResourceId.cb, not under an id that matches its
                // field name, so renaming the field does not change which view is found.
                CheckBox checkBox = ViewBindings.findChildViewById(view, id);
                if (checkBox != null) {
                    id = ResourceId.et_code;
                    EditText etCode = ViewBindings.findChildViewById(view, id);
                    if (etCode != null) {
                        id = ResourceId.et_phone;
                        EditText etPhone = ViewBindings.findChildViewById(view, id);
                        if (etPhone != null) {
                            id = ResourceId.tv_code_title;
                            TextView tvCodeTitle = ViewBindings.findChildViewById(view, id);
                            if (tvCodeTitle != null) {
                                id = ResourceId.tv_phone_tip;
                                TextView tvPhoneTip = ViewBindings.findChildViewById(view, id);
                                if (tvPhoneTip != null) {
                                    id = ResourceId.tv_phone_title;
                                    TextView tvPhoneTitle = ViewBindings.findChildViewById(view, id);
                                    if (tvPhoneTitle != null) {
                                        id = ResourceId.tv_sms_code_tip;
                                        TextView tvSmsCodeTip = ViewBindings.findChildViewById(view, id);
                                        if (tvSmsCodeTip != null) {
                                            id = ResourceId.tv_user_agreement;
                                            TextView tvUserAgreement = ViewBindings.findChildViewById(view, id);
                                            // The root cast to LinearLayout happens only after
                                            // every child is found; a root of another type fails
                                            // here with ClassCastException rather than with the
                                            // missing-view message.
                                            if (tvUserAgreement != null) return new ActivityPhoneLoginBinding((LinearLayout)view,
                                                    btnLogin, btnSendCode, checkBox, etCode, etPhone,
                                                    tvCodeTitle, tvPhoneTip, tvPhoneTitle, tvSmsCodeTip,
                                                    tvUserAgreement);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All ten null checks lead here; because the searches stop at the first gap, only one
        // missing view is reported even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPhoneLoginBinding inflate(LayoutInflater inflater) { return inflateAttach(inflater, null, false); }
    public static ActivityPhoneLoginBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflation never attaches, so the layout is added at most once, by the explicit addView
        // below.
        View root = inflater.inflate(LayoutIds.activity_phone_login, parent, false);
        // Requires a non-null parent when attach is true, otherwise addView throws
        // NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
