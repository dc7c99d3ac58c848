/*
 * Holds the views of an item_simple_icon row, a LinearLayout with an icon image and a text label.
 * Callers either inflate the layout or pass an existing root to bind; every path ends in bind,
 * which resolves both children by ID and throws instead of returning a partly filled binding.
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

public final class ItemSimpleIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowIconView;

  @NonNull
  public final TextView rowTextView;

  private ItemSimpleIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowIconView,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.rowIconView = rowIconView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated row, not parent; parent still
    // lends layout params, and addView below attaches the row only when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_simple_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss skips the rest.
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

      return new ItemSimpleIconBinding((LinearLayout) rootView, rowIconView, rowTextView);
    }
    // Only reached through a break; with rowIconView missing, id still equals R.id.rowIconView and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
