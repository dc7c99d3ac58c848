/*
 * Binds the fragment_error_screen layout: a ConstraintLayout root with an app bar, a toolbar, and
 * a linear container holding an image, a title, a message and a button. inflate creates the views
 * and passes the root to bind. bind checks each child id in turn and returns the object only when
 * all are present. Otherwise it throws naming the first id it could not find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tordeto.create.dev.R;

/**
 * This class is automatically generated.
 * Do not modify this file.
 */
public final class FragmentErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button errorScreenButton;

  /**
   * Looked up directly under the root like the image, text and button views. Nothing here ties
   * those views to this container, so each is found on its own.
   */
  @NonNull
  public final LinearLayout errorScreenContents;

  @NonNull
  public final ImageView errorScreenImageView;

  @NonNull
  public final TextView errorScreenMessageView;

  @NonNull
  public final TextView errorScreenTitleView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private; only bind reaches it, after every lookup succeeded, so all fields are non-null.
   */
  private FragmentErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button errorScreenButton,
      @NonNull LinearLayout errorScreenContents, @NonNull ImageView errorScreenImageView,
      @NonNull TextView errorScreenMessageView, @NonNull TextView errorScreenTitleView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.errorScreenButton = errorScreenButton;
    this.errorScreenContents = errorScreenContents;
    this.errorScreenImageView = errorScreenImageView;
    this.errorScreenMessageView = errorScreenMessageView;
    this.errorScreenTitleView = errorScreenTitleView;
    this.toolBar = toolBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unresolved until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false generates layout params from parent without attaching; addView
    // below does the attaching, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On failure this throws NullPointerException naming the first missing child, in the order
   * appBarLayout, errorScreenButton, errorScreenContents, errorScreenImageView,
   * errorScreenMessageView, errorScreenTitleView, toolBar.
   */
  @NonNull
  public static FragmentErrorScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.errorScreenButton;
      Button errorScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenButton == null) {
        break missingId;
      }

      id = R.id.errorScreenContents;
      LinearLayout errorScreenContents = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenContents == null) {
        break missingId;
      }

      id = R.id.errorScreenImageView;
      ImageView errorScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenImageView == null) {
        break missingId;
      }

      id = R.id.errorScreenMessageView;
      TextView errorScreenMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenMessageView == null) {
        break missingId;
      }

      id = R.id.errorScreenTitleView;
      TextView errorScreenTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenTitleView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentErrorScreenBinding((ConstraintLayout) rootView, appBarLayout,
          errorScreenButton, errorScreenContents, errorScreenImageView, errorScreenMessageView,
          errorScreenTitleView, toolBar);
    }
    // id holds the id from the failing step. For example, if only toolBar is missing, the message
    // carries R.id.toolBar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
