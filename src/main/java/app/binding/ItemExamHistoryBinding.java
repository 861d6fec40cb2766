/*
 * Wraps one row of the exam history list: a ConstraintLayout root with an arrow image and three
 * texts for score, time and title. inflate creates the row and passes it to bind, which finds
 * iv_arrow, tv_score, tv_time and tv_title in that order and builds the binding only when all four
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 历史考试记录 cell */
public final class ItemExamHistoryBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivArrow;
    public final TextView tvScore;
    public final TextView tvTime;
    public final TextView tvTitle;

    public ItemExamHistoryBinding(ConstraintLayout rootView, ImageView ivArrow, TextView tvScore,
            TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups search only the children of view, and the first null stops the chain. For a row
     * lacking tv_time and tv_title, the message names tv_time.
     */
    public static ItemExamHistoryBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, id);
        if (ivArrow != null) {
            id = ResourceId.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(view, id);
            if (tvScore != null) {
                id = ResourceId.tv_time;
                TextView tvTime = ViewBindings.findChildViewById(view, id);
                if (tvTime != null) {
                    id = ResourceId.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // The row root itself is cast to ConstraintLayout, so a layout with
                        // another root type throws ClassCastException here after all children were
                        // found.
                        return new ItemExamHistoryBinding((ConstraintLayout) view, ivArrow,
                                tvScore, tvTime, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ItemExamHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView, so the inflater uses parent only for layout params; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_exam_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
