/*
 * Binds a view_default_transparent_toolbar layout, an AppBarLayout root with a MaterialToolbar
 * inside. The root serves as both rootView and appBarLayout, and bind searches only for the
 * toolbar by ID, throwing with its resource name when absent; inflate builds the layout and passes
 * its root to bind.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tordeto.create.dev.R;

public final class ViewDefaultTransparentToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same AppBarLayout as rootView, giving public access to it next to getRoot.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolBar;

  private ViewDefaultTransparentToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the AppBarLayout itself rather than parent, while
    // parent still gives layout params; a true attachToParent requires parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_default_transparent_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultTransparentToolbarBinding bind(@NonNull View rootView) {
    // The root view itself is the app bar layout.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    // Reached only after the cast succeeded, so the root is already known to be an AppBarLayout.
    int id = R.id.toolBar;
    MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
    if (toolBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both rootView and appBarLayout are set to the one root instance.
    return new ViewDefaultTransparentToolbarBinding((AppBarLayout) rootView, appBarLayout, toolBar);
  }
}
