/*
 * Wraps a cell showing a current resource type: a FrameLayout root with a close ImageView and a
 * title TextView. inflate hands the new tree to bind, which finds iv_close and then tv_title and
 * throws for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 当前的资源类型的cell */
public final class ItemCurrentResourceTypeBinding {

    public final FrameLayout rootView;
    public final ImageView ivClose;
    public final TextView tvTitle;

    public ItemCurrentResourceTypeBinding(FrameLayout rootView, ImageView ivClose, TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * If iv_close is missing, tv_title is never looked up, so the message names iv_close even when
     * both are absent.
     */
    public static ItemCurrentResourceTypeBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = ResourceId.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                return new ItemCurrentResourceTypeBinding((FrameLayout) view, ivClose,
                        tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ItemCurrentResourceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent for layout params but attached only through addView,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_current_resource_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
