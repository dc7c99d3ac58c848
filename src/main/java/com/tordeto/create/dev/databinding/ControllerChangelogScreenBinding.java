/*
 * Binds the controller_changelog_screen layout: an image, a title and a message, a continue
 * button, a TabLayout and a LinearLayout bottom container, all directly under a ConstraintLayout
 * root. The inflate overloads inflate the layout and pass the root to bind. bind looks up the six
 * children in order and throws on the first one missing. There is no toolbar or other nested
 * binding, so every field is a plain view.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tordeto.create.dev.R;

public final class ControllerChangelogScreenBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView changelogImageView;

  @NonNull
  public final TextView changelogMessageView;

  @NonNull
  public final TextView changelogTitleView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Bound as a TabLayout; no pager is bound in this layout, so anything it is linked to comes from
   * outside this class.
   */
  @NonNull
  public final TabLayout pagerIndicator;

  private ControllerChangelogScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView changelogImageView,
      @NonNull TextView changelogMessageView, @NonNull TextView changelogTitleView,
      @NonNull MaterialButton continueButton, @NonNull TabLayout pagerIndicator) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.changelogImageView = changelogImageView;
    this.changelogMessageView = changelogMessageView;
    this.changelogTitleView = changelogTitleView;
    this.continueButton = continueButton;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerChangelogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerChangelogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent only supplies layout
    // parameters, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.controller_changelog_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerChangelogScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break from any lookup skips the return below, so the code after this block runs only when
    // a view is missing.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.changelogImageView;
      ImageView changelogImageView = ViewBindings.findChildViewById(rootView, id);
      if (changelogImageView == null) {
        break missingId;
      }

      id = R.id.changelogMessageView;
      TextView changelogMessageView = ViewBindings.findChildViewById(rootView, id);
      if (changelogMessageView == null) {
        break missingId;
      }

      id = R.id.changelogTitleView;
      TextView changelogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (changelogTitleView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // A view under this id that is not a MaterialButton fails the generic cast here with
      // ClassCastException.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be that class.
      return new ControllerChangelogScreenBinding((ConstraintLayout) rootView, bottomContainer,
          changelogImageView, changelogMessageView, changelogTitleView, continueButton,
          pagerIndicator);
    }
    // Reports only the first missing id, in package:type/entry form, for example ending in
    // :id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
