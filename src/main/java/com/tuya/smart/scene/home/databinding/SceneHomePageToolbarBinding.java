/*
 * Binds the scene home page toolbar layout, whose `LinearLayout` root is returned by `getRoot` and
 * also stored as `content`. `inflate` builds `R.layout.scene_home_page_toolbar` and hands it to
 * `bind`. `bind` finds four child views by id in a fixed order and keeps them in final fields: a
 * drawee image, an image view, a nav view and a toolbar. The first view not found ends the lookups
 * with a `NullPointerException` naming its resource.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.home.nav.TYSceneNav;

public final class SceneHomePageToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as `rootView`, because `bind` casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SimpleDraweeView draweeViewHead;

  @NonNull
  public final ImageView ivMenuAddSmart;

  @NonNull
  public final TYSceneNav navHomeName;

  @NonNull
  public final Toolbar toolbarTopView;

  private SceneHomePageToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull SimpleDraweeView draweeViewHead,
      @NonNull ImageView ivMenuAddSmart, @NonNull TYSceneNav navHomeName,
      @NonNull Toolbar toolbarTopView) {
    this.rootView = rootView;
    this.content = content;
    this.draweeViewHead = draweeViewHead;
    this.ivMenuAddSmart = ivMenuAddSmart;
    this.navHomeName = navHomeName;
    this.toolbarTopView = toolbarTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneHomePageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneHomePageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so `root` is the inflated `LinearLayout` itself. Manual attaching
    // needs a non-null parent whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.scene_home_page_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneHomePageToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a `LinearLayout` throws
      // `ClassCastException` before any id is checked.
      LinearLayout content = (LinearLayout) rootView;

      // `id` is updated before each search so the failure path can name the missing view. For
      // example, a layout lacking `nav_home_name` stops here and `toolbar_top_view` is never
      // searched.
      id = R.id.drawee_view_head;
      SimpleDraweeView draweeViewHead = rootView.findViewById(id);
      if (draweeViewHead == null) {
        break missingId;
      }

      id = R.id.iv_menu_add_smart;
      ImageView ivMenuAddSmart = rootView.findViewById(id);
      if (ivMenuAddSmart == null) {
        break missingId;
      }

      id = R.id.nav_home_name;
      TYSceneNav navHomeName = rootView.findViewById(id);
      if (navHomeName == null) {
        break missingId;
      }

      id = R.id.toolbar_top_view;
      Toolbar toolbarTopView = rootView.findViewById(id);
      if (toolbarTopView == null) {
        break missingId;
      }

      return new SceneHomePageToolbarBinding((LinearLayout) rootView, content, draweeViewHead,
          ivMenuAddSmart, navHomeName, toolbarTopView);
    }
    // Only reached through a break; `getResourceName` converts the last id tried into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
