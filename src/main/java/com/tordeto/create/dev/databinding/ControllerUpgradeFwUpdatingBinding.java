/*
 * Binds the firmware-updating layout: a toolbar include, a progress bar and a progress text view.
 * The inflate overloads differ only in whether a parent is given and whether the root is attached
 * to it. Both end in bind, which checks the three IDs in a fixed order and returns a binding only
 * when all of them are found. A root that is not a LinearLayout fails at the cast inside bind.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * Typed views of R.layout.controller_upgrade_fw_updating (the view binding its controller binds; not in the repo).
 */
public final class ControllerUpgradeFwUpdatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView updateModuleProgressTextView;

  private ControllerUpgradeFwUpdatingBinding(@NonNull LinearLayout rootView, @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull ProgressBar progressBar, @NonNull TextView updateModuleProgressTextView) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.progressBar = progressBar;
    this.updateModuleProgressTextView = updateModuleProgressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerUpgradeFwUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerUpgradeFwUpdatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here and applied by hand below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.controller_upgrade_fw_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerUpgradeFwUpdatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The views are checked in this order: toolbar, progress bar, text view. When two are
      // missing, only the first one in this order is reported.
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups, so it is done even when a later lookup
      // breaks out.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.updateModuleProgressTextView;
      TextView updateModuleProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateModuleProgressTextView == null) {
        break missingId;
      }

      return new ControllerUpgradeFwUpdatingBinding((LinearLayout) rootView, binding_defaultToolbar, progressBar, updateModuleProgressTextView);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws if
    // the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
