/*
 * Binds the fragment_country_selection_list layout, a CoordinatorLayout root holding an app bar, a
 * toolbar, a search view and a list. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when every one is
 * found. If one is missing, bind turns that id into its resource name and throws.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tordeto.create.dev.R;

/**
 * This class is automatically generated.
 * Do not modify this file.
 */
public final class FragmentCountrySelectionListBinding implements ViewBinding {
  /**
   * This is the same object as coordinator; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so the only instances come from bind, and they are built only after every lookup
   * succeeded; no field here is ever null.
   */
  private FragmentCountrySelectionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView countryList, @NonNull SearchView searchView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.countryList = countryList;
    this.searchView = searchView;
    this.toolBar = toolBar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater derive the root's layout params from
    // parent, while attachment happens only through addView below. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountrySelectionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The coordinator field is the root itself, so it is cast rather than looked up and needs no
      // missing-id check; the cast fails if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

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

      return new FragmentCountrySelectionListBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinator, countryList, searchView, toolBar);
    }
    // id still holds the last id assigned before the break. For example, with appBarLayout and
    // countryList present but searchView absent, the message names R.id.searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
