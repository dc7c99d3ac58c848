/*
 * Holds direct references to the three child views of the device_action_loading_fragment layout:
 * an error image, a progress bar and a message text, all under a FrameLayout root. Both inflate
 * overloads inflate that layout without attaching it and then pass the root to bind. bind looks up
 * each view by id and fails fast if one is absent.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;

public final class DeviceActionLoadingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ProgressBar pbSceneExecute;

  @NonNull
  public final TextView tvMessage;

  private DeviceActionLoadingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivError, @NonNull ProgressBar pbSceneExecute, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.pbSceneExecute = pbSceneExecute;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActionLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActionLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root is always the layout's own view. Passing the
    // flag through would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.device_action_loading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActionLoadingFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that was not found.
    int id;
    // Views are looked up in the order error image, progress bar, message. The first null breaks
    // out of the block, so the exception names only that view even if later ones are also absent.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.pb_scene_execute;
      ProgressBar pbSceneExecute = rootView.findViewById(id);
      if (pbSceneExecute == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DeviceActionLoadingFragmentBinding((FrameLayout) rootView, ivError,
          pbSceneExecute, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
