/*
 * Binds the fragment_guest_login layout: a CoordinatorLayout root with a country field inside a
 * CompatTextInputLayout, an included transparent toolbar with its own binding, two linear
 * containers, three buttons and two text views. Both inflate methods delegate to bind. bind looks
 * up every child by id in a fixed order, binds the include along the way, and builds the object
 * only if all are found. A missing view ends the lookups and raises an exception naming its id.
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
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

/**
 * This class is automatically generated.
 * Do not modify this file.
 */
public final class FragmentGuestLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * countryEditText and countryTextInput are found by separate searches of the root, not one from
   * the other, so the layout must give each of them its own id.
   */
  @NonNull
  public final MaterialAutoCompleteTextView countryEditText;

  @NonNull
  public final CompatTextInputLayout countryTextInput;

  /**
   * A nested binding rather than a view: the include's root is found here and its children are
   * resolved by ViewDefaultTransparentToolbarBinding.bind.
   */
  @NonNull
  public final ViewDefaultTransparentToolbarBinding defaultToolbar;

  @NonNull
  public final LinearLayout guestLoginFootContainer;

  @NonNull
  public final LinearLayout guestLoginFormContainer;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button openLoginButton;

  @NonNull
  public final Button openRegisterButton;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final TextView otherOptionsTextView;

  /**
   * Private; bind calls it only after all lookups succeed, so every field is non-null from
   * construction on.
   */
  private FragmentGuestLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView countryEditText,
      @NonNull CompatTextInputLayout countryTextInput,
      @NonNull ViewDefaultTransparentToolbarBinding defaultToolbar,
      @NonNull LinearLayout guestLoginFootContainer,
      @NonNull LinearLayout guestLoginFormContainer, @NonNull Button loginButton,
      @NonNull Button openLoginButton, @NonNull Button openRegisterButton,
      @NonNull TextView orTextView, @NonNull TextView otherOptionsTextView) {
    this.rootView = rootView;
    this.countryEditText = countryEditText;
    this.countryTextInput = countryTextInput;
    this.defaultToolbar = defaultToolbar;
    this.guestLoginFootContainer = guestLoginFootContainer;
    this.guestLoginFormContainer = guestLoginFormContainer;
    this.loginButton = loginButton;
    this.openLoginButton = openLoginButton;
    this.openRegisterButton = openRegisterButton;
    this.orTextView = orTextView;
    this.otherOptionsTextView = otherOptionsTextView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so that addView below is the only attach; parent
    // still shapes the root's layout params. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_guest_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first absent view. The sequence
   * below decides which one is named when several are missing.
   */
  @NonNull
  public static FragmentGuestLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countryEditText;
      // findChildViewById returns null if no view under rootView has this id; the cast to the
      // field's type happens on assignment.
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
      // The include is fetched as a plain View and only its root is null-checked here; its inner
      // views are handled by the bind call that follows.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so any exception from this call comes ahead of a
      // missing guestLoginFootContainer or later view.
      ViewDefaultTransparentToolbarBinding binding_defaultToolbar = ViewDefaultTransparentToolbarBinding.bind(defaultToolbar);

      id = R.id.guestLoginFootContainer;
      LinearLayout guestLoginFootContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginFootContainer == null) {
        break missingId;
      }

      id = R.id.guestLoginFormContainer;
      LinearLayout guestLoginFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginFormContainer == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.openLoginButton;
      Button openLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (openLoginButton == null) {
        break missingId;
      }

      id = R.id.openRegisterButton;
      Button openRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (openRegisterButton == null) {
        break missingId;
      }

      id = R.id.orTextView;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.otherOptionsTextView;
      TextView otherOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, and the cast fails if the layout root is not a
      // CoordinatorLayout.
      return new FragmentGuestLoginBinding((CoordinatorLayout) rootView, countryEditText,
          countryTextInput, binding_defaultToolbar, guestLoginFootContainer,
          guestLoginFormContainer, loginButton, openLoginButton, openRegisterButton, orTextView,
          otherOptionsTextView);
    }
    // For example, if loginButton is absent while the earlier views exist, id still holds
    // R.id.loginButton, and its package:id/name form ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
