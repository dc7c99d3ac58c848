/*
 * Builds and holds the view references for the wishlist screen. The layout has a CoordinatorLayout
 * root, a nested toolbar binding, a ConstraintLayout content area with a barrier, a bottom
 * container, a footer text view and a recycler view, plus separate empty and error views. The
 * inflate overloads inflate R.layout.controller_wishlist and pass the root to bind. bind resolves
 * all eight children by id and builds the instance only when every lookup succeeds; otherwise it
 * throws, naming the first id it could not find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerWishlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View, so it is looked up by id and held like the other
   * children.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The nested toolbar binding, built from the view under R.id.defaultToolbar.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  /**
   * emptyView, errorView and contentView are three distinct views held side by side; this class
   * does not change their visibility.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ControllerWishlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull LinearLayout bottomContainer,
      @NonNull ConstraintLayout contentView, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull FrameLayout emptyView, @NonNull LinearLayout errorView,
      @NonNull TextView footerTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomContainer = bottomContainer;
    this.contentView = contentView;
    this.defaultToolbar = defaultToolbar;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.footerTextView = footerTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only contributes layout parameters during inflation. The root is added to it only
   * when attachToParent is true, and a null parent then makes addView throw NullPointerException.
   */
  @NonNull
  public static ControllerWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, with the toolbar fourth. A layout missing both
   * bottomContainer and defaultToolbar is therefore reported as missing bottomContainer, because
   * the first failed lookup breaks out of the labeled block. The root must be a CoordinatorLayout,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ControllerWishlistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before the remaining four lookups run.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.emptyView;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Passes the toolbar binding, not the raw view, in the fifth constructor position, matching
      // the field order.
      return new ControllerWishlistBinding((CoordinatorLayout) rootView, bottomBarrier,
          bottomContainer, contentView, binding_defaultToolbar, emptyView, errorView,
          footerTextView, recyclerView);
    }
    // Reached only through a break; the stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
