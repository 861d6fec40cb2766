/*
 * Gives typed access to the layout LayoutIds.fragment_publish_suggest: a NestedScrollView root
 * holding a TextView button and an EditText. The single inflate overload builds the view tree and
 * passes its top view to bind. bind resolves both children by id, in order, before constructing
 * the immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class PublishSuggestBinding {
    /**
     * The root is a NestedScrollView, so getRoot's callers get that type and not a plain layout.
     */
    public final NestedScrollView root;
    public final TextView btnSure;
    public final EditText suggestEdit;

    public PublishSuggestBinding(NestedScrollView rootView, TextView btn_sure, EditText et_suggest) {
        this.root = rootView;
        this.btnSure = btn_sure;
        this.suggestEdit = et_suggest;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists, so callers always state a parent, which may be null
     * only while attachToParent is false. The parent supplies layout parameters, while attaching
     * happens through addView so that the inflated view is the one returned.
     */
    public static PublishSuggestBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_publish_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The button is found before the text field, so when both are missing only btn_sure is named
     * in the exception.
     */
    public static PublishSuggestBinding bind(View root) {
        TextView btn_sure = ViewBindings.findChildViewById(root, ResourceId.btn_sure);
        if (btn_sure == null) {
            throw missingId(root, ResourceId.btn_sure);
        }
        EditText et_suggest = ViewBindings.findChildViewById(root, ResourceId.et_suggest);
        if (et_suggest == null) {
            throw missingId(root, ResourceId.et_suggest);
        }
        // The cast requires the layout's outer view to be a NestedScrollView.
        return new PublishSuggestBinding((NestedScrollView) root, btn_sure, et_suggest);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
