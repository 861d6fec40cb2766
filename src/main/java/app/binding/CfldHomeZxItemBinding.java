/*
 * Wraps one special-topic item layout on the question home page: a ConstraintLayout root with a
 * divider view, an image and a text. bind finds the three children by id, in order, and stores the
 * root twice, as rootView and as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 刷题首页专项 */
public final class CfldHomeZxItemBinding {

    public final ConstraintLayout rootView;
    public final View line;
    /**
     * This is the same object as rootView, because bind passes the root cast to ConstraintLayout
     * for both.
     */
    public final ConstraintLayout mainLayout;
    public final ImageView zxImage;
    public final TextView zxTv;

    public CfldHomeZxItemBinding(ConstraintLayout rootView, View line, ConstraintLayout layout,
            ImageView zxImage, TextView zxTv) {
        this.rootView = rootView;
        this.line = line;
        this.mainLayout = layout;
        this.zxImage = zxImage;
        this.zxTv = zxTv;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CfldHomeZxItemBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.line;
        View line = ViewBindings.findChildViewById(view, id);
        if (line != null) {
            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // below view. The cast comes after line is found, so a missing line is reported before
            // any cast of the root can fail.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = ResourceId.zx_image;
            ImageView zxImage = ViewBindings.findChildViewById(view, id);
            if (zxImage != null) {
                id = ResourceId.zx_tv;
                TextView zxTv = ViewBindings.findChildViewById(view, id);
                if (zxTv != null) {
                    return new CfldHomeZxItemBinding((ConstraintLayout) view, line, layout,
                            zxImage, zxTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static CfldHomeZxItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is given parent only for layout params; addView attaches the root afterward
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.cfld_home_zx_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
