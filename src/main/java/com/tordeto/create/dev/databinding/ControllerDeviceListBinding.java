/*
 * Wraps the inflated controller_device_list layout so callers reach its 35 child views through
 * typed final fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required id in a fixed order and only then calls
 * the private constructor, so every instance holds a complete set of non-null views. If an id is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that
 * resource. The root must be a ConstraintLayout, which getRoot hands back for attaching to a
 * window or container.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.InsetNestedScrollView;

/**
 * Instances come only from bind, because the constructor is private, and no field reference
 * changes after construction because every field is final.
 */
public final class ControllerDeviceListBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id checked in bind. Each public field from here on holds the view with the id of the
   * same name found under the root, and bind guarantees it is non-null.
   */
  @NonNull
  public final ExtendedFloatingActionButton addButton;

  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final LinearLayout currentHomeContainer;

  @NonNull
  public final LinearLayout currentHomeSelector;

  @NonNull
  public final LinearLayout currentHomeSelectorContainer;

  @NonNull
  public final TextView deviceCountTextView;

  @NonNull
  public final FrameLayout devicesNavBar;

  @NonNull
  public final ExtendedFloatingActionButton guestLoginButton;

  @NonNull
  public final TextView guestLoginMessageTextView1;

  @NonNull
  public final TextView guestLoginMessageTextView2;

  @NonNull
  public final TextView guestLoginTitleTextView;

  @NonNull
  public final FrameLayout guestLoginView;

  @NonNull
  public final TextView headerHomeNameTextView;

  @NonNull
  public final TextView homeNameTextView;

  @NonNull
  public final ImageView homeSelectorIcon;

  @NonNull
  public final ImageButton homeSettingsButton;

  /**
   * Declared with the project's own InsetNestedScrollView class, so the view at this id must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InsetNestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final FrameLayout pairingErrorMessage;

  @NonNull
  public final TextView pairingErrorTextView;

  @NonNull
  public final FrameLayout pairingSearchMessage;

  @NonNull
  public final TextView pairingSearchTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind only locates this list view and sets no adapter or layout manager on it, so the caller
   * has to supply both before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExtendedFloatingActionButton retryButton;

  @NonNull
  public final TextView retryMessageTextView;

  @NonNull
  public final ImageButton scenesButton;

  @NonNull
  public final ImageView serviceDownIcon;

  @NonNull
  public final TextView serviceDownMessageTextView;

  @NonNull
  public final TextView serviceDownTitleTextView;

  @NonNull
  public final FrameLayout serviceDownView;

  @NonNull
  public final FrameLayout upperContainer;

  @NonNull
  public final LinearLayout weatherContainer;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Last id in the lookup order, so a layout missing only this view still runs all 34 earlier
   * lookups before failing.
   */
  @NonNull
  public final TextView weatherTextView;

  /**
   * Only stores references and performs no lookups or checks, so it must receive views already
   * verified by bind. Several parameters share a type, such as TextView or FrameLayout, so an
   * argument swapped at the call in bind would still compile; the argument order there must follow
   * this parameter list exactly.
   */
  private ControllerDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addButton, @NonNull FrameLayout appBarLayout,
      @NonNull LinearLayout currentHomeContainer, @NonNull LinearLayout currentHomeSelector,
      @NonNull LinearLayout currentHomeSelectorContainer, @NonNull TextView deviceCountTextView,
      @NonNull FrameLayout devicesNavBar, @NonNull ExtendedFloatingActionButton guestLoginButton,
      @NonNull TextView guestLoginMessageTextView1, @NonNull TextView guestLoginMessageTextView2,
      @NonNull TextView guestLoginTitleTextView, @NonNull FrameLayout guestLoginView,
      @NonNull TextView headerHomeNameTextView, @NonNull TextView homeNameTextView,
      @NonNull ImageView homeSelectorIcon, @NonNull ImageButton homeSettingsButton,
      @NonNull InsetNestedScrollView nestedScrollView, @NonNull FrameLayout overlayView,
      @NonNull FrameLayout pairingErrorMessage, @NonNull TextView pairingErrorTextView,
      @NonNull FrameLayout pairingSearchMessage, @NonNull TextView pairingSearchTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ExtendedFloatingActionButton retryButton, @NonNull TextView retryMessageTextView,
      @NonNull ImageButton scenesButton, @NonNull ImageView serviceDownIcon,
      @NonNull TextView serviceDownMessageTextView, @NonNull TextView serviceDownTitleTextView,
      @NonNull FrameLayout serviceDownView, @NonNull FrameLayout upperContainer,
      @NonNull LinearLayout weatherContainer, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appBarLayout = appBarLayout;
    this.currentHomeContainer = currentHomeContainer;
    this.currentHomeSelector = currentHomeSelector;
    this.currentHomeSelectorContainer = currentHomeSelectorContainer;
    this.deviceCountTextView = deviceCountTextView;
    this.devicesNavBar = devicesNavBar;
    this.guestLoginButton = guestLoginButton;
    this.guestLoginMessageTextView1 = guestLoginMessageTextView1;
    this.guestLoginMessageTextView2 = guestLoginMessageTextView2;
    this.guestLoginTitleTextView = guestLoginTitleTextView;
    this.guestLoginView = guestLoginView;
    this.headerHomeNameTextView = headerHomeNameTextView;
    this.homeNameTextView = homeNameTextView;
    this.homeSelectorIcon = homeSelectorIcon;
    this.homeSettingsButton = homeSettingsButton;
    this.nestedScrollView = nestedScrollView;
    this.overlayView = overlayView;
    this.pairingErrorMessage = pairingErrorMessage;
    this.pairingErrorTextView = pairingErrorTextView;
    this.pairingSearchMessage = pairingSearchMessage;
    this.pairingSearchTextView = pairingSearchTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.retryMessageTextView = retryMessageTextView;
    this.scenesButton = scenesButton;
    this.serviceDownIcon = serviceDownIcon;
    this.serviceDownMessageTextView = serviceDownMessageTextView;
    this.serviceDownTitleTextView = serviceDownTitleTextView;
    this.serviceDownView = serviceDownView;
    this.upperContainer = upperContainer;
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
    this.weatherTextView = weatherTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; it is the view to pass to setContentView,
    // or to add to a container when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ControllerDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the container
    // it is later added to generates default params for it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ControllerDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false makes
    // inflate return the layout's own root rather than the parent, and bind needs that root as its
    // starting view.
    View root = inflater.inflate(R.layout.controller_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on a root from any source, such as a view inflated elsewhere, as long as it is a
   * ConstraintLayout containing all 35 ids. findChildViewById searches the views beneath the root,
   * not the root itself.
   */
  @NonNull
  public static ControllerDeviceListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it still knows which lookup failed.
    int id;
    // Each break leaves this block with id still set to the view just looked up. Control reaches
    // the lines after the block only through a break, because the block ends in a return.
    missingId: {
      id = R.id.addButton;
      // findChildViewById takes its return type from this local, so a view of a different class
      // under this id throws ClassCastException here instead of yielding null.
      ExtendedFloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      FrameLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // For example, if addButton is found but the layout lacks appBarLayout, this break leaves
        // id equal to R.id.appBarLayout, and the exception message names that entry.
        break missingId;
      }

      id = R.id.currentHomeContainer;
      LinearLayout currentHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentHomeContainer == null) {
        break missingId;
      }

      id = R.id.currentHomeSelector;
      LinearLayout currentHomeSelector = ViewBindings.findChildViewById(rootView, id);
      if (currentHomeSelector == null) {
        break missingId;
      }

      id = R.id.currentHomeSelectorContainer;
      LinearLayout currentHomeSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentHomeSelectorContainer == null) {
        break missingId;
      }

      id = R.id.deviceCountTextView;
      TextView deviceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTextView == null) {
        break missingId;
      }

      id = R.id.devicesNavBar;
      FrameLayout devicesNavBar = ViewBindings.findChildViewById(rootView, id);
      if (devicesNavBar == null) {
        break missingId;
      }

      id = R.id.guestLoginButton;
      ExtendedFloatingActionButton guestLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginButton == null) {
        break missingId;
      }

      id = R.id.guestLoginMessageTextView1;
      TextView guestLoginMessageTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginMessageTextView1 == null) {
        break missingId;
      }

      id = R.id.guestLoginMessageTextView2;
      TextView guestLoginMessageTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginMessageTextView2 == null) {
        break missingId;
      }

      id = R.id.guestLoginTitleTextView;
      TextView guestLoginTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginTitleTextView == null) {
        break missingId;
      }

      id = R.id.guestLoginView;
      FrameLayout guestLoginView = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginView == null) {
        break missingId;
      }

      id = R.id.headerHomeNameTextView;
      TextView headerHomeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerHomeNameTextView == null) {
        break missingId;
      }

      id = R.id.homeNameTextView;
      TextView homeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeNameTextView == null) {
        break missingId;
      }

      id = R.id.homeSelectorIcon;
      ImageView homeSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectorIcon == null) {
        break missingId;
      }

      id = R.id.homeSettingsButton;
      ImageButton homeSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSettingsButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A view at this id that is not an InsetNestedScrollView fails here with ClassCastException,
      // not with the missing-view message below.
      InsetNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pairingErrorMessage;
      FrameLayout pairingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorMessage == null) {
        break missingId;
      }

      id = R.id.pairingErrorTextView;
      TextView pairingErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorTextView == null) {
        break missingId;
      }

      id = R.id.pairingSearchMessage;
      FrameLayout pairingSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (pairingSearchMessage == null) {
        break missingId;
      }

      id = R.id.pairingSearchTextView;
      TextView pairingSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingSearchTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      ExtendedFloatingActionButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retryMessageTextView;
      TextView retryMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryMessageTextView == null) {
        break missingId;
      }

      id = R.id.scenesButton;
      ImageButton scenesButton = ViewBindings.findChildViewById(rootView, id);
      if (scenesButton == null) {
        break missingId;
      }

      id = R.id.serviceDownIcon;
      ImageView serviceDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownIcon == null) {
        break missingId;
      }

      id = R.id.serviceDownMessageTextView;
      TextView serviceDownMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownMessageTextView == null) {
        break missingId;
      }

      id = R.id.serviceDownTitleTextView;
      TextView serviceDownTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownTitleTextView == null) {
        break missingId;
      }

      id = R.id.serviceDownView;
      FrameLayout serviceDownView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownView == null) {
        break missingId;
      }

      id = R.id.upperContainer;
      FrameLayout upperContainer = ViewBindings.findChildViewById(rootView, id);
      if (upperContainer == null) {
        break missingId;
      }

      id = R.id.weatherContainer;
      LinearLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherTextView;
      TextView weatherTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextView == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. The cast runs after the lookups, so a
      // root of another type fails with ClassCastException rather than the missing-view message.
      return new ControllerDeviceListBinding((ConstraintLayout) rootView, addButton, appBarLayout,
          currentHomeContainer, currentHomeSelector, currentHomeSelectorContainer,
          deviceCountTextView, devicesNavBar, guestLoginButton, guestLoginMessageTextView1,
          guestLoginMessageTextView2, guestLoginTitleTextView, guestLoginView,
          headerHomeNameTextView, homeNameTextView, homeSelectorIcon, homeSettingsButton,
          nestedScrollView, overlayView, pairingErrorMessage, pairingErrorTextView,
          pairingSearchMessage, pairingSearchTextView, progressBar, recyclerView, retryButton,
          retryMessageTextView, scenesButton, serviceDownIcon, serviceDownMessageTextView,
          serviceDownTitleTextView, serviceDownView, upperContainer, weatherContainer, weatherIcon,
          weatherTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later absent ids surface one at a time as each
    // earlier one becomes present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
