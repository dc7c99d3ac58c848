/*
 * Binds the controller_detail_contact_typeform_call layout, a LinearLayout root holding two
 * TextViews, into an unchanging object with public fields. inflate creates the views and passes
 * the root to bind. bind finds both ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.tordeto.create.dev.R;

public final class ControllerDetailContactTypeformCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callToActionTextView;

  @NonNull
  public final TextView contactButtonTextView;

  /**
   * Private, so an instance only exists once both TextViews have been found.
   */
  private ControllerDetailContactTypeformCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callToActionTextView, @NonNull TextView contactButtonTextView) {
    this.rootView = rootView;
    this.callToActionTextView = callToActionTextView;
    this.contactButtonTextView = contactButtonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDetailContactTypeformCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDetailContactTypeformCallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's root, not the parent, is what bind receives. Attachment
    // follows only if requested, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.controller_detail_contact_typeform_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDetailContactTypeformCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both TextViews are missing the message names callToActionTextView.
      id = R.id.callToActionTextView;
      TextView callToActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionTextView == null) {
        break missingId;
      }

      id = R.id.contactButtonTextView;
      TextView contactButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonTextView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ControllerDetailContactTypeformCallBinding((LinearLayout) rootView,
          callToActionTextView, contactButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
