/*
 * Wraps the item_assistants_list_title layout, which consists of a lone TextView; bind only checks
 * that root for null and casts it.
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

public final class ItemAssistantsListTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAssistantsListTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantsListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached TextView: no parent is given, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantsListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_assistants_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantsListTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a TextView.
    return new ItemAssistantsListTitleBinding((TextView) rootView);
  }
}
