/*
 * Ties the controller_shared_device_user layout to typed fields for a user's avatar, name and
 * email shown as text views and as edit texts, a delete button, the toolbar and a bottom
 * container. Either inflate overload inflates the layout and hands the root to bind, which can
 * also be used on an existing view. bind checks all eight children before building the object, and
 * the fields are final and set once.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;

public final class ControllerSharedDeviceUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * A nested binding for the included toolbar, whose own fields give access to the toolbar's
   * children.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageView userAvatarView;

  @NonNull
  public final TextInputEditText userEmailEditText;

  @NonNull
  public final TextView userEmailView;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final TextView userNameView;

  /**
   * Reached only from bind, after every child lookup has produced a view.
   */
  private ControllerSharedDeviceUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull MaterialButton deleteButton, @NonNull ImageView userAvatarView,
      @NonNull TextInputEditText userEmailEditText, @NonNull TextView userEmailView,
      @NonNull TextInputEditText userNameEditText, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.defaultToolbar = defaultToolbar;
    this.deleteButton = deleteButton;
    this.userAvatarView = userAvatarView;
    this.userEmailEditText = userEmailEditText;
    this.userEmailView = userEmailView;
    this.userNameEditText = userNameEditText;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ControllerSharedDeviceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout parameters, but the inflater never attaches; attaching is
   * done below only when requested.
   */
  @NonNull
  public static ControllerSharedDeviceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_shared_device_user, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSharedDeviceUserBinding bind(@NonNull View rootView) {
    // Set to each id before it is looked up, so it still identifies the missing view after a
    // break.
    int id;
    // Any null lookup leaves this labeled block for the exception below; the return is reached
    // only when all eight views are present.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // The toolbar root is fetched as a plain View and then wrapped by
      // ViewDefaultToolbarBinding.bind.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userEmailEditText;
      TextInputEditText userEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailEditText == null) {
        break missingId;
      }

      id = R.id.userEmailView;
      TextView userEmailView = ViewBindings.findChildViewById(rootView, id);
      if (userEmailView == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ControllerSharedDeviceUserBinding((ConstraintLayout) rootView, bottomContainer,
          binding_defaultToolbar, deleteButton, userAvatarView, userEmailEditText, userEmailView,
          userNameEditText, userNameView);
    }
    // Resolves the failing id to its package:id/name form, so a missing avatar yields a message
    // ending in id/userAvatarView.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first missing view, only that one is named even if later ones
    // are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
