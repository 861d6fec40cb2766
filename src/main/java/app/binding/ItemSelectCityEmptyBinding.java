/*
 * Wraps the empty-state item of the city list, which has no child views to check, so the binding
 * holds only its LinearLayout root. inflate inflates the layout unattached, optionally adds it to
 * the parent and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.res.LayoutIds;

public final class ItemSelectCityEmptyBinding {
    public final LinearLayout root;

    public ItemSelectCityEmptyBinding(LinearLayout root) { this.root = root; }
    public LinearLayout getRoot() { return root; }

    public static ItemSelectCityEmptyBinding bind(View view) {
        // With no child lookups to fail, a null view is the only case bind rejects explicitly, and
        // it throws with the message "rootView".
        if (view == null) throw new NullPointerException("rootView");
        // Any non-null view that is not a LinearLayout fails here with ClassCastException.
        return new ItemSelectCityEmptyBinding((LinearLayout) view);
    }

    public static ItemSelectCityEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.item_select_city_empty, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
