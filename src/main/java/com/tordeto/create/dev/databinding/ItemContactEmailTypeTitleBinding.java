/*
 * Wraps the item_contact_email_type_title layout, a single TextView root with no child views, in a
 * holder whose only state is that root.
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

public final class ItemContactEmailTypeTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemContactEmailTypeTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactEmailTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactEmailTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets this method return the item's own root
    // even when it is then added to parent.
    View root = inflater.inflate(R.layout.item_contact_email_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactEmailTypeTitleBinding bind(@NonNull View rootView) {
    // Explicit check because the annotation alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemContactEmailTypeTitleBinding((TextView) rootView);
  }
}
