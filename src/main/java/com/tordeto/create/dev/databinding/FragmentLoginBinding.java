/*
 * Wraps the inflated login layout in one object with typed references to its ten child views, so
 * callers use fields instead of repeated lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. It looks up each required view in a fixed order,
 * wraps the included toolbar in its own binding, and throws if any view is absent. A built
 * instance holds no other state, and each final field keeps the same view for the binding's
 * lifetime.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView countryEditText;

  @NonNull
  public final CompatTextInputLayout countryTextInput;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextView dontHaveAccountTextView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginFormContainer;

  @NonNull
  public final Button openRegisterButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Reached only from bind, after every argument has been found, so no field can end up null.
   */
  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView countryEditText,
      @NonNull CompatTextInputLayout countryTextInput,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull TextView dontHaveAccountTextView,
      @NonNull TextInputEditText emailEditText, @NonNull Button loginButton,
      @NonNull LinearLayout loginFormContainer, @NonNull Button openRegisterButton,
      @NonNull TextInputEditText passwordEditText, @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.countryEditText = countryEditText;
    this.countryTextInput = countryTextInput;
    this.defaultToolbar = defaultToolbar;
    this.dontHaveAccountTextView = dontHaveAccountTextView;
    this.emailEditText = emailEditText;
    this.loginButton = loginButton;
    this.loginFormContainer = loginFormContainer;
    this.openRegisterButton = openRegisterButton;
    this.passwordEditText = passwordEditText;
    this.resetPasswordButton = resetPasswordButton;
  }

  /**
   * Narrows the ViewBinding return type to the layout's root class, so callers can use
   * CoordinatorLayout methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's XML layout parameters, and the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout parameters are built for
    // that parent type while this method decides about attaching.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the earliest missing view in the order below is reported. If emailEditText and
   * loginButton are both absent, the message names emailEditText.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.countryEditText;
      MaterialAutoCompleteTextView countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryTextInput;
      CompatTextInputLayout countryTextInput = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInput == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // The include is found as a plain View, then wrapped by ViewDefaultToolbarBinding.bind
      // before the remaining lookups continue.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.dontHaveAccountTextView;
      TextView dontHaveAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveAccountTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginFormContainer;
      LinearLayout loginFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFormContainer == null) {
        break missingId;
      }

      id = R.id.openRegisterButton;
      Button openRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (openRegisterButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // Assumes the layout root is a CoordinatorLayout. A root of another class throws
      // ClassCastException here, not the missing-view error.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, countryEditText,
          countryTextInput, binding_defaultToolbar, dontHaveAccountTextView, emailEditText,
          loginButton, loginFormContainer, openRegisterButton, passwordEditText,
          resetPasswordButton);
    }
    // getResourceName turns the int id into its package, type and entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
