/*
 * Binds an item_social_network row whose ConstraintLayout root holds an icon and a text label.
 * inflate creates the views and hands the root to bind, which finds both children by ID and either
 * builds the binding or throws naming the first one absent; getRoot returns the same
 * ConstraintLayout that was bound.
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

public final class ItemSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rowIconView;

  @NonNull
  public final TextView rowTextView;

  private ItemSocialNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rowIconView, @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.rowIconView = rowIconView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the inflated root as the return value while layout
    // params come from parent; a true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialNetworkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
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

      // The cast requires the bound root to be a ConstraintLayout.
      return new ItemSocialNetworkBinding((ConstraintLayout) rootView, rowIconView, rowTextView);
    }
    // The labelled break skips the constructor and lands here with id set to the view that was not
    // found, e.g. R.id.rowTextView when only the icon exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
