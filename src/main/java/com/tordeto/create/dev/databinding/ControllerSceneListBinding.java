/*
 * Holds typed references to the scene list layout's add button, included toolbar, empty-state text
 * and recycler. Both inflate methods end in bind, and bind can also wrap a view inflated
 * elsewhere. bind checks the four ids in declaration order and wraps the toolbar include in its
 * own binding as soon as it is found. It throws NullPointerException with the resource name of the
 * first id it cannot find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;

/**
 * Every field is assigned only in the private constructor, and only bind calls it, after all four
 * lookups have succeeded.
 */
public final class ControllerSceneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewSceneButton;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ControllerSceneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewSceneButton, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addNewSceneButton = addNewSceneButton;
    this.defaultToolbar = defaultToolbar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to resolve against, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind receives the layout's root. Adding to the parent happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSceneListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path after this block report which view was
    // missing. If emptyView and recyclerView are both gone, only emptyView is named.
    missingId: {
      id = R.id.addNewSceneButton;
      MaterialButton addNewSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewSceneButton == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The include is wrapped right away, before emptyView and recyclerView are checked.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a
      // ConstraintLayout.
      return new ControllerSceneListBinding((ConstraintLayout) rootView, addNewSceneButton,
          binding_defaultToolbar, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
