/*
 * Binds the fragment_reset_password layout to typed fields: a CoordinatorLayout holding two text
 * input fields, an embedded toolbar and a reset button. The inflate overloads create the layout
 * and pass its root to bind, which resolves each required child by id. For the included toolbar,
 * bind delegates to ViewDefaultToolbarBinding.bind, so the nested views come back as their own
 * holder. The resulting object has only final fields and keeps the root for getRoot.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView countryEditText;

  @NonNull
  public final CompatTextInputLayout countryFormField;

  /**
   * Holds a nested binding rather than a View: callers reach the toolbar's child views through it,
   * and it is built from the view found under R.id.defaultToolbar.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final CompatTextInputLayout emailFormField;

  @NonNull
  public final TextView forgotPasswordMessage;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Private so instances exist only after bind has found every view and bound the toolbar.
   */
  private FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView countryEditText,
      @NonNull CompatTextInputLayout countryFormField,
      @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextInputEditText emailEditText, @NonNull CompatTextInputLayout emailFormField,
      @NonNull TextView forgotPasswordMessage, @NonNull TextView forgotPasswordTitle,
      @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.countryEditText = countryEditText;
    this.countryFormField = countryFormField;
    this.defaultToolbar = defaultToolbar;
    this.emailEditText = emailEditText;
    this.emailFormField = emailFormField;
    this.forgotPasswordMessage = forgotPasswordMessage;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was sought.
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

      // Found as a plain View because it is the root of an included layout; the nested bind call
      // checks that layout's own children.
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws for its own missing children
      // propagates out before emailEditText and the views after it are looked up.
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

      // Field names need not match ids: this view is found by forgot_password_message and stored
      // in forgotPasswordMessage, and the title just below follows the same pattern.
      id = R.id.forgot_password_message;
      TextView forgotPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordMessage == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new FragmentResetPasswordBinding((CoordinatorLayout) rootView, countryEditText,
          countryFormField, binding_defaultToolbar, emailEditText, emailFormField,
          forgotPasswordMessage, forgotPasswordTitle, resetPasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
