/*
 * Wraps the item_device layout: the inflate methods build the view tree from R.layout.item_device
 * and hand its root to bind, which looks up five required child views by ID and keeps them in
 * final fields beside the CutOutView root. Callers then use the public fields instead of searching
 * the tree each time. Every field is filled once in the private constructor, so a binding either
 * holds all five views or is never built.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CutOutView;

public final class ItemDeviceBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever view it receives to CutOutView
   * before storing it here.
   */
  @NonNull
  private final CutOutView rootView;

  @NonNull
  public final ImageView deviceIconView;

  @NonNull
  public final ImageButton devicePowerButton;

  @NonNull
  public final ImageView deviceStatusIcon;

  @NonNull
  public final TextView deviceStatusTextView;

  @NonNull
  public final TextView deviceTextView;

  private ItemDeviceBinding(@NonNull CutOutView rootView, @NonNull ImageView deviceIconView,
      @NonNull ImageButton devicePowerButton, @NonNull ImageView deviceStatusIcon,
      @NonNull TextView deviceStatusTextView, @NonNull TextView deviceTextView) {
    this.rootView = rootView;
    this.deviceIconView = deviceIconView;
    this.devicePowerButton = devicePowerButton;
    this.deviceStatusIcon = deviceStatusIcon;
    this.deviceStatusTextView = deviceStatusTextView;
    this.deviceTextView = deviceTextView;
  }

  @Override
  @NonNull
  public CutOutView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The LayoutInflater call passes false for attaching, so the parent only supplies layout
   * parameters; the root is added afterwards only when attachToParent is true, and bind runs on
   * the new root either way.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so a break leaves id naming
    // the first view not found; for example, if deviceIconView and devicePowerButton are found but
    // deviceStatusIcon is not, the exception names R.id.deviceStatusIcon and the two views already
    // found are dropped.
    missingId: {
      id = R.id.deviceIconView;
      ImageView deviceIconView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconView == null) {
        break missingId;
      }

      id = R.id.devicePowerButton;
      ImageButton devicePowerButton = ViewBindings.findChildViewById(rootView, id);
      if (devicePowerButton == null) {
        break missingId;
      }

      id = R.id.deviceStatusIcon;
      ImageView deviceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIcon == null) {
        break missingId;
      }

      id = R.id.deviceStatusTextView;
      TextView deviceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTextView == null) {
        break missingId;
      }

      id = R.id.deviceTextView;
      TextView deviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTextView == null) {
        break missingId;
      }

      return new ItemDeviceBinding((CutOutView) rootView, deviceIconView, devicePowerButton,
          deviceStatusIcon, deviceStatusTextView, deviceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
