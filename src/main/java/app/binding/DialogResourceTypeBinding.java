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

/**
 * A dialog with two lists bound from distinct ids. Mixing up those ids gives no error, only
 * swapped lists.
 */
public final class DialogResourceTypeBinding {
    public final LinearLayout root;
    public final TextView btnEdit;
    public final ImageView ivClose;
    public final RecyclerView recyclerViewMy;
    public final RecyclerView recyclerViewOther;

    public DialogResourceTypeBinding(LinearLayout r, TextView e, ImageView ic, RecyclerView rm, RecyclerView ro) {
        this.root = r;
        this.btnEdit = e;
        this.ivClose = ic;
        this.recyclerViewMy = rm;
        this.recyclerViewOther = ro;
    }

    public LinearLayout getRoot() { return root; }

    /**
     * The order is btn_edit, iv_close, recycler_view_my, recycler_view_other. The first null stops
     * the chain, and its id goes into the exception.
     */
    public static DialogResourceTypeBinding bind(View view) {
        int id = ResourceId.btn_edit;
        TextView e = ViewBindings.findChildViewById(view, id);
        if (e != null) {
            id = ResourceId.iv_close;
            ImageView ic = ViewBindings.findChildViewById(view, id);
            if (ic != null) {
                id = ResourceId.recycler_view_my;
                RecyclerView rm = ViewBindings.findChildViewById(view, id);
                if (rm != null) {
                    id = ResourceId.recycler_view_other;
                    RecyclerView ro = ViewBindings.findChildViewById(view, id);
                    if (ro != null) return new DialogResourceTypeBinding((LinearLayout)view, e, ic, rm, ro);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogResourceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.dialog_resource_type, parent, false);
        // The view is added before bind runs, so a failed bind leaves it attached to parent.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
