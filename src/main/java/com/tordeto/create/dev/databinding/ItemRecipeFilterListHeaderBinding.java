/*
 * Binds a filter list header with a LinearLayout root and gives typed access to its search icon
 * and title text. Both inflate methods end in bind, which finds the two views by id,
 * searchIconView first. It then either builds the binding or throws, naming the first missing id.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemRecipeFilterListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this, once both views have been found.
   */
  private ItemRecipeFilterListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchIconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.searchIconView = searchIconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeFilterListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeFilterListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the header itself is returned and bound, not parent.
    View root = inflater.inflate(R.layout.item_recipe_filter_list_header, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeFilterListHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // When both views are absent, the error names searchIconView because it is checked first.
    missingId: {
      id = R.id.searchIconView;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemRecipeFilterListHeaderBinding((LinearLayout) rootView, searchIconView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
