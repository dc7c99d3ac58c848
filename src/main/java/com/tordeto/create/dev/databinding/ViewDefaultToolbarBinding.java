/*
 * Binds a view_default_toolbar layout whose root is an AppBarLayout holding a MaterialToolbar.
 * bind casts the root to AppBarLayout, stores it in both rootView and appBarLayout, and looks up
 * only the toolbar by ID, throwing if it is absent; the inflate overloads create the layout and
 * defer to bind.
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

public final class ViewDefaultToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, exposed publicly while rootView is reached only through getRoot.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolBar;

  private ViewDefaultToolbarBinding(@NonNull AppBarLayout rootView,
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
  public static ViewDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated AppBarLayout itself rather than parent, with layout
    // params from parent; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_default_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultToolbarBinding bind(@NonNull View rootView) {
    // The root view itself is the app bar layout.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    // The cast above runs first, so a root that is not an AppBarLayout fails with
    // ClassCastException before the toolbar is searched.
    int id = R.id.toolBar;
    MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
    if (toolBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and appBarLayout receive the same instance.
    return new ViewDefaultToolbarBinding((AppBarLayout) rootView, appBarLayout, toolBar);
  }
}
