// View binding of cell_dev_icon.xml (written by hand in the style of the generated bindings).
package com.tuya.device.base.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.device.base.info.R;

/**
 * Holds the LinearLayout root of cell_dev_icon and the SimpleDraweeView inside it, so callers
 * reach the image without their own lookups.
 */
public final class CellDevIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdPanelBaseInfoDevImg;

  private CellDevIconBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView sdPanelBaseInfoDevImg) {
    this.rootView = rootView;
    this.sdPanelBaseInfoDevImg = sdPanelBaseInfoDevImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDevIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDevIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and the returned
    // view is the inflated root; it is added to parent by hand when asked.
    View root = inflater.inflate(R.layout.cell_dev_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDevIconBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits the labelled block early, with id still set to the lookup that failed,
    // and the exception below names it by resource name.
    missingId: {
      id = R.id.sd_panel_base_info_dev_img;
      SimpleDraweeView sdPanelBaseInfoDevImg = ViewBindings.findChildViewById(rootView, id);
      if (sdPanelBaseInfoDevImg == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CellDevIconBinding((LinearLayout) rootView, sdPanelBaseInfoDevImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
