/*
 * Binds the fragment_home layout: a ConstraintLayout root with an ImageView, a LinearLayout, a
 * ProgressBar, a RecyclerView and four TextViews. The three-argument inflate inflates and
 * optionally attaches the root, then bind resolves the eight children in a fixed order, throws for
 * the first missing one, and stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class FragmentHomeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectSubject;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExamDay;

  @NonNull
  public final TextView tvExamDayTip;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvMonth;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectSubject, @NonNull LinearLayout layoutCalendar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvExamDay, @NonNull TextView tvExamDayTip, @NonNull TextView tvProgress,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.ivSelectSubject = ivSelectSubject;
    this.layoutCalendar = layoutCalendar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvExamDay = tvExamDay;
    this.tvExamDayTip = tvExamDayTip;
    this.tvProgress = tvProgress;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only gives layout params, and addView attaches when
    // asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step assigns id before searching, so the break reports the current id: with
    // layout_calendar present and the view under pb missing, the message names pb and
    // recycler_view, tv_exam_day, tv_exam_day_tip and tv_progress are not searched.
    missingId: {
      id = ResourceId.iv_select_subject;
      ImageView ivSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSubject == null) {
        break missingId;
      }

      id = ResourceId.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      // The ProgressBar is found under pb, not under a name matching the field progressBar.
      id = ResourceId.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceId.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_day;
      TextView tvExamDay = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDay == null) {
        break missingId;
      }

      id = ResourceId.tv_exam_day_tip;
      TextView tvExamDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDayTip == null) {
        break missingId;
      }

      // A miss here discards all six views already found.
      id = ResourceId.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ResourceId.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivSelectSubject, layoutCalendar,
          progressBar, recyclerView, tvExamDay, tvExamDayTip, tvProgress, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
