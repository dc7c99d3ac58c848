/*
 * Gives typed access to five children of a layout whose root is a ConstraintLayout: two image
 * views, a plain view, and two text views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each child by id in a fixed order and builds the instance through
 * the private constructor. The first child that cannot be found aborts bind with a
 * NullPointerException carrying that id's resource name. A root of another type fails later, at
 * the cast.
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

public final class ItemRecipeSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView prepTimeView;

  @NonNull
  public final ImageView recipeCoverFavIcon;

  private ItemRecipeSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull View gradientView,
      @NonNull TextView nameView, @NonNull TextView prepTimeView,
      @NonNull ImageView recipeCoverFavIcon) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.gradientView = gradientView;
    this.nameView = nameView;
    this.prepTimeView = prepTimeView;
    this.recipeCoverFavIcon = recipeCoverFavIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater compute layout params for the root. Passing false keeps
    // attaching under this method's own control.
    View root = inflater.inflate(R.layout.item_recipe_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in the order backgroundImageView, gradientView, nameView, prepTimeView,
      // recipeCoverFavIcon. If several are missing, only the first in this order is named.
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.gradientView;
      // gradientView is kept as a plain View, so any view type with this id is accepted.
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.prepTimeView;
      TextView prepTimeView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeView == null) {
        break missingId;
      }

      id = R.id.recipeCoverFavIcon;
      ImageView recipeCoverFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeCoverFavIcon == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a missing child is reported
      // before any wrong root type.
      return new ItemRecipeSearchListBinding((ConstraintLayout) rootView, backgroundImageView,
          gradientView, nameView, prepTimeView, recipeCoverFavIcon);
    }
    // getResourceName turns the numeric id into its "package:type/name" form. For example, a
    // missing prepTimeView gives a message ending in ":id/prepTimeView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
