/*
 * Binds the controller_assistant_scene_tutorial layout, whose root is a ConstraintLayout holding
 * the shared toolbar, a finish button, a ViewPager2 and a TabLayout. The inflate overloads inflate
 * the layout and call bind. bind looks up the four children in order, wraps the toolbar in a
 * ViewDefaultToolbarBinding, and throws for the first id it cannot find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tordeto.create.dev.R;

public final class ControllerAssistantSceneTutorialBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind received; getRoot exposes it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final MaterialButton finishButton;

  /**
   * Only the view reference is held; no adapter or link to pagerIndicator is set up here.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout pagerIndicator;

  private ControllerAssistantSceneTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull MaterialButton finishButton,
      @NonNull ViewPager2 pager, @NonNull TabLayout pagerIndicator) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.finishButton = finishButton;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAssistantSceneTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAssistantSceneTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the view is attached below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_assistant_scene_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAssistantSceneTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The toolbar is checked first here, so its nested bind runs before any other child is looked
    // up.
    missingId: {
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.finishButton;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the bound root to be that class.
      return new ControllerAssistantSceneTutorialBinding((ConstraintLayout) rootView,
          binding_defaultToolbar, finishButton, pager, pagerIndicator);
    }
    // Only reachable through a break, so id is the first required id that findChildViewById could
    // not locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
