/*
 * Binds the city picker layout, which has a letter bar and a list, to typed fields. bind looks up
 * the LetterBarView first and then the RecyclerView, throwing with the id of whichever is missing
 * first. inflate forwards to inflateAttach with no parent, and inflateAttach inflates unattached,
 * adds to the parent only if asked, and binds the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.cfleda.widget.LetterBarView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class ActivitySelectCityBinding {
    public final LinearLayout root;
    public final LetterBarView letterBar;
    public final RecyclerView recyclerView;

    public ActivitySelectCityBinding(LinearLayout root, LetterBarView letterBar, RecyclerView recyclerView) {
        this.root = root;
        this.letterBar = letterBar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() { return root; }

    public static ActivitySelectCityBinding bind(View view) {
        // The letter bar is searched first, so when both views are missing the message names
        // letter_bar.
        int id = ResourceId.letter_bar;
        LetterBarView letterBar = ViewBindings.findChildViewById(view, id);
        if (letterBar != null) {
            id = ResourceId.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            // The root must be a LinearLayout; any other root type fails with ClassCastException
            // once both children are found.
            if (recyclerView != null) return new ActivitySelectCityBinding((LinearLayout) view, letterBar,
                    recyclerView);
        }
        // Reached when either lookup returned null; id names the view that was being searched for
        // at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater) { return inflateAttach(inflater, null, false); }
    public static ActivitySelectCityBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.activity_select_city, parent, false);
        // attach set to true needs a non-null parent or addView throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
