/*
 * Binds the item_device_list_scene layout: inflate builds the views, bind finds the scene icon and
 * name inside the LinearLayout root, and the resulting object exposes them as final fields.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemDeviceListSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both child fields are set only by the private constructor, which bind reaches once both
   * lookups succeed, so neither is ever null.
   */
  @NonNull
  public final ImageView sceneIconView;

  @NonNull
  public final TextView sceneNameTextView;

  private ItemDeviceListSceneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sceneIconView, @NonNull TextView sceneNameTextView) {
    this.rootView = rootView;
    this.sceneIconView = sceneIconView;
    this.sceneNameTextView = sceneNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters from it
    // without being added; addView below adds it only on request.
    View root = inflater.inflate(R.layout.item_device_list_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If sceneIconView is missing, bind stops at the first check and reports R.id.sceneIconView
    // without looking for sceneNameTextView; the message uses the resource name of id, resolved
    // through the root view's Resources.
    missingId: {
      id = R.id.sceneIconView;
      ImageView sceneIconView = ViewBindings.findChildViewById(rootView, id);
      if (sceneIconView == null) {
        break missingId;
      }

      id = R.id.sceneNameTextView;
      TextView sceneNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sceneNameTextView == null) {
        break missingId;
      }

      return new ItemDeviceListSceneBinding((LinearLayout) rootView, sceneIconView,
          sceneNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
