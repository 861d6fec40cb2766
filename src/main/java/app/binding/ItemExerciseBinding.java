/*
 * Wraps one option row on the exercise page: a ConstraintLayout root with a state image, a
 * FrameLayout with id letter, a content text and an index text. bind finds iv_state, letter,
 * tv_content and tv_index in that order and returns a binding only when all are present; inflate
 * builds the row and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

/** 练习页面 cell */
public final class ItemExerciseBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivState;
    /**
     * letter is bound as a FrameLayout container, not as a text view, so a view with this id of
     * another type would fail the cast in bind.
     */
    public final FrameLayout letter;
    public final TextView tvContent;
    public final TextView tvIndex;

    public ItemExerciseBinding(ConstraintLayout rootView, ImageView ivState, FrameLayout letter,
            TextView tvContent, TextView tvIndex) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.letter = letter;
        this.tvContent = tvContent;
        this.tvIndex = tvIndex;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The first missing id ends the search and is the one reported, so a row without letter
     * reports letter even if tv_index is missing too.
     */
    public static ItemExerciseBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = ResourceId.iv_state;
        ImageView ivState = ViewBindings.findChildViewById(view, id);
        if (ivState != null) {
            id = ResourceId.letter;
            FrameLayout letter = ViewBindings.findChildViewById(view, id);
            if (letter != null) {
                id = ResourceId.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(view, id);
                if (tvContent != null) {
                    id = ResourceId.tv_index;
                    TextView tvIndex = ViewBindings.findChildViewById(view, id);
                    if (tvIndex != null) {
                        return new ItemExerciseBinding((ConstraintLayout) view, ivState, letter,
                                tvContent, tvIndex);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ItemExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; the row is attached by addView on request, which
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
