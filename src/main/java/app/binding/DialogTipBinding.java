/*
 * Binds the tip dialog layout, a ConstraintLayout root with a confirm button and a message text,
 * to final fields. bind finds btnSure first and then tvTip, and throws with the id of the first
 * view it cannot find. inflate inflates without attaching, adds the root to the parent if attach
 * is true, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class DialogTipBinding {
    public final ConstraintLayout root;
    public final TextView btnSure;
    public final TextView tvTip;

    public DialogTipBinding(ConstraintLayout root, TextView btnSure, TextView tvTip) {
        this.root = root;
        this.btnSure = btnSure;
        this.tvTip = tvTip;
    }

    public ConstraintLayout getRoot() { return root; }

    public static DialogTipBinding bind(View view) {
        // id is updated before each lookup so the exception names the view that was missing; with
        // btn_sure present and tv_tip absent, the message uses ResourceId.tv_tip.
        int id = ResourceId.btn_sure;
        TextView btnSure = ViewBindings.findChildViewById(view, id);
        if (btnSure != null) {
            id = ResourceId.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(view, id);
            // Unlike most of these bindings, the root here must be a ConstraintLayout, and another
            // type fails with ClassCastException.
            if (tvTip != null) return new DialogTipBinding((ConstraintLayout) view, btnSure, tvTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.dialog_tip, parent, false);
        // attach set to true requires a non-null parent.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
