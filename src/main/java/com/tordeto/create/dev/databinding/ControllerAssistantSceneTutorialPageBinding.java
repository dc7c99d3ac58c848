/*
 * Binds a single page layout, controller_assistant_scene_tutorial_page, with a title and a
 * message, a Lottie animation view, an image inside a FrameLayout container, and a LinearLayout
 * bottom container. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves all six children by id in a fixed order and passes them to the private constructor. The
 * layout has no nested binding, so every field is a direct view reference.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ControllerAssistantSceneTutorialPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView sceneTutorialMessageView;

  @NonNull
  public final TextView sceneTutorialTitleView;

  @NonNull
  public final LottieAnimationView tutorialAnimationView;

  /**
   * The FrameLayout found by id; bind does not check whether tutorialImageView is inside it, only
   * that both ids exist under the root.
   */
  @NonNull
  public final FrameLayout tutorialImageContainerView;

  @NonNull
  public final ImageView tutorialImageView;

  /**
   * Receives only non-null views, because bind stops at the first missing one.
   */
  private ControllerAssistantSceneTutorialPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView sceneTutorialMessageView,
      @NonNull TextView sceneTutorialTitleView, @NonNull LottieAnimationView tutorialAnimationView,
      @NonNull FrameLayout tutorialImageContainerView, @NonNull ImageView tutorialImageView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.sceneTutorialMessageView = sceneTutorialMessageView;
    this.sceneTutorialTitleView = sceneTutorialTitleView;
    this.tutorialAnimationView = tutorialAnimationView;
    this.tutorialImageContainerView = tutorialImageContainerView;
    this.tutorialImageView = tutorialImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAssistantSceneTutorialPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root has no layout parameters from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAssistantSceneTutorialPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the parent only supplies layout parameters; the
    // optional attach follows, and needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_assistant_scene_tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAssistantSceneTutorialPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order fixes which id is reported when several are missing: with both the title
    // and the image absent, the title's id is reported because it is checked first.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.sceneTutorialMessageView;
      TextView sceneTutorialMessageView = ViewBindings.findChildViewById(rootView, id);
      if (sceneTutorialMessageView == null) {
        break missingId;
      }

      id = R.id.sceneTutorialTitleView;
      TextView sceneTutorialTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sceneTutorialTitleView == null) {
        break missingId;
      }

      id = R.id.tutorialAnimationView;
      // The generic lookup is cast to LottieAnimationView here, so a view of another class under
      // this id throws ClassCastException.
      LottieAnimationView tutorialAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAnimationView == null) {
        break missingId;
      }

      id = R.id.tutorialImageContainerView;
      FrameLayout tutorialImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImageContainerView == null) {
        break missingId;
      }

      id = R.id.tutorialImageView;
      ImageView tutorialImageView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails after every child was found.
      return new ControllerAssistantSceneTutorialPageBinding((ConstraintLayout) rootView,
          bottomContainer, sceneTutorialMessageView, sceneTutorialTitleView, tutorialAnimationView,
          tutorialImageContainerView, tutorialImageView);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
