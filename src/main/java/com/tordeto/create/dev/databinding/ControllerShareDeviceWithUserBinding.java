/*
 * Ties the controller_share_device_with_user layout to typed fields, so a caller reaches the
 * toolbar, the country, email and nickname form fields with their edit texts, the continue button
 * and the bottom container without doing its own lookups. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind resolves every child by id first and
 * only then builds the object through the private constructor. Every reference is final and set
 * once, so a binding always points at the view tree it was built from.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class ControllerShareDeviceWithUserBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; it is the same object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialAutoCompleteTextView countryEditText;

  @NonNull
  public final CompatTextInputLayout countryFormField;

  /**
   * A nested binding for the included toolbar layout rather than a raw view, so the toolbar's
   * children are reached through that object's own fields.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final CompatTextInputLayout emailFormField;

  @NonNull
  public final TextInputEditText nicknameEditText;

  @NonNull
  public final CompatTextInputLayout nicknameFormField;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets each
   * argument be marked non-null.
   */
  private ControllerShareDeviceWithUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull MaterialButton continueButton,
      @NonNull MaterialAutoCompleteTextView countryEditText,
      @NonNull CompatTextInputLayout countryFormField,
      @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextInputEditText emailEditText, @NonNull CompatTextInputLayout emailFormField,
      @NonNull TextInputEditText nicknameEditText,
      @NonNull CompatTextInputLayout nicknameFormField) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.continueButton = continueButton;
    this.countryEditText = countryEditText;
    this.countryFormField = countryFormField;
    this.defaultToolbar = defaultToolbar;
    this.emailEditText = emailEditText;
    this.emailFormField = emailFormField;
    this.nicknameEditText = nicknameEditText;
    this.nicknameFormField = nicknameFormField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ControllerShareDeviceWithUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters can be built from it; the
   * inflater is always told not to attach, and attaching is done by hand below.
   */
  @NonNull
  public static ControllerShareDeviceWithUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_share_device_with_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ControllerShareDeviceWithUserBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it still names the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it; the return
    // inside is reached only when all nine children were found.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported: with both continueButton and emailEditText absent, the message names
      // continueButton.
      id = R.id.countryEditText;
      MaterialAutoCompleteTextView countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryFormField;
      CompatTextInputLayout countryFormField = ViewBindings.findChildViewById(rootView, id);
      if (countryFormField == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // The toolbar root is fetched as a plain View and then passed to
      // ViewDefaultToolbarBinding.bind to get its typed fields.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailFormField;
      CompatTextInputLayout emailFormField = ViewBindings.findChildViewById(rootView, id);
      if (emailFormField == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      TextInputEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.nicknameFormField;
      CompatTextInputLayout nicknameFormField = ViewBindings.findChildViewById(rootView, id);
      if (nicknameFormField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ControllerShareDeviceWithUserBinding((ConstraintLayout) rootView, bottomContainer,
          continueButton, countryEditText, countryFormField, binding_defaultToolbar, emailEditText,
          emailFormField, nicknameEditText, nicknameFormField);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing email field
    // yields a message ending in id/emailFormField.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception instead of a null field, so every public field of
    // a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
