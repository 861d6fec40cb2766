/*
 * Gives typed access to the activity_select_subject layout: a confirm text view, a subject
 * container, two RecyclerViews and a subject label. The one-argument inflate delegates with no
 * parent. The three-argument inflate inflates the layout without attaching it, calls addView if
 * asked, and passes the root to bind. bind looks up the five children in a fixed order and throws
 * NullPointerException naming the first one missing, before it casts the root to LinearLayout. The
 * views are then exposed through public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * ViewBinding for activity_select_subject.xml
 */
public final class SelectSubjectBinding {
    public final LinearLayout root;
    public final TextView btnSure;
    public final LinearLayout layoutSubject;
    /**
     * recyclerViewSubSubject is bound from recycler_view_sub_subject and recyclerViewSubject from
     * recycler_view_subject; both have the same type, so swapping the ids in bind would compile
     * and silently swap the two lists.
     */
    public final RecyclerView recyclerViewSubSubject;
    public final RecyclerView recyclerViewSubject;
    public final TextView tvSubject;

    public SelectSubjectBinding(LinearLayout root, TextView btnSure, LinearLayout layoutSubject,
                                  RecyclerView recyclerViewSubSubject, RecyclerView recyclerViewSubject,
                                  TextView tvSubject) {
        this.root = root;
        this.btnSure = btnSure;
        this.layoutSubject = layoutSubject;
        this.recyclerViewSubSubject = recyclerViewSubSubject;
        this.recyclerViewSubject = recyclerViewSubject;
        this.tvSubject = tvSubject;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectSubjectBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached and the addView branch is
        // skipped.
        return inflate(inflater, null, false);
    }

    public static SelectSubjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which is what bind
        // expects to receive.
        final View root = inflater.inflate(LayoutIds.activity_select_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectSubjectBinding bind(View view) {
        int id = ResourceId.btn_sure;
        TextView btnSure = ViewBindings.findChildViewById(view, id);
        if (btnSure == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.layout_subject;
        // findChildViewById is generic, so if layout_subject is declared as some other view type,
        // the assignment to LinearLayout fails with ClassCastException instead of returning null.
        LinearLayout layoutSubject = ViewBindings.findChildViewById(view, id);
        if (layoutSubject == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.recycler_view_sub_subject;
        RecyclerView recyclerViewSubSubject = ViewBindings.findChildViewById(view, id);
        if (recyclerViewSubSubject == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.recycler_view_subject;
        RecyclerView recyclerViewSubject = ViewBindings.findChildViewById(view, id);
        if (recyclerViewSubject == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.tv_subject;
        TextView tvSubject = ViewBindings.findChildViewById(view, id);
        if (tvSubject == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Arguments must follow the constructor's parameter order; the two RecyclerViews share a
        // type, so passing them swapped would still compile.
        return new SelectSubjectBinding(
                (LinearLayout) view,
                btnSure,
                layoutSubject,
                recyclerViewSubSubject,
                recyclerViewSubject,
                tvSubject
        );
    }
}
