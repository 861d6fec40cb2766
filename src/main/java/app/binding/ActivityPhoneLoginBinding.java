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

/**
 * Views of the phone login screen. All eleven are resolved and non-null once bind returns.
 */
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

    public ActivityPhoneLoginBinding(LinearLayout r, TextView l, TextView s, CheckBox cb, EditText ec, EditText ep, TextView ct, TextView pt, TextView pt2, TextView st, TextView ua) {
        this.root = r;
        this.btnLogin = l;
        this.btnSendCode = s;
        this.checkBox = cb;
        this.etCode = ec;
        this.etPhone = ep;
        this.tvCodeTitle = ct;
        this.tvPhoneTip = pt;
        this.tvPhoneTitle = pt2;
        this.tvSmsCodeTip = st;
        this.tvUserAgreement = ua;
    }

    public LinearLayout getRoot() { return root; }

    /**
     * Lookups run in field order, and id always holds the last id tried. When any lookup yields
     * null, the exception names that view and the later views are never looked up. Adding a view
     * means adding a nested step here and a constructor argument in the matching position.
     */
    public static ActivityPhoneLoginBinding bind(View view) {
        int id = ResourceId.btn_login;
        TextView l = ViewBindings.findChildViewById(view, id);
        if (l != null) {
            id = ResourceId.btn_send_code;
            TextView s = ViewBindings.findChildViewById(view, id);
            if (s != null) {
                id = ResourceId.cb;
                CheckBox cb = ViewBindings.findChildViewById(view, id);
                if (cb != null) {
                    id = ResourceId.et_code;
                    EditText ec = ViewBindings.findChildViewById(view, id);
                    if (ec != null) {
                        id = ResourceId.et_phone;
                        EditText ep = ViewBindings.findChildViewById(view, id);
                        if (ep != null) {
                            id = ResourceId.tv_code_title;
                            TextView ct = ViewBindings.findChildViewById(view, id);
                            if (ct != null) {
                                id = ResourceId.tv_phone_tip;
                                TextView pt = ViewBindings.findChildViewById(view, id);
                                if (pt != null) {
                                    id = ResourceId.tv_phone_title;
                                    TextView pt2 = ViewBindings.findChildViewById(view, id);
                                    if (pt2 != null) {
                                        id = ResourceId.tv_sms_code_tip;
                                        TextView st = ViewBindings.findChildViewById(view, id);
                                        if (st != null) {
                                            id = ResourceId.tv_user_agreement;
                                            TextView ua = ViewBindings.findChildViewById(view, id);
                                            if (ua != null) return new ActivityPhoneLoginBinding((LinearLayout)view, l, s, cb, ec, ep, ct, pt, pt2, st, ua);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the id is unknown to the view's Resources, getResourceName throws
        // Resources.NotFoundException instead of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into layout params at
     * inflation.
     */
    public static ActivityPhoneLoginBinding inflate(LayoutInflater inflater) { return inflateAttach(inflater, null, false); }
    /**
     * If attach is true and parent is null, addView throws NullPointerException.
     */
    public static ActivityPhoneLoginBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.activity_phone_login, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
