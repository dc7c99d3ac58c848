/*
 * Gives typed access to the controller_pairing_device_check layout, including a nested binding for
 * an included toolbar. inflate produces the view tree and hands its root to bind. bind resolves
 * five child views in order and throws, naming the first id that is absent. The toolbar is found
 * as a plain View and wrapped by ViewDefaultToolbarBinding.bind, so callers reach its inner views
 * through defaultToolbar.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.devices.pairing.device_check.PairingDeviceStatusCheckGroup;

public final class ControllerPairingDeviceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * The lookup is assigned straight to this app type. A view of another class with this id fails
   * with a ClassCastException at that assignment.
   */
  @NonNull
  public final PairingDeviceStatusCheckGroup checkListView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Holds the nested binding object rather than the raw View found under the defaultToolbar id.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextView titleView;

  private ControllerPairingDeviceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull PairingDeviceStatusCheckGroup checkListView,
      @NonNull MaterialButton continueButton, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.checkListView = checkListView;
    this.continueButton = continueButton;
    this.defaultToolbar = defaultToolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPairingDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so a parent must be supplied
   * whenever attaching is requested.
   */
  @NonNull
  public static ControllerPairingDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_pairing_device_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPairingDeviceCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Views are checked in field order. If both continueButton and titleView are absent, only
    // continueButton is reported, because the break leaves the block before titleView is looked
    // up.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkListView;
      PairingDeviceStatusCheckGroup checkListView = ViewBindings.findChildViewById(rootView, id);
      if (checkListView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // Looked up as a plain View, because only the nested binding needs its concrete contents.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before titleView is checked, so ViewDefaultToolbarBinding.bind runs
      // even when titleView later turns out to be missing.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ControllerPairingDeviceCheckBinding((ConstraintLayout) rootView, bottomContainer,
          checkListView, continueButton, binding_defaultToolbar, titleView);
    }
    // The id left by the break is turned into a resource name, so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
