/*
 * Binds a layout whose root is the RecyclerView it exposes, so no child lookups happen. bind
 * rejects a null root, casts it, and stores the same object as both rootView and recyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public final class SuggestListBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public SuggestListBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static SuggestListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_suggest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuggestListBinding bind(View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here; both fields end up
    // referring to this one view.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SuggestListBinding((RecyclerView) rootView, recyclerView);
  }
}
