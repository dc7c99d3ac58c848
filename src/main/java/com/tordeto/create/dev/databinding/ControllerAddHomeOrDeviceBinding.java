/*
 * Binds the controller_add_home_or_device layout, whose root is a LinearLayout, to a nested
 * toolbar binding and a RecyclerView. inflate creates the tree and calls bind. bind finds the
 * toolbar view, wraps it with ViewDefaultToolbarBinding.bind, then looks up the RecyclerView. It
 * throws a NullPointerException naming the first ID not found.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerAddHomeOrDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the included toolbar view, giving typed access to that view's own
   * children.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ControllerAddHomeOrDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAddHomeOrDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAddHomeOrDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching happens manually and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.controller_add_home_or_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAddHomeOrDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultToolbar;
      // The lookup is typed as View because the nested binding's bind does its own typing of the
      // included layout.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Wrapping happens before recyclerView is checked, so this call has already run if
      // recyclerView turns out to be missing.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ControllerAddHomeOrDeviceBinding((LinearLayout) rootView, binding_defaultToolbar,
          recyclerView);
    }
    // Example: with the toolbar present but recyclerView absent, id equals R.id.recyclerView here,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
