/*
 * Binds one subject list item, a LinearLayout root holding a required name text, to final fields.
 * inflate inflates the item unattached, adds it to the parent when asked, and then calls bind,
 * which throws when no view exists under tv_name.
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

public final class ItemSelectSubjectBinding {
    public final LinearLayout root;
    public final TextView tvName;

    public ItemSelectSubjectBinding(LinearLayout root, TextView tvName) {
        this.root = root;
        this.tvName = tvName;
    }

    public LinearLayout getRoot() { return root; }

    public static ItemSelectSubjectBinding bind(View view) {
        int id = ResourceId.tv_name;
        // The single lookup; when it returns null, the exception names ResourceId.tv_name.
        TextView name = ViewBindings.findChildViewById(view, id);
        // The root is cast to LinearLayout only after the name view is found, so another root type
        // throws ClassCastException here.
        if (name != null) return new ItemSelectSubjectBinding((LinearLayout) view, name);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemSelectSubjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.item_select_subject, parent, false);
        // attach set to true requires a non-null parent or addView throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
