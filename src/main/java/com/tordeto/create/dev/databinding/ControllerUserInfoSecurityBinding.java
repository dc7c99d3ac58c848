/*
 * Builds and holds the view references for the user-info security screen: a CoordinatorLayout
 * root, a nested toolbar binding, a delete button, and two text-input layouts, each with its edit
 * text (current password and new password). The inflate overloads inflate
 * R.layout.controller_user_info_security and hand the root to bind. bind resolves every child by
 * id and constructs the instance only when all six lookups succeed; otherwise it throws, naming
 * the first id that was not found.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class ControllerUserInfoSecurityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the CoordinatorLayout that bind casts the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the view under R.id.defaultToolbar, not the toolbar view itself.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final CompatTextInputLayout newPasswordTextInput;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CompatTextInputLayout passwordTextInput;

  /**
   * Private; reached only from bind after every argument has been checked for null.
   */
  private ControllerUserInfoSecurityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull MaterialButton deleteButton,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull CompatTextInputLayout newPasswordTextInput,
      @NonNull TextInputEditText passwordEditText,
      @NonNull CompatTextInputLayout passwordTextInput) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.deleteButton = deleteButton;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextInput = newPasswordTextInput;
    this.passwordEditText = passwordEditText;
    this.passwordTextInput = passwordTextInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerUserInfoSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, because attachToRoot is passed as false. Attachment
   * happens through addView only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ControllerUserInfoSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_user_info_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed check breaks out of the labeled block, so control skips the return and reaches the
   * exception with id still set to the failing lookup. Example: if the toolbar and deleteButton
   * are found but newPasswordEditText is not, the message names R.id.newPasswordEditText, and the
   * ids after it are never searched.
   */
  @NonNull
  public static ControllerUserInfoSecurityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the next lookup, so its own work runs even if a later
      // required view turns out to be missing.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInput;
      CompatTextInputLayout newPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      CompatTextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new ControllerUserInfoSecurityBinding((CoordinatorLayout) rootView, binding_defaultToolbar,
          deleteButton, newPasswordEditText, newPasswordTextInput, passwordEditText,
          passwordTextInput);
    }
    // Converts the stored id into its full resource name, so the error message identifies the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
