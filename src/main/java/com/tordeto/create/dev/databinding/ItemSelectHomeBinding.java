/*
 * Wraps a layout whose root is a LinearLayout and exposes homeNameTextView and
 * selectedHomeCheckView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the two children in that order and builds the binding through the private constructor.
 * A missing child throws NullPointerException with its resource name. A root that is not a
 * LinearLayout throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemSelectHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeNameTextView;

  @NonNull
  public final ImageView selectedHomeCheckView;

  private ItemSelectHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeNameTextView, @NonNull ImageView selectedHomeCheckView) {
    this.rootView = rootView;
    this.homeNameTextView = homeNameTextView;
    this.selectedHomeCheckView = selectedHomeCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the parent affects only layout params. The explicit addView
    // below attaches the view, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.homeNameTextView;
      // This lookup runs first, so if both children are absent the message names homeNameTextView.
      TextView homeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeNameTextView == null) {
        break missingId;
      }

      id = R.id.selectedHomeCheckView;
      // findChildViewById searches the root's children, so a view carrying this id must sit below
      // the root, not be the root.
      ImageView selectedHomeCheckView = ViewBindings.findChildViewById(rootView, id);
      if (selectedHomeCheckView == null) {
        break missingId;
      }

      return new ItemSelectHomeBinding((LinearLayout) rootView, homeNameTextView,
          selectedHomeCheckView);
    }
    // getResourceName returns the "package:type/name" form of the failed id, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
