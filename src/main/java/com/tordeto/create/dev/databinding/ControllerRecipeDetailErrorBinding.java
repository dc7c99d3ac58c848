/*
 * Holds typed references to the children of the recipe detail error layout: an ImageView, two
 * TextViews and a Button. inflate builds R.layout.controller_recipe_detail_error and passes the
 * root to bind. bind finds each child by id and throws a NullPointerException naming the first
 * missing one. Otherwise it returns a binding with every field set.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerRecipeDetailErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorScreenImageView;

  @NonNull
  public final TextView errorScreenMessageView;

  @NonNull
  public final TextView errorScreenTitleView;

  @NonNull
  public final Button retryButton;

  /**
   * Private and unchecked: bind is the only caller and has already rejected any null.
   */
  private ControllerRecipeDetailErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorScreenImageView, @NonNull TextView errorScreenMessageView,
      @NonNull TextView errorScreenTitleView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorScreenImageView = errorScreenImageView;
    this.errorScreenMessageView = errorScreenMessageView;
    this.errorScreenTitleView = errorScreenTitleView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerRecipeDetailErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call always passes attachToRoot false, so the result is the layout root, not
   * parent. parent only supplies layout params, and attachToParent true needs it non-null.
   */
  @NonNull
  public static ControllerRecipeDetailErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_recipe_detail_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerRecipeDetailErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the message: if errorScreenTitleView and retryButton were both
      // absent, errorScreenTitleView would be named.
      id = R.id.errorScreenImageView;
      ImageView errorScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenImageView == null) {
        break missingId;
      }

      id = R.id.errorScreenMessageView;
      TextView errorScreenMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenMessageView == null) {
        break missingId;
      }

      id = R.id.errorScreenTitleView;
      TextView errorScreenTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenTitleView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all four lookups succeed. A root of
      // another class therefore fails with ClassCastException rather than the missing-view error.
      return new ControllerRecipeDetailErrorBinding((ConstraintLayout) rootView,
          errorScreenImageView, errorScreenMessageView, errorScreenTitleView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
