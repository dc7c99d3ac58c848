/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up. inflate
 * inflates the layout and hands the root to bind. bind only checks the root for null and casts it.
 * A root of any other view type fails with ClassCastException in bind.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordeto.create.dev.R;

public final class ItemRecipeIngredientSelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRecipeIngredientSelectionHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeIngredientSelectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeIngredientSelectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipe_ingredient_selection_header, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so a null parent with attachToParent
      // true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeIngredientSelectionHeaderBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException, because the non-null annotation does
    // not block a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRecipeIngredientSelectionHeaderBinding((TextView) rootView);
  }
}
