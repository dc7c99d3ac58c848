/*
 * Builds and holds the view references for the user-info profile screen. Either inflate overload
 * inflates R.layout.controller_user_info_profile and passes the root to bind, which can also be
 * called directly on a root that is already inflated. bind looks up each required child by id and
 * passes them all to the private constructor. The resulting object holds final references to the
 * CoordinatorLayout root, a nested toolbar binding, the newsletter switch, a hint text view, and
 * four text-input layouts, each with its edit text (country, email, name, surname). If a listed id
 * is missing, an exception is thrown rather than a binding with null fields being returned.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class ControllerUserInfoProfileBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers cannot swap the root after
   * construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the toolbar's own binding object rather than the raw view; bind builds it by passing the
   * view found under R.id.defaultToolbar to ViewDefaultToolbarBinding.bind.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final SwitchMaterial newsletterSwitch;

  @NonNull
  public final TextInputEditText userCountryEditText;

  @NonNull
  public final CompatTextInputLayout userCountryTextInput;

  @NonNull
  public final TextInputEditText userEmailEditText;

  @NonNull
  public final CompatTextInputLayout userEmailTextInput;

  @NonNull
  public final TextView userHintTextInput;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final CompatTextInputLayout userNameTextInput;

  @NonNull
  public final TextInputEditText userSurnameEditText;

  @NonNull
  public final CompatTextInputLayout userSurnameTextInput;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private ControllerUserInfoProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull SwitchMaterial newsletterSwitch,
      @NonNull TextInputEditText userCountryEditText,
      @NonNull CompatTextInputLayout userCountryTextInput,
      @NonNull TextInputEditText userEmailEditText,
      @NonNull CompatTextInputLayout userEmailTextInput, @NonNull TextView userHintTextInput,
      @NonNull TextInputEditText userNameEditText,
      @NonNull CompatTextInputLayout userNameTextInput,
      @NonNull TextInputEditText userSurnameEditText,
      @NonNull CompatTextInputLayout userSurnameTextInput) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.newsletterSwitch = newsletterSwitch;
    this.userCountryEditText = userCountryEditText;
    this.userCountryTextInput = userCountryTextInput;
    this.userEmailEditText = userEmailEditText;
    this.userEmailTextInput = userEmailTextInput;
    this.userHintTextInput = userHintTextInput;
    this.userNameEditText = userNameEditText;
    this.userNameTextInput = userNameTextInput;
    this.userSurnameEditText = userSurnameEditText;
    this.userSurnameTextInput = userSurnameTextInput;
  }

  /**
   * Overrides ViewBinding with a narrower return type, so callers get the CoordinatorLayout
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerUserInfoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout parameters for the
    // root, so those are set when the caller later adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true. In that case parent must be non-null, or addView
   * throws NullPointerException. Both paths return the result of bind on the inflated root.
   */
  @NonNull
  public static ControllerUserInfoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_user_info_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order written. Any failed lookup breaks out of the labeled block,
   * skipping the return and reaching the error path below. Example: if only userEmailEditText is
   * absent, id was last set to R.id.userEmailEditText, the break fires, and the thrown message
   * names that resource. rootView must be a CoordinatorLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ControllerUserInfoProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.defaultToolbar;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped immediately, so whatever ViewDefaultToolbarBinding.bind does with
      // the toolbar view happens before any later id here is checked.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.newsletterSwitch;
      SwitchMaterial newsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSwitch == null) {
        break missingId;
      }

      id = R.id.userCountryEditText;
      TextInputEditText userCountryEditText = ViewBindings.findChildViewById(rootView, id);
      if (userCountryEditText == null) {
        break missingId;
      }

      id = R.id.userCountryTextInput;
      CompatTextInputLayout userCountryTextInput = ViewBindings.findChildViewById(rootView, id);
      if (userCountryTextInput == null) {
        break missingId;
      }

      id = R.id.userEmailEditText;
      TextInputEditText userEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailEditText == null) {
        break missingId;
      }

      id = R.id.userEmailTextInput;
      CompatTextInputLayout userEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTextInput == null) {
        break missingId;
      }

      id = R.id.userHintTextInput;
      TextView userHintTextInput = ViewBindings.findChildViewById(rootView, id);
      if (userHintTextInput == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameTextInput;
      CompatTextInputLayout userNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextInput == null) {
        break missingId;
      }

      id = R.id.userSurnameEditText;
      TextInputEditText userSurnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameEditText == null) {
        break missingId;
      }

      id = R.id.userSurnameTextInput;
      CompatTextInputLayout userSurnameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameTextInput == null) {
        break missingId;
      }

      return new ControllerUserInfoProfileBinding((CoordinatorLayout) rootView, binding_defaultToolbar,
          newsletterSwitch, userCountryEditText, userCountryTextInput, userEmailEditText,
          userEmailTextInput, userHintTextInput, userNameEditText, userNameTextInput,
          userSurnameEditText, userSurnameTextInput);
    }
    // Reached only through a break. getResourceName turns the last stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
