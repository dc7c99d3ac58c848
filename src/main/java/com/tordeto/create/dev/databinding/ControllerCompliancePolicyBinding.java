/*
 * Holds typed references to the views of the controller_compliance_policy layout, so callers need
 * no id lookups of their own. Either inflate overload builds the view tree and passes its root to
 * bind, which is the only place instances are made. bind resolves four widgets plus the toolbar
 * view, wraps that toolbar in a ViewDefaultToolbarBinding, and hands all of them to the private
 * constructor. The finished object keeps those references unchanged, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerCompliancePolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView compliancePolicyActionLabel;

  @NonNull
  public final TextView compliancePolicyDescription;

  @NonNull
  public final ImageView compliancePolicyImage;

  @NonNull
  public final TextView compliancePolicyTitle;

  /**
   * Holds a nested binding rather than a bare View, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  /**
   * Private, so bind is the only caller, and every field arrives already found and non-null.
   */
  private ControllerCompliancePolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView compliancePolicyActionLabel,
      @NonNull TextView compliancePolicyDescription, @NonNull ImageView compliancePolicyImage,
      @NonNull TextView compliancePolicyTitle, @NonNull ViewDefaultToolbarBinding defaultToolbar) {
    this.rootView = rootView;
    this.compliancePolicyActionLabel = compliancePolicyActionLabel;
    this.compliancePolicyDescription = compliancePolicyDescription;
    this.compliancePolicyImage = compliancePolicyImage;
    this.compliancePolicyTitle = compliancePolicyTitle;
    this.defaultToolbar = defaultToolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerCompliancePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerCompliancePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout attributes are resolved against it, but always with
    // attach false, so the returned view is the layout's own root rather than the parent.
    // Attaching happens in the next step. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.controller_compliance_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerCompliancePolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compliancePolicyActionLabel;
      TextView compliancePolicyActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (compliancePolicyActionLabel == null) {
        break missingId;
      }

      id = R.id.compliancePolicyDescription;
      TextView compliancePolicyDescription = ViewBindings.findChildViewById(rootView, id);
      if (compliancePolicyDescription == null) {
        break missingId;
      }

      id = R.id.compliancePolicyImage;
      ImageView compliancePolicyImage = ViewBindings.findChildViewById(rootView, id);
      if (compliancePolicyImage == null) {
        break missingId;
      }

      id = R.id.compliancePolicyTitle;
      TextView compliancePolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (compliancePolicyTitle == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar view found above is bound through its own binding before this binding is
      // built.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ControllerCompliancePolicyBinding((ConstraintLayout) rootView,
          compliancePolicyActionLabel, compliancePolicyDescription, compliancePolicyImage,
          compliancePolicyTitle, binding_defaultToolbar);
    }
    // Reached only through a break, so id holds the first lookup that returned null. Lookups run
    // in a fixed order, so if both the title and the toolbar are absent, the message names the
    // title. getResourceName yields a package:type/entry string such as
    // package:id/compliancePolicyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
