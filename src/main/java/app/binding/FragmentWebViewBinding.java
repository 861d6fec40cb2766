/*
 * Binds a layout whose root is itself the only bound view, a FrameLayout. No child lookups happen,
 * so bind only rejects a null root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.res.LayoutIds;

public final class FragmentWebViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout webViewContainer;

  public FragmentWebViewBinding(FrameLayout rootView, FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebViewBinding bind(View rootView) {
    // Throws a NullPointerException with the message rootView instead of failing later in the cast
    // or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so rootView and webViewContainer always refer to the same
    // FrameLayout; a non-FrameLayout root throws ClassCastException.
    FrameLayout webViewContainer = (FrameLayout) rootView;

    return new FragmentWebViewBinding((FrameLayout) rootView, webViewContainer);
  }
}
