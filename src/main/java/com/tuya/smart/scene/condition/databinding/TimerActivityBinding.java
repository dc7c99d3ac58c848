/*
 * Typed view binding for timer_activity. It holds a FrameLayout root plus the loop cell, time
 * picker, toolbar and tip text, which are found by id once when binding and never looked up again.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class TimerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TYCommonCell cellLoop;

  @NonNull
  public final TimePicker pickerTime;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvTimerTip;

  private TimerActivityBinding(@NonNull FrameLayout rootView, @NonNull TYCommonCell cellLoop,
      @NonNull TimePicker pickerTime, @NonNull TYCommonToolbar toolbar,
      @NonNull TextView tvTimerTip) {
    this.rootView = rootView;
    this.cellLoop = cellLoop;
    this.pickerTime = pickerTime;
    this.toolbar = toolbar;
    this.tvTimerTip = tvTimerTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the view is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.timer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order and stop at the first null. Because id is set just before each
    // lookup, it identifies the missing view. For example, if picker_time is absent, id equals
    // R.id.picker_time, and toolbar and tv_timer_tip are never looked up.
    missingId: {
      id = R.id.cell_loop;
      TYCommonCell cellLoop = rootView.findViewById(id);
      if (cellLoop == null) {
        break missingId;
      }

      id = R.id.picker_time;
      TimePicker pickerTime = rootView.findViewById(id);
      if (pickerTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_timer_tip;
      TextView tvTimerTip = rootView.findViewById(id);
      if (tvTimerTip == null) {
        break missingId;
      }

      // All four views were found. The root cast fails with ClassCastException if the root is of
      // another type.
      return new TimerActivityBinding((FrameLayout) rootView, cellLoop, pickerTime, toolbar,
          tvTimerTip);
    }
    // Builds the error text from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
