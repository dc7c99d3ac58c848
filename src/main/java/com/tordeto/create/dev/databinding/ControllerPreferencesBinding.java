/*
 * Gives typed access to the controller_preferences layout, a CoordinatorLayout root holding four
 * RowView rows, an assistants container, a bottom container, the included toolbar, and views named
 * for a service-down state and a retry action. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up thirteen views in a fixed order, wraps the toolbar in
 * ViewDefaultToolbarBinding, and constructs the binding. A missing view stops the lookups and
 * raises a NullPointerException that names its resource id.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;
import com.tordeto.create.ui.user_profile.preferences.RowView;

/**
 * Every field is final and set once, so a binding refers to a single inflated or bound tree for
 * its whole life.
 */
public final class ControllerPreferencesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * RowView is a custom view class, so the layout must declare that exact class under each of the
   * four row ids. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RowView alexaSceneTutorialView;

  @NonNull
  public final RowView alexaSkillTutorialView;

  @NonNull
  public final LinearLayout assistantsContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Holds the toolbar's nested binding; the toolbar view itself is reached through that binding.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final RowView googleHomeSceneTutorialView;

  @NonNull
  public final RowView googleHomeSkillTutorialView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView retryMessageTextView;

  @NonNull
  public final LinearLayout serviceDownContainer;

  @NonNull
  public final ImageView serviceDownIcon;

  @NonNull
  public final TextView serviceDownMessageTextView;

  @NonNull
  public final TextView serviceDownTitleTextView;

  /**
   * Private, so bind is the sole caller and every view argument has passed its null check.
   */
  private ControllerPreferencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RowView alexaSceneTutorialView, @NonNull RowView alexaSkillTutorialView,
      @NonNull LinearLayout assistantsContainer, @NonNull LinearLayout bottomContainer,
      @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull RowView googleHomeSceneTutorialView,
      @NonNull RowView googleHomeSkillTutorialView, @NonNull Button retryButton,
      @NonNull TextView retryMessageTextView, @NonNull LinearLayout serviceDownContainer,
      @NonNull ImageView serviceDownIcon, @NonNull TextView serviceDownMessageTextView,
      @NonNull TextView serviceDownTitleTextView) {
    this.rootView = rootView;
    this.alexaSceneTutorialView = alexaSceneTutorialView;
    this.alexaSkillTutorialView = alexaSkillTutorialView;
    this.assistantsContainer = assistantsContainer;
    this.bottomContainer = bottomContainer;
    this.defaultToolbar = defaultToolbar;
    this.googleHomeSceneTutorialView = googleHomeSceneTutorialView;
    this.googleHomeSkillTutorialView = googleHomeSkillTutorialView;
    this.retryButton = retryButton;
    this.retryMessageTextView = retryMessageTextView;
    this.serviceDownContainer = serviceDownContainer;
    this.serviceDownIcon = serviceDownIcon;
    this.serviceDownMessageTextView = serviceDownMessageTextView;
    this.serviceDownTitleTextView = serviceDownTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done by hand below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.controller_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order listed. The first null breaks out of this block to the throw below,
    // with id naming that view, and later views are not looked up.
    missingId: {
      id = R.id.alexaSceneTutorialView;
      RowView alexaSceneTutorialView = ViewBindings.findChildViewById(rootView, id);
      if (alexaSceneTutorialView == null) {
        break missingId;
      }

      id = R.id.alexaSkillTutorialView;
      RowView alexaSkillTutorialView = ViewBindings.findChildViewById(rootView, id);
      if (alexaSkillTutorialView == null) {
        break missingId;
      }

      id = R.id.assistantsContainer;
      LinearLayout assistantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistantsContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Looked up as a plain View and passed to ViewDefaultToolbarBinding.bind only after the null
      // check, so a missing toolbar is reported under R.id.defaultToolbar by this method.
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.googleHomeSceneTutorialView;
      RowView googleHomeSceneTutorialView = ViewBindings.findChildViewById(rootView, id);
      if (googleHomeSceneTutorialView == null) {
        break missingId;
      }

      id = R.id.googleHomeSkillTutorialView;
      RowView googleHomeSkillTutorialView = ViewBindings.findChildViewById(rootView, id);
      if (googleHomeSkillTutorialView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retryMessageTextView;
      TextView retryMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryMessageTextView == null) {
        break missingId;
      }

      id = R.id.serviceDownContainer;
      LinearLayout serviceDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownContainer == null) {
        break missingId;
      }

      id = R.id.serviceDownIcon;
      ImageView serviceDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownIcon == null) {
        break missingId;
      }

      id = R.id.serviceDownMessageTextView;
      TextView serviceDownMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownMessageTextView == null) {
        break missingId;
      }

      id = R.id.serviceDownTitleTextView;
      TextView serviceDownTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDownTitleTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView must be a CoordinatorLayout for
      // the cast to succeed.
      return new ControllerPreferencesBinding((CoordinatorLayout) rootView,
          alexaSceneTutorialView, alexaSkillTutorialView, assistantsContainer, bottomContainer,
          binding_defaultToolbar, googleHomeSceneTutorialView, googleHomeSkillTutorialView,
          retryButton, retryMessageTextView, serviceDownContainer, serviceDownIcon,
          serviceDownMessageTextView, serviceDownTitleTextView);
    }
    // For example, if serviceDownIcon is missing, the ten lookups before it succeed and id is left
    // at R.id.serviceDownIcon. The message then reads Missing required view with ID: followed by
    // the package-qualified name ending in id/serviceDownIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
