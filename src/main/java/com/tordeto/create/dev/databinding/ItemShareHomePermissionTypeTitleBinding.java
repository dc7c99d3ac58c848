/*
 * Wraps a layout whose root is a single TextView, so the binding keeps only that view. inflate
 * inflates the layout and passes the root to bind. bind checks the root for null and casts it to
 * TextView. A root of another type raises ClassCastException.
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

public final class ItemShareHomePermissionTypeTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemShareHomePermissionTypeTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHomePermissionTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHomePermissionTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_home_permission_type_title, parent, false);
    // With attachToParent true, parent must be non-null or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHomePermissionTypeTitleBinding bind(@NonNull View rootView) {
    // The non-null annotation does not prevent null at run time. This check gives a
    // NullPointerException labelled "rootView" instead of one thrown later without a name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShareHomePermissionTypeTitleBinding((TextView) rootView);
  }
}
