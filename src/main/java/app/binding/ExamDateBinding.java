/*
 * Binds a LinearLayout-rooted layout holding a PdfRendererView, a TitleBar, an inner LinearLayout
 * and a TextView. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind resolves layout_url, pdfView, title_bar and tv_url in that order. It returns a complete
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.PdfRendererView;
import com.ralratec.cfleda.widget.TitleBar;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class ExamDateBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutUrl;

  public final PdfRendererView pdfView;

  public final TitleBar titleBar;

  public final TextView tvUrl;

  public ExamDateBinding(LinearLayout rootView, LinearLayout layoutUrl,
      PdfRendererView pdfView, TitleBar titleBar, TextView tvUrl) {
    this.rootView = rootView;
    this.layoutUrl = layoutUrl;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
    this.tvUrl = tvUrl;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root is created detached and without layout params from a parent.
   */
  public static ExamDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExamDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach, so attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.activity_exam_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExamDateBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ResourceId.layout_url;
      LinearLayout layoutUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrl == null) {
        break missingId;
      }

      // Unlike the other ids here, this resource id is written in camel case, so it is referenced
      // as pdfView rather than pdf_view.
      id = ResourceId.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = ResourceId.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ResourceId.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ExamDateBinding((LinearLayout) rootView, layoutUrl, pdfView, titleBar, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
