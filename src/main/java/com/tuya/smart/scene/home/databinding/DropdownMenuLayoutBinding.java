/*
 * Binds the dropdown menu layout. Its root `FrameLayout` also serves as `layoutPopview` and
 * contains one list popover found by id. `inflate` builds `R.layout.dropdown_menu_layout` and
 * hands the root to `bind`. `bind` throws a `NullPointerException` naming `tycp_func` when that
 * view is absent.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.widget.common.popover.TYCommonListPopover;

public final class DropdownMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutPopview;

  @NonNull
  public final TYCommonListPopover tycpFunc;

  private DropdownMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutPopview, @NonNull TYCommonListPopover tycpFunc) {
    this.rootView = rootView;
    this.layoutPopview = layoutPopview;
    this.tycpFunc = tycpFunc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so `bind` receives the layout root. Attaching is manual, so
    // `attachToParent` true requires a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a `FrameLayout` throws
      // `ClassCastException` even when `tycp_func` exists. `layoutPopview` and `rootView` end up
      // as the same object.
      FrameLayout layoutPopview = (FrameLayout) rootView;

      id = R.id.tycp_func;
      TYCommonListPopover tycpFunc = rootView.findViewById(id);
      if (tycpFunc == null) {
        break missingId;
      }

      return new DropdownMenuLayoutBinding((FrameLayout) rootView, layoutPopview, tycpFunc);
    }
    // Reached only through the break, with `id` still set to `tycp_func`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
