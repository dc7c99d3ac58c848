/*
 * Exposes the views of the controller_detail_contact_call_or_email layout, whose root is a
 * LinearLayout, as typed fields: two MaterialButtons and three TextViews. Inflating always goes
 * through bind, which looks up each id in a fixed order. It either builds the binding with all
 * five views or throws a NullPointerException naming the first one missing. The instance does not
 * change after construction and holds no other state.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;

public final class ControllerDetailContactCallOrEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton callSupportButton;

  @NonNull
  public final TextView contactEmailMessageTextView;

  @NonNull
  public final TextView contactPhoneSupportTimeTextView;

  @NonNull
  public final TextView contactPhoneTextView;

  @NonNull
  public final MaterialButton sendEmailButton;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ControllerDetailContactCallOrEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton callSupportButton, @NonNull TextView contactEmailMessageTextView,
      @NonNull TextView contactPhoneSupportTimeTextView, @NonNull TextView contactPhoneTextView,
      @NonNull MaterialButton sendEmailButton) {
    this.rootView = rootView;
    this.callSupportButton = callSupportButton;
    this.contactEmailMessageTextView = contactEmailMessageTextView;
    this.contactPhoneSupportTimeTextView = contactPhoneSupportTimeTextView;
    this.contactPhoneTextView = contactPhoneTextView;
    this.sendEmailButton = sendEmailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDetailContactCallOrEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag, so the root is created detached and without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDetailContactCallOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced false so the returned view is the layout's root, then attaches
    // by hand below when asked. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.controller_detail_contact_call_or_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDetailContactCallOrEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. With callSupportButton and sendEmailButton both absent,
      // the message names callSupportButton because it is checked first.
      id = R.id.callSupportButton;
      MaterialButton callSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.contactEmailMessageTextView;
      TextView contactEmailMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailMessageTextView == null) {
        break missingId;
      }

      id = R.id.contactPhoneSupportTimeTextView;
      TextView contactPhoneSupportTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneSupportTimeTextView == null) {
        break missingId;
      }

      id = R.id.contactPhoneTextView;
      TextView contactPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTextView == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      MaterialButton sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ControllerDetailContactCallOrEmailBinding((LinearLayout) rootView,
          callSupportButton, contactEmailMessageTextView, contactPhoneSupportTimeTextView,
          contactPhoneTextView, sendEmailButton);
    }
    // id still holds the value set just before the failed lookup, since each break leaves the
    // block right after that assignment and its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
