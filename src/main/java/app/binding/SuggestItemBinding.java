/*
 * Holds the two children of the item_suggest layout, an ImageView and a title TextView, under a
 * LinearLayout root. inflate creates the layout unattached, adds it to parent when attachToParent
 * is true, and calls bind. bind looks up iv_back and then tv_title, and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * ViewBinding for item_suggest.xml
 */
public final class SuggestItemBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;

    public SuggestItemBinding(LinearLayout root, ImageView ivBack, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Unlike SelectSubjectBinding, SettingBinding and ShareBinding, there is no one-argument
     * overload, so callers always supply parent and attachToParent; a null parent with true throws
     * at addView.
     */
    public static SuggestItemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.item_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuggestItemBinding bind(View view) {
        int id = ResourceId.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = ResourceId.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The root cast happens last, after both required children are found.
        return new SuggestItemBinding(
                (LinearLayout) view,
                ivBack,
                tvTitle
        );
    }
}
