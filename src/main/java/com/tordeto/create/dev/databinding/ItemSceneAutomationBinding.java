/*
 * Wraps a layout whose root is a ConstraintLayout and exposes five children: divider,
 * moreArrowIcon, sceneEnabledSwitch, sceneNameTextView and sceneTasksTextView. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds every child by id in
 * declaration order and only then constructs the binding. A missing child ends bind with a
 * NullPointerException carrying that child's resource name. Callers reach the views through the
 * public final fields and reach the root through getRoot.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tordeto.create.dev.R;

public final class ItemSceneAutomationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final SwitchMaterial sceneEnabledSwitch;

  @NonNull
  public final TextView sceneNameTextView;

  @NonNull
  public final TextView sceneTasksTextView;

  private ItemSceneAutomationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView moreArrowIcon, @NonNull SwitchMaterial sceneEnabledSwitch,
      @NonNull TextView sceneNameTextView, @NonNull TextView sceneTasksTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreArrowIcon = moreArrowIcon;
    this.sceneEnabledSwitch = sceneEnabledSwitch;
    this.sceneNameTextView = sceneNameTextView;
    this.sceneTasksTextView = sceneTasksTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneAutomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneAutomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches the view. Attaching is
    // done only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_automation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneAutomationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is looked up first, so when several children are absent the message names divider
      // before any later one.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.moreArrowIcon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.sceneEnabledSwitch;
      // The result is typed as SwitchMaterial, so a view with this id of another class throws
      // ClassCastException here instead of reaching the missing-view report.
      SwitchMaterial sceneEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sceneEnabledSwitch == null) {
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

      // The root cast runs only after all five children were found. A wrongly typed root therefore
      // surfaces only for layouts that are otherwise complete.
      return new ItemSceneAutomationBinding((ConstraintLayout) rootView, divider, moreArrowIcon,
          sceneEnabledSwitch, sceneNameTextView, sceneTasksTextView);
    }
    // Here id is the id of the failed lookup, because each step assigns id before searching.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
