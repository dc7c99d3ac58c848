/*
 * Connects the extension info screen layout to typed fields: three cells, four text views, a
 * clearable name field and the root ConstraintLayout, which is exposed a second time as clContent.
 * inflate builds the layout without attaching it, adds it to the parent only on request, then
 * hands it to bind. bind checks the children in a fixed order and stops at the first absent one,
 * throwing an exception that carries that view's resource name, so a returned binding holds no
 * null views.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.clearedittext.TYCommonClearEditText;

public final class ConstructExtensionInfoActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TYCommonCell cellEffectivePeriod;

  public final TYCommonCell cellRecoverStyle;

  public final TYCommonCell cellShowHome;

  /**
   * Same object as the root view, not a separate child.
   */
  public final ConstraintLayout clContent;

  public final TextView tvConfirm;

  public final TextView tvDelete;

  public final TextView tvNameAlert;

  public final TextView tvTilte;

  public final TYCommonClearEditText tyCommonEtName;

  private ConstructExtensionInfoActivityBinding(ConstraintLayout rootView,
      TYCommonCell cellEffectivePeriod, TYCommonCell cellRecoverStyle,
      TYCommonCell cellShowHome, ConstraintLayout clContent,
      TextView tvConfirm, TextView tvDelete, TextView tvNameAlert,
      TextView tvTilte, TYCommonClearEditText tyCommonEtName) {
    this.rootView = rootView;
    this.cellEffectivePeriod = cellEffectivePeriod;
    this.cellRecoverStyle = cellRecoverStyle;
    this.cellShowHome = cellShowHome;
    this.clContent = clContent;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvNameAlert = tvNameAlert;
    this.tvTilte = tvTilte;
    this.tyCommonEtName = tyCommonEtName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstructExtensionInfoActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConstructExtensionInfoActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through inflate keeps the returned view the layout
    // root, which bind requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.construct_extension_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstructExtensionInfoActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cell_effective_period;
      TYCommonCell cellEffectivePeriod = rootView.findViewById(id);
      if (cellEffectivePeriod == null) {
        break missingId;
      }

      id = R.id.cell_recover_style;
      TYCommonCell cellRecoverStyle = rootView.findViewById(id);
      if (cellRecoverStyle == null) {
        break missingId;
      }

      id = R.id.cell_show_home;
      TYCommonCell cellShowHome = rootView.findViewById(id);
      if (cellShowHome == null) {
        break missingId;
      }

      // clContent needs no lookup because it is the root itself, so this step cannot fail and does
      // not change id.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name_alert;
      TextView tvNameAlert = rootView.findViewById(id);
      if (tvNameAlert == null) {
        break missingId;
      }

      id = R.id.tv_tilte;
      TextView tvTilte = rootView.findViewById(id);
      if (tvTilte == null) {
        break missingId;
      }

      id = R.id.ty_common_et_name;
      TYCommonClearEditText tyCommonEtName = rootView.findViewById(id);
      if (tyCommonEtName == null) {
        break missingId;
      }

      return new ConstructExtensionInfoActivityBinding((ConstraintLayout) rootView,
          cellEffectivePeriod, cellRecoverStyle, cellShowHome, clContent, tvConfirm, tvDelete,
          tvNameAlert, tvTilte, tyCommonEtName);
    }
    // Worked case: if tv_delete and tv_name_alert are both absent, the block is left at the
    // tv_delete check with id equal to R.id.tv_delete, so only tv_delete is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
