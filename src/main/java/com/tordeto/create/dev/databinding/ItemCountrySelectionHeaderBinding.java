/*
 * Wraps the item_country_selection_header layout, whose root is a single TextView, in a holder
 * that exposes only that root through getRoot.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordeto.create.dev.R;

public final class ItemCountrySelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCountrySelectionHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountrySelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountrySelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view itself rather than parent, since attachToRoot is false, and
    // attaches it separately when asked.
    View root = inflater.inflate(R.layout.item_country_selection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountrySelectionHeaderBinding bind(@NonNull View rootView) {
    // Rejects null explicitly; the cast below then throws ClassCastException for any root that is
    // not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCountrySelectionHeaderBinding((TextView) rootView);
  }
}
