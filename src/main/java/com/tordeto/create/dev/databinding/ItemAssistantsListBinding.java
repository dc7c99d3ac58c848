/*
 * Wraps the item_assistants_list layout, whose root is itself a single TextView with no children
 * to look up, so the holder keeps only that root.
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

public final class ItemAssistantsListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAssistantsListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the TextView layout params from it; adding it to parent
    // happens only when requested.
    View root = inflater.inflate(R.layout.item_assistants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantsListBinding bind(@NonNull View rootView) {
    // bind has nothing to search, so it only rejects a null root and then casts, which throws
    // ClassCastException for a view that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAssistantsListBinding((TextView) rootView);
  }
}
