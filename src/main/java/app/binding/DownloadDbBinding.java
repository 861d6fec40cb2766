/*
 * Binds a ConstraintLayout-rooted layout holding a ProgressView and two TextViews. inflate builds
 * the tree, optionally adds it to a parent, and calls bind. bind fetches progress_view, tv and
 * tv_progress in that order. It returns a complete holder or throws a NullPointerException naming
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.widget.ProgressView;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class DownloadDbBinding {
  public final ConstraintLayout rootView;

  public final ProgressView progressView;

  public final TextView tv;

  public final TextView tvProgress;

  public DownloadDbBinding(ConstraintLayout rootView, ProgressView progressView, TextView tv,
      TextView tvProgress) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tv = tv;
    this.tvProgress = tvProgress;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without parent-derived layout params.
   */
  public static DownloadDbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownloadDbBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_download_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadDbBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ResourceId.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ResourceId.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = ResourceId.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException.
      return new DownloadDbBinding((ConstraintLayout) rootView, progressView, tv, tvProgress);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
