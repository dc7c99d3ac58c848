/*
 * Wraps a layout whose root is a single TextView, so the binding holds only that root. inflate
 * produces the view and passes it to bind. bind rejects null and casts the root to TextView. Any
 * other root type throws ClassCastException.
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

public final class ItemSceneListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSceneListHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_list_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneListHeaderBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at run time, so this check turns a null argument
    // into a NullPointerException with the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSceneListHeaderBinding((TextView) rootView);
  }
}
