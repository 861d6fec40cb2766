/*
 * Wraps one child row of a question list: a ConstraintLayout root holding the text views info_tv,
 * start_study and zhangjie_tv and a divider view with id line. bind looks these up by id in order
 * and keeps the root under two fields, rootView and mianLayout, which are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 题目列表子项 */
public final class CfldQuestionListChildItemBinding {

    public final ConstraintLayout rootView;
    /** cfld_question_list_child_item info_tv */
    public final TextView infoTv;
    public final View line;
    /**
     * This is the same object as rootView; the field is spelled mianLayout and must be read under
     * that name.
     */
    public final ConstraintLayout mianLayout;
    public final TextView startStudy;
    public final TextView zhangjieTv;

    public CfldQuestionListChildItemBinding(ConstraintLayout rootView, TextView infoTv, View line,
            ConstraintLayout layout, TextView startStudy, TextView zhangjieTv) {
        this.rootView = rootView;
        this.infoTv = infoTv;
        this.line = line;
        this.mianLayout = layout;
        this.startStudy = startStudy;
        this.zhangjieTv = zhangjieTv;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The check order is info_tv, line, start_study, zhangjie_tv. For a row missing both line and
     * zhangjie_tv, the exception names line, the first lookup that failed.
     */
    public static CfldQuestionListChildItemBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.info_tv;
        TextView infoTv = ViewBindings.findChildViewById(view, id);
        if (infoTv != null) {
            id = ResourceId.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line != null) {
                // The root comes from a cast because child lookups never return view itself; a
                // root that is not a ConstraintLayout throws ClassCastException here, before
                // start_study is checked.
                ConstraintLayout layout = (ConstraintLayout) view;
                id = ResourceId.start_study;
                TextView startStudy = ViewBindings.findChildViewById(view, id);
                if (startStudy != null) {
                    id = ResourceId.zhangjie_tv;
                    TextView zhangjieTv = ViewBindings.findChildViewById(view, id);
                    if (zhangjieTv != null) {
                        return new CfldQuestionListChildItemBinding((ConstraintLayout) view, infoTv,
                                line, layout, startStudy, zhangjieTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static CfldQuestionListChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cfld_question_list_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
