/*
 * Binds the pairing tutorial layout to typed fields for its title, instructions, photo, overlay,
 * animation, continue button and container, a view stub and the included toolbar. Both inflate
 * overloads pass the new tree to bind, the sole path to the private constructor. bind resolves
 * each view in a fixed order, wraps the toolbar in its own binding, and throws on the first view
 * it cannot find. The instance only holds these final references.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tordeto.create.dev.R;

public final class FragmentPairingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the ViewStub itself. Once a ViewStub is inflated it removes itself from its parent,
   * so this field still points at the detached stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub bluetoothScaleStub;

  @NonNull
  public final FrameLayout continueButtonContainer;

  /**
   * A nested binding, so the toolbar's children are read through this object rather than as fields
   * here.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final LottieAnimationView tutorialAnimationView;

  @NonNull
  public final Button tutorialContinueButton;

  @NonNull
  public final TextView tutorialInstructionsView;

  @NonNull
  public final ImageView tutorialOverlayView;

  @NonNull
  public final ImageView tutorialPhotoView;

  @NonNull
  public final TextView tutorialTitleView;

  /**
   * Only bind calls this, after confirming that every argument exists.
   */
  private FragmentPairingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub bluetoothScaleStub, @NonNull FrameLayout continueButtonContainer,
      @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull LottieAnimationView tutorialAnimationView, @NonNull Button tutorialContinueButton,
      @NonNull TextView tutorialInstructionsView, @NonNull ImageView tutorialOverlayView,
      @NonNull ImageView tutorialPhotoView, @NonNull TextView tutorialTitleView) {
    this.rootView = rootView;
    this.bluetoothScaleStub = bluetoothScaleStub;
    this.continueButtonContainer = continueButtonContainer;
    this.defaultToolbar = defaultToolbar;
    this.tutorialAnimationView = tutorialAnimationView;
    this.tutorialContinueButton = tutorialContinueButton;
    this.tutorialInstructionsView = tutorialInstructionsView;
    this.tutorialOverlayView = tutorialOverlayView;
    this.tutorialPhotoView = tutorialPhotoView;
    this.tutorialTitleView = tutorialTitleView;
  }

  /**
   * Exposes the root as a ConstraintLayout so no cast is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's XML layout parameters are ignored, and the caller must add the
   * view to a container.
   */
  @NonNull
  public static FragmentPairingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so layout parameters are generated for it. Attaching happens in
    // the next step, if at all.
    View root = inflater.inflate(R.layout.fragment_pairing_tutorial, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bluetoothScaleStub;
      ViewStub bluetoothScaleStub = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothScaleStub == null) {
        break missingId;
      }

      id = R.id.continueButtonContainer;
      FrameLayout continueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar root in its own binding before the later lookups run.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.tutorialAnimationView;
      LottieAnimationView tutorialAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAnimationView == null) {
        break missingId;
      }

      id = R.id.tutorialContinueButton;
      Button tutorialContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContinueButton == null) {
        break missingId;
      }

      id = R.id.tutorialInstructionsView;
      TextView tutorialInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialInstructionsView == null) {
        break missingId;
      }

      id = R.id.tutorialOverlayView;
      ImageView tutorialOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialOverlayView == null) {
        break missingId;
      }

      id = R.id.tutorialPhotoView;
      ImageView tutorialPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPhotoView == null) {
        break missingId;
      }

      id = R.id.tutorialTitleView;
      TextView tutorialTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitleView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new FragmentPairingTutorialBinding((ConstraintLayout) rootView, bluetoothScaleStub,
          continueButtonContainer, binding_defaultToolbar, tutorialAnimationView,
          tutorialContinueButton, tutorialInstructionsView, tutorialOverlayView, tutorialPhotoView,
          tutorialTitleView);
    }
    // id still holds the resource of the failed lookup, for example tutorialPhotoView if that was
    // the first one absent, and getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
