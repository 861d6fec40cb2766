/*
 * Wraps an exam-generation item whose layout is a single TextView with no children, so the root
 * and the text field are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.LayoutIds;

/** 考试生成 */
public final class ItemExamGenerateBinding {

    public final TextView rootView;
    public final TextView text;

    public ItemExamGenerateBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public TextView getRoot() {
        return rootView;
    }

    /**
     * With no child lookups, the only checks are this null test and the cast below, which throws
     * ClassCastException if the root is not a TextView.
     */
    public static ItemExamGenerateBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView idText = (TextView) view;
        return new ItemExamGenerateBinding(idText, idText);
    }

    public static ItemExamGenerateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_exam_generate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
