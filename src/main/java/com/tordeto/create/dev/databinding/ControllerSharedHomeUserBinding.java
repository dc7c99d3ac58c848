/*
 * Ties the controller_shared_home_user layout to typed fields for a user's avatar, name and email
 * as text views and edit texts, a delete button, a permission message, a permissions RowView, the
 * toolbar and a bottom container. Both inflate overloads finish in bind, which can also be called
 * on an already inflated view. bind finds and checks all ten children before the private
 * constructor runs, and every field is final, so a binding never changes after it is built.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.user_profile.preferences.RowView;

public final class ControllerSharedHomeUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires this root to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Held as its own binding object so the included toolbar's children are reached through its
   * fields.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView shareHomePermissionMessage;

  @NonNull
  public final RowView shareHomePermissionsRow;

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
   * Only bind constructs this, passing each view only once its lookup succeeded.
   */
  private ControllerSharedHomeUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull MaterialButton deleteButton, @NonNull TextView shareHomePermissionMessage,
      @NonNull RowView shareHomePermissionsRow, @NonNull ImageView userAvatarView,
      @NonNull TextInputEditText userEmailEditText, @NonNull TextView userEmailView,
      @NonNull TextInputEditText userNameEditText, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.defaultToolbar = defaultToolbar;
    this.deleteButton = deleteButton;
    this.shareHomePermissionMessage = shareHomePermissionMessage;
    this.shareHomePermissionsRow = shareHomePermissionsRow;
    this.userAvatarView = userAvatarView;
    this.userEmailEditText = userEmailEditText;
    this.userEmailView = userEmailView;
    this.userNameEditText = userNameEditText;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and gets no layout parameters from a container.
   */
  @NonNull
  public static ControllerSharedHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; the inflater is told not to
   * attach, and attaching is done by hand.
   */
  @NonNull
  public static ControllerSharedHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_shared_home_user, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSharedHomeUserBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error path can name it after a break.
    int id;
    // Each null lookup jumps past the return to the error path; the object is built only when all
    // ten views are found.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // Fetched as a plain View because it is the included toolbar's root, then wrapped by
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

      // Order matters for the error message: with the delete button and the permission message
      // both missing, only deleteButton is reported because it is checked first.
      id = R.id.shareHomePermissionMessage;
      TextView shareHomePermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (shareHomePermissionMessage == null) {
        break missingId;
      }

      id = R.id.shareHomePermissionsRow;
      RowView shareHomePermissionsRow = ViewBindings.findChildViewById(rootView, id);
      if (shareHomePermissionsRow == null) {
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

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ControllerSharedHomeUserBinding((CoordinatorLayout) rootView, bottomContainer,
          binding_defaultToolbar, deleteButton, shareHomePermissionMessage,
          shareHomePermissionsRow, userAvatarView, userEmailEditText, userEmailView,
          userNameEditText, userNameView);
    }
    // Gives the failing id's package:id/name form, so a missing name field produces a message
    // ending in id/userNameEditText.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partly filled binding guarantees that every public field
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
