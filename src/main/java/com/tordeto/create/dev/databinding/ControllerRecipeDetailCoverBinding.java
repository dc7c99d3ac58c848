/*
 * Holds typed references to the views of the recipe cover layout. inflate builds them from
 * R.layout.controller_recipe_detail_cover, and bind can also attach to an existing view. bind
 * checks the required children in a fixed order and reports the first absent id through a
 * NullPointerException before the private constructor runs. The root is stored twice, as rootView
 * and as recipeCoverContainer, both pointing at the same ConstraintLayout.
 * ControllerRecipeDetailParentBinding calls bind on the view it finds under
 * R.id.recipeCoverContainer.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tordeto.create.dev.R;

public final class ControllerRecipeDetailCoverBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; recipeCoverContainer refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView arrowAnimationView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final LinearLayout cookTimeCoverContainerView;

  @NonNull
  public final LinearLayout prepTimeCoverContainerView;

  /**
   * Not a child view: bind assigns it the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout recipeCoverContainer;

  @NonNull
  public final ImageView recipeCoverCookTimeIconView;

  @NonNull
  public final TextView recipeCoverCookTimeTextView;

  @NonNull
  public final ImageButton recipeCoverFavButton;

  @NonNull
  public final ImageView recipeCoverPreparationTimeIconView;

  @NonNull
  public final TextView recipeCoverPreparationTimeTextView;

  @NonNull
  public final ImageView recipeCoverServingIconView;

  @NonNull
  public final TextView recipeCoverServingTextView;

  @NonNull
  public final TextView recipeCoverTitleView;

  @NonNull
  public final LinearLayout servingsCoverContainerView;

  /**
   * Private, so instances come only from bind. It stores the arguments without checks, relying on
   * bind having rejected nulls.
   */
  private ControllerRecipeDetailCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView arrowAnimationView, @NonNull ImageView backgroundImageView,
      @NonNull LinearLayout cookTimeCoverContainerView,
      @NonNull LinearLayout prepTimeCoverContainerView,
      @NonNull ConstraintLayout recipeCoverContainer,
      @NonNull ImageView recipeCoverCookTimeIconView,
      @NonNull TextView recipeCoverCookTimeTextView, @NonNull ImageButton recipeCoverFavButton,
      @NonNull ImageView recipeCoverPreparationTimeIconView,
      @NonNull TextView recipeCoverPreparationTimeTextView,
      @NonNull ImageView recipeCoverServingIconView, @NonNull TextView recipeCoverServingTextView,
      @NonNull TextView recipeCoverTitleView, @NonNull LinearLayout servingsCoverContainerView) {
    this.rootView = rootView;
    this.arrowAnimationView = arrowAnimationView;
    this.backgroundImageView = backgroundImageView;
    this.cookTimeCoverContainerView = cookTimeCoverContainerView;
    this.prepTimeCoverContainerView = prepTimeCoverContainerView;
    this.recipeCoverContainer = recipeCoverContainer;
    this.recipeCoverCookTimeIconView = recipeCoverCookTimeIconView;
    this.recipeCoverCookTimeTextView = recipeCoverCookTimeTextView;
    this.recipeCoverFavButton = recipeCoverFavButton;
    this.recipeCoverPreparationTimeIconView = recipeCoverPreparationTimeIconView;
    this.recipeCoverPreparationTimeTextView = recipeCoverPreparationTimeTextView;
    this.recipeCoverServingIconView = recipeCoverServingIconView;
    this.recipeCoverServingTextView = recipeCoverServingTextView;
    this.recipeCoverTitleView = recipeCoverTitleView;
    this.servingsCoverContainerView = servingsCoverContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerRecipeDetailCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the returned view is the layout root
   * and parent only supplies layout params. addView then attaches the root when asked, which needs
   * a non-null parent.
   */
  @NonNull
  public static ControllerRecipeDetailCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_recipe_detail_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is found by id among rootView's descendants and cast to its field's class.
   * A view with the right id but the wrong class fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public static ControllerRecipeDetailCoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.arrowAnimationView;
      LottieAnimationView arrowAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnimationView == null) {
        break missingId;
      }

      // Lookup order decides the message. A root lacking both backgroundImageView and
      // recipeCoverTitleView is reported as missing backgroundImageView, the earlier of the two.
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.cookTimeCoverContainerView;
      LinearLayout cookTimeCoverContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cookTimeCoverContainerView == null) {
        break missingId;
      }

      id = R.id.prepTimeCoverContainerView;
      LinearLayout prepTimeCoverContainerView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeCoverContainerView == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of rootView. In the parent layout, the view
      // handed to this bind is the one carrying R.id.recipeCoverContainer, so no lookup could find
      // it, and the root is cast directly. Because the cast happens mid-sequence, a root that is
      // not a ConstraintLayout throws ClassCastException before the later lookups run.
      ConstraintLayout recipeCoverContainer = (ConstraintLayout) rootView;

      id = R.id.recipeCoverCookTimeIconView;
      ImageView recipeCoverCookTimeIconView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverCookTimeIconView == null) {
        break missingId;
      }

      id = R.id.recipeCoverCookTimeTextView;
      TextView recipeCoverCookTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverCookTimeTextView == null) {
        break missingId;
      }

      id = R.id.recipeCoverFavButton;
      ImageButton recipeCoverFavButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverFavButton == null) {
        break missingId;
      }

      id = R.id.recipeCoverPreparationTimeIconView;
      ImageView recipeCoverPreparationTimeIconView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverPreparationTimeIconView == null) {
        break missingId;
      }

      id = R.id.recipeCoverPreparationTimeTextView;
      TextView recipeCoverPreparationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverPreparationTimeTextView == null) {
        break missingId;
      }

      id = R.id.recipeCoverServingIconView;
      ImageView recipeCoverServingIconView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverServingIconView == null) {
        break missingId;
      }

      id = R.id.recipeCoverServingTextView;
      TextView recipeCoverServingTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverServingTextView == null) {
        break missingId;
      }

      id = R.id.recipeCoverTitleView;
      TextView recipeCoverTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverTitleView == null) {
        break missingId;
      }

      id = R.id.servingsCoverContainerView;
      LinearLayout servingsCoverContainerView = ViewBindings.findChildViewById(rootView, id);
      if (servingsCoverContainerView == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as recipeCoverContainer, so the first and
      // sixth constructor arguments are the same object.
      return new ControllerRecipeDetailCoverBinding((ConstraintLayout) rootView, arrowAnimationView,
          backgroundImageView, cookTimeCoverContainerView, prepTimeCoverContainerView,
          recipeCoverContainer, recipeCoverCookTimeIconView, recipeCoverCookTimeTextView,
          recipeCoverFavButton, recipeCoverPreparationTimeIconView,
          recipeCoverPreparationTimeTextView, recipeCoverServingIconView,
          recipeCoverServingTextView, recipeCoverTitleView, servingsCoverContainerView);
    }
    // Reached only through a break, with id holding the last id tried, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so callers see the view's name
    // rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
