/*
 * Holds typed references to the firmware upgrade error layout's included toolbar and continue
 * button. Both inflate methods end in bind, which is the only caller of the private constructor.
 * bind finds the toolbar include, wraps it in its own binding, then finds the button. It throws
 * NullPointerException with the resource name of whichever it cannot find first.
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
 * Typed views of R.layout.controller_upgrade_fw_error (the view binding its controller binds; not in the repo).
 */
public final class ControllerUpgradeFwErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final Button continueButton;

  private ControllerUpgradeFwErrorBinding(@NonNull LinearLayout rootView, @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull Button continueButton) {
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
  public static ControllerUpgradeFwErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerUpgradeFwErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. Adding to the parent, if
    // requested, is done on the next line.
    View root = inflater.inflate(R.layout.controller_upgrade_fw_error, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerUpgradeFwErrorBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so a break reports exactly that view. If the toolbar is
    // missing, continueButton is never checked.
    missingId: {
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The include is wrapped in its own binding before continueButton is looked up.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ControllerUpgradeFwErrorBinding((LinearLayout) rootView, binding_defaultToolbar, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
