/*
 * Binds the device_choose_activity layout, whose FrameLayout root contains a back-arrow image, a
 * TYCommonTabs tab strip, an empty-state text and a ScrollViewPager. The inflate overloads create
 * the layout and route its root to bind. bind resolves each child by id once, so callers can use
 * the public fields without further lookups. A layout edit that removes or renames any of these
 * four ids makes bind throw rather than return a partial binding.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.widget.common.tab.TYCommonTabs;

public final class DeviceChooseActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final TYCommonTabs tabChooseDevice;

  @NonNull
  public final TextView tvDeviceEmpty;

  @NonNull
  public final ScrollViewPager vpChooseDevice;

  private DeviceChooseActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackArrow,
      @NonNull TYCommonTabs tabChooseDevice, @NonNull TextView tvDeviceEmpty,
      @NonNull ScrollViewPager vpChooseDevice) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.tabChooseDevice = tabChooseDevice;
    this.tvDeviceEmpty = tvDeviceEmpty;
    this.vpChooseDevice = vpChooseDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // while keeping root as the layout's own view. Returning the parent here would make bind
    // search the wrong tree.
    View root = inflater.inflate(R.layout.device_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChooseActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = rootView.findViewById(id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.tab_choose_device;
      TYCommonTabs tabChooseDevice = rootView.findViewById(id);
      if (tabChooseDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_empty;
      TextView tvDeviceEmpty = rootView.findViewById(id);
      if (tvDeviceEmpty == null) {
        break missingId;
      }

      id = R.id.vp_choose_device;
      ScrollViewPager vpChooseDevice = rootView.findViewById(id);
      if (vpChooseDevice == null) {
        break missingId;
      }

      return new DeviceChooseActivityBinding((FrameLayout) rootView, ivBackArrow, tabChooseDevice,
          tvDeviceEmpty, vpChooseDevice);
    }
    // getResourceName turns the int id saved before the break into its full resource name. For
    // example, if the tab strip were absent, the message would end with the entry
    // tab_choose_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
