/*
 * Binds the item_device_model layout, a ConstraintLayout root with an icon and a text label. The
 * two inflate overloads both end in bind, which resolves the children by ID and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemDeviceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the views below the root, so both fields point at child views rather than
   * the root.
   */
  @NonNull
  public final ImageView deviceModelIconView;

  @NonNull
  public final TextView deviceModelTextView;

  private ItemDeviceModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceModelIconView, @NonNull TextView deviceModelTextView) {
    this.rootView = rootView;
    this.deviceModelIconView = deviceModelIconView;
    this.deviceModelTextView = deviceModelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this overload with a null parent and attachToParent false,
    // so the root is built without parent layout parameters and left detached.
    View root = inflater.inflate(R.layout.item_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order here fixes which ID an error reports: deviceModelIconView is checked first, then
    // deviceModelTextView; the root is cast to ConstraintLayout only after both are found.
    missingId: {
      id = R.id.deviceModelIconView;
      ImageView deviceModelIconView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelIconView == null) {
        break missingId;
      }

      id = R.id.deviceModelTextView;
      TextView deviceModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelTextView == null) {
        break missingId;
      }

      return new ItemDeviceModelBinding((ConstraintLayout) rootView, deviceModelIconView,
          deviceModelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
