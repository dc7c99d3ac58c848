/*
 * Typed view binding for geofencing_mode_activity: it inflates or wraps a ConstraintLayout root
 * and looks up the mode list, the toolbar and the explanation text, failing fast if any of them is
 * absent.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class GeofencingModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGeofencingMode;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvGeofenceExplain;

  private GeofencingModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGeofencingMode, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvGeofenceExplain) {
    this.rootView = rootView;
    this.rvGeofencingMode = rvGeofencingMode;
    this.toolbar = toolbar;
    this.tvGeofenceExplain = tvGeofenceExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofencingModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofencingModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflation, so a null parent with attachToParent true
    // throws from addView.
    View root = inflater.inflate(R.layout.geofencing_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofencingModeActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id is assigned before each
    // lookup, so after a break it holds the id that was not found. Because the lookups run in this
    // fixed order, the first missing view is the one reported.
    missingId: {
      id = R.id.rv_geofencing_mode;
      RecyclerView rvGeofencingMode = rootView.findViewById(id);
      if (rvGeofencingMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_geofence_explain;
      TextView tvGeofenceExplain = rootView.findViewById(id);
      if (tvGeofenceExplain == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new GeofencingModeActivityBinding((ConstraintLayout) rootView, rvGeofencingMode,
          toolbar, tvGeofenceExplain);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
