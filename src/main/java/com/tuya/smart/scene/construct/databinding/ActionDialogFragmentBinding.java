/*
 * Connects the action dialog layout, rooted in a FrameLayout, to typed fields for its container
 * and its RecyclerView. inflate builds the view tree and passes it to bind, which looks up both
 * children by id and throws if either is missing, so a binding object always holds non-null views.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class ActionDialogFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout llContainer;

  public final RecyclerView rvDetailAction;

  private ActionDialogFragmentBinding(FrameLayout rootView,
      LinearLayout llContainer, RecyclerView rvDetailAction) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvDetailAction = rvDetailAction;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActionDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView makes the result the layout's own root
    // rather than the parent, while the parent still supplies layout parameters; passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.action_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionDialogFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_detail_action;
      RecyclerView rvDetailAction = rootView.findViewById(id);
      if (rvDetailAction == null) {
        break missingId;
      }

      return new ActionDialogFragmentBinding((FrameLayout) rootView, llContainer, rvDetailAction);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
