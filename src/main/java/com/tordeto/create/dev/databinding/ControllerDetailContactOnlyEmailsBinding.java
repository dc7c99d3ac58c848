/*
 * Gives typed access to the two views of the controller_detail_contact_only_emails layout, a
 * MaterialAutoCompleteTextView and a MaterialButton, under a LinearLayout root. Each inflate
 * overload builds the tree and hands its root to bind. bind resolves both ids, in order, or throws
 * a NullPointerException naming the missing one.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.tordeto.create.dev.R;

public final class ControllerDetailContactOnlyEmailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView contactSelectEmailTypeView;

  @NonNull
  public final MaterialButton sendEmailButton;

  /**
   * Only bind reaches this constructor, so both fields are always set to views that were found.
   */
  private ControllerDetailContactOnlyEmailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView contactSelectEmailTypeView,
      @NonNull MaterialButton sendEmailButton) {
    this.rootView = rootView;
    this.contactSelectEmailTypeView = contactSelectEmailTypeView;
    this.sendEmailButton = sendEmailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDetailContactOnlyEmailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDetailContactOnlyEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is a separate step
    // so that the inflated root, not the parent, reaches bind, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.controller_detail_contact_only_emails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDetailContactOnlyEmailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the error names contactSelectEmailTypeView.
      id = R.id.contactSelectEmailTypeView;
      MaterialAutoCompleteTextView contactSelectEmailTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectEmailTypeView == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      MaterialButton sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      return new ControllerDetailContactOnlyEmailsBinding((LinearLayout) rootView,
          contactSelectEmailTypeView, sendEmailButton);
    }
    // When only the button is absent, the message reads Missing required view with ID: followed by
    // a string such as package:id/sendEmailButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
