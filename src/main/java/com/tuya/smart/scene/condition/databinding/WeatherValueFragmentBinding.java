/*
 * Typed view binding for weather_value_fragment that wraps a ConstraintLayout root and six
 * children: the operator list, the value seek bar, the range start and end labels, a
 * LastInputEditText for the value, and its unit label. inflate and bind fail fast when the layout
 * lacks any of these views, so callers can use every field without null checks.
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
import com.tuya.smart.scene.condition.weather.detail.widget.LastInputEditText;
import com.tuya.smart.uispecs.component.SeekBar;

public final class WeatherValueFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWeatherOperator;

  @NonNull
  public final SeekBar sbWeatherValue;

  @NonNull
  public final TextView tvRangeEnd;

  @NonNull
  public final TextView tvRangeStart;

  /**
   * Named like the text views, but typed as LastInputEditText: this is the editable value field.
   */
  @NonNull
  public final LastInputEditText tvValue;

  @NonNull
  public final TextView tvValueUnit;

  private WeatherValueFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWeatherOperator, @NonNull SeekBar sbWeatherValue,
      @NonNull TextView tvRangeEnd, @NonNull TextView tvRangeStart,
      @NonNull LastInputEditText tvValue, @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.rvWeatherOperator = rvWeatherOperator;
    this.sbWeatherValue = sbWeatherValue;
    this.tvRangeEnd = tvRangeEnd;
    this.tvRangeStart = tvRangeStart;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherValueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.weather_value_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherValueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, each preceded by updating id, and the first null breaks
    // out with id naming that view. If tv_range_end and tv_value were both missing, only
    // tv_range_end is reported, because it is checked earlier.
    missingId: {
      id = R.id.rv_weather_operator;
      RecyclerView rvWeatherOperator = rootView.findViewById(id);
      if (rvWeatherOperator == null) {
        break missingId;
      }

      id = R.id.sb_weather_value;
      SeekBar sbWeatherValue = rootView.findViewById(id);
      if (sbWeatherValue == null) {
        break missingId;
      }

      id = R.id.tv_range_end;
      TextView tvRangeEnd = rootView.findViewById(id);
      if (tvRangeEnd == null) {
        break missingId;
      }

      id = R.id.tv_range_start;
      TextView tvRangeStart = rootView.findViewById(id);
      if (tvRangeStart == null) {
        break missingId;
      }

      id = R.id.tv_value;
      LastInputEditText tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // Argument order must match the private constructor, which puts tvRangeEnd before
      // tvRangeStart. The cast requires a ConstraintLayout root.
      return new WeatherValueFragmentBinding((ConstraintLayout) rootView, rvWeatherOperator,
          sbWeatherValue, tvRangeEnd, tvRangeStart, tvValue, tvValueUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException rather than an inflation error, and it
    // carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
