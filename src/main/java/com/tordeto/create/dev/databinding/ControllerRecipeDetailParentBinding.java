/*
 * Binds the recipe detail parent layout: a FrameLayout root holding an ImageView, a
 * SnappingScrollView and two nested sections. bind finds each section's view by id and hands it to
 * ControllerRecipeDetailCoverBinding.bind or ControllerRecipeDetailBinding.bind. Building this
 * binding therefore also builds and checks both child bindings. A view missing inside a section
 * throws from that nested bind, before this class checks its remaining ids.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.SnappingScrollView;

public final class ControllerRecipeDetailParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A whole binding rather than a view; its getRoot is the view found under
   * R.id.recipeCoverContainer.
   */
  @NonNull
  public final ControllerRecipeDetailCoverBinding recipeCoverContainer;

  @NonNull
  public final ControllerRecipeDetailBinding recipeDetailContainer;

  @NonNull
  public final SnappingScrollView scrollView;

  private ControllerRecipeDetailParentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ControllerRecipeDetailCoverBinding recipeCoverContainer,
      @NonNull ControllerRecipeDetailBinding recipeDetailContainer,
      @NonNull SnappingScrollView scrollView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recipeCoverContainer = recipeCoverContainer;
    this.recipeDetailContainer = recipeDetailContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerRecipeDetailParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerRecipeDetailParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_recipe_detail_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerRecipeDetailParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recipeCoverContainer;
      View recipeCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverContainer == null) {
        break missingId;
      }
      // Runs right after the lookup, so a missing cover child aborts here with the cover's own
      // error, and the detail section and R.id.scrollView are never checked.
      ControllerRecipeDetailCoverBinding binding_recipeCoverContainer = ControllerRecipeDetailCoverBinding.bind(recipeCoverContainer);

      id = R.id.recipeDetailContainer;
      View recipeDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailContainer == null) {
        break missingId;
      }
      ControllerRecipeDetailBinding binding_recipeDetailContainer = ControllerRecipeDetailBinding.bind(recipeDetailContainer);

      id = R.id.scrollView;
      SnappingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here. The nested bindings were built from its
      // descendants, so they do not depend on this cast.
      return new ControllerRecipeDetailParentBinding((FrameLayout) rootView, closeButton,
          binding_recipeCoverContainer, binding_recipeDetailContainer, scrollView);
    }
    // Only this layout's own ids reach this line. A failure inside a nested bind throws from
    // there, naming that layout's id instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
