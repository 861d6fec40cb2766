/*
 * Wraps the exam-type selection layout: a LinearLayout root holding three LinearLayout sections
 * and a TitleBar. inflate creates the tree and delegates to bind, which finds the four children
 * one after another and builds the binding only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.widget.TitleBar;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 选择考试类型 */
public final class ActivityExamTypeBinding {

    public final LinearLayout rootView;
    public final LinearLayout layoutExamType1;
    public final LinearLayout layoutExamType2;
    public final LinearLayout layoutHistoryExam;
    public final TitleBar titleBar;

    public ActivityExamTypeBinding(LinearLayout rootView, LinearLayout layoutExamType1,
            LinearLayout layoutExamType2, LinearLayout layoutHistoryExam,
            TitleBar titleBar) {
        this.rootView = rootView;
        this.layoutExamType1 = layoutExamType1;
        this.layoutExamType2 = layoutExamType2;
        this.layoutHistoryExam = layoutHistoryExam;
        this.titleBar = titleBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so the exception names only the
     * first absent id. For example, if layout_exam_type2 and title_bar are both absent, the
     * message reports layout_exam_type2, because id still holds that value when the chain breaks.
     */
    public static ActivityExamTypeBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.layout_exam_type1;
        LinearLayout layoutExamType1 = ViewBindings.findChildViewById(view, id);
        if (layoutExamType1 != null) {
            id = ResourceId.layout_exam_type2;
            LinearLayout layoutExamType2 = ViewBindings.findChildViewById(view, id);
            if (layoutExamType2 != null) {
                id = ResourceId.layout_history_exam;
                LinearLayout layoutHistoryExam = ViewBindings.findChildViewById(view, id);
                if (layoutHistoryExam != null) {
                    id = ResourceId.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(view, id);
                    if (titleBar != null) {
                        return new ActivityExamTypeBinding((LinearLayout) view, layoutExamType1,
                                layoutExamType2, layoutHistoryExam, titleBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ActivityExamTypeBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityExamTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; addView below does it only on request, and
        // parent must then be non-null.
        View root = inflater.inflate(LayoutIds.activity_exam_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
