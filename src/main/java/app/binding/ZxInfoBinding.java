/*
 * Binds the zx_info layout: a back icon, the guide title and its text. title_tv and content_tv
 * are outside ResourceId.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.R;

import app.res.LayoutIds;
import app.res.ResourceId;

/**
 * Holds the guide root with its back icon, text and title, all required. bind builds it only after
 * all three lookups succeed.
 */
public final class ZxInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  public ZxInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.back = back;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned binding wraps the layout root; attaching
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.zx_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Order is back, content_tv, title_tv. If back is found but content_tv is not, id equals
      // R.id.content_tv at the break and title_tv is never looked up.
      id = ResourceId.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ZxInfoBinding((LinearLayout) rootView, back, contentTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
