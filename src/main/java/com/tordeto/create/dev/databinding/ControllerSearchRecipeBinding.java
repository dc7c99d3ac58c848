/*
 * Holds typed references to the recipe search layout's toolbar, search field, result recycler, and
 * separate empty and error texts. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent if asked, and pass it to bind. bind resolves the five ids in a fixed order
 * and throws NullPointerException naming the first absent one. The private constructor runs only
 * after every lookup succeeds.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * Typed views of R.layout.controller_search_recipe (the view binding its controller binds; not in the repo).
 */
public final class ControllerSearchRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView errorView;

  private ControllerSearchRecipeBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolBar, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSearchRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing supplies layout parameters for the root and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSearchRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself. The parent is used only
    // to resolve layout parameters.
    View root = inflater.inflate(R.layout.controller_search_recipe, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSearchRecipeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break path knows which view was absent. If
    // searchView is missing, the later ids are never looked up and the message names searchView.
    missingId: {
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The assignment casts to the androidx.appcompat SearchView, so a view of another SearchView
      // class under this id throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ControllerSearchRecipeBinding((LinearLayout) rootView, toolBar, searchView, recyclerView, emptyView, errorView);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
