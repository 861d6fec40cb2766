/*
 * Binds the question picker dialog layout, a LinearLayout root holding a close icon and a
 * MaxSizeRecyclerView, to final fields. bind searches for the close icon and then the list, and it
 * throws with the id of the first one missing. inflate inflates unattached, adds the root to the
 * parent on request and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralratec.cfleda.widget.MaxSizeRecyclerView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class DialogSelectQuestionBinding {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final MaxSizeRecyclerView recyclerView;

    public DialogSelectQuestionBinding(LinearLayout root, ImageView ivClose, MaxSizeRecyclerView recyclerView) {
        this.root = root;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() { return root; }

    public static DialogSelectQuestionBinding bind(View view) {
        int id = ResourceId.iv_close;
        // Searched first, so when both views are absent the message names iv_close.
        ImageView close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = ResourceId.recycler_view;
            // The id lookup is generic, so the view under ResourceId.recycler_view must be a
            // MaxSizeRecyclerView or the assignment fails with ClassCastException.
            MaxSizeRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            // The root is cast to LinearLayout only after both children are found.
            if (recyclerView != null) return new DialogSelectQuestionBinding((LinearLayout) view, close, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogSelectQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // A null parent with attach set to true makes addView throw NullPointerException.
        View root = inflater.inflate(LayoutIds.dialog_select_question, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
