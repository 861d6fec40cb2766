/*
 * Gives typed access to LayoutIds.activity_wrong_question_collect: a RecyclerView, a
 * SmartRefreshLayout and a TitleBar under a LinearLayout root. inflate creates the view tree and
 * passes its top view to bind. bind resolves all three by id and fails on the first one absent.
 * The instance holds only these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralratec.cfleda.widget.TitleBar;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class WrongQuestionCollectBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    /**
     * Found as a child with id smart_refresh_layout, not taken from the root. This layout wraps
     * the refresh view inside a LinearLayout.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TitleBar title_bar;

    /**
     * The parameter smart_refresh_layout becomes the field refreshLayout. The names differ, but
     * the position in the argument list is what counts.
     */
    public WrongQuestionCollectBinding(LinearLayout root,
                                        RecyclerView recycler_view,
                                        SmartRefreshLayout smart_refresh_layout,
                                        TitleBar title_bar) {
        this.root = root;
        this.recyclerView = recycler_view;
        this.refreshLayout = smart_refresh_layout;
        this.title_bar = title_bar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Gives no container, so the root is neither attached nor given parent layout parameters.
     */
    public static WrongQuestionCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WrongQuestionCollectBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot false makes inflate return the new view, and the optional addView attaches
        // it, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_wrong_question_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks recycler_view, smart_refresh_layout and title_bar in that order. Each found view is
     * cast to its declared type at assignment, so a view of a different class fails with
     * ClassCastException.
     */
    public static WrongQuestionCollectBinding bind(View root) {
        RecyclerView recycler_view = ViewBindings.findChildViewById(root, ResourceId.recycler_view);
        if (recycler_view == null) {
            throw missingId(root, ResourceId.recycler_view);
        }
        SmartRefreshLayout smart_refresh_layout = ViewBindings.findChildViewById(root, ResourceId.smart_refresh_layout);
        if (smart_refresh_layout == null) {
            throw missingId(root, ResourceId.smart_refresh_layout);
        }
        TitleBar title_bar = ViewBindings.findChildViewById(root, ResourceId.title_bar);
        if (title_bar == null) {
            throw missingId(root, ResourceId.title_bar);
        }
        // The root cast runs last, so a non-LinearLayout outer view is reported only after all
        // three children resolve.
        return new WrongQuestionCollectBinding((LinearLayout) root, recycler_view, smart_refresh_layout, title_bar);
    }

    /**
     * The caller throws the returned exception. The id is resolved to its resource name for the
     * message, and an id unknown to these resources makes getResourceName throw instead.
     */
    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
