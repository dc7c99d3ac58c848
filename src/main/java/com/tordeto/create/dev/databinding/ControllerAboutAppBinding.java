/*
 * Binds the controller_about_app layout, whose root is a CoordinatorLayout, to a nested toolbar
 * binding and a LinearLayout list container. inflate builds the tree and passes it to bind. bind
 * finds the toolbar view, wraps it with ViewDefaultToolbarBinding.bind, then finds the list
 * container. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerAboutAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding built from the included toolbar view rather than the raw view.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final LinearLayout listContainer;

  private ControllerAboutAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull LinearLayout listContainer) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout root, not parent, comes back; a true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.controller_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAboutAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultToolbar;
      // Found as a plain View because it is handed on whole to the nested binding's bind.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before listContainer is looked up, so a missing listContainer is
      // only reported after this call has run.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout, or it throws ClassCastException.
      return new ControllerAboutAppBinding((CoordinatorLayout) rootView, binding_defaultToolbar, listContainer);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
