/*
 * Provides typed fields for the views of the controller_pairing_device_version_selection layout,
 * including a nested toolbar binding. inflate builds the view tree, attaches it to a parent only
 * when asked, then calls bind. bind searches for eight child views in a fixed order, wraps the
 * toolbar view with ViewDefaultToolbarBinding.bind, and throws with the resource name of the first
 * id it cannot find. Only when every lookup succeeds does bind call the private constructor, so
 * each field of an instance refers to a real view.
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
import com.tordeto.create.ui.devices.pairing.device_version_selection.PairingDeviceVersionSelectionCheckGroup;

public final class ControllerPairingDeviceVersionSelectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Typed as the app's PairingDeviceVersionSelectionCheckGroup. A view of a different class under
   * this id fails with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final PairingDeviceVersionSelectionCheckGroup checkListView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * A nested binding rather than a View; its inner views are reached through this object.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  /**
   * The two description views, the subtitle and the title are plain TextViews, and each is a
   * required id checked separately in bind.
   */
  @NonNull
  public final TextView descriptionView1;

  @NonNull
  public final TextView descriptionView2;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private constructor; bind has already ensured that none of these arguments is null.
   */
  private ControllerPairingDeviceVersionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer,
      @NonNull PairingDeviceVersionSelectionCheckGroup checkListView,
      @NonNull MaterialButton continueButton, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextView descriptionView1, @NonNull TextView descriptionView2,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.checkListView = checkListView;
    this.continueButton = continueButton;
    this.defaultToolbar = defaultToolbar;
    this.descriptionView1 = descriptionView1;
    this.descriptionView2 = descriptionView2;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPairingDeviceVersionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent without a parent fails at parent.addView, so the two arguments must be
   * given together.
   */
  @NonNull
  public static ControllerPairingDeviceVersionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, and still lets parent
    // supply layout params.
    View root = inflater.inflate(R.layout.controller_pairing_device_version_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPairingDeviceVersionSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Only the first missing id in this order is reported. For example, with descriptionView1
    // present and descriptionView2 absent, the break fires while id equals R.id.descriptionView2,
    // and subtitleView and titleView are not searched.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkListView;
      PairingDeviceVersionSelectionCheckGroup checkListView = ViewBindings.findChildViewById(rootView, id);
      if (checkListView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // Found as a plain View and handed to the nested binding, which works out the toolbar's own
      // children.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Runs before the four text views are checked, so the toolbar is wrapped even if one of them
      // is missing afterwards.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.descriptionView1;
      TextView descriptionView1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView1 == null) {
        break missingId;
      }

      id = R.id.descriptionView2;
      TextView descriptionView2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView2 == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A different
      // root class fails with ClassCastException, not with the missing-view message.
      return new ControllerPairingDeviceVersionSelectionBinding((ConstraintLayout) rootView,
          bottomContainer, checkListView, continueButton, binding_defaultToolbar, descriptionView1,
          descriptionView2, subtitleView, titleView);
    }
    // Maps the integer id stored at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
