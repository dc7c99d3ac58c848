/*
 * Wraps the inflated activity_device_settings layout, whose root is a FrameLayout, and exposes its
 * one required child, nav_host_fragment, as a typed field. Both inflate overloads end in bind,
 * which looks the child up and either builds the binding or throws, naming the missing ID.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ActivityDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout navHostFragment;

  private ActivityDeviceSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of this block, skipping the return and reaching the throw after
    // it.
    missingId: {
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
      if (navHostFragment == null) {
        break missingId;
      }
      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeviceSettingsBinding((FrameLayout) rootView, navHostFragment);
    }
    String resourceName = rootView.getResources().getResourceName(R.id.nav_host_fragment);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
