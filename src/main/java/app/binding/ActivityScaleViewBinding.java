/*
 * Binds the image zoom layout, whose root FrameLayout wraps one required PhotoView child. bind
 * casts the root first and then looks up the PhotoView, throwing if it is missing. inflate and
 * inflateAttach inflate the layout without attaching, optionally add it to a parent and then call
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class ActivityScaleViewBinding {
    public final FrameLayout root;
    public final FrameLayout layout;
    public final PhotoView photoView;

    public ActivityScaleViewBinding(FrameLayout root, FrameLayout layout, PhotoView photoView) {
        this.root = root;
        this.layout = layout;
        this.photoView = photoView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityScaleViewBinding bind(View view) {
        // The cast runs before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when the PhotoView is present.
        FrameLayout layout = (FrameLayout) view;
        int id = ResourceId.photo_view;
        PhotoView photoView = ViewBindings.findChildViewById(view, id);
        if (photoView != null) {
            // The same FrameLayout instance is passed as both root and layout, so the two fields
            // always refer to one view.
            return new ActivityScaleViewBinding(layout, layout, photoView);
        }
        // Reached only when no PhotoView is found under ResourceId.photo_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityScaleViewBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    public static ActivityScaleViewBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.activity_scale_view, parent, false);
        // Attaching requires a non-null parent; inflate passes null together with false, so it
        // never reaches addView.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
