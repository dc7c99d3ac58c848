/*
 * Connects the condition dialog layout, rooted in a FrameLayout, to typed fields for its container
 * and its RecyclerView. Either inflate overload creates the views and passes them to bind, which
 * resolves each required child and throws a NullPointerException naming the first one not found.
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

public final class ConditionDialogFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout llContainer;

  public final RecyclerView rvDetailCondition;

  private ConditionDialogFragmentBinding(FrameLayout rootView,
      LinearLayout llContainer, RecyclerView rvDetailCondition) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvDetailCondition = rvDetailCondition;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ConditionDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConditionDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.condition_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConditionDialogFragmentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the id it searched
    // for; lookups run in field order, so if both children were missing only ll_container would be
    // reported.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_detail_condition;
      RecyclerView rvDetailCondition = rootView.findViewById(id);
      if (rvDetailCondition == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a root of any other type throws
      // ClassCastException here.
      return new ConditionDialogFragmentBinding((FrameLayout) rootView, llContainer,
          rvDetailCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
