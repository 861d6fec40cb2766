/*
 * Binds the fragment_chapter layout to a typed holder whose only child reference is its
 * RecyclerView. inflate creates the layout without attaching it, adds it to the parent when asked,
 * and passes the inflated root to bind. bind requires the recycler_view child and casts the root
 * to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * ViewBinding for fragment_chapter.xml
 */
public final class FragmentChapterBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public FragmentChapterBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentChapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than parent; parent
        // only supplies layout params.
        final View root = inflater.inflate(LayoutIds.fragment_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChapterBinding bind(View view) {
        int id = ResourceId.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        // A layout lacking recycler_view fails here, with the resource name in the message,
        // instead of later at first use.
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return new FragmentChapterBinding(
                (LinearLayout) view,
                recyclerView
        );
    }
}
