/*
 * Binds the views of the fragment_request_permissions layout to typed fields, so callers reach
 * them without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind, which finds the eight required children by id and builds the holder. Callers can also call
 * bind directly on a root that is already inflated. Every field is final and set once in the
 * private constructor, so a holder keeps the views of the tree it was bound to.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tordeto.create.dev.R;

public final class FragmentRequestPermissionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button goToSettingsButton;

  @NonNull
  public final Button requestPermissionButton;

  @NonNull
  public final LinearLayout requestPermissionContents;

  @NonNull
  public final ImageView requestPermissionImageView;

  @NonNull
  public final TextView requestPermissionMessageView;

  @NonNull
  public final TextView requestPermissionTitleView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private FragmentRequestPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button goToSettingsButton,
      @NonNull Button requestPermissionButton, @NonNull LinearLayout requestPermissionContents,
      @NonNull ImageView requestPermissionImageView, @NonNull TextView requestPermissionMessageView,
      @NonNull TextView requestPermissionTitleView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.goToSettingsButton = goToSettingsButton;
    this.requestPermissionButton = requestPermissionButton;
    this.requestPermissionContents = requestPermissionContents;
    this.requestPermissionImageView = requestPermissionImageView;
    this.requestPermissionMessageView = requestPermissionMessageView;
    this.requestPermissionTitleView = requestPermissionTitleView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here: with a non-null parent the inflater builds the root's
    // layout params from it, and attaching is left to the explicit addView below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_request_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPermissionsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still names the view
    // that was not found. For example, if requestPermissionButton is absent, the block exits with
    // id equal to R.id.requestPermissionButton, and the exception message ends in that id's full
    // resource name.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.goToSettingsButton;
      Button goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.requestPermissionButton;
      Button requestPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionButton == null) {
        break missingId;
      }

      id = R.id.requestPermissionContents;
      LinearLayout requestPermissionContents = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionContents == null) {
        break missingId;
      }

      id = R.id.requestPermissionImageView;
      ImageView requestPermissionImageView = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionImageView == null) {
        break missingId;
      }

      id = R.id.requestPermissionMessageView;
      TextView requestPermissionMessageView = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionMessageView == null) {
        break missingId;
      }

      id = R.id.requestPermissionTitleView;
      TextView requestPermissionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionTitleView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentRequestPermissionsBinding((ConstraintLayout) rootView, appBarLayout,
          goToSettingsButton, requestPermissionButton, requestPermissionContents,
          requestPermissionImageView, requestPermissionMessageView, requestPermissionTitleView,
          toolBar);
    }
    // getResourceName returns the qualified form package:type/entry and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
