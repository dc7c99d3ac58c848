/*
 * Wraps the views of the weather_value_temp_fragment layout in typed references. inflate builds
 * the layout and hands its root to bind. bind looks up each required child by id and builds the
 * holder only when all six are found; otherwise it throws. The root must be a ConstraintLayout,
 * since bind casts it to one. Callers read the public fields after construction, and getRoot
 * returns the top view to place in a screen.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.uispecs.component.SeekBar;

public final class WeatherValueTempFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvWeatherOperator;

  public final SeekBar sbWeatherValue;

  public final TextView tvRangeEnd;

  public final TextView tvRangeStart;

  public final TextView tvValue;

  public final TextView tvValueUnit;

  private WeatherValueTempFragmentBinding(ConstraintLayout rootView,
      RecyclerView rvWeatherOperator, SeekBar sbWeatherValue,
      TextView tvRangeEnd, TextView tvRangeStart, TextView tvValue,
      TextView tvValueUnit) {
    this.rootView = rootView;
    this.rvWeatherOperator = rvWeatherOperator;
    this.sbWeatherValue = sbWeatherValue;
    this.tvRangeEnd = tvRangeEnd;
    this.tvRangeStart = tvRangeStart;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WeatherValueTempFragmentBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to apply layout parameters to the
    // root, and the result is never attached.
    return inflate(inflater, null, false);
  }

  public static WeatherValueTempFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout itself and not the parent. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.weather_value_temp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WeatherValueTempFragmentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. At that point id still holds the id that failed: if tv_value is missing, id is
    // R.id.tv_value and the message names that resource.
    missingId: {
      id = R.id.rv_weather_operator;
      RecyclerView rvWeatherOperator = (RecyclerView) rootView.findViewById(id);
      if (rvWeatherOperator == null) {
        break missingId;
      }

      id = R.id.sb_weather_value;
      SeekBar sbWeatherValue = (SeekBar) rootView.findViewById(id);
      if (sbWeatherValue == null) {
        break missingId;
      }

      id = R.id.tv_range_end;
      TextView tvRangeEnd = (TextView) rootView.findViewById(id);
      if (tvRangeEnd == null) {
        break missingId;
      }

      id = R.id.tv_range_start;
      TextView tvRangeStart = (TextView) rootView.findViewById(id);
      if (tvRangeStart == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = (TextView) rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new WeatherValueTempFragmentBinding((ConstraintLayout) rootView, rvWeatherOperator,
          sbWeatherValue, tvRangeEnd, tvRangeStart, tvValue, tvValueUnit);
    }
    // getResourceName gives the full package:type/entry name, so the error identifies the exact
    // view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
