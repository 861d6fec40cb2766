/*
 * Gives typed access to the views of the layout LayoutIds.activity_calendar: a back image, three
 * day frames, month and time texts, and three NonScrollableViewPager instances. Both inflate
 * overloads create the layout and pass its top view to bind. bind looks up every required child by
 * id, throws on the first one that is absent, and builds the instance from the top view cast to
 * LinearLayout. After the constructor runs, the instance holds only these final references and no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratec.cfleda.widget.NonScrollableViewPager;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class CalendarBinding {
    /**
     * The inflated top view itself. bind casts it, so the layout's outermost view must be a
     * LinearLayout or binding fails with ClassCastException.
     */
    public final LinearLayout root;
    public final ImageView iv_back;
    /**
     * Each day frame pairs by number with one of the three pagers below. All six must be present
     * under the root, and none has a fallback.
     */
    public final FrameLayout layout_day1;
    public final FrameLayout layout_day2;
    public final FrameLayout layout_day3;
    public final TextView tv_month;
    public final TextView tv_time;
    public final NonScrollableViewPager view_pager1;
    public final NonScrollableViewPager view_pager2;
    public final NonScrollableViewPager view_pager3;

    public CalendarBinding(LinearLayout root, ImageView iv_back, FrameLayout layout_day1, FrameLayout layout_day2, FrameLayout layout_day3, TextView tv_month, TextView tv_time, NonScrollableViewPager view_pager1, NonScrollableViewPager view_pager2, NonScrollableViewPager view_pager3) {
        this.root = root;
        this.iv_back = iv_back;
        this.layout_day1 = layout_day1;
        this.layout_day2 = layout_day2;
        this.layout_day3 = layout_day3;
        this.tv_month = tv_month;
        this.tv_time = tv_time;
        this.view_pager1 = view_pager1;
        this.view_pager2 = view_pager2;
        this.view_pager3 = view_pager3;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater cannot supply layout parameters from a container and nothing is
     * attached, so the caller must place getRoot() in the view tree itself.
     */
    public static CalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalendarBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // The inflater gets the parent so it can build layout parameters from it, but attachToRoot
        // stays false so that it returns the inflated view. With true it would return the parent,
        // which bind would then search and cast. If attachToParent is true, parent must not be
        // null, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.activity_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing id, so the exception names only
     * that one view. findChildViewById searches the children of root, not root itself, and returns
     * the view already typed by the assignment. A view of the wrong class therefore fails here
     * with ClassCastException.
     */
    public static CalendarBinding bind(View root) {
        ImageView iv_back = ViewBindings.findChildViewById(root, ResourceId.iv_back);
        if (iv_back == null) {
            throw missingId(root, ResourceId.iv_back);
        }
        FrameLayout layout_day1 = ViewBindings.findChildViewById(root, ResourceId.layout_day1);
        if (layout_day1 == null) {
            throw missingId(root, ResourceId.layout_day1);
        }
        FrameLayout layout_day2 = ViewBindings.findChildViewById(root, ResourceId.layout_day2);
        if (layout_day2 == null) {
            throw missingId(root, ResourceId.layout_day2);
        }
        FrameLayout layout_day3 = ViewBindings.findChildViewById(root, ResourceId.layout_day3);
        if (layout_day3 == null) {
            throw missingId(root, ResourceId.layout_day3);
        }
        TextView tv_month = ViewBindings.findChildViewById(root, ResourceId.tv_month);
        if (tv_month == null) {
            throw missingId(root, ResourceId.tv_month);
        }
        TextView tv_time = ViewBindings.findChildViewById(root, ResourceId.tv_time);
        if (tv_time == null) {
            throw missingId(root, ResourceId.tv_time);
        }
        NonScrollableViewPager view_pager1 = ViewBindings.findChildViewById(root, ResourceId.view_pager1);
        if (view_pager1 == null) {
            throw missingId(root, ResourceId.view_pager1);
        }
        NonScrollableViewPager view_pager2 = ViewBindings.findChildViewById(root, ResourceId.view_pager2);
        if (view_pager2 == null) {
            throw missingId(root, ResourceId.view_pager2);
        }
        NonScrollableViewPager view_pager3 = ViewBindings.findChildViewById(root, ResourceId.view_pager3);
        if (view_pager3 == null) {
            throw missingId(root, ResourceId.view_pager3);
        }
        // The root is cast only after every child is found, so a wrong root type surfaces only
        // when all nine ids resolve.
        return new CalendarBinding((LinearLayout) root, iv_back, layout_day1, layout_day2, layout_day3, tv_month, tv_time, view_pager1, view_pager2, view_pager3);
    }

    /**
     * Builds the exception without throwing it, and each caller throws the result. getResourceName
     * turns the numeric id into its package:type/entry form for the message, and it throws
     * Resources.NotFoundException instead if these resources do not know the id.
     */
    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
