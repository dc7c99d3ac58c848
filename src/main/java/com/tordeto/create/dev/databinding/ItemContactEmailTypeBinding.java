/*
 * Wraps the item_contact_email_type layout, whose root is an AppCompatCheckedTextView, so callers
 * can set its text and checked state through getRoot without any lookup.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.tordeto.create.dev.R;

public final class ItemContactEmailTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  private ItemContactEmailTypeBinding(@NonNull AppCompatCheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactEmailTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactEmailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.item_contact_email_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactEmailTypeBinding bind(@NonNull View rootView) {
    // A null root is refused with a NullPointerException naming rootView; a non-null view that is
    // not an AppCompatCheckedTextView fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemContactEmailTypeBinding((AppCompatCheckedTextView) rootView);
  }
}
