/*
 * Gives typed access to LayoutIds.activity_web_view: a LinearLayout root holding a FrameLayout
 * with id container. inflateAttach creates the view tree and passes its top view to bind, which
 * requires the frame to be present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {
    public final LinearLayout root;
    public final FrameLayout container;

    public WebViewBinding(LinearLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    /**
     * The only inflating entry point, and the parent may be null only when attachToParent is
     * false. The parent supplies layout parameters, while the manual addView keeps the inflated
     * view as the value handed to bind.
     */
    public static WebViewBinding inflateAttach(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WebViewBinding bind(View rootView) {
        // The frame is searched for among the root's descendants, and if it is missing, a
        // NullPointerException naming container is thrown. The root is then cast to LinearLayout.
        FrameLayout container = ViewBindings.findChildViewById(rootView, ResourceId.container);
        if (container == null) {
            throw missingId(rootView, ResourceId.container);
        }
        return new WebViewBinding((LinearLayout) rootView, container);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
