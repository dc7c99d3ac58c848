/*
 * Binds the scene_dialog_zigbee_validate_result layout to typed fields. The root is a FrameLayout
 * holding a content LinearLayout, a RecyclerView, three TextViews and a plain View. The inflate
 * overloads produce the root view, and bind resolves each child by ID in a fixed order. bind
 * returns a holder whose fields are all non-null, or throws naming the first ID it could not find.
 * getRoot returns the FrameLayout for use as a dialog's content.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tuya.smart.scene.construct.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class SceneDialogZigbeeValidateResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RecyclerView rvSceneTask;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Typed as a plain View, so bind accepts any view class with this ID.
   */
  @NonNull
  public final View vLineVertical;

  private SceneDialogZigbeeValidateResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rlContent, @NonNull RecyclerView rvSceneTask, @NonNull TextView tvKnown,
      @NonNull TextView tvRetry, @NonNull TextView tvSceneName, @NonNull View vLineVertical) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rvSceneTask = rvSceneTask;
    this.tvKnown = tvKnown;
    this.tvRetry = tvRetry;
    this.tvSceneName = tvSceneName;
    this.vLineVertical = vLineVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. The returned root is
    // therefore the layout's FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.scene_dialog_zigbee_validate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogZigbeeValidateResultBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so the error path can name it.
    int id;
    // Lookups run in the order of the fields. The first null breaks out, so later views are not
    // checked. For example, if tv_known and tv_retry are both absent, only tv_known is reported.
    missingId: {
      id = R.id.rl_content;
      LinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_scene_task;
      RecyclerView rvSceneTask = rootView.findViewById(id);
      if (rvSceneTask == null) {
        break missingId;
      }

      id = R.id.tv_known;
      TextView tvKnown = rootView.findViewById(id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.v_line_vertical;
      View vLineVertical = rootView.findViewById(id);
      if (vLineVertical == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast fails unless the view passed in is
      // a FrameLayout.
      return new SceneDialogZigbeeValidateResultBinding((FrameLayout) rootView, rlContent,
          rvSceneTask, tvKnown, tvRetry, tvSceneName, vLineVertical);
    }
    // Converts the failing ID into a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
