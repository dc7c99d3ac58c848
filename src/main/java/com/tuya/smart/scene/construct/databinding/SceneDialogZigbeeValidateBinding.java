/*
 * Binds the scene_dialog_zigbee_validate layout: an ImageView and two TextViews under a
 * LinearLayout root. The inflate methods inflate the layout and hand its root to bind, which finds
 * each view by ID. bind either returns the filled holder or throws, naming the first missing view.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;

public final class SceneDialogZigbeeValidateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivValidateAnim;

  public final TextView tvIsValidating;

  public final TextView tvSceneName;

  private SceneDialogZigbeeValidateBinding(LinearLayout rootView, ImageView ivValidateAnim,
      TextView tvIsValidating, TextView tvSceneName) {
    this.rootView = rootView;
    this.ivValidateAnim = ivValidateAnim;
    this.tvIsValidating = tvIsValidating;
    this.tvSceneName = tvSceneName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SceneDialogZigbeeValidateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneDialogZigbeeValidateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent afterwards, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.scene_dialog_zigbee_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneDialogZigbeeValidateBinding bind(View rootView) {
    // Set before each lookup, so the exception below reports the ID that failed.
    int id;
    missingId: {
      id = R.id.iv_validate_anim;
      ImageView ivValidateAnim = rootView.findViewById(id);
      if (ivValidateAnim == null) {
        break missingId;
      }

      id = R.id.tv_is_validating;
      TextView tvIsValidating = rootView.findViewById(id);
      if (tvIsValidating == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Reached only if all three lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new SceneDialogZigbeeValidateBinding((LinearLayout) rootView, ivValidateAnim,
          tvIsValidating, tvSceneName);
    }
    // Looks up the resource name for the failing ID, for example one ending in id/tv_scene_name
    // when only the third view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
