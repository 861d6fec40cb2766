/*
 * Binds the message board dialog layout: a confirm button, a suggestion text field and a title bar
 * under a LinearLayout root. bind looks them up in that order and creates the binding only when
 * all three are present. inflate inflates the layout unattached, adds it to the parent when attach
 * is true, and returns the result of bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratec.cfleda.widget.TitleBar;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class DialogMessageBoardBinding {
    public final LinearLayout root;
    public final TextView btnSure;
    public final EditText etSuggest;
    public final TitleBar titleBar;

    public DialogMessageBoardBinding(LinearLayout root, TextView btnSure, EditText etSuggest, TitleBar titleBar) {
        this.root = root;
        this.btnSure = btnSure;
        this.etSuggest = etSuggest;
        this.titleBar = titleBar;
    }

    public LinearLayout getRoot() { return root; }

    public static DialogMessageBoardBinding bind(View view) {
        // id is reassigned before each search so that the exception names the missing view; with
        // btn_sure and et_suggest found and title_bar absent, the message is built from
        // ResourceId.title_bar.
        int id = ResourceId.btn_sure;
        TextView sure = ViewBindings.findChildViewById(view, id);
        if (sure != null) {
            id = ResourceId.et_suggest;
            EditText suggest = ViewBindings.findChildViewById(view, id);
            if (suggest != null) {
                id = ResourceId.title_bar;
                TitleBar title = ViewBindings.findChildViewById(view, id);
                // The LinearLayout cast runs only when all three children exist; another root type
                // throws ClassCastException here.
                if (title != null) return new DialogMessageBoardBinding((LinearLayout) view, sure, suggest, title);
            }
        }
        // Only the first missing view is reported, because later lookups never run once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogMessageBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached so that attaching happens only through the explicit addView; a null
        // parent with attach true throws NullPointerException there.
        View root = inflater.inflate(LayoutIds.dialog_message_board, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
