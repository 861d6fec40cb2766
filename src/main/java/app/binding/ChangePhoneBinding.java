/*
 * Gives typed access to the twelve required children of LayoutIds.activity_change_phone: two
 * EditText inputs, a CheckBox, two TextView buttons and seven other TextViews, all under a
 * LinearLayout root. inflate creates the layout and hands its top view to bind. bind resolves
 * every child by id before calling the constructor, so a built instance never holds a null field.
 * The binding keeps only these references and does nothing with the views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class ChangePhoneBinding {
    public final LinearLayout root;
    /**
     * The field declaration order differs from the constructor's parameter order. Only the
     * constructor, which assigns each parameter by name, decides which view lands in which field.
     */
    public final EditText et_code;
    public final EditText et_phone;
    /**
     * The two buttons are typed as TextView, so the layout may declare any TextView subclass for
     * them. Declaring a non-TextView fails in bind at the assignment.
     */
    public final TextView btn_send_code;
    public final TextView btn_sure;
    public final CheckBox cb;
    public final TextView tv_code_title;
    public final TextView tv_current_phone;
    public final TextView tv_phone_tip;
    public final TextView tv_phone_title;
    public final TextView tv_sms_code_tip;
    public final TextView tv_tip;
    public final TextView tv_user_agreement;

    /**
     * The parameters follow bind's lookup order, starting with btn_send_code, not the field order
     * above. Direct callers must match this order, because swapping two TextView arguments still
     * compiles.
     */
    public ChangePhoneBinding(LinearLayout rootView, TextView btn_send_code,
                               TextView btn_sure, CheckBox cb, EditText et_code,
                               EditText et_phone, TextView tv_code_title,
                               TextView tv_current_phone, TextView tv_phone_tip,
                               TextView tv_phone_title, TextView tv_sms_code_tip,
                               TextView tv_tip, TextView tv_user_agreement) {
        this.root = rootView;
        this.btn_send_code = btn_send_code;
        this.btn_sure = btn_sure;
        this.cb = cb;
        this.et_code = et_code;
        this.et_phone = et_phone;
        this.tv_code_title = tv_code_title;
        this.tv_current_phone = tv_current_phone;
        this.tv_phone_tip = tv_phone_tip;
        this.tv_phone_title = tv_phone_title;
        this.tv_sms_code_tip = tv_sms_code_tip;
        this.tv_tip = tv_tip;
        this.tv_user_agreement = tv_user_agreement;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Creates the view tree with no container: it gets no parent layout parameters and is not
     * attached. The caller adds getRoot() wherever it is shown.
     */
    public static ChangePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePhoneBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is kept false so that the call returns the inflated view and not the
        // parent. Attaching happens separately below, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_change_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the twelve ids one at a time in a fixed order, and the first absent one ends binding
     * with that id's name in the message. Because findChildViewById is generic, each result is
     * cast to its declared type when assigned. A view of the wrong class therefore throws
     * ClassCastException here, not later.
     */
    public static ChangePhoneBinding bind(View rootView) {
        TextView btn_send_code = ViewBindings.findChildViewById(rootView, ResourceId.btn_send_code);
        if (btn_send_code == null) {
            throw missingId(rootView, ResourceId.btn_send_code);
        }
        TextView btn_sure = ViewBindings.findChildViewById(rootView, ResourceId.btn_sure);
        if (btn_sure == null) {
            throw missingId(rootView, ResourceId.btn_sure);
        }
        CheckBox cb = ViewBindings.findChildViewById(rootView, ResourceId.cb);
        if (cb == null) {
            throw missingId(rootView, ResourceId.cb);
        }
        EditText et_code = ViewBindings.findChildViewById(rootView, ResourceId.et_code);
        if (et_code == null) {
            throw missingId(rootView, ResourceId.et_code);
        }
        EditText et_phone = ViewBindings.findChildViewById(rootView, ResourceId.et_phone);
        if (et_phone == null) {
            throw missingId(rootView, ResourceId.et_phone);
        }
        TextView tv_code_title = ViewBindings.findChildViewById(rootView, ResourceId.tv_code_title);
        if (tv_code_title == null) {
            throw missingId(rootView, ResourceId.tv_code_title);
        }
        TextView tv_current_phone = ViewBindings.findChildViewById(rootView, ResourceId.tv_current_phone);
        if (tv_current_phone == null) {
            throw missingId(rootView, ResourceId.tv_current_phone);
        }
        TextView tv_phone_tip = ViewBindings.findChildViewById(rootView, ResourceId.tv_phone_tip);
        if (tv_phone_tip == null) {
            throw missingId(rootView, ResourceId.tv_phone_tip);
        }
        TextView tv_phone_title = ViewBindings.findChildViewById(rootView, ResourceId.tv_phone_title);
        if (tv_phone_title == null) {
            throw missingId(rootView, ResourceId.tv_phone_title);
        }
        TextView tv_sms_code_tip = ViewBindings.findChildViewById(rootView, ResourceId.tv_sms_code_tip);
        if (tv_sms_code_tip == null) {
            throw missingId(rootView, ResourceId.tv_sms_code_tip);
        }
        TextView tv_tip = ViewBindings.findChildViewById(rootView, ResourceId.tv_tip);
        if (tv_tip == null) {
            throw missingId(rootView, ResourceId.tv_tip);
        }
        TextView tv_user_agreement = ViewBindings.findChildViewById(rootView, ResourceId.tv_user_agreement);
        if (tv_user_agreement == null) {
            throw missingId(rootView, ResourceId.tv_user_agreement);
        }
        // The root is cast to LinearLayout last, so a layout with a different outermost view fails
        // only after every child lookup succeeds.
        return new ChangePhoneBinding((LinearLayout) rootView, btn_send_code, btn_sure, cb, et_code, et_phone, tv_code_title, tv_current_phone, tv_phone_tip, tv_phone_title, tv_sms_code_tip, tv_tip, tv_user_agreement);
    }

    /**
     * The caller throws the returned exception. The message resolves the id to its resource name,
     * and getResourceName itself throws if the id is unknown.
     */
    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
