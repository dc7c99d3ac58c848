/*
 * Binds a recipe list row and holds typed references to its nine named views: favButton, the
 * image, the title, the date and its container, the extra-info container, and the cook-time,
 * preparation-time and serving texts. Callers inflate through either inflate method, both of which
 * finish in bind, or hand an existing root directly to bind. bind looks each view up by id in the
 * order the fields are declared and builds the instance only once all nine are found. The first
 * absent view ends bind with an exception naming its id. The root is reached only through getRoot
 * and must be a LinearLayout.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final TextView recipeCookTimeTextView;

  @NonNull
  public final LinearLayout recipeDateContainer;

  @NonNull
  public final TextView recipeDateView;

  @NonNull
  public final LinearLayout recipeExtraInfoContainer;

  @NonNull
  public final ImageView recipeImageView;

  @NonNull
  public final TextView recipePreparationTimeTextView;

  @NonNull
  public final TextView recipeServingTextView;

  @NonNull
  public final TextView recipeTitleView;

  /**
   * Takes the root first, then the nine views in the order bind finds them; only bind calls it.
   */
  private ItemRecipeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton favButton,
      @NonNull TextView recipeCookTimeTextView, @NonNull LinearLayout recipeDateContainer,
      @NonNull TextView recipeDateView, @NonNull LinearLayout recipeExtraInfoContainer,
      @NonNull ImageView recipeImageView, @NonNull TextView recipePreparationTimeTextView,
      @NonNull TextView recipeServingTextView, @NonNull TextView recipeTitleView) {
    this.rootView = rootView;
    this.favButton = favButton;
    this.recipeCookTimeTextView = recipeCookTimeTextView;
    this.recipeDateContainer = recipeDateContainer;
    this.recipeDateView = recipeDateView;
    this.recipeExtraInfoContainer = recipeExtraInfoContainer;
    this.recipeImageView = recipeImageView;
    this.recipePreparationTimeTextView = recipePreparationTimeTextView;
    this.recipeServingTextView = recipeServingTextView;
    this.recipeTitleView = recipeTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the row is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflater returns the row itself; passing true would
    // make it return parent instead.
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    // Requires a non-null parent when true; adding the row after inflation attaches it while still
    // returning the row as the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Each lookup result is cast to its declared type, so an id placed on a view of a different
    // class throws ClassCastException instead of reaching the missing-view error.
    missingId: {
      id = R.id.favButton;
      // findChildViewById searches the row's children and their subtrees, never the row itself.
      ImageButton favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.recipeCookTimeTextView;
      TextView recipeCookTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCookTimeTextView == null) {
        break missingId;
      }

      id = R.id.recipeDateContainer;
      LinearLayout recipeDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeDateContainer == null) {
        break missingId;
      }

      id = R.id.recipeDateView;
      TextView recipeDateView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDateView == null) {
        break missingId;
      }

      id = R.id.recipeExtraInfoContainer;
      LinearLayout recipeExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeExtraInfoContainer == null) {
        break missingId;
      }

      id = R.id.recipeImageView;
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.recipePreparationTimeTextView;
      TextView recipePreparationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipePreparationTimeTextView == null) {
        break missingId;
      }

      id = R.id.recipeServingTextView;
      TextView recipeServingTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeServingTextView == null) {
        break missingId;
      }

      id = R.id.recipeTitleView;
      TextView recipeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleView == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemRecipeBinding((LinearLayout) rootView, favButton, recipeCookTimeTextView,
          recipeDateContainer, recipeDateView, recipeExtraInfoContainer, recipeImageView,
          recipePreparationTimeTextView, recipeServingTextView, recipeTitleView);
    }
    // id still holds the id that failed. For example, if favButton, recipeCookTimeTextView and
    // recipeDateContainer were found but recipeDateView was not, id is R.id.recipeDateView, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
