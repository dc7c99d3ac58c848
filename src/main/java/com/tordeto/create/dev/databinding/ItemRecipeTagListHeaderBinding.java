/*
 * Wraps a layout whose root is a LinearLayout and exposes its chips ChipGroup and its titleView
 * TextView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * chips first and titleView second, then builds the instance. If a child is missing, bind throws
 * NullPointerException naming the first absent id. Otherwise it casts the root and returns the
 * binding.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.tordeto.create.dev.R;

public final class ItemRecipeTagListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final TextView titleView;

  private ItemRecipeTagListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chips,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.chips = chips;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeTagListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeTagListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to the parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recipe_tag_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeTagListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.chips;
      // findChildViewById returns a generic type, so a view with this id that is not a ChipGroup
      // fails with ClassCastException at this assignment rather than being reported as missing.
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemRecipeTagListHeaderBinding((LinearLayout) rootView, chips, titleView);
    }
    // If both children are absent, id still holds R.id.chips, because bind stops at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
