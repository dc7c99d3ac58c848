/*
 * Ties the controller_splash layout to typed fields for a logo ImageView and a ProgressBar. Both
 * inflate overloads end in bind, which finds both children before building the object and
 * otherwise throws.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashLogoView;

  @NonNull
  public final ProgressBar splashProgressBar;

  private ControllerSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashLogoView, @NonNull ProgressBar splashProgressBar) {
    this.rootView = rootView;
    this.splashLogoView = splashLogoView;
    this.splashProgressBar = splashProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is left detached and has no layout parameters from a container.
   */
  @NonNull
  public static ControllerSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters; when attachToParent is true it must be
   * non-null, because the root is then added to it by hand.
   */
  @NonNull
  public static ControllerSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSplashBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block, with id still holding that child's id.
    missingId: {
      id = R.id.splashLogoView;
      ImageView splashLogoView = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoView == null) {
        break missingId;
      }

      // Checked after the logo, so if both views are missing only splashLogoView is reported.
      id = R.id.splashProgressBar;
      ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ControllerSplashBinding((ConstraintLayout) rootView, splashLogoView,
          splashProgressBar);
    }
    // A missing progress bar produces a message ending in id/splashProgressBar, the resource name
    // of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
