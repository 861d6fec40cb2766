/*
 * Gives typed access to the layout LayoutIds.fragment_resource: three ImageViews, a MagicIndicator
 * and a ViewPager2 under a ConstraintLayout root. inflate creates the view tree and hands the top
 * view to bind. bind looks up all five children, stopping at the first missing id, and only then
 * builds the instance. The fields are final, set once in the constructor, and the class keeps
 * nothing else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class ResourceBinding {
    public final ConstraintLayout root;
    public final ImageView ivAdd;
    /**
     * This field holds the view with id iv_more_type. Its name does not follow the id, unlike
     * ivAdd and ivSearch.
     */
    public final ImageView moreTypeIcon;
    public final ImageView ivSearch;
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager2;

    /**
     * The three ImageView parameters share one type, so the compiler cannot catch a reordering.
     * Their order here must stay add, more-type, search to match the assignments.
     */
    public ResourceBinding(ConstraintLayout rootView, ImageView iv_add,
                            ImageView iv_more_type, ImageView iv_search,
                            MagicIndicator magic_indicator,
                            ViewPager2 view_pager2) {
        this.root = rootView;
        this.ivAdd = iv_add;
        this.moreTypeIcon = iv_more_type;
        this.ivSearch = iv_search;
        this.magicIndicator = magic_indicator;
        this.viewPager2 = view_pager2;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no parent-less overload, so callers pass a container or null explicitly. The
     * inflater takes the parent for layout parameters only, and the view is added by hand so that
     * the inflated view, not the parent, goes to bind.
     */
    public static ResourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order iv_add, iv_more_type, iv_search, magic_indicator, view_pager2. The
     * first absent one is reported by its resource name, and a view of the wrong class fails with
     * ClassCastException at its assignment.
     */
    public static ResourceBinding bind(View rootView) {
        ImageView iv_add = ViewBindings.findChildViewById(rootView, ResourceId.iv_add);
        if (iv_add == null) {
            throw missingId(rootView, ResourceId.iv_add);
        }
        ImageView iv_more_type = ViewBindings.findChildViewById(rootView, ResourceId.iv_more_type);
        if (iv_more_type == null) {
            throw missingId(rootView, ResourceId.iv_more_type);
        }
        ImageView iv_search = ViewBindings.findChildViewById(rootView, ResourceId.iv_search);
        if (iv_search == null) {
            throw missingId(rootView, ResourceId.iv_search);
        }
        MagicIndicator magic_indicator = ViewBindings.findChildViewById(rootView, ResourceId.magic_indicator);
        if (magic_indicator == null) {
            throw missingId(rootView, ResourceId.magic_indicator);
        }
        ViewPager2 view_pager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, ResourceId.view_pager2);
        if (view_pager2 == null) {
            throw missingId(rootView, ResourceId.view_pager2);
        }
        // The root cast comes after every child has been found, so a non-ConstraintLayout root is
        // detected last.
        return new ResourceBinding((ConstraintLayout) rootView, iv_add, iv_more_type, iv_search, magic_indicator, view_pager2);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
