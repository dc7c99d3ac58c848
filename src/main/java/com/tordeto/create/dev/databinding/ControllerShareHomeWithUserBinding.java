/*
 * Ties the controller_share_home_with_user layout to typed fields: a country, email and nickname
 * form with edit texts, a toolbar, a continue button, a bottom container, a permission message
 * TextView and a permissions RowView. Callers reach it through either inflate overload or by
 * calling bind on an existing view, and bind is the single place where children are found and
 * checked. The object is built only after all eleven child lookups succeed, and its fields never
 * change afterwards.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.user_profile.preferences.RowView;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class ControllerShareHomeWithUserBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind requires it to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialAutoCompleteTextView countryEditText;

  @NonNull
  public final CompatTextInputLayout countryFormField;

  /**
   * The included toolbar is held as its own binding object, so its inner views are reached through
   * defaultToolbar's fields rather than through this class.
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

  @NonNull
  public final TextView shareHomePermissionMessage;

  /**
   * Typed as the app's RowView, so bind needs the view with this id to be a RowView for the
   * assignment in bind to hold.
   */
  @NonNull
  public final RowView shareHomePermissionsRow;

  /**
   * Private, so instances exist only through bind, which passes each argument only after its
   * lookup returned a view.
   */
  private ControllerShareHomeWithUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull MaterialButton continueButton,
      @NonNull MaterialAutoCompleteTextView countryEditText,
      @NonNull CompatTextInputLayout countryFormField,
      @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextInputEditText emailEditText, @NonNull CompatTextInputLayout emailFormField,
      @NonNull TextInputEditText nicknameEditText,
      @NonNull CompatTextInputLayout nicknameFormField,
      @NonNull TextView shareHomePermissionMessage,
      @NonNull RowView shareHomePermissionsRow) {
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
    this.shareHomePermissionMessage = shareHomePermissionMessage;
    this.shareHomePermissionsRow = shareHomePermissionsRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root detached and without layout
   * parameters from any container.
   */
  @NonNull
  public static ControllerShareHomeWithUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout parameters during inflation; attaching is
   * never left to the inflater and happens by hand when requested.
   */
  @NonNull
  public static ControllerShareHomeWithUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_share_home_with_user, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing child throws while the root stays attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ControllerShareHomeWithUserBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view once control leaves the labeled
    // block.
    int id;
    // Each null result breaks out of this block to the error path; only a run where all eleven
    // lookups succeed reaches the return.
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
      // Looked up as a plain View because it is the root of the included toolbar layout, then
      // wrapped by ViewDefaultToolbarBinding.bind.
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

      // Views are checked in this fixed order, so when both the permission message and the
      // permissions row are missing, only shareHomePermissionMessage is reported.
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

      // The cast to CoordinatorLayout throws ClassCastException if the layout's root is any other
      // view type.
      return new ControllerShareHomeWithUserBinding((CoordinatorLayout) rootView, bottomContainer,
          continueButton, countryEditText, countryFormField, binding_defaultToolbar, emailEditText,
          emailFormField, nicknameEditText, nicknameFormField, shareHomePermissionMessage,
          shareHomePermissionsRow);
    }
    // Converts the failing numeric id to its package:id/name resource name, so a missing
    // permissions row gives a message ending in id/shareHomePermissionsRow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than storing null keeps every public field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
