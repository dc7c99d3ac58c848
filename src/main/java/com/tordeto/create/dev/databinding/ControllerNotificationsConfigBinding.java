/*
 * Wraps the views of the controller_notifications_config layout in typed final fields that are
 * resolved once, when an instance is created. inflate turns the layout into a view tree,
 * optionally adds it to a parent, then calls bind. bind looks up nine child views in a fixed order
 * and throws on the first one that is absent. A successful bind passes every view to the private
 * constructor, so every field of an instance is non-null.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tordeto.create.dev.R;

public final class ControllerNotificationsConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. It stays private so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than drawn content, yet bind still
   * requires it to be present like any other view.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView contactHeaderImageView;

  @NonNull
  public final TextView footerTextView;

  /**
   * The three SwitchMaterial fields share one type, so swapping them compiles without error; only
   * the field name ties each one to its id.
   */
  @NonNull
  public final SwitchMaterial magazineSwitch;

  @NonNull
  public final SwitchMaterial recipesSwitch;

  @NonNull
  public final SwitchMaterial shopSwitch;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ControllerNotificationsConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView contactHeaderImageView,
      @NonNull TextView footerTextView, @NonNull SwitchMaterial magazineSwitch,
      @NonNull SwitchMaterial recipesSwitch, @NonNull SwitchMaterial shopSwitch,
      @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBarrier = bottomBarrier;
    this.bottomContainer = bottomContainer;
    this.contactHeaderImageView = contactHeaderImageView;
    this.footerTextView = footerTextView;
    this.magazineSwitch = magazineSwitch;
    this.recipesSwitch = recipesSwitch;
    this.shopSwitch = shopSwitch;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerNotificationsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ControllerNotificationsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent. The explicit addView below
    // then does the attaching when it is requested.
    View root = inflater.inflate(R.layout.controller_notifications_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerNotificationsConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups follow the order of the fields. For example, if appBarLayout is present but
    // bottomBarrier is not, the break fires with id equal to R.id.bottomBarrier, and the remaining
    // seven views are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contactHeaderImageView;
      ImageView contactHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactHeaderImageView == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.magazineSwitch;
      SwitchMaterial magazineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (magazineSwitch == null) {
        break missingId;
      }

      id = R.id.recipesSwitch;
      SwitchMaterial recipesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recipesSwitch == null) {
        break missingId;
      }

      id = R.id.shopSwitch;
      SwitchMaterial shopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shopSwitch == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast only after all nine views are found. A root of any other class fails here
      // with ClassCastException instead of the missing-view message.
      return new ControllerNotificationsConfigBinding((ConstraintLayout) rootView, appBarLayout,
          bottomBarrier, bottomContainer, contactHeaderImageView, footerTextView, magazineSwitch,
          recipesSwitch, shopSwitch, toolBar);
    }
    // The resource name is used so the message identifies the absent view by name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
