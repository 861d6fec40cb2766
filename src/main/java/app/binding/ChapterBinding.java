/*
 * Gives typed access to the two children of LayoutIds.activity_chapter, a MagicIndicator and a
 * ViewPager2, under a LinearLayout root. inflate builds the view tree and passes its top view to
 * bind. bind requires both children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

/**
 * The root field here is named rootView. getRoot returns it.
 */
public final class ChapterBinding {
    public final LinearLayout rootView;
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager2;

    /**
     * The parameters keep the snake_case id names, while the fields use camelCase. The assignment
     * below is the only link between them.
     */
    public ChapterBinding(LinearLayout rootView, MagicIndicator magic_indicator, ViewPager2 view_pager2) {
        this.rootView = rootView;
        this.magicIndicator = magic_indicator;
        this.viewPager2 = view_pager2;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No container is given, so the root is neither attached nor given parent layout parameters.
     */
    public static ChapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot is false so the inflated view is returned for bind. Adding to the parent is
        // done by hand, and that requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The indicator is looked up before the pager, so if both are missing the exception names
     * magic_indicator.
     */
    public static ChapterBinding bind(View rootView) {
        MagicIndicator magic_indicator = ViewBindings.findChildViewById(rootView, ResourceId.magic_indicator);
        if (magic_indicator == null) {
            throw missingId(rootView, ResourceId.magic_indicator);
        }
        ViewPager2 view_pager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, ResourceId.view_pager2);
        if (view_pager2 == null) {
            throw missingId(rootView, ResourceId.view_pager2);
        }
        // The root must be a LinearLayout, or this cast throws after both lookups succeed.
        return new ChapterBinding((LinearLayout) rootView, magic_indicator, view_pager2);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
