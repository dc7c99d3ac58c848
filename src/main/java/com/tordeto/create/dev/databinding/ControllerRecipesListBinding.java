/*
 * Holds typed references to the recipes list layout's app bar, toolbar, chip group,
 * pull-to-refresh container, recycler, empty text and an included error screen. Every instance
 * passes through bind, because the constructor is private and both inflate methods end there. bind
 * resolves seven child ids in a fixed order and throws NullPointerException naming the first one
 * missing, so a partly bound object never exists. The root view is stored twice, as rootView and
 * as containerView.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * Typed views of R.layout.controller_recipes_list (the view binding its controller binds; not in the repo).
 */
public final class ControllerRecipesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout containerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ControllerRecipeDetailErrorBinding errorScreenView;

  private ControllerRecipesListBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout containerView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolBar, @NonNull ChipGroup chips, @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull ControllerRecipeDetailErrorBinding errorScreenView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.appBarLayout = appBarLayout;
    this.toolBar = toolBar;
    this.chips = chips;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.errorScreenView = errorScreenView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerRecipesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container to resolve the root's layout
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerRecipesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching here would make inflate return the
    // parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.controller_recipes_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerRecipesListBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed. If
    // chips and emptyView are both absent, chips is checked first and is the only one named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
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

      id = R.id.errorScreenView;
      // The error screen is an include, so it is found as a plain View and then wrapped in its own
      // binding.
      View errorScreenView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenView == null) {
        break missingId;
      }
      ControllerRecipeDetailErrorBinding binding_errorScreenView = ControllerRecipeDetailErrorBinding.bind(errorScreenView);

      // ViewBindings.findChildViewById searches only the root's descendants, so the root's own
      // view comes from this cast. This cast and the one below throw ClassCastException if the
      // root is not a CoordinatorLayout.
      CoordinatorLayout containerView = (CoordinatorLayout) rootView;
      return new ControllerRecipesListBinding((CoordinatorLayout) rootView, containerView, appBarLayout, toolBar, chips, pullToRefresh, recyclerView, emptyView, binding_errorScreenView);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message,
    // for example the chips id in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
