/*
 * Binds the views of one inflated layout to typed final fields: a TitleBar, a RecyclerView, an
 * ImageView, a TextView and a ConstraintLayout under a LinearLayout root. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each child by resource id and builds the
 * holder only once all five are found. Callers therefore get a fully populated instance or a
 * NullPointerException that names the id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.widget.TitleBar;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class AllWrongQuestionCollectBinding {
  public final LinearLayout rootView;

  public final ImageView nullDataImage;

  public final ConstraintLayout nullDataLayout;

  public final TextView nullTitle;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public AllWrongQuestionCollectBinding(LinearLayout rootView, ImageView nullDataImage,
      ConstraintLayout nullDataLayout, TextView nullTitle, RecyclerView recyclerView,
      TitleBar titleBar) {
    this.rootView = rootView;
    this.nullDataImage = nullDataImage;
    this.nullDataLayout = nullDataLayout;
    this.nullTitle = nullTitle;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is never
   * attached to one.
   */
  public static AllWrongQuestionCollectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AllWrongQuestionCollectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and bind always receives that root; a non-null parent is still used to create the
    // root's layout params.
    View root = inflater.inflate(LayoutIds.cfld_activity_all_wrong_question_collect, parent, false);
    // Attaching is a separate explicit step; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllWrongQuestionCollectBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups run in alphabetical order of the id names, which decides which id is reported;
    // if both null_title and title_bar are absent, the message names null_title.
    missingId: {
      id = ResourceId.null_data_image;
      ImageView nullDataImage = ViewBindings.findChildViewById(rootView, id);
      if (nullDataImage == null) {
        break missingId;
      }

      id = ResourceId.null_data_layout;
      ConstraintLayout nullDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullDataLayout == null) {
        break missingId;
      }

      id = ResourceId.null_title;
      TextView nullTitle = ViewBindings.findChildViewById(rootView, id);
      if (nullTitle == null) {
        break missingId;
      }

      id = ResourceId.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceId.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AllWrongQuestionCollectBinding((LinearLayout) rootView, nullDataImage,
          nullDataLayout, nullTitle, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
