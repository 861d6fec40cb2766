/*
 * Wraps the exercise screen layout: a LinearLayout root with a title bar, a ViewPager2, navigation
 * and mode buttons held as TextViews, result, time and index texts, and a ConstraintLayout
 * section. The inflate overloads build the tree and pass it to bind, which finds the twelve
 * children in a fixed nested order and returns a binding only if all are found. Fields are final
 * and set once in the constructor, so callers read views from the binding rather than searching
 * the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralratec.cfleda.widget.TitleBar;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 练习页面 */
public final class ActivityExerciseBinding {

    public final LinearLayout rootView;
    public final TextView btnAnswerMode;
    public final TextView btnConfirm;
    public final TextView btnNextQuestion;
    public final TextView btnOnlySeeError;
    public final TextView btnPreQuestion;
    public final TextView btnQuestionMode;
    public final ConstraintLayout layoutAnswerMode;
    public final TitleBar titleBar;
    public final TextView tvExamResult;
    public final TextView tvExamTime;
    public final TextView tvIndex;
    public final ViewPager2 viewPager2;

    /**
     * Stores the given references as they are, with no null checks; bind is the path that
     * guarantees every argument is non-null.
     */
    public ActivityExerciseBinding(LinearLayout rootView, TextView btnAnswerMode, TextView btnConfirm,
            TextView btnNextQuestion, TextView btnOnlySeeError,
            TextView btnPreQuestion, TextView btnQuestionMode,
            ConstraintLayout layoutAnswerMode, TitleBar titleBar,
            TextView tvExamResult, TextView tvExamTime, TextView tvIndex,
            ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnAnswerMode = btnAnswerMode;
        this.btnConfirm = btnConfirm;
        this.btnNextQuestion = btnNextQuestion;
        this.btnOnlySeeError = btnOnlySeeError;
        this.btnPreQuestion = btnPreQuestion;
        this.btnQuestionMode = btnQuestionMode;
        this.layoutAnswerMode = layoutAnswerMode;
        this.titleBar = titleBar;
        this.tvExamResult = tvExamResult;
        this.tvExamTime = tvExamTime;
        this.tvIndex = tvIndex;
        this.viewPager2 = viewPager2;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each nested level sets id before its lookup and goes on only after a non-null result. The
     * first null falls through every closing brace to the throw below, so the message names
     * exactly one id. For instance, a layout that lacks tv_exam_time but has everything before it
     * reports tv_exam_time, even if view_pager2 is also missing.
     */
    public static ActivityExerciseBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.btn_answer_mode;
        TextView btnAnswerMode = ViewBindings.findChildViewById(view, id);
        if (btnAnswerMode != null) {
            id = ResourceId.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm != null) {
                id = ResourceId.btn_next_question;
                TextView btnNextQuestion = ViewBindings.findChildViewById(view, id);
                if (btnNextQuestion != null) {
                    id = ResourceId.btn_only_see_error;
                    TextView btnOnlySeeError = ViewBindings.findChildViewById(view, id);
                    if (btnOnlySeeError != null) {
                        id = ResourceId.btn_pre_question;
                        TextView btnPreQuestion = ViewBindings.findChildViewById(view, id);
                        if (btnPreQuestion != null) {
                            id = ResourceId.btn_question_mode;
                            TextView btnQuestionMode = ViewBindings.findChildViewById(view, id);
                            if (btnQuestionMode != null) {
                                id = ResourceId.layout_answer_mode;
                                // The answer-mode section is read as a ConstraintLayout through a
                                // generic lookup, so a view with this id of another type fails
                                // with ClassCastException at this assignment rather than giving
                                // null.
                                ConstraintLayout layoutAnswerMode = ViewBindings.findChildViewById(view, id);
                                if (layoutAnswerMode != null) {
                                    id = ResourceId.title_bar;
                                    TitleBar titleBar = ViewBindings.findChildViewById(view, id);
                                    if (titleBar != null) {
                                        id = ResourceId.tv_exam_result;
                                        TextView tvExamResult = ViewBindings.findChildViewById(view, id);
                                        if (tvExamResult != null) {
                                            id = ResourceId.tv_exam_time;
                                            TextView tvExamTime = ViewBindings.findChildViewById(view, id);
                                            if (tvExamTime != null) {
                                                id = ResourceId.tv_index;
                                                TextView tvIndex = ViewBindings.findChildViewById(view, id);
                                                if (tvIndex != null) {
                                                    id = ResourceId.view_pager2;
                                                    ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, id);
                                                    if (viewPager2 != null) {
                                                        // All twelve lookups succeeded here; the root itself
                                                        // is cast to LinearLayout, which throws
                                                        // ClassCastException if the layout root has another
                                                        // type.
                                                        return new ActivityExerciseBinding((LinearLayout) view, btnAnswerMode,
                                                                btnConfirm, btnNextQuestion,
                                                                btnOnlySeeError, btnPreQuestion, btnQuestionMode,
                                                                layoutAnswerMode, titleBar, tvExamResult,
                                                                tvExamTime, tvIndex, viewPager2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ActivityExerciseBinding inflate(LayoutInflater inflater) {
        // No parent means the root is inflated without a container's layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the root is attached only by the
        // explicit addView, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
