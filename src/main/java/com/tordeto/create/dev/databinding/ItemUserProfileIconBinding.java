/*
 * Gives typed access to an item_user_profile_icon row: a leading icon, a text label and a trailing
 * arrow image under a ConstraintLayout root. Each inflate overload routes to bind, which resolves
 * the three children one after another and throws if any is missing, so all public fields are set
 * once and are non-null after construction.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemUserProfileIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final ImageView rowIconView;

  @NonNull
  public final TextView rowTextView;

  private ItemUserProfileIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreArrowIcon, @NonNull ImageView rowIconView,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.moreArrowIcon = moreArrowIcon;
    this.rowIconView = rowIconView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false; parent only
    // contributes layout params here and is added to by addView when attachToParent is true, which
    // then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_user_profile_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups go arrow, icon, text; this order decides which ID the exception names when several
      // are missing.
      id = R.id.moreArrowIcon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.rowIconView;
      ImageView rowIconView = ViewBindings.findChildViewById(rootView, id);
      if (rowIconView == null) {
        break missingId;
      }

      id = R.id.rowTextView;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a ConstraintLayout for
      // the cast to pass.
      return new ItemUserProfileIconBinding((ConstraintLayout) rootView, moreArrowIcon, rowIconView,
          rowTextView);
    }
    // Example: arrow and icon present but text absent leaves id at R.id.rowTextView, whose
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
