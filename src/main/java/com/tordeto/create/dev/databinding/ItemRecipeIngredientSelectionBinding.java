/*
 * Holds typed references to the divider and titleView children of an inflated layout whose root is
 * a LinearLayout, so callers avoid repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind can also wrap a view that was inflated elsewhere. bind finds
 * each child by id and only then calls the private constructor. A missing child raises
 * NullPointerException naming its id, and a root that is not a LinearLayout fails at the cast.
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

import com.tordeto.create.dev.R;

public final class ItemRecipeIngredientSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  private ItemRecipeIngredientSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeIngredientSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeIngredientSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach false, so the inflater builds layout params
    // from the parent without adding the view. Attaching happens separately below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_recipe_ingredient_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeIngredientSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a layout missing a child reports
      // the id rather than a ClassCastException.
      return new ItemRecipeIngredientSelectionBinding((LinearLayout) rootView, divider, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
