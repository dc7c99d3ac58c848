/*
 * Wraps the controller_detail_device_list_header layout. Its root is a ConstraintLayout with no
 * child views bound by id, so the binding holds just that root. inflate builds the tree, and bind
 * checks the root for null and casts it.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordeto.create.dev.R;

public final class ControllerDetailDeviceListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ControllerDetailDeviceListHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDetailDeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDetailDeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the header's root. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.controller_detail_device_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDetailDeviceListHeaderBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null root throws NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ControllerDetailDeviceListHeaderBinding((ConstraintLayout) rootView);
  }
}
