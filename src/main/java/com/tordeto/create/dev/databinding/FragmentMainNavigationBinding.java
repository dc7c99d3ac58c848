/*
 * Binds the main navigation layout, whose root is a ConstraintLayout, to nine typed fields
 * covering a bottom panel, a header, an overlay, a content holder and a bottom navigation bar.
 * Callers create it through either inflate overload or through bind on an existing tree. bind
 * checks every view in a fixed order and throws on the first one absent, so a returned binding
 * always has all fields set. The instance keeps no state beyond these final references.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordeto.create.dev.R;

public final class FragmentMainNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button bottomContainerButton;

  @NonNull
  public final TextView bottomContainerText;

  @NonNull
  public final TextView bottomContainerTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final FrameLayout mainNavigationControllerHolder;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final BottomNavigationView tabBar;

  /**
   * Private and called only from bind, once all nine views have been found.
   */
  private FragmentMainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button bottomContainerButton,
      @NonNull TextView bottomContainerText, @NonNull TextView bottomContainerTitle,
      @NonNull ImageView closeButton, @NonNull ImageView headerImageView,
      @NonNull FrameLayout mainNavigationControllerHolder, @NonNull FrameLayout overlayView,
      @NonNull BottomNavigationView tabBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomContainerButton = bottomContainerButton;
    this.bottomContainerText = bottomContainerText;
    this.bottomContainerTitle = bottomContainerTitle;
    this.closeButton = closeButton;
    this.headerImageView = headerImageView;
    this.mainNavigationControllerHolder = mainNavigationControllerHolder;
    this.overlayView = overlayView;
    this.tabBar = tabBar;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type instead of plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so XML layout parameters on the root are dropped. The
   * caller must place getRoot into a container.
   */
  @NonNull
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout parameters match that
    // parent's type. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_navigation, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it. The view is
    // attached before bind, so a missing view still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainerButton;
      Button bottomContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerButton == null) {
        break missingId;
      }

      id = R.id.bottomContainerText;
      TextView bottomContainerText = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerText == null) {
        break missingId;
      }

      id = R.id.bottomContainerTitle;
      TextView bottomContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.mainNavigationControllerHolder;
      FrameLayout mainNavigationControllerHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationControllerHolder == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.tabBar;
      BottomNavigationView tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentMainNavigationBinding((ConstraintLayout) rootView, bottomContainer,
          bottomContainerButton, bottomContainerText, bottomContainerTitle, closeButton,
          headerImageView, mainNavigationControllerHolder, overlayView, tabBar);
    }
    // Reached only by a break, with id holding the failed lookup's resource. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
