/*
 * Holds typed references to the firmware upgrade start layout's included toolbar, title, message
 * and version texts, and continue button. Instances come only from bind, because the constructor
 * is private, whether bind is called directly or by either inflate method. bind resolves the five
 * ids in a fixed order and wraps the toolbar include in its own binding as soon as it is found. It
 * throws NullPointerException naming the first id that is absent.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * Typed views of R.layout.controller_upgrade_fw_initial (the view binding its controller binds; not in the repo).
 */
public final class ControllerUpgradeFwInitialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final Button continueButton;

  private ControllerUpgradeFwInitialBinding(@NonNull LinearLayout rootView, @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView versionTextView, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.titleView = titleView;
    this.messageView = messageView;
    this.versionTextView = versionTextView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerUpgradeFwInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerUpgradeFwInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's root for bind. The parent, when
    // given, still provides layout parameters.
    View root = inflater.inflate(R.layout.controller_upgrade_fw_initial, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerUpgradeFwInitialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves the id of the missing view for the
    // message below. If versionTextView and continueButton are both absent, versionTextView is
    // named because it is checked first.
    missingId: {
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The include is wrapped immediately, before the text views and the button are checked.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ControllerUpgradeFwInitialBinding((LinearLayout) rootView, binding_defaultToolbar, titleView, messageView, versionTextView, continueButton);
    }
    // getResourceName gives the full resource name of the failing id, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
