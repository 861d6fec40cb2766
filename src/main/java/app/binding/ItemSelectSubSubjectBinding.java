/*
 * Binds one sub-subject list item, a LinearLayout root with one required name text, to final
 * fields. inflate inflates the item without attaching, adds it to the parent when attach is true,
 * and passes the root to bind, which throws if tv_name is absent.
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

public final class ItemSelectSubSubjectBinding {
    public final LinearLayout root;
    public final TextView tvName;

    public ItemSelectSubSubjectBinding(LinearLayout root, TextView tvName) {
        this.root = root;
        this.tvName = tvName;
    }

    public LinearLayout getRoot() { return root; }

    public static ItemSelectSubSubjectBinding bind(View view) {
        int id = ResourceId.tv_name;
        // The only lookup; a null result leads to the exception below, with the message built from
        // ResourceId.tv_name.
        TextView name = ViewBindings.findChildViewById(view, id);
        // The LinearLayout cast runs only after the name view is found; a root of another type
        // fails with ClassCastException.
        if (name != null) return new ItemSelectSubSubjectBinding((LinearLayout) view, name);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemSelectSubSubjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached so that adding to the parent happens only through the explicit
        // addView.
        View root = inflater.inflate(LayoutIds.item_select_sub_subject, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
