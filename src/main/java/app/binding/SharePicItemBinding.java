/*
 * Wraps the item_share_pic layout, whose root is an AspectRatioFrameLayout holding a picture
 * ImageView and a delete ImageView. inflate creates the layout unattached, adds it to the parent
 * on request, and calls bind. bind requires both images before it casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralratec.cfleda.widget.AspectRatioFrameLayout;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * ViewBinding for item_share_pic.xml
 */
public final class SharePicItemBinding {
    /**
     * Typed as AspectRatioFrameLayout, unlike the LinearLayout roots of the other bindings; bind
     * casts the view to this type, so a root of any other class throws ClassCastException.
     */
    public final AspectRatioFrameLayout root;
    public final ImageView iv;
    public final ImageView ivPicDelete;

    /**
     * The parameter ivPic is stored in the field iv, so callers read the picture as binding.iv.
     */
    public SharePicItemBinding(AspectRatioFrameLayout root, ImageView ivPic, ImageView ivPicDelete) {
        this.root = root;
        this.iv = ivPic;
        this.ivPicDelete = ivPicDelete;
    }

    public AspectRatioFrameLayout getRoot() {
        return root;
    }

    public static SharePicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.item_share_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SharePicItemBinding bind(View view) {
        // ivPic is looked up under ResourceId.iv, so the field's name does not change which view
        // it binds.
        int id = ResourceId.iv;
        ImageView ivPic = ViewBindings.findChildViewById(view, id);
        if (ivPic == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.iv_pic_delete;
        ImageView ivPicDelete = ViewBindings.findChildViewById(view, id);
        if (ivPicDelete == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The constructor takes the picture first, then the delete icon; both are ImageView, so a
        // swap would compile.
        return new SharePicItemBinding(
                (AspectRatioFrameLayout) view,
                ivPic,
                ivPicDelete
        );
    }
}
