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

/**
 * Views of the resource search screen. Each field is bound by its own id, so swapping ids in the
 * layout would still bind but fill the wrong fields.
 */
public final class ActivityResourceSearchBinding {
    public final LinearLayout root;
    public final TextView btnSearch;
    public final FrameLayout container;
    public final EditText etContent;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final RecyclerView recyclerViewHistory;
    public final TextView tvTitleHistory;

    public ActivityResourceSearchBinding(LinearLayout r, TextView b, FrameLayout c, EditText e, ImageView ib, ImageView is, RecyclerView rv, TextView t) {
        this.root = r;
        this.btnSearch = b;
        this.container = c;
        this.etContent = e;
        this.ivBack = ib;
        this.ivSearch = is;
        this.recyclerViewHistory = rv;
        this.tvTitleHistory = t;
    }

    public LinearLayout getRoot() { return root; }

    /**
     * Seven lookups run in a fixed order, each guarded before the next. id is updated before each
     * one, so the thrown message names the first null view by resource name.
     */
    public static ActivityResourceSearchBinding bind(View view) {
        int id = ResourceId.btn_search;
        TextView b = ViewBindings.findChildViewById(view, id);
        if (b != null) {
            id = ResourceId.container;
            FrameLayout c = ViewBindings.findChildViewById(view, id);
            if (c != null) {
                id = ResourceId.et_content;
                EditText e = ViewBindings.findChildViewById(view, id);
                if (e != null) {
                    id = ResourceId.iv_back;
                    ImageView ib = ViewBindings.findChildViewById(view, id);
                    if (ib != null) {
                        id = ResourceId.iv_search;
                        ImageView is = ViewBindings.findChildViewById(view, id);
                        if (is != null) {
                            id = ResourceId.recycler_view_history;
                            RecyclerView rv = ViewBindings.findChildViewById(view, id);
                            if (rv != null) {
                                id = ResourceId.tv_title_history;
                                TextView t = ViewBindings.findChildViewById(view, id);
                                if (t != null) return new ActivityResourceSearchBinding((LinearLayout)view, b, c, e, ib, is, rv, t);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Without a parent, the root's layout_ attributes are ignored at inflation.
     */
    public static ActivityResourceSearchBinding inflate(LayoutInflater inflater) { return inflateAttach(inflater, null, false); }
    public static ActivityResourceSearchBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.activity_resource_search, parent, false);
        if (attach) parent.addView(root);
        // bind runs after addView, so a missing view throws with the root already inside parent.
        return bind(root);
    }
}
