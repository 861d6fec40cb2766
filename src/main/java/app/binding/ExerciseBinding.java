/*
 * Holds typed references to the views of the fragment_exercise layout, so callers look them up by
 * id only once. inflate creates the layout from LayoutIds.fragment_exercise, adds it to the parent
 * if asked, and hands the root to bind. bind looks up five required child views by ResourceId in
 * turn and throws on the first one absent. Only after all five are found does it cast the root to
 * LinearLayout and store the six references in public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.cfleda.widget.ExerciseTextLayout;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * ViewBinding for fragment_exercise.xml
 */
public final class ExerciseBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same reference.
     */
    public final LinearLayout root;
    public final ExerciseTextLayout layoutExplain;
    public final ExerciseTextLayout layoutTitle;
    public final RecyclerView recyclerView;
    public final TextView tvAnswer;
    public final TextView tvTitleExplain;

    /**
     * Stores the references as given with no null checks; bind is the path that ensures none of
     * them is null.
     */
    public ExerciseBinding(LinearLayout root, ExerciseTextLayout layoutExplain,
                            ExerciseTextLayout layoutTitle, RecyclerView recyclerView,
                            TextView tvAnswer, TextView tvTitleExplain) {
        this.root = root;
        this.layoutExplain = layoutExplain;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.tvAnswer = tvAnswer;
        this.tvTitleExplain = tvTitleExplain;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so the returned view is the layout's own root rather than
        // parent, and attaching is done separately below.
        final View root = inflater.inflate(LayoutIds.fragment_exercise, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExerciseBinding bind(View view) {
        int id = ResourceId.layout_explain;
        ExerciseTextLayout layoutExplain = ViewBindings.findChildViewById(view, id);
        // The first absent view ends the bind, so a layout missing several ids reports only the
        // first in this order: layout_explain, layout_title, recycler_view, tv_answer,
        // tv_title_explain.
        if (layoutExplain == null) {
            // getResourceName turns the numeric id into its package:type/entry name for the error
            // message.
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.layout_title;
        ExerciseTextLayout layoutTitle = ViewBindings.findChildViewById(view, id);
        if (layoutTitle == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // recycler_view is shared with FragmentChapterBinding and ShareBinding. Each bind searches only
        // below its own view, so the shared id is safe across layouts.
        id = ResourceId.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.tv_answer;
        TextView tvAnswer = ViewBindings.findChildViewById(view, id);
        if (tvAnswer == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.tv_title_explain;
        TextView tvTitleExplain = ViewBindings.findChildViewById(view, id);
        if (tvTitleExplain == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The cast comes after every lookup, so a missing child is reported before a root that is
        // not a LinearLayout fails with ClassCastException.
        return new ExerciseBinding(
                (LinearLayout) view,
                layoutExplain,
                layoutTitle,
                recyclerView,
                tvAnswer,
                tvTitleExplain
        );
    }
}
