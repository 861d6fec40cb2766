/*
 * Binds the views of the resource search layout: a search field, back and search icons, a search
 * button, a container and a history list with its title. bind checks seven required children in a
 * fixed order and builds the binding only when all are present, throwing on the first absent one.
 * inflate passes no parent to inflateAttach, which inflates without attaching, adds the root to
 * the parent only on request, and then calls bind on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class ActivityResourceSearchBinding {
    public final LinearLayout root;
    public final TextView btnSearch;
    public final FrameLayout container;
    public final EditText etContent;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final RecyclerView recyclerViewHistory;
    public final TextView tvTitleHistory;

    /**
     * The constructor copies the references unchecked; going through bind guarantees every field
     * is non-null.
     */
    public ActivityResourceSearchBinding(LinearLayout root, TextView btnSearch, FrameLayout container,
            EditText etContent, ImageView ivBack, ImageView ivSearch, RecyclerView recyclerViewHistory,
            TextView tvTitleHistory) {
        this.root = root;
        this.btnSearch = btnSearch;
        this.container = container;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.recyclerViewHistory = recyclerViewHistory;
        this.tvTitleHistory = tvTitleHistory;
    }

    public LinearLayout getRoot() { return root; }

    public static ActivityResourceSearchBinding bind(View view) {
        // id tracks the current lookup, so the exception names the first view that was not found;
        // with btnSearch and container present but etContent absent, the message is built from
        // ResourceId.et_content.
        int id = ResourceId.btn_search;
        TextView btnSearch = ViewBindings.findChildViewById(view, id);
        if (btnSearch != null) {
            id = ResourceId.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = ResourceId.et_content;
                EditText etContent = ViewBindings.findChildViewById(view, id);
                if (etContent != null) {
                    id = ResourceId.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(view, id);
                    if (ivBack != null) {
                        id = ResourceId.iv_search;
                        ImageView ivSearch = ViewBindings.findChildViewById(view, id);
                        if (ivSearch != null) {
                            id = ResourceId.recycler_view_history;
                            // Any RecyclerView subclass found under this id satisfies the declared
                            // type.
                            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(view, id);
                            if (recyclerViewHistory != null) {
                                id = ResourceId.tv_title_history;
                                TextView tvTitleHistory = ViewBindings.findChildViewById(view, id);
                                // The cast of the root to LinearLayout comes last, so a root of
                                // another type fails with ClassCastException only after all seven
                                // children were found.
                                if (tvTitleHistory != null) return new ActivityResourceSearchBinding((LinearLayout)view,
                                        btnSearch, container, etContent, ivBack, ivSearch,
                                        recyclerViewHistory, tvTitleHistory);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the seven failed checks; later views are never searched once one is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityResourceSearchBinding inflate(LayoutInflater inflater) { return inflateAttach(inflater, null, false); }
    public static ActivityResourceSearchBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The root is inflated unattached so that attaching stays under the explicit addView call.
        View root = inflater.inflate(LayoutIds.activity_resource_search, parent, false);
        // A null parent with attach set to true throws NullPointerException in addView.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
