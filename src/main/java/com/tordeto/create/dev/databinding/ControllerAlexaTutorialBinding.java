/*
 * Holds typed references to the views of the controller_alexa_tutorial layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves each required child by id in a fixed order, wraps the
 * defaultToolbar child in its own ViewDefaultToolbarBinding, and hands the results to the private
 * constructor. bind can also be called directly on a root that is already inflated. An instance
 * holds only final fields, and getRoot returns the same CoordinatorLayout that was bound.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;

public final class ControllerAlexaTutorialBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot; it is the object passed to bind, cast
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView alexaRememberTextView;

  @NonNull
  public final TextView alexaStep1TextView;

  @NonNull
  public final ImageView alexaStep2ImageView;

  @NonNull
  public final TextView alexaStep2TextView;

  @NonNull
  public final ImageView alexaStep3ImageView;

  @NonNull
  public final TextView alexaStep3TextView;

  @NonNull
  public final ImageView alexaStep4ImageView;

  @NonNull
  public final TextView alexaStep4TextView;

  @NonNull
  public final TextView alexaStep5TextView;

  @NonNull
  public final TextView alexaStep6TextView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * A nested binding rather than a View: bind wraps the toolbar child with
   * ViewDefaultToolbarBinding.bind, so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final MaterialButton goToAlexaButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ControllerAlexaTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView alexaRememberTextView, @NonNull TextView alexaStep1TextView,
      @NonNull ImageView alexaStep2ImageView, @NonNull TextView alexaStep2TextView,
      @NonNull ImageView alexaStep3ImageView, @NonNull TextView alexaStep3TextView,
      @NonNull ImageView alexaStep4ImageView, @NonNull TextView alexaStep4TextView,
      @NonNull TextView alexaStep5TextView, @NonNull TextView alexaStep6TextView,
      @NonNull FrameLayout bottomContainer, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull MaterialButton goToAlexaButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.alexaRememberTextView = alexaRememberTextView;
    this.alexaStep1TextView = alexaStep1TextView;
    this.alexaStep2ImageView = alexaStep2ImageView;
    this.alexaStep2TextView = alexaStep2TextView;
    this.alexaStep3ImageView = alexaStep3ImageView;
    this.alexaStep3TextView = alexaStep3TextView;
    this.alexaStep4ImageView = alexaStep4ImageView;
    this.alexaStep4TextView = alexaStep4TextView;
    this.alexaStep5TextView = alexaStep5TextView;
    this.alexaStep6TextView = alexaStep6TextView;
    this.bottomContainer = bottomContainer;
    this.defaultToolbar = defaultToolbar;
    this.goToAlexaButton = goToAlexaButton;
    this.scrollView = scrollView;
  }

  /**
   * Declared with the CoordinatorLayout type instead of View, so callers can use CoordinatorLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays unattached
   * until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ControllerAlexaTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAlexaTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout parameters and
    // attaching happens on the next line; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.controller_alexa_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAlexaTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Control reaches the throw below only through a break, so at that point id holds the id that
    // was not found.
    missingId: {
      id = R.id.alexaRememberTextView;
      // The generic result is cast to TextView at this assignment, so a view with this id but a
      // different class fails with ClassCastException before the null check.
      TextView alexaRememberTextView = ViewBindings.findChildViewById(rootView, id);
      if (alexaRememberTextView == null) {
        break missingId;
      }

      id = R.id.alexaStep1TextView;
      TextView alexaStep1TextView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep1TextView == null) {
        break missingId;
      }

      id = R.id.alexaStep2ImageView;
      ImageView alexaStep2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep2ImageView == null) {
        break missingId;
      }

      id = R.id.alexaStep2TextView;
      TextView alexaStep2TextView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep2TextView == null) {
        break missingId;
      }

      id = R.id.alexaStep3ImageView;
      ImageView alexaStep3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep3ImageView == null) {
        break missingId;
      }

      id = R.id.alexaStep3TextView;
      TextView alexaStep3TextView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep3TextView == null) {
        break missingId;
      }

      id = R.id.alexaStep4ImageView;
      ImageView alexaStep4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep4ImageView == null) {
        break missingId;
      }

      id = R.id.alexaStep4TextView;
      TextView alexaStep4TextView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep4TextView == null) {
        break missingId;
      }

      id = R.id.alexaStep5TextView;
      TextView alexaStep5TextView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep5TextView == null) {
        break missingId;
      }

      id = R.id.alexaStep6TextView;
      TextView alexaStep6TextView = ViewBindings.findChildViewById(rootView, id);
      if (alexaStep6TextView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // The toolbar is fetched as a plain View and bound right away, so its nested bind runs
      // before goToAlexaButton and scrollView are checked.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.goToAlexaButton;
      MaterialButton goToAlexaButton = ViewBindings.findChildViewById(rootView, id);
      if (goToAlexaButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CoordinatorLayout; any other root type fails here
      // with ClassCastException even when every child was found.
      return new ControllerAlexaTutorialBinding((CoordinatorLayout) rootView, alexaRememberTextView,
          alexaStep1TextView, alexaStep2ImageView, alexaStep2TextView, alexaStep3ImageView,
          alexaStep3TextView, alexaStep4ImageView, alexaStep4TextView, alexaStep5TextView,
          alexaStep6TextView, bottomContainer, binding_defaultToolbar, goToAlexaButton, scrollView);
    }
    // getResourceName returns the package:type/entry form, so a missing scrollView produces a
    // message ending in <package>:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, and no binding is returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
