/*
 * Connects the scene detail action list layout, rooted in a ConstraintLayout, to typed fields for
 * an add icon, a swipe-menu list, three text views and a divider. inflate creates the views, and
 * bind resolves all six children by id in field order. The first absent child ends the lookup and
 * is reported by resource name in a NullPointerException, so every field of a returned binding is
 * non-null.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

public final class SceneDetailActionFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IconView ivActionAdd;

  public final SwipeMenuRecyclerView rvSceneDetailAction;

  public final TextView tvActionTitle;

  public final TextView tvEmptyAction;

  public final TextView tvUpdateTips;

  public final View viewDivider;

  private SceneDetailActionFragmentBinding(ConstraintLayout rootView,
      IconView ivActionAdd, SwipeMenuRecyclerView rvSceneDetailAction,
      TextView tvActionTitle, TextView tvEmptyAction,
      TextView tvUpdateTips, View viewDivider) {
    this.rootView = rootView;
    this.ivActionAdd = ivActionAdd;
    this.rvSceneDetailAction = rvSceneDetailAction;
    this.tvActionTitle = tvActionTitle;
    this.tvEmptyAction = tvEmptyAction;
    this.tvUpdateTips = tvUpdateTips;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SceneDetailActionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneDetailActionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens afterwards through
    // addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scene_detail_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneDetailActionFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_action_add;
      IconView ivActionAdd = rootView.findViewById(id);
      if (ivActionAdd == null) {
        break missingId;
      }

      id = R.id.rv_scene_detail_action;
      SwipeMenuRecyclerView rvSceneDetailAction = rootView.findViewById(id);
      if (rvSceneDetailAction == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_action;
      TextView tvEmptyAction = rootView.findViewById(id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      TextView tvUpdateTips = rootView.findViewById(id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      // viewDivider is resolved as a plain View, so any view type with this id satisfies the
      // lookup.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout; any other root
      // throws ClassCastException.
      return new SceneDetailActionFragmentBinding((ConstraintLayout) rootView, ivActionAdd,
          rvSceneDetailAction, tvActionTitle, tvEmptyAction, tvUpdateTips, viewDivider);
    }
    // getResourceName turns the integer id into its full resource name, and throws instead if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
