/*
 * Binds one question picker item, whose root is an AspectRatioFrameLayout with a single required
 * index text. inflate inflates the item unattached, adds it to the parent only if attach is true,
 * and returns the result of bind, which throws when tv_index is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratec.cfleda.widget.AspectRatioFrameLayout;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class ItemSelectQuestionBinding {
    public final AspectRatioFrameLayout root;
    public final TextView tvIndex;

    public ItemSelectQuestionBinding(AspectRatioFrameLayout root, TextView tvIndex) {
        this.root = root;
        this.tvIndex = tvIndex;
    }

    public AspectRatioFrameLayout getRoot() { return root; }

    public static ItemSelectQuestionBinding bind(View view) {
        int id = ResourceId.tv_index;
        // This lookup is the only check, so a missing tv_index is the sole cause of the
        // missing-view exception.
        TextView tvIndex = ViewBindings.findChildViewById(view, id);
        // The root must be an AspectRatioFrameLayout; any other root type throws
        // ClassCastException after the lookup succeeds.
        if (tvIndex != null) return new ItemSelectQuestionBinding((AspectRatioFrameLayout) view, tvIndex);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemSelectQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // A null parent combined with attach set to true throws NullPointerException in addView.
        View root = inflater.inflate(LayoutIds.item_select_question, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
