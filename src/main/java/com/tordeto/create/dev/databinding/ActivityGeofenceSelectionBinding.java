/*
 * Binds the activity_geofence_selection layout, whose root is a ConstraintLayout, to typed fields
 * for twelve child views found by ID, among them the app bar, toolbar, search view, list, map
 * container and geofence overlay views. inflate builds the view tree and hands it to bind. bind
 * looks each child up in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.ContainerView;

public final class ActivityGeofenceSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as rootView, since both are the argument to bind
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton centerCurrentLocationButton;

  @NonNull
  public final ContainerView containerView;

  @NonNull
  public final ImageView geofenceLocationCenter;

  /**
   * Typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View geofenceLocationRadius;

  @NonNull
  public final TextView geofenceLocationTextView;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final Group mapOverlays;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by ID: this is the layout root itself, the same instance as root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final MaterialButton updateLocationButton;

  private ActivityGeofenceSelectionBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton centerCurrentLocationButton,
      @NonNull ContainerView containerView, @NonNull ImageView geofenceLocationCenter,
      @NonNull View geofenceLocationRadius, @NonNull TextView geofenceLocationTextView,
      @NonNull FrameLayout mapFragment, @NonNull Group mapOverlays,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull SearchView searchView, @NonNull Toolbar toolBar,
      @NonNull MaterialButton updateLocationButton) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.centerCurrentLocationButton = centerCurrentLocationButton;
    this.containerView = containerView;
    this.geofenceLocationCenter = geofenceLocationCenter;
    this.geofenceLocationRadius = geofenceLocationRadius;
    this.geofenceLocationTextView = geofenceLocationTextView;
    this.mapFragment = mapFragment;
    this.mapOverlays = mapOverlays;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchView = searchView;
    this.toolBar = toolBar;
    this.updateLocationButton = updateLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGeofenceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToParent is passed as false; the
    // manual addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_geofence_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceSelectionBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so after a break it holds exactly the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor call and falling through
    // to the throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.centerCurrentLocationButton;
      FloatingActionButton centerCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (centerCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      ContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.geofenceLocationCenter;
      ImageView geofenceLocationCenter = ViewBindings.findChildViewById(rootView, id);
      if (geofenceLocationCenter == null) {
        break missingId;
      }

      id = R.id.geofenceLocationRadius;
      View geofenceLocationRadius = ViewBindings.findChildViewById(rootView, id);
      if (geofenceLocationRadius == null) {
        break missingId;
      }

      id = R.id.geofenceLocationTextView;
      TextView geofenceLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceLocationTextView == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.mapOverlays;
      Group mapOverlays = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlays == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before searchView, toolBar and updateLocationButton are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // The same root object is passed twice, once freshly cast and once as rootView_, so the root
      // and rootView fields always refer to one ConstraintLayout.
      return new ActivityGeofenceSelectionBinding((ConstraintLayout) rootView, appBarLayout,
          centerCurrentLocationButton, containerView, geofenceLocationCenter,
          geofenceLocationRadius, geofenceLocationTextView, mapFragment, mapOverlays, recyclerView,
          rootView_, searchView, toolBar, updateLocationButton);
    }
    // Example: if toolBar and updateLocationButton are both absent, the checks stop at toolBar, id
    // was last set to R.id.toolBar, and the message names only toolBar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
