/*
 * Binds a preferences row whose views are inflated straight into a container the caller supplies,
 * so that container becomes the binding's root. Unlike the other row bindings, inflate requires a
 * parent, always attaches, and then binds that parent; bind accepts any View as root and does no
 * cast. bind finds the four child views by id in order, and the first one missing ends bind with
 * an exception that names it.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

import java.util.Objects;

public final class ItemPreferencesRowBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final ImageView rowIconView;

  @NonNull
  public final TextView rowTextView;

  private ItemPreferencesRowBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView moreArrowIcon, @NonNull ImageView rowIconView,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreArrowIcon = moreArrowIcon;
    this.rowIconView = rowIconView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater adds the layout's views into parent,
    // so after this call they are parent's descendants.
    inflater.inflate(R.layout.item_preferences_row, parent);
    // Binds parent itself, so getRoot returns the caller's container; lookups search all of its
    // children, and if it already holds views with these ids, the first match in child order is
    // used.
    return bind(parent);
  }

  @NonNull
  public static ItemPreferencesRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The order is divider, moreArrowIcon, rowIconView, rowTextView; id keeps the last one tried,
    // so the first absent view is the one reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // No cast is needed because the root field is a plain View.
      return new ItemPreferencesRowBinding(rootView, divider, moreArrowIcon, rowIconView,
          rowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
