/*
 * Gives typed access to the views of the controller_pairing_wifi_tutorial layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds five required views beneath the
 * root in a fixed order and wraps the included toolbar in ViewDefaultToolbarBinding. It then
 * builds the immutable binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerPairingWifiTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView bottomContainerTitle;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final Button tutorialContinueButton;

  private ControllerPairingWifiTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView bottomContainerTitle,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull ImageView headerImageView,
      @NonNull Button tutorialContinueButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomContainerTitle = bottomContainerTitle;
    this.defaultToolbar = defaultToolbar;
    this.headerImageView = headerImageView;
    this.tutorialContinueButton = tutorialContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPairingWifiTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPairingWifiTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here because attachToRoot is false. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.controller_pairing_wifi_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPairingWifiTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id holding that view's id. The block ends in a return, so the
    // code after it runs only on a failed lookup.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainerTitle;
      TextView bottomContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerTitle == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar is stored as its nested binding, built from the view just found rather than
      // from rootView.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.tutorialContinueButton;
      Button tutorialContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContinueButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child view
      // was found.
      return new ControllerPairingWifiTutorialBinding((LinearLayout) rootView, bottomContainer,
          bottomContainerTitle, binding_defaultToolbar, headerImageView, tutorialContinueButton);
    }
    // For example, a layout lacking tutorialContinueButton passes the first four lookups and
    // yields a message ending in id/tutorialContinueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
