/*
 * Turns the upgrade-success layout into a typed binding. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the toolbar include and the continue button by ID, then
 * builds the instance through the private constructor. The root must be a LinearLayout, because
 * bind casts it. Every listed view must be present, or bind throws a NullPointerException that
 * names the first missing ID.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * Typed views of R.layout.controller_upgrade_fw_success (the view binding its controller binds; not in the repo).
 */
public final class ControllerUpgradeFwSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final Button continueButton;

  private ControllerUpgradeFwSuccessBinding(@NonNull LinearLayout rootView, @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerUpgradeFwSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerUpgradeFwSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to resolve the root's layout attributes. Attaching happens in the
    // next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.controller_upgrade_fw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerUpgradeFwSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break out of the block leaves it holding the ID that
      // was not found. The exception text below names that ID.
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar view found here is wrapped in its own binding, which the public field exposes.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new ControllerUpgradeFwSuccessBinding((LinearLayout) rootView, binding_defaultToolbar, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
