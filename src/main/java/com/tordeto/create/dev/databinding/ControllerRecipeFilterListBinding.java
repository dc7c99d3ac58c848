/*
 * Holds typed references to the recipe filter list layout's included toolbar, recycler and apply
 * button. The constructor is private, so every instance comes from bind, either directly or
 * through one of the inflate methods. bind looks up the three ids in that order, stops at the
 * first one that is absent, and throws NullPointerException with its resource name. The toolbar
 * include is kept as its own nested binding, not as a raw view.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * Typed views of R.layout.controller_recipe_filter_list (the view binding its controller binds; not in the repo).
 */
public final class ControllerRecipeFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button applyFiltersButton;

  private ControllerRecipeFilterListBinding(@NonNull LinearLayout rootView, @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull RecyclerView recyclerView, @NonNull Button applyFiltersButton) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.recyclerView = recyclerView;
    this.applyFiltersButton = applyFiltersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerRecipeFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerRecipeFilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root, which bind needs. The
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.controller_recipe_filter_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerRecipeFilterListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found. If
    // recyclerView and applyFiltersButton are both absent, only recyclerView is reported.
    missingId: {
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.applyFiltersButton;
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ControllerRecipeFilterListBinding((LinearLayout) rootView, binding_defaultToolbar, recyclerView, applyFiltersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
