/*
 * Holds typed references into the exam-history screen layout: a LinearLayout root and its
 * RecyclerView. Either inflate overload builds the view tree and hands it to bind, which finds the
 * child by id and fails at once if it is missing.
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

/** 历史考试记录 */
public final class ActivityExamHistoryBinding {

    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public ActivityExamHistoryBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityExamHistoryBinding bind(View view) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, ResourceId.recycler_view);
        if (recyclerView != null) {
            // The cast assumes the layout root is a LinearLayout, and any other root type throws
            // ClassCastException here.
            return new ActivityExamHistoryBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(ResourceId.recycler_view)));
    }

    public static ActivityExamHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExamHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from the parent's layout
        // params without attaching it; attaching then happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.activity_exam_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
