/*
 * Binds the controller_detail_contact_typeform_list layout, exposing its FlexboxLayout root and
 * the single RecyclerView inside it. Either inflate overload ends in bind. bind returns a binding
 * only when the RecyclerView id is found and otherwise throws a NullPointerException naming that
 * id.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tordeto.create.dev.R;

public final class ControllerDetailContactTypeformListBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Found by id in bind and only stored here, so setting an adapter or layout manager is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ControllerDetailContactTypeformListBinding(@NonNull FlexboxLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDetailContactTypeformListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDetailContactTypeformListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated FlexboxLayout, not the parent, goes to bind. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.controller_detail_contact_typeform_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDetailContactTypeformListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FlexboxLayout.
      return new ControllerDetailContactTypeformListBinding((FlexboxLayout) rootView, recyclerView);
    }
    // With one lookup, id is always R.id.recyclerView here, giving a message that ends in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
