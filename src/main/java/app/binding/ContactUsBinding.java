/*
 * Gives typed access to the single required TextView of LayoutIds.activity_contract_us under a
 * LinearLayout root. inflate creates the view tree and passes its top view to bind, which finds
 * the text view by id or throws. The binding then holds both references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class ContactUsBinding {
    public final LinearLayout root;
    public final TextView tv_message_board;

    public ContactUsBinding(LinearLayout rootView, TextView tv_message_board) {
        this.root = rootView;
        this.tv_message_board = tv_message_board;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the view tree is returned detached and without container layout parameters.
     */
    public static ContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is only used to build layout parameters, and the explicit addView attaches
        // the view when asked. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.activity_contract_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The search covers the root's descendants, not the root itself. If tv_message_board is
     * absent, a NullPointerException carrying its resource name is thrown.
     */
    public static ContactUsBinding bind(View rootView) {
        TextView tv_message_board = ViewBindings.findChildViewById(rootView, ResourceId.tv_message_board);
        if (tv_message_board == null) {
            throw missingId(rootView, ResourceId.tv_message_board);
        }
        // A root of any type other than LinearLayout fails this cast with ClassCastException.
        return new ContactUsBinding((LinearLayout) rootView, tv_message_board);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
