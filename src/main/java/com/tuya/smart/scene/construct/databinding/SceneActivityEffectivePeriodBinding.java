/*
 * Binds the scene_activity_effective_period layout to typed fields: a toolbar and six TYCommonCell
 * rows. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by ID and builds the holder only when all seven are found. Otherwise it throws and names
 * the missing view. Callers use getRoot as the content view and the public fields to reach the
 * toolbar and the rows.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class SceneActivityEffectivePeriodBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to LinearLayout, so a layout whose root is another
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TYCommonCell tyCellAllDay;

  @NonNull
  public final TYCommonCell tyCellCustom;

  @NonNull
  public final TYCommonCell tyCellDay;

  @NonNull
  public final TYCommonCell tyCellLocation;

  @NonNull
  public final TYCommonCell tyCellNight;

  @NonNull
  public final TYCommonCell tyCellPeriodRepeat;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * public field of a built instance refers to a real view.
   */
  private SceneActivityEffectivePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonToolbar toolbar,
      @NonNull TYCommonCell tyCellAllDay,
      @NonNull TYCommonCell tyCellCustom,
      @NonNull TYCommonCell tyCellDay,
      @NonNull TYCommonCell tyCellLocation,
      @NonNull TYCommonCell tyCellNight,
      @NonNull TYCommonCell tyCellPeriodRepeat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tyCellAllDay = tyCellAllDay;
    this.tyCellCustom = tyCellCustom;
    this.tyCellDay = tyCellDay;
    this.tyCellLocation = tyCellLocation;
    this.tyCellNight = tyCellNight;
    this.tyCellPeriodRepeat = tyCellPeriodRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached to a parent nor given layout
    // params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added afterwards. The returned
    // view is then the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.scene_activity_effective_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break it still identifies the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ty_cell_all_day;
      TYCommonCell tyCellAllDay = rootView.findViewById(id);
      if (tyCellAllDay == null) {
        break missingId;
      }

      id = R.id.ty_cell_custom;
      TYCommonCell tyCellCustom = rootView.findViewById(id);
      if (tyCellCustom == null) {
        break missingId;
      }

      id = R.id.ty_cell_day;
      TYCommonCell tyCellDay = rootView.findViewById(id);
      if (tyCellDay == null) {
        break missingId;
      }

      id = R.id.ty_cell_location;
      TYCommonCell tyCellLocation = rootView.findViewById(id);
      if (tyCellLocation == null) {
        break missingId;
      }

      id = R.id.ty_cell_night;
      TYCommonCell tyCellNight = rootView.findViewById(id);
      if (tyCellNight == null) {
        break missingId;
      }

      id = R.id.ty_cell_period_repeat;
      TYCommonCell tyCellPeriodRepeat = rootView.findViewById(id);
      if (tyCellPeriodRepeat == null) {
        break missingId;
      }

      return new SceneActivityEffectivePeriodBinding((LinearLayout) rootView, toolbar, tyCellAllDay, tyCellCustom, tyCellDay, tyCellLocation, tyCellNight, tyCellPeriodRepeat);
    }
    // Turns the numeric ID into its resource name, which is of the form package:id/entry. For
    // example, a missing night cell gives a name ending in id/ty_cell_night.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
