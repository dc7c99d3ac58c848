/*
 * Binds the scene dashboard layout, whose root is itself a `RecyclerView`, so there are no
 * children to look up. `inflate` builds `R.layout.scene_dashboard_fragment` and `bind` only checks
 * the root for null and casts it.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class SceneDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView Rv;

  private SceneDashboardFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView Rv) {
    this.rootView = rootView;
    this.Rv = Rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDashboardFragmentBinding bind(@NonNull View rootView) {
    // Explicit null check so a null root fails with a message naming the parameter rather than at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // `Rv` and `rootView` hold the same reference; a root of any other type throws
    // `ClassCastException` here.
    RecyclerView Rv = (RecyclerView) rootView;

    return new SceneDashboardFragmentBinding((RecyclerView) rootView, Rv);
  }
}
