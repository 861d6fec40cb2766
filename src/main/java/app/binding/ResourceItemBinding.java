/*
 * Gives typed access to the layout LayoutIds.fragment_resource_item, whose top view is a
 * SmartRefreshLayout holding a RecyclerView. inflate builds the view tree and passes its top view
 * to bind. bind looks up only the RecyclerView and reuses the top view for the refresh layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class ResourceItemBinding {
    public final SmartRefreshLayout root;
    public final RecyclerView recyclerView;
    /**
     * This is the same object as root, because bind passes the top view for both. Changing one
     * changes the other.
     */
    public final SmartRefreshLayout refreshLayout;

    public ResourceItemBinding(SmartRefreshLayout root,
                               RecyclerView recycler_view,
                               SmartRefreshLayout refresh_layout) {
        this.root = root;
        this.recyclerView = recycler_view;
        this.refreshLayout = refresh_layout;
    }

    public SmartRefreshLayout getRoot() {
        return root;
    }

    /**
     * The container supplies layout parameters, and the explicit addView attaches only when asked.
     * A null container with attachToParent true throws NullPointerException.
     */
    public static ResourceItemBinding inflate(LayoutInflater inflater, ViewGroup container,
                                                    boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_resource_item, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Only recycler_view is searched for. findChildViewById looks at the root's children and never
     * at the root itself, so the refresh layout could not be found this way.
     */
    public static ResourceItemBinding bind(View rootView) {
        RecyclerView recycler_view = ViewBindings.findChildViewById(rootView, ResourceId.recycler_view);
        if (recycler_view == null) {
            throw missingId(rootView, ResourceId.recycler_view);
        }
        // The root is cast twice to SmartRefreshLayout, once for each field. If the outer view is
        // any other type, the first cast throws ClassCastException.
        return new ResourceItemBinding((SmartRefreshLayout) rootView, recycler_view, (SmartRefreshLayout) rootView);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
