/*
 * Binds the loading dialog layout, a LinearLayout root with one required text view, to final
 * fields. Callers either call inflate, which inflates unattached, optionally adds the root to the
 * parent and then binds it, or call bind on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class DialogLoadingBinding {
    public final LinearLayout root;
    public final TextView tvTip;

    public DialogLoadingBinding(LinearLayout root, TextView tvTip) {
        this.root = root;
        this.tvTip = tvTip;
    }

    public LinearLayout getRoot() { return root; }

    public static DialogLoadingBinding bind(View view) {
        int id = ResourceId.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(view, id);
        // The root is cast only after tvTip is found; a root that is not a LinearLayout fails with
        // ClassCastException.
        if (tvTip != null) return new DialogLoadingBinding((LinearLayout) view, tvTip);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No single-argument overload exists here, so callers always pass a parent and an attach flag,
     * and the parent must be non-null when attach is true.
     */
    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.dialog_loading, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
