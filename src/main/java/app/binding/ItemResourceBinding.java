/*
 * Binds the item_resource layout: a SwipeLayout root whose content holds the title and the
 * owner badge, with the delete icon as the swipe action. swipeLayout is the root itself (bind
 * casts it rather than looking it up), so it and rootView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.widget.SwipeLayout;

import app.res.LayoutIds;
import app.res.ResourceId;

public final class ItemResourceBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageView ivOwner;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwipeLayout swipeLayout;

  public ItemResourceBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivOwner,
      @NonNull TextView title, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.ivOwner = ivOwner;
    this.title = title;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceId.iv_owner;
      ImageView ivOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = ResourceId.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemResourceBinding((SwipeLayout) rootView, ivOwner, title,
          (SwipeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
