/*
 * Binds a header whose root is a HorizontalScrollView containing a required ChipGroup, which is
 * exposed as chips once bind finds it. Both inflate methods end in bind, and a missing ChipGroup
 * makes bind throw with its resource name.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.tordeto.create.dev.R;

public final class ItemRecipeHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this scroll view rather than the ChipGroup, so callers reach the chips through
   * the chips field.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipGroup chips;

  private ItemRecipeHeaderBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ChipGroup chips) {
    this.rootView = rootView;
    this.chips = chips;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the scroll view itself is returned and bound, not parent.
    View root = inflater.inflate(R.layout.item_recipe_header, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.chips;
      // Searched for below the scroll view; a ChipGroup used as the root itself would not match.
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a HorizontalScrollView.
      return new ItemRecipeHeaderBinding((HorizontalScrollView) rootView, chips);
    }
    // The only lookup is chips, so this message always names R.id.chips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
