/*
 * Binds the activity_share layout: a commit text view, two text inputs, an add-picture image, a
 * RecyclerView and a Spinner. inflate creates the layout from LayoutIds.activity_share without
 * attaching it, adds it to the parent only when attachToParent is true, then calls bind. bind
 * finds the six children in declaration order and throws NullPointerException with the resource
 * name of the first missing one. It then builds the holder with the root cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * ViewBinding for activity_share.xml
 */
public final class ShareBinding {
    public final LinearLayout root;
    public final TextView btnCommit;
    /**
     * etRemark and etUrl are both EditText, bound from et_remark and et_url respectively; only
     * those ids tell them apart.
     */
    public final EditText etRemark;
    public final EditText etUrl;
    public final ImageView ivPicAdd;
    public final RecyclerView recyclerView;
    public final Spinner spinner;

    public ShareBinding(LinearLayout root, TextView btnCommit, EditText etRemark, EditText etUrl,
                         ImageView ivPicAdd, RecyclerView recyclerView, Spinner spinner) {
        this.root = root;
        this.btnCommit = btnCommit;
        this.etRemark = etRemark;
        this.etUrl = etUrl;
        this.ivPicAdd = ivPicAdd;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ShareBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the layout is inflated standalone and bind runs on its root.
        return inflate(inflater, null, false);
    }

    public static ShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false the inflater returns the layout's own root; with true it
        // would return parent, and bind would receive the parent instead.
        final View root = inflater.inflate(LayoutIds.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareBinding bind(View view) {
        int id = ResourceId.btn_commit;
        TextView btnCommit = ViewBindings.findChildViewById(view, id);
        if (btnCommit == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.et_remark;
        EditText etRemark = ViewBindings.findChildViewById(view, id);
        if (etRemark == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.et_url;
        EditText etUrl = ViewBindings.findChildViewById(view, id);
        if (etUrl == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.iv_pic_add;
        ImageView ivPicAdd = ViewBindings.findChildViewById(view, id);
        if (ivPicAdd == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.spinner;
        // The spinner is looked up last, so if several ids are missing the error names only the
        // earliest one in this sequence.
        Spinner spinner = ViewBindings.findChildViewById(view, id);
        if (spinner == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // etRemark comes before etUrl in the constructor; both are EditText, so swapping them
        // would still compile.
        return new ShareBinding(
                (LinearLayout) view,
                btnCommit,
                etRemark,
                etUrl,
                ivPicAdd,
                recyclerView,
                spinner
        );
    }
}
