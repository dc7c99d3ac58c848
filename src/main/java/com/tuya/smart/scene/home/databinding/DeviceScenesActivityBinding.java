/*
 * Binds the device scenes layout. `inflate` builds the view tree from
 * `R.layout.device_scenes_activity` and passes it to `bind`. `bind` looks up seven child views by
 * id and keeps them in final fields, so callers reach them without further searches. The root must
 * be a `FrameLayout` and every looked-up view must exist. The first absent view stops the lookups
 * with a `NullPointerException` naming its resource.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class DeviceScenesActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, which returns it typed as `FrameLayout`.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvDeviceAutomation;

  @NonNull
  public final RecyclerView rvDeviceManual;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvAutomation;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvSceneEmpty;

  private DeviceScenesActivityBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvDeviceAutomation,
      @NonNull RecyclerView rvDeviceManual, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvAutomation, @NonNull TextView tvManual, @NonNull TextView tvSceneEmpty) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvDeviceAutomation = rvDeviceAutomation;
    this.rvDeviceManual = rvDeviceManual;
    this.toolbar = toolbar;
    this.tvAutomation = tvAutomation;
    this.tvManual = tvManual;
    this.tvSceneEmpty = tvSceneEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceScenesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceScenesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always uses attachToRoot false, so `root` is the layout's own root rather than the
    // parent, which is what `bind` expects. Attaching is done by hand afterwards, so
    // `attachToParent` true with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.device_scenes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceScenesActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` is set before each search so that a break leaves it holding the view that was not
    // found. For example, if `tv_manual` is absent the lookups stop there and `tv_scene_empty` is
    // never searched.
    missingId: {
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_device_automation;
      RecyclerView rvDeviceAutomation = rootView.findViewById(id);
      if (rvDeviceAutomation == null) {
        break missingId;
      }

      id = R.id.rv_device_manual;
      RecyclerView rvDeviceManual = rootView.findViewById(id);
      if (rvDeviceManual == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_automation;
      TextView tvAutomation = rootView.findViewById(id);
      if (tvAutomation == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = rootView.findViewById(id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tv_scene_empty;
      TextView tvSceneEmpty = rootView.findViewById(id);
      if (tvSceneEmpty == null) {
        break missingId;
      }

      // The `FrameLayout` cast runs only after all seven lookups succeed. So a missing child is
      // reported before a root of the wrong type would raise `ClassCastException`.
      return new DeviceScenesActivityBinding((FrameLayout) rootView, nestedScrollView,
          rvDeviceAutomation, rvDeviceManual, toolbar, tvAutomation, tvManual, tvSceneEmpty);
    }
    // Only reached through a break; `getResourceName` turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
