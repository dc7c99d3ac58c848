/*
 * Holds typed references to the views of the recipe detail layout, so callers reach them without
 * repeated id lookups. Either inflate overload builds the tree from
 * R.layout.controller_recipe_detail and hands the root to bind. bind finds every required child by
 * id and only then calls the private constructor, so an instance always has all 25 child
 * references set. A missing child makes bind throw a NullPointerException naming the first absent
 * id. ControllerRecipeDetailParentBinding also calls bind on a view nested in its own layout, so
 * this class serves both standalone inflation and a nested section.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;

public final class ControllerRecipeDetailBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. It stays private and is reached
   * only through getRoot, while each child reference is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView arrowAnimationView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final LinearLayout cookTimeContainerView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final TextView ingredientsContentView;

  @NonNull
  public final TextView ingredientsTitleView;

  @NonNull
  public final TextView instructionsContentView;

  @NonNull
  public final TextView instructionsTitleView;

  @NonNull
  public final LinearLayout prepTimeContainerView;

  /**
   * Typed as plain View because bind asks for no more specific class. The name is used as it
   * stands in R.id.
   */
  @NonNull
  public final View producsSectionDivider;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView productsTitleView;

  @NonNull
  public final ImageView recipeCookTimeIconView;

  @NonNull
  public final TextView recipeCookTimeTextView;

  @NonNull
  public final ImageView recipePreparationTimeIconView;

  @NonNull
  public final TextView recipePreparationTimeTextView;

  /**
   * A ConstraintLayout Group draws nothing itself and applies visibility and similar changes to
   * the views it references. Those views can therefore be shown or hidden together through this
   * one field.
   */
  @NonNull
  public final Group recipeProductsSection;

  @NonNull
  public final ImageView recipeServingIconView;

  @NonNull
  public final TextView recipeServingTextView;

  /**
   * A ConstraintLayout Flow helper lays out the views it references without holding them as
   * children. The referenced views are still found by their own ids in bind.
   */
  @NonNull
  public final Flow recipeTimesFlow;

  @NonNull
  public final LinearLayout servingsContainerView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup. The
   * constructor only stores the references.
   */
  private ControllerRecipeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView arrowAnimationView, @NonNull TextView authorTextView,
      @NonNull LinearLayout cookTimeContainerView, @NonNull TextView dateView,
      @NonNull TextView descriptionView, @NonNull ImageButton favButton,
      @NonNull TextView ingredientsContentView, @NonNull TextView ingredientsTitleView,
      @NonNull TextView instructionsContentView, @NonNull TextView instructionsTitleView,
      @NonNull LinearLayout prepTimeContainerView, @NonNull View producsSectionDivider,
      @NonNull RecyclerView productsRecyclerView, @NonNull TextView productsTitleView,
      @NonNull ImageView recipeCookTimeIconView, @NonNull TextView recipeCookTimeTextView,
      @NonNull ImageView recipePreparationTimeIconView,
      @NonNull TextView recipePreparationTimeTextView, @NonNull Group recipeProductsSection,
      @NonNull ImageView recipeServingIconView, @NonNull TextView recipeServingTextView,
      @NonNull Flow recipeTimesFlow, @NonNull LinearLayout servingsContainerView,
      @NonNull MaterialButton shareButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowAnimationView = arrowAnimationView;
    this.authorTextView = authorTextView;
    this.cookTimeContainerView = cookTimeContainerView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.favButton = favButton;
    this.ingredientsContentView = ingredientsContentView;
    this.ingredientsTitleView = ingredientsTitleView;
    this.instructionsContentView = instructionsContentView;
    this.instructionsTitleView = instructionsTitleView;
    this.prepTimeContainerView = prepTimeContainerView;
    this.producsSectionDivider = producsSectionDivider;
    this.productsRecyclerView = productsRecyclerView;
    this.productsTitleView = productsTitleView;
    this.recipeCookTimeIconView = recipeCookTimeIconView;
    this.recipeCookTimeTextView = recipeCookTimeTextView;
    this.recipePreparationTimeIconView = recipePreparationTimeIconView;
    this.recipePreparationTimeTextView = recipePreparationTimeTextView;
    this.recipeProductsSection = recipeProductsSection;
    this.recipeServingIconView = recipeServingIconView;
    this.recipeServingTextView = recipeServingTextView;
    this.recipeTimesFlow = recipeTimesFlow;
    this.servingsContainerView = servingsContainerView;
    this.shareButton = shareButton;
    this.titleView = titleView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller attaches to a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root get no container to be resolved
   * against. The caller must attach the returned root itself.
   */
  @NonNull
  public static ControllerRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call always passes attachToRoot false, so the inflater returns the layout's own
   * root rather than parent. When parent is given, the inflater still uses it to build the root's
   * layout params, and the explicit addView then does the attaching. attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ControllerRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child among rootView's descendants with
   * ViewBindings.findChildViewById, which does not match rootView itself. Each lookup happens in a
   * fixed order, and the order decides which id an error names.
   */
  @NonNull
  public static ControllerRecipeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it. Reaching the
    // return inside means every lookup succeeded, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.arrowAnimationView;
      LottieAnimationView arrowAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnimationView == null) {
        break missingId;
      }

      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.cookTimeContainerView;
      LinearLayout cookTimeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cookTimeContainerView == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, if dateView and titleView were both absent,
      // the message names dateView, because it is checked earlier.
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.favButton;
      ImageButton favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.ingredientsContentView;
      TextView ingredientsContentView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsContentView == null) {
        break missingId;
      }

      id = R.id.ingredientsTitleView;
      TextView ingredientsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTitleView == null) {
        break missingId;
      }

      id = R.id.instructionsContentView;
      TextView instructionsContentView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContentView == null) {
        break missingId;
      }

      id = R.id.instructionsTitleView;
      TextView instructionsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTitleView == null) {
        break missingId;
      }

      id = R.id.prepTimeContainerView;
      LinearLayout prepTimeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeContainerView == null) {
        break missingId;
      }

      id = R.id.producsSectionDivider;
      View producsSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (producsSectionDivider == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.productsTitleView;
      TextView productsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (productsTitleView == null) {
        break missingId;
      }

      id = R.id.recipeCookTimeIconView;
      ImageView recipeCookTimeIconView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCookTimeIconView == null) {
        break missingId;
      }

      id = R.id.recipeCookTimeTextView;
      TextView recipeCookTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCookTimeTextView == null) {
        break missingId;
      }

      id = R.id.recipePreparationTimeIconView;
      ImageView recipePreparationTimeIconView = ViewBindings.findChildViewById(rootView, id);
      if (recipePreparationTimeIconView == null) {
        break missingId;
      }

      id = R.id.recipePreparationTimeTextView;
      TextView recipePreparationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipePreparationTimeTextView == null) {
        break missingId;
      }

      // findChildViewById returns a View of any class, and the assignment casts it to the declared
      // type. A view of another class under this id therefore fails with ClassCastException rather
      // than with the missing-view message.
      id = R.id.recipeProductsSection;
      Group recipeProductsSection = ViewBindings.findChildViewById(rootView, id);
      if (recipeProductsSection == null) {
        break missingId;
      }

      id = R.id.recipeServingIconView;
      ImageView recipeServingIconView = ViewBindings.findChildViewById(rootView, id);
      if (recipeServingIconView == null) {
        break missingId;
      }

      id = R.id.recipeServingTextView;
      TextView recipeServingTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeServingTextView == null) {
        break missingId;
      }

      id = R.id.recipeTimesFlow;
      Flow recipeTimesFlow = ViewBindings.findChildViewById(rootView, id);
      if (recipeTimesFlow == null) {
        break missingId;
      }

      id = R.id.servingsContainerView;
      LinearLayout servingsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (servingsContainerView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all 25 lookups succeed. A root of
      // another class therefore fails at this point with ClassCastException.
      return new ControllerRecipeDetailBinding((ConstraintLayout) rootView, arrowAnimationView,
          authorTextView, cookTimeContainerView, dateView, descriptionView, favButton,
          ingredientsContentView, ingredientsTitleView, instructionsContentView,
          instructionsTitleView, prepTimeContainerView, producsSectionDivider, productsRecyclerView,
          productsTitleView, recipeCookTimeIconView, recipeCookTimeTextView,
          recipePreparationTimeIconView, recipePreparationTimeTextView, recipeProductsSection,
          recipeServingIconView, recipeServingTextView, recipeTimesFlow, servingsContainerView,
          shareButton, titleView);
    }
    // id still holds the value whose lookup returned null. getResourceName turns it into a
    // package:type/entry string ending in id/ and the view's name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result: a caller gets either a
    // fully filled binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
