/*
 * Binds a filter list row with a ConstraintLayout root and exposes its checkbox and navigate
 * icons, divider, name text and selected-count text as typed fields. Both inflate methods hand the
 * inflated row to bind. bind finds the five views by id in the order the fields are declared and
 * builds the instance, or it stops at the first missing view and throws with that view's resource
 * name. The fields are final, so a binding points at the same views for its whole life.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemRecipeFilterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxIcon;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView navigateIcon;

  @NonNull
  public final TextView selectedCountView;

  /**
   * Private; bind passes in the views only after each one has been found non-null.
   */
  private ItemRecipeFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxIcon, @NonNull View divider, @NonNull TextView nameView,
      @NonNull ImageView navigateIcon, @NonNull TextView selectedCountView) {
    this.rootView = rootView;
    this.checkboxIcon = checkboxIcon;
    this.divider = divider;
    this.nameView = nameView;
    this.navigateIcon = navigateIcon;
    this.selectedCountView = selectedCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so there are no parent LayoutParams and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the row itself, which is then what bind receives.
    View root = inflater.inflate(R.layout.item_recipe_filter_list, parent, false);
    // Needs a non-null parent when true; attaching here keeps root as the row rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeFilterListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The order is checkboxIcon, divider, nameView, navigateIcon, selectedCountView; if divider is
    // absent, the later views are never looked up and the error names divider.
    missingId: {
      id = R.id.checkboxIcon;
      ImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.navigateIcon;
      ImageView navigateIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigateIcon == null) {
        break missingId;
      }

      id = R.id.selectedCountView;
      TextView selectedCountView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and throws
      // ClassCastException otherwise.
      return new ItemRecipeFilterListBinding((ConstraintLayout) rootView, checkboxIcon, divider,
          nameView, navigateIcon, selectedCountView);
    }
    // id holds the failing lookup's id, which is turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
