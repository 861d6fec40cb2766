/*
 * Binds the resource type dialog layout: an edit button, a close icon and two lists under a
 * LinearLayout root. bind checks the four children in a fixed order, from btnEdit to
 * recyclerViewOther, and throws with the id of the first one it cannot find. inflate inflates the
 * layout without attaching, adds it to the parent only when attach is true, and passes the root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class DialogResourceTypeBinding {
    public final LinearLayout root;
    public final TextView btnEdit;
    public final ImageView ivClose;
    public final RecyclerView recyclerViewMy;
    public final RecyclerView recyclerViewOther;

    /**
     * Stores the references without validation; bind is what guarantees that each is non-null.
     */
    public DialogResourceTypeBinding(LinearLayout root, TextView btnEdit, ImageView ivClose,
            RecyclerView recyclerViewMy, RecyclerView recyclerViewOther) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.ivClose = ivClose;
        this.recyclerViewMy = recyclerViewMy;
        this.recyclerViewOther = recyclerViewOther;
    }

    public LinearLayout getRoot() { return root; }

    public static DialogResourceTypeBinding bind(View view) {
        // id always holds the id looked up last; if btn_edit, iv_close and recycler_view_my are
        // found but recycler_view_other is not, the message reports
        // ResourceId.recycler_view_other.
        int id = ResourceId.btn_edit;
        TextView btnEdit = ViewBindings.findChildViewById(view, id);
        if (btnEdit != null) {
            id = ResourceId.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = ResourceId.recycler_view_my;
                // The two lists are separate lookups under separate ids, so a layout that has one
                // list but not the other still fails binding.
                RecyclerView recyclerViewMy = ViewBindings.findChildViewById(view, id);
                if (recyclerViewMy != null) {
                    id = ResourceId.recycler_view_other;
                    RecyclerView recyclerViewOther = ViewBindings.findChildViewById(view, id);
                    // The LinearLayout cast runs only after all four lookups succeed; a root of
                    // another type throws ClassCastException.
                    if (recyclerViewOther != null) return new DialogResourceTypeBinding((LinearLayout)view,
                            btnEdit, ivClose, recyclerViewMy, recyclerViewOther);
                }
            }
        }
        // Reached when any of the four checks fails; no later view is searched after the first
        // missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogResourceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflation never attaches; when attach is true the parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(LayoutIds.dialog_resource_type, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
