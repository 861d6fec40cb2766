/*
 * Binds one resource tab item, a LinearLayout root with a single required text view, to final
 * fields. inflate inflates the item unattached, adds it to the parent only when attach is true,
 * and passes the root to bind, which throws if the text view is missing.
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

public final class ItemResourceTabBinding {
    public final LinearLayout root;
    public final TextView tvTab;

    public ItemResourceTabBinding(LinearLayout root, TextView tvTab) {
        this.root = root;
        this.tvTab = tvTab;
    }

    public LinearLayout getRoot() { return root; }

    public static ItemResourceTabBinding bind(View view) {
        int id = ResourceId.tv_tab;
        // The only lookup; if it returns null, the message is built from ResourceId.tv_tab.
        TextView tvTab = ViewBindings.findChildViewById(view, id);
        // The root cast runs after the text view is found, so a non-LinearLayout root fails with
        // ClassCastException.
        if (tvTab != null) return new ItemResourceTabBinding((LinearLayout) view, tvTab);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemResourceTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach false, the root is returned unattached and the caller decides where to add
        // it.
        View root = inflater.inflate(LayoutIds.item_resource_tab, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
