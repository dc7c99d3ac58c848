/*
 * Binds the controller_contact layout, turning fifteen named views into public final fields, from
 * the app bar and toolbar to the phone, schedule and call-support widgets. Creation runs one way
 * only: an inflate overload builds the tree, then bind looks up each id in a fixed order and, if
 * all are present, passes them to the private constructor together with the root. The first id
 * that cannot be found ends the lookup and is reported by resource name in a NullPointerException,
 * so a partly filled binding is never returned.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;

public final class ControllerContactBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier is itself a View, so it is looked up and stored like the widgets
   * even though it draws nothing.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomLimiter;

  @NonNull
  public final MaterialButton callSupportButton;

  @NonNull
  public final ImageView callToActionImageView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contactCallToActionTitleTextView;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final ImageView contactHeaderImageView;

  @NonNull
  public final TextView contactTitleTextView;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once it
   * returns. The argument order must match the call at the end of bind, since several parameters
   * share a type and a swap would still compile.
   */
  private ControllerContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout bottomLimiter,
      @NonNull MaterialButton callSupportButton, @NonNull ImageView callToActionImageView,
      @NonNull ImageButton closeButton, @NonNull TextView contactCallToActionTitleTextView,
      @NonNull LinearLayout contactContainer, @NonNull ImageView contactHeaderImageView,
      @NonNull TextView contactTitleTextView, @NonNull FrameLayout overlayView,
      @NonNull TextView phoneTextView, @NonNull TextView scheduleTextView,
      @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBarrier = bottomBarrier;
    this.bottomContainer = bottomContainer;
    this.bottomLimiter = bottomLimiter;
    this.callSupportButton = callSupportButton;
    this.callToActionImageView = callToActionImageView;
    this.closeButton = closeButton;
    this.contactCallToActionTitleTextView = contactCallToActionTitleTextView;
    this.contactContainer = contactContainer;
    this.contactHeaderImageView = contactHeaderImageView;
    this.contactTitleTextView = contactTitleTextView;
    this.overlayView = overlayView;
    this.phoneTextView = phoneTextView;
    this.scheduleTextView = scheduleTextView;
    this.toolBar = toolBar;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attach is forced false so the
    // returned view is the layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.controller_contact, parent, false);
    // Attaches by hand after inflating. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the fields' alphabetical order, and the first null wins. For example, if
      // both closeButton and toolBar are missing, the exception names closeButton, because it is
      // checked seventh and toolBar fifteenth.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.bottomLimiter;
      LinearLayout bottomLimiter = ViewBindings.findChildViewById(rootView, id);
      if (bottomLimiter == null) {
        break missingId;
      }

      id = R.id.callSupportButton;
      MaterialButton callSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.callToActionImageView;
      ImageView callToActionImageView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionImageView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactCallToActionTitleTextView;
      TextView contactCallToActionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactCallToActionTitleTextView == null) {
        break missingId;
      }

      id = R.id.contactContainer;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contactHeaderImageView;
      ImageView contactHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactHeaderImageView == null) {
        break missingId;
      }

      id = R.id.contactTitleTextView;
      TextView contactTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleTextView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // some other type. All fifteen lookups have succeeded by this point.
      return new ControllerContactBinding((ConstraintLayout) rootView, appBarLayout, bottomBarrier,
          bottomContainer, bottomLimiter, callSupportButton, callToActionImageView, closeButton,
          contactCallToActionTitleTextView, contactContainer, contactHeaderImageView,
          contactTitleTextView, overlayView, phoneTextView, scheduleTextView, toolBar);
    }
    // Reached only by a break, so id is the one that failed. getResourceName turns it into a
    // string such as package:id/phoneTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
