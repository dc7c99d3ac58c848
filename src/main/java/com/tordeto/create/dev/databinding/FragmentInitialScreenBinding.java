/*
 * Binds the fragment_initial_screen layout, a ConstraintLayout root with a bottom container, a
 * message text view and three buttons. inflate creates the tree and hands the root to bind. bind
 * looks up the five children by id in order, returns a binding only when all are present, and
 * otherwise throws naming the first missing id. The fields never change after construction.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * This class is automatically generated.
 * Do not modify this file.
 */
public final class FragmentInitialScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id directly under the root. The three buttons are looked up separately, so nothing
   * here depends on them sitting inside this container.
   */
  @NonNull
  public final LinearLayout initialScreenBottomContainer;

  @NonNull
  public final TextView initialScreenMessageView;

  @NonNull
  public final Button openGuestButton;

  @NonNull
  public final Button openLoginButton;

  @NonNull
  public final Button openRegisterButton;

  /**
   * Private, so bind is the only caller, and it runs only after all five lookups succeed, making
   * every field non-null.
   */
  private FragmentInitialScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout initialScreenBottomContainer,
      @NonNull TextView initialScreenMessageView, @NonNull Button openGuestButton,
      @NonNull Button openLoginButton, @NonNull Button openRegisterButton) {
    this.rootView = rootView;
    this.initialScreenBottomContainer = initialScreenBottomContainer;
    this.initialScreenMessageView = initialScreenMessageView;
    this.openGuestButton = openGuestButton;
    this.openLoginButton = openLoginButton;
    this.openRegisterButton = openRegisterButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes stay unresolved until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields matching layout params without attaching; addView below
    // does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_initial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is initialScreenBottomContainer, initialScreenMessageView, openGuestButton,
   * openLoginButton, openRegisterButton. That order decides which id is reported when several
   * views are missing.
   */
  @NonNull
  public static FragmentInitialScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.initialScreenBottomContainer;
      // findChildViewById returns null when no view under rootView has this id, and that null
      // jumps straight to the error path.
      LinearLayout initialScreenBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenBottomContainer == null) {
        break missingId;
      }

      id = R.id.initialScreenMessageView;
      TextView initialScreenMessageView = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenMessageView == null) {
        break missingId;
      }

      id = R.id.openGuestButton;
      Button openGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (openGuestButton == null) {
        break missingId;
      }

      id = R.id.openLoginButton;
      Button openLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (openLoginButton == null) {
        break missingId;
      }

      id = R.id.openRegisterButton;
      Button openRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (openRegisterButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is not a
      // ConstraintLayout fails here.
      return new FragmentInitialScreenBinding((ConstraintLayout) rootView,
          initialScreenBottomContainer, initialScreenMessageView, openGuestButton, openLoginButton,
          openRegisterButton);
    }
    // id keeps the value from the failing step. For example, a layout lacking only openLoginButton
    // produces a message with R.id.openLoginButton's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
