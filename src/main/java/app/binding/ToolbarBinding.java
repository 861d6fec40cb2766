/*
 * Binds the views of LayoutIds.title_bar after merging them into a caller-supplied container: a
 * right-hand FrameLayout, a back ImageView and a title TextView. inflateInto inflates straight
 * into the container and then binds against it, so the container becomes root. bind needs all
 * three ids and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    /**
     * Plain View, because it is the container the caller supplied and no particular layout type is
     * assumed.
     */
    public final View root;
    public final FrameLayout fl_right;
    public final TextView tv_title;

    public final ImageView iv_back;

    /**
     * The parameter order, fl_right then iv_back then tv_title, differs from the field declaration
     * order. Callers must follow the parameters.
     */
    public ToolbarBinding(View root, FrameLayout fl_right, ImageView iv_back, TextView tv_title) {
        this.root = root;
        this.fl_right = fl_right;
        this.iv_back = iv_back;
        this.tv_title = tv_title;
    }


    /**
     * A null container is rejected with the message parent before inflation, since the views need
     * somewhere to be added and searched.
     */
    public static ToolbarBinding inflateInto(LayoutInflater inflater, ViewGroup container) {
        if (container == null) {
            throw new NullPointerException("parent");
        }
        // Inflates the layout directly into the parent, which then serves as the root.
        inflater.inflate(LayoutIds.title_bar, container);
        return bind(container);
    }

    /**
     * Looks up fl_right, then iv_back, then tv_title, and any view already in root with one of
     * these ids is also a match.
     */
    public static ToolbarBinding bind(View root) {
        FrameLayout fl_right = ViewBindings.findChildViewById(root, ResourceId.fl_right);
        if (fl_right == null) {
            throw missingId(root, ResourceId.fl_right);
        }
        ImageView iv_back = ViewBindings.findChildViewById(root, ResourceId.iv_back);
        if (iv_back == null) {
            throw missingId(root, ResourceId.iv_back);
        }
        TextView tv_title = ViewBindings.findChildViewById(root, ResourceId.tv_title);
        if (tv_title == null) {
            throw missingId(root, ResourceId.tv_title);
        }
        return new ToolbarBinding(root, fl_right, iv_back, tv_title);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
