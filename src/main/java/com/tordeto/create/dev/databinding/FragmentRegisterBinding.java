/*
 * Binds the registration layout to typed fields: four text inputs, each paired with its own form
 * field, a country picker with its field, a newsletter switch, two buttons, a legal text view, a
 * form container and the included toolbar. Both inflate overloads hand the new tree to bind, and
 * bind alone creates instances through the private constructor. bind runs sixteen lookups in a
 * fixed order, wraps the toolbar in its own binding, and throws on the first view it cannot find.
 * A returned binding therefore has all sixteen fields set, and it keeps no state besides these
 * final references.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView countryEditText;

  /**
   * Located by its own id, separate from countryEditText. Both ids must be present in the layout
   * for bind to succeed.
   */
  @NonNull
  public final CompatTextInputLayout countryFormField;

  /**
   * A nested binding for the included toolbar. Its child views are accessed through it.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextInputEditText emailEditText;

  /**
   * Like the other form fields, looked up on its own id, so removing either the field or its edit
   * text from the layout makes bind throw.
   */
  @NonNull
  public final CompatTextInputLayout emailFormField;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final CompatTextInputLayout firstNameFormField;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final CompatTextInputLayout lastNameFormField;

  /**
   * A SwitchCompat, whose checked state is read through the usual compound-button API on this
   * field.
   */
  @NonNull
  public final SwitchCompat newsletterSwitch;

  @NonNull
  public final Button openLoginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CompatTextInputLayout passwordFormField;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout registerFormContainer;

  @NonNull
  public final TextView registerLegalTextView;

  /**
   * Takes the root plus sixteen views in lookup order. Only bind calls it, and only after every
   * view was found.
   */
  private FragmentRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView countryEditText,
      @NonNull CompatTextInputLayout countryFormField,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull TextInputEditText emailEditText,
      @NonNull CompatTextInputLayout emailFormField, @NonNull TextInputEditText firstNameEditText,
      @NonNull CompatTextInputLayout firstNameFormField,
      @NonNull TextInputEditText lastNameEditText,
      @NonNull CompatTextInputLayout lastNameFormField, @NonNull SwitchCompat newsletterSwitch,
      @NonNull Button openLoginButton, @NonNull TextInputEditText passwordEditText,
      @NonNull CompatTextInputLayout passwordFormField, @NonNull Button registerButton,
      @NonNull LinearLayout registerFormContainer, @NonNull TextView registerLegalTextView) {
    this.rootView = rootView;
    this.countryEditText = countryEditText;
    this.countryFormField = countryFormField;
    this.defaultToolbar = defaultToolbar;
    this.emailEditText = emailEditText;
    this.emailFormField = emailFormField;
    this.firstNameEditText = firstNameEditText;
    this.firstNameFormField = firstNameFormField;
    this.lastNameEditText = lastNameEditText;
    this.lastNameFormField = lastNameFormField;
    this.newsletterSwitch = newsletterSwitch;
    this.openLoginButton = openLoginButton;
    this.passwordEditText = passwordEditText;
    this.passwordFormField = passwordFormField;
    this.registerButton = registerButton;
    this.registerFormContainer = registerFormContainer;
    this.registerLegalTextView = registerLegalTextView;
  }

  /**
   * Returns the root typed as CoordinatorLayout, so callers avoid a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are dropped, and the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters for the root. Attaching, if
    // requested, is done below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // view is added before bind, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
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
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Wraps the include's root view before the email lookups continue, so the toolbar's children
      // are resolved at this point.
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

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameFormField;
      CompatTextInputLayout firstNameFormField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameFormField == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameFormField;
      CompatTextInputLayout lastNameFormField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameFormField == null) {
        break missingId;
      }

      id = R.id.newsletterSwitch;
      SwitchCompat newsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSwitch == null) {
        break missingId;
      }

      id = R.id.openLoginButton;
      Button openLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (openLoginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordFormField;
      CompatTextInputLayout passwordFormField = ViewBindings.findChildViewById(rootView, id);
      if (passwordFormField == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerFormContainer;
      LinearLayout registerFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerFormContainer == null) {
        break missingId;
      }

      id = R.id.registerLegalTextView;
      TextView registerLegalTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerLegalTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Each type is fixed, and
      // the root must be a CoordinatorLayout or the cast throws ClassCastException.
      return new FragmentRegisterBinding((CoordinatorLayout) rootView, countryEditText,
          countryFormField, binding_defaultToolbar, emailEditText, emailFormField,
          firstNameEditText, firstNameFormField, lastNameEditText, lastNameFormField,
          newsletterSwitch, openLoginButton, passwordEditText, passwordFormField, registerButton,
          registerFormContainer, registerLegalTextView);
    }
    // Only reached by a break. id holds the resource of the first missing view, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails as an unchecked NullPointerException, so callers of bind and both
    // inflate overloads are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
