/*
 * Gives typed access to the views of the controller_analytics_permission layout: a title and a
 * message, a SwitchMaterial, a WebView, a bottom container and the shared toolbar. The inflate
 * overloads inflate the layout and call bind. bind resolves the six required children in a fixed
 * order, stops at the first one missing, and otherwise builds the instance through the private
 * constructor.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tordeto.create.dev.R;

public final class ControllerAnalyticsPermissionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView analyticsMessageView;

  @NonNull
  public final SwitchMaterial analyticsSwitch;

  @NonNull
  public final TextView analyticsTitleView;

  /**
   * In this layout the bottomContainer id is a ConstraintLayout, so the lookup in bind expects
   * that class for the id.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Wraps the toolbar child view, which bind passes to ViewDefaultToolbarBinding.bind.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final WebView webView;

  private ControllerAnalyticsPermissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView analyticsMessageView, @NonNull SwitchMaterial analyticsSwitch,
      @NonNull TextView analyticsTitleView, @NonNull ConstraintLayout bottomContainer,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.analyticsMessageView = analyticsMessageView;
    this.analyticsSwitch = analyticsSwitch;
    this.analyticsTitleView = analyticsTitleView;
    this.bottomContainer = bottomContainer;
    this.defaultToolbar = defaultToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAnalyticsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAnalyticsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_analytics_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAnalyticsPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, and goes to the
    // resource-name lookup and throw.
    missingId: {
      id = R.id.analyticsMessageView;
      TextView analyticsMessageView = ViewBindings.findChildViewById(rootView, id);
      if (analyticsMessageView == null) {
        break missingId;
      }

      id = R.id.analyticsSwitch;
      SwitchMaterial analyticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (analyticsSwitch == null) {
        break missingId;
      }

      id = R.id.analyticsTitleView;
      TextView analyticsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (analyticsTitleView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      // If the view with this id is not a ConstraintLayout, the generic result fails its cast here
      // instead of returning null.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The nested bind runs before webView is looked up, so the toolbar is resolved even when
      // webView turns out to be missing.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout with another root class fails here after
      // all six lookups succeed.
      return new ControllerAnalyticsPermissionBinding((CoordinatorLayout) rootView,
          analyticsMessageView, analyticsSwitch, analyticsTitleView, bottomContainer,
          binding_defaultToolbar, webView);
    }
    // The message names the first missing view in package:type/entry form, for example ending in
    // :id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
