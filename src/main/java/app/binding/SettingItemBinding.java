/*
 * Binds a back ImageView and a title TextView from LayoutIds.view_setting_item, which is merged
 * into an existing container instead of getting its own root. inflateInto adds the layout's views
 * to the given container and then binds against that container. The container becomes the
 * binding's root, and no getRoot accessor is offered.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class SettingItemBinding {
    /**
     * Typed only as View, since it is whatever container the caller supplied to inflateInto or
     * passed to bind.
     */
    public final View root;
    public final ImageView iv_back;
    public final TextView tv_title;

    public SettingItemBinding(View root, ImageView iv_back, TextView tv_title) {
        this.root = root;
        this.iv_back = iv_back;
        this.tv_title = tv_title;
    }


    /**
     * Requires a non-null container: the two-argument inflate attaches the views to it, and the
     * lookups then run inside it.
     */
    public static SettingItemBinding inflateInto(LayoutInflater inflater,
                                                 ViewGroup container) {
        // The container is checked up front, so a null input throws with the message parent before
        // any inflation happens.
        if (container == null) {
            throw new NullPointerException("parent");
        }
        // Inflates the layout directly into the parent, which then serves as the root.
        inflater.inflate(LayoutIds.view_setting_item, container);
        // The container is bound, not the inflate call's return value. Any earlier children of the
        // container are searched along with the newly added views.
        return bind(container);
    }

    /**
     * If iv_back is missing, the exception names it, even if tv_title is also absent.
     */
    public static SettingItemBinding bind(View root) {
        ImageView iv_back = ViewBindings.findChildViewById(root, ResourceId.iv_back);
        if (iv_back == null) {
            throw missingId(root, ResourceId.iv_back);
        }
        TextView tv_title = ViewBindings.findChildViewById(root, ResourceId.tv_title);
        if (tv_title == null) {
            throw missingId(root, ResourceId.tv_title);
        }
        return new SettingItemBinding(root, iv_back, tv_title);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
