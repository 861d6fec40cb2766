/*
 * Binds the item_category layout: a category name and the RecyclerView of its chapters. Both ids
 * are outside ResourceId.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralratec.cfleda.R;

import app.res.LayoutIds;

/**
 * Holds a category row root with its chapter list and name text. A binding from bind has both
 * children, which are looked up below the root, never on it.
 */
public final class ItemCategoryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterRecycler;

  @NonNull
  public final TextView nameTv;

  public ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chapterRecycler,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.chapterRecycler = chapterRecycler;
    this.nameTv = nameTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by hand afterwards keeps the layout root
    // as what bind receives.
    View root = inflater.inflate(LayoutIds.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // chapter_recycler is checked before name_tv, so with both missing the message names
      // chapter_recycler and name_tv is never searched.
      id = R.id.chapter_recycler;
      RecyclerView chapterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecycler == null) {
        break missingId;
      }

      // Reached only when chapter_recycler was found; a missing name_tv leaves id at R.id.name_tv
      // for the message.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      return new ItemCategoryBinding((LinearLayout) rootView, chapterRecycler, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
