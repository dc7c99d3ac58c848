/*
 * Holds the two text views of an item_user_profile_value row, a label and a value, under a
 * ConstraintLayout root. All creation paths end in bind, which looks up both text views by ID and
 * throws rather than returning when either is missing; getRoot hands back the bound root.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemUserProfileValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rowTextView;

  @NonNull
  public final TextView rowValueTextView;

  private ItemUserProfileValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rowTextView, @NonNull TextView rowValueTextView) {
    this.rootView = rootView;
    this.rowTextView = rowTextView;
    this.rowValueTextView = rowValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself instead of parent, with layout
    // params taken from parent; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_profile_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileValueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rowTextView;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      // Both children are TextViews told apart only by ID; this one is searched only after
      // rowTextView was found.
      id = R.id.rowValueTextView;
      TextView rowValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowValueTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ItemUserProfileValueBinding((ConstraintLayout) rootView, rowTextView,
          rowValueTextView);
    }
    // Example: label present but value absent leaves id at R.id.rowValueTextView, which the
    // message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
