/*
 * Binds the device_temp_type_fragment layout. Its LinearLayout root holds a RecyclerView of
 * operator entries and a ConstraintLayout seek area with a uispecs SeekBar, a value text, a unit
 * text, and start and end range labels. inflate creates the layout detached, optionally adds it to
 * the given parent, and hands the root to bind. bind resolves all seven children by id in a fixed
 * order. It either returns a binding with every field non-null or throws a NullPointerException
 * naming the first missing id.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.uispecs.component.SeekBar;

public final class DeviceTempTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSeek;

  @NonNull
  public final RecyclerView rvDeviceOperator;

  /**
   * This is the uispecs SeekBar, not android.widget.SeekBar; the constructor and bind refer to the
   * same class through the import.
   */
  @NonNull
  public final com.tuya.smart.uispecs.component.SeekBar sbDeviceValue;

  @NonNull
  public final TextView tvDeviceValue;

  @NonNull
  public final TextView tvRangeEnd;

  @NonNull
  public final TextView tvRangeStart;

  @NonNull
  public final TextView tvValueUnit;

  private DeviceTempTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSeek, @NonNull RecyclerView rvDeviceOperator,
      @NonNull SeekBar sbDeviceValue, @NonNull TextView tvDeviceValue, @NonNull TextView tvRangeEnd,
      @NonNull TextView tvRangeStart, @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.clSeek = clSeek;
    this.rvDeviceOperator = rvDeviceOperator;
    this.sbDeviceValue = sbDeviceValue;
    this.tvDeviceValue = tvDeviceValue;
    this.tvRangeEnd = tvRangeEnd;
    this.tvRangeStart = tvRangeStart;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTempTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTempTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_temp_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTempTypeFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that was not found.
    int id;
    // Lookups run cl_seek, rv_device_operator, sb_device_value, tv_device_value, tv_range_end,
    // tv_range_start, tv_value_unit. For example, if only tv_range_end is absent, the first four
    // succeed and the exception names tv_range_end.
    missingId: {
      id = R.id.cl_seek;
      ConstraintLayout clSeek = rootView.findViewById(id);
      if (clSeek == null) {
        break missingId;
      }

      id = R.id.rv_device_operator;
      RecyclerView rvDeviceOperator = rootView.findViewById(id);
      if (rvDeviceOperator == null) {
        break missingId;
      }

      id = R.id.sb_device_value;
      // findViewById is generic, so a view with this id but of another class would fail with
      // ClassCastException at this assignment rather than produce null.
      SeekBar sbDeviceValue = rootView.findViewById(id);
      if (sbDeviceValue == null) {
        break missingId;
      }

      id = R.id.tv_device_value;
      TextView tvDeviceValue = rootView.findViewById(id);
      if (tvDeviceValue == null) {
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

      id = R.id.tv_value_unit;
      TextView tvValueUnit = rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DeviceTempTypeFragmentBinding((LinearLayout) rootView, clSeek, rvDeviceOperator,
          sbDeviceValue, tvDeviceValue, tvRangeEnd, tvRangeStart, tvValueUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
