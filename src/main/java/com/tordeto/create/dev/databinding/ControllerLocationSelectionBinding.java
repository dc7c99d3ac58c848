/*
 * Holds typed references to the views of the controller_location_selection layout, so callers can
 * reach them without repeated id lookups. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up thirteen child views by id and stops at the
 * first one that is absent. When every view is found, bind builds an instance through the private
 * constructor. Each instance keeps the ConstraintLayout root for getRoot plus one final field per
 * child, and no field is reassigned after construction.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordeto.create.dev.R;

public final class ControllerLocationSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, whose return type
   * narrows the interface's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final LinearLayout locationBottomContainer;

  /**
   * This binding only holds the FrameLayout container and adds nothing to it.
   */
  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * The three address lines are separate TextViews, and bind checks each of them on its own, in
   * the order 1, 2, 3.
   */
  @NonNull
  public final TextView selectedAddressLine1TextView;

  @NonNull
  public final TextView selectedAddressLine2TextView;

  @NonNull
  public final TextView selectedAddressLine3TextView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final MaterialButton updateLocationButton;

  @NonNull
  public final MaterialButton useSelectedLocationButton;

  private ControllerLocationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout containerView,
      @NonNull LinearLayout locationBottomContainer, @NonNull FrameLayout mapFragment,
      @NonNull FloatingActionButton myLocationButton, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull TextView selectedAddressLine1TextView,
      @NonNull TextView selectedAddressLine2TextView,
      @NonNull TextView selectedAddressLine3TextView, @NonNull Toolbar toolBar,
      @NonNull MaterialButton updateLocationButton,
      @NonNull MaterialButton useSelectedLocationButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerView = containerView;
    this.locationBottomContainer = locationBottomContainer;
    this.mapFragment = mapFragment;
    this.myLocationButton = myLocationButton;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectedAddressLine1TextView = selectedAddressLine1TextView;
    this.selectedAddressLine2TextView = selectedAddressLine2TextView;
    this.selectedAddressLine3TextView = selectedAddressLine3TextView;
    this.toolBar = toolBar;
    this.updateLocationButton = updateLocationButton;
    this.useSelectedLocationButton = useSelectedLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * unattached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ControllerLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is called
   * directly.
   */
  @NonNull
  public static ControllerLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params and return the
    // inflated root. Passing true would make inflate return parent itself, which bind cannot use.
    View root = inflater.inflate(R.layout.controller_location_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout that holds
   * every required id.
   */
  @NonNull
  public static ControllerLocationSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in a fixed order, so when several views are absent only the first in this order
      // is reported. For example, if appBarLayout and containerView exist but
      // locationBottomContainer does not, the break fires with id set to
      // R.id.locationBottomContainer, and later views are never looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.locationBottomContainer;
      LinearLayout locationBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationBottomContainer == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectedAddressLine1TextView;
      TextView selectedAddressLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressLine1TextView == null) {
        break missingId;
      }

      id = R.id.selectedAddressLine2TextView;
      TextView selectedAddressLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressLine2TextView == null) {
        break missingId;
      }

      id = R.id.selectedAddressLine3TextView;
      TextView selectedAddressLine3TextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressLine3TextView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.updateLocationButton;
      MaterialButton updateLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationButton == null) {
        break missingId;
      }

      id = R.id.useSelectedLocationButton;
      MaterialButton useSelectedLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (useSelectedLocationButton == null) {
        break missingId;
      }

      // The cast is reached only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout then fails with a ClassCastException rather than the missing-view
      // message.
      return new ControllerLocationSelectionBinding((ConstraintLayout) rootView, appBarLayout,
          containerView, locationBottomContainer, mapFragment, myLocationButton, recyclerView,
          searchView, selectedAddressLine1TextView, selectedAddressLine2TextView,
          selectedAddressLine3TextView, toolBar, updateLocationButton, useSelectedLocationButton);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a view missing from the layout, not a null argument passed
    // by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
