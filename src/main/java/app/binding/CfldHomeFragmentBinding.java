/*
 * Wraps the question-practice home layout, whose root is a NestedScrollView holding twenty child
 * views: eleven TextViews, five ImageViews, three LinearLayouts and a RecyclerView. inflate
 * creates the tree and passes it to bind, which looks up each child by id in a fixed nested order
 * and builds the binding only when all are present. The constructor simply stores what it is
 * given, so bind is the route that guarantees no field is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 刷题首页 */
public final class CfldHomeFragmentBinding {

    /**
     * The scroll container is the layout root itself, not a looked-up child, so bind gets it by
     * casting the view it receives.
     */
    public final NestedScrollView rootView;
    public final TextView content;
    public final TextView contentBtn;
    public final TextView continuAnswer;
    public final TextView dayValue;
    public final TextView djdzyText;
    public final TextView endStr;
    public final ImageView errorListImage;
    /**
     * The field is spelled goToQusttionList while the constructor parameter is goToQuestionList;
     * code that reads the view must use the field's spelling.
     */
    public final ImageView goToQusttionList;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout musicTab;
    public final TextView questionCount;
    public final RecyclerView rcView;
    /** 正确率 */
    public final TextView rightRate;
    public final TextView rmbk;
    public final TextView selectResultTv;
    public final TextView startStr;
    public final ImageView studyBlImage;
    public final ImageView timeImage;
    public final ImageView toPdfImage;

    /**
     * Parameter order must match the order in which bind passes arguments. Many neighbours share a
     * type, so swapping two TextView or ImageView arguments would still compile but bind the wrong
     * views. No argument is checked, so a direct caller that passes null gets a binding with a
     * null field.
     */
    public CfldHomeFragmentBinding(NestedScrollView rootView, TextView content,
            TextView contentBtn, TextView continuAnswer, TextView dayValue, TextView djdzyText,
            TextView endStr, ImageView errorListImage,
            ImageView goToQuestionList, LinearLayout layoutOne, LinearLayout layoutTwo,
            LinearLayout musicTab, TextView questionCount, RecyclerView rcView,
            TextView rightRate, TextView rmbk, TextView selectResultTv, TextView startStr,
            ImageView studyBlImage, ImageView timeImage, ImageView toPdfImage) {
        this.rootView = rootView;
        this.content = content;
        this.contentBtn = contentBtn;
        this.continuAnswer = continuAnswer;
        this.dayValue = dayValue;
        this.djdzyText = djdzyText;
        this.endStr = endStr;
        this.errorListImage = errorListImage;
        // Assigns the differently spelled parameter to the field, so a rename on either side must
        // keep both in step.
        this.goToQusttionList = goToQuestionList;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.musicTab = musicTab;
        this.questionCount = questionCount;
        this.rcView = rcView;
        this.rightRate = rightRate;
        this.rmbk = rmbk;
        this.selectResultTv = selectResultTv;
        this.startStr = startStr;
        this.studyBlImage = studyBlImage;
        this.timeImage = timeImage;
        this.toPdfImage = toPdfImage;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The chain of checks runs in alphabetical order of ids and stops at the first null, so only
     * the earliest missing id is reported. For example, if both end_str and rc_view are absent,
     * the exception names end_str.
     */
    public static CfldHomeFragmentBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.content;
        // Lookups search the children of view, not view itself, which is why the root is taken by
        // cast rather than by id.
        TextView content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = ResourceId.content_btn;
            TextView contentBtn = ViewBindings.findChildViewById(view, id);
            if (contentBtn != null) {
                id = ResourceId.continu_answer;
                TextView continuAnswer = ViewBindings.findChildViewById(view, id);
                if (continuAnswer != null) {
                    id = ResourceId.day_value;
                    TextView dayValue = ViewBindings.findChildViewById(view, id);
                    if (dayValue != null) {
                        // Field names do not always match ids: djdzy gives djdzyText,
                        // go_to_qusttion_list gives goToQusttionList, and layout_1 and layout_2
                        // give layoutOne and layoutTwo. Search layouts by id, not by field name.
                        id = ResourceId.djdzy;
                        TextView djdzyText = ViewBindings.findChildViewById(view, id);
                        if (djdzyText != null) {
                            id = ResourceId.end_str;
                            TextView endStr = ViewBindings.findChildViewById(view, id);
                            if (endStr != null) {
                                id = ResourceId.error_list_image;
                                ImageView errorListImage = ViewBindings.findChildViewById(view, id);
                                if (errorListImage != null) {
                                    id = ResourceId.go_to_qusttion_list;
                                    ImageView goToQuestionList = ViewBindings.findChildViewById(view, id);
                                    if (goToQuestionList != null) {
                                        id = ResourceId.layout_1;
                                        // layoutOne and layoutTwo are read as LinearLayout; if the
                                        // layout declares these ids on another view type, the
                                        // generic lookup fails with ClassCastException at this
                                        // assignment instead of giving null.
                                        LinearLayout layoutOne = ViewBindings.findChildViewById(view, id);
                                        if (layoutOne != null) {
                                            id = ResourceId.layout_2;
                                            LinearLayout layoutTwo = ViewBindings.findChildViewById(view, id);
                                            if (layoutTwo != null) {
                                                id = ResourceId.music_tab;
                                                LinearLayout musicTab = ViewBindings.findChildViewById(view, id);
                                                if (musicTab != null) {
                                                    id = ResourceId.question_count;
                                                    TextView questionCount = ViewBindings.findChildViewById(view, id);
                                                    if (questionCount != null) {
                                                        id = ResourceId.rc_view;
                                                        // The list is bound as a plain RecyclerView; this
                                                        // binding sets no adapter or layout manager on it.
                                                        RecyclerView rcView = ViewBindings.findChildViewById(view, id);
                                                        if (rcView != null) {
                                                            id = ResourceId.right_rate;
                                                            TextView rightRate = ViewBindings.findChildViewById(view, id);
                                                            if (rightRate != null) {
                                                                id = ResourceId.rmbk;
                                                                TextView rmbk = ViewBindings.findChildViewById(view, id);
                                                                if (rmbk != null) {
                                                                    id = ResourceId.select_result_tv;
                                                                    TextView selectResultTv = ViewBindings.findChildViewById(view, id);
                                                                    if (selectResultTv != null) {
                                                                        id = ResourceId.start_str;
                                                                        TextView startStr = ViewBindings.findChildViewById(view, id);
                                                                        if (startStr != null) {
                                                                            id = ResourceId.study_bl_image;
                                                                            ImageView studyBlImage = ViewBindings.findChildViewById(view, id);
                                                                            if (studyBlImage != null) {
                                                                                id = ResourceId.time_image;
                                                                                ImageView timeImage = ViewBindings.findChildViewById(view, id);
                                                                                if (timeImage != null) {
                                                                                    id = ResourceId.to_pdf_image;
                                                                                    ImageView toPdfImage = ViewBindings.findChildViewById(view, id);
                                                                                    if (toPdfImage != null) {
                                                                                        // Every lookup succeeded; the root is cast to
                                                                                        // NestedScrollView, which throws ClassCastException
                                                                                        // if the layout root is of another type.
                                                                                        return new CfldHomeFragmentBinding(
                                                                                                (NestedScrollView) view, content, contentBtn, continuAnswer,
                                                                                                dayValue, djdzyText, endStr,
                                                                                                errorListImage, goToQuestionList, layoutOne, layoutTwo,
                                                                                                musicTab, questionCount, rcView, rightRate, rmbk,
                                                                                                selectResultTv, startStr, studyBlImage, timeImage,
                                                                                                toPdfImage);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reachable only after a null lookup, with id still holding the id that failed;
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Callers supply both the parent and the attach flag; passing parent lets the inflater derive
     * the root's layout params from it.
     */
    public static CfldHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself. When attachToParent is true, the explicit
        // addView does it, so parent must be non-null in that case, and the root is added after
        // the parent's existing children.
        View root = inflater.inflate(LayoutIds.cfld_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
