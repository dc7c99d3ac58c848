/*
 * Wraps a layout whose root is a ConstraintLayout and exposes five children: divider,
 * moreArrowIcon, two text views and tapToRunIconView. Both inflate overloads inflate the layout
 * and delegate to bind. bind finds each child by id in turn and builds the binding through the
 * private constructor. The first absent child stops bind with a NullPointerException that names
 * its id. A root of another type fails at the final cast.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemSceneTapToRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final TextView sceneNameTextView;

  @NonNull
  public final TextView sceneTasksTextView;

  @NonNull
  public final ImageView tapToRunIconView;

  private ItemSceneTapToRunBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView moreArrowIcon, @NonNull TextView sceneNameTextView,
      @NonNull TextView sceneTasksTextView, @NonNull ImageView tapToRunIconView) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreArrowIcon = moreArrowIcon;
    this.sceneNameTextView = sceneNameTextView;
    this.sceneTasksTextView = sceneTasksTextView;
    this.tapToRunIconView = tapToRunIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneTapToRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTapToRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to the branch
    // below, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_scene_tap_to_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTapToRunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      // Lookups go divider, moreArrowIcon, sceneNameTextView, sceneTasksTextView,
      // tapToRunIconView. Only the first missing id in this order appears in the message.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.moreArrowIcon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.sceneNameTextView;
      TextView sceneNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sceneNameTextView == null) {
        break missingId;
      }

      id = R.id.sceneTasksTextView;
      TextView sceneTasksTextView = ViewBindings.findChildViewById(rootView, id);
      if (sceneTasksTextView == null) {
        break missingId;
      }

      id = R.id.tapToRunIconView;
      // Typed as ImageView, so a view with this id of an unrelated class fails with
      // ClassCastException rather than being treated as missing.
      ImageView tapToRunIconView = ViewBindings.findChildViewById(rootView, id);
      if (tapToRunIconView == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned views.
      return new ItemSceneTapToRunBinding((ConstraintLayout) rootView, divider, moreArrowIcon,
          sceneNameTextView, sceneTasksTextView, tapToRunIconView);
    }
    // id still holds the id of the lookup that failed, so the resource name printed is that
    // child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
