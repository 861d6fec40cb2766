/*
 * Binds a LinearLayout-rooted layout with eleven required children to typed final fields. These
 * are a NestedScrollView, a RecyclerView, a Spinner and eight TextViews, one of which is
 * referenced as btnStart. inflate builds the tree, adds it to a parent only on request, and
 * delegates to bind. bind resolves every child before constructing the holder, so any instance it
 * returns has all eleven fields set. A single absent child instead raises a NullPointerException
 * that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class ExamGenerateBinding {
  public final LinearLayout rootView;

  public final TextView btnStart;

  public final NestedScrollView layoutContent;

  public final RecyclerView recyclerView;

  public final Spinner spinnerExamPaper;

  public final TextView tvExamPaperName;

  public final TextView tvExamPaperScore;

  public final TextView tvExamPaperTip;

  public final TextView tvExamTime;

  public final TextView tvExamTimeTitle;

  public final TextView tvExamType;

  public final TextView tvTitleExamPaperScore;

  /**
   * Stores the given references without checks; bind is the path that ensures none of them is
   * null.
   */
  public ExamGenerateBinding(LinearLayout rootView, TextView btnStart,
      NestedScrollView layoutContent, RecyclerView recyclerView, Spinner spinnerExamPaper,
      TextView tvExamPaperName, TextView tvExamPaperScore, TextView tvExamPaperTip,
      TextView tvExamTime, TextView tvExamTimeTitle, TextView tvExamType,
      TextView tvTitleExamPaperScore) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.spinnerExamPaper = spinnerExamPaper;
    this.tvExamPaperName = tvExamPaperName;
    this.tvExamPaperScore = tvExamPaperScore;
    this.tvExamPaperTip = tvExamPaperTip;
    this.tvExamTime = tvExamTime;
    this.tvExamTimeTitle = tvExamTimeTitle;
    this.tvExamType = tvExamType;
    this.tvTitleExamPaperScore = tvTitleExamPaperScore;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is never attached and gets no parent-derived layout
   * params.
   */
  public static ExamGenerateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExamGenerateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it but
    // still returns this layout's own root, which bind needs.
    View root = inflater.inflate(LayoutIds.activity_exam_generate, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExamGenerateBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in alphabetical order of the id names, from btn_start to
    // tv_title_exam_paper_score; if both spinner_exam_paper and tv_exam_time are absent, the
    // failing id is spinner_exam_paper, because it is checked first.
    missingId: {
      id = ResourceId.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = ResourceId.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ResourceId.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceId.spinner_exam_paper;
      Spinner spinnerExamPaper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExamPaper == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_paper_name;
      TextView tvExamPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperName == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_paper_score;
      TextView tvExamPaperScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperScore == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_paper_tip;
      TextView tvExamPaperTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperTip == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_time_title;
      TextView tvExamTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTimeTitle == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_type;
      TextView tvExamType = ViewBindings.findChildViewById(rootView, id);
      if (tvExamType == null) {
        break missingId;
      }

      id = ResourceId.tv_title_exam_paper_score;
      TextView tvTitleExamPaperScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExamPaperScore == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point; the cast needs a LinearLayout root and
      // throws ClassCastException for any other type.
      return new ExamGenerateBinding((LinearLayout) rootView, btnStart, layoutContent,
          recyclerView, spinnerExamPaper, tvExamPaperName, tvExamPaperScore, tvExamPaperTip,
          tvExamTime, tvExamTimeTitle, tvExamType, tvTitleExamPaperScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
