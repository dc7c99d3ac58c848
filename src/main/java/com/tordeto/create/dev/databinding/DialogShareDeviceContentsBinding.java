/*
 * Builds and holds the view references for the share-device dialog layout. Its root is itself a
 * CompatTextInputLayout, and the one child held is the email edit text inside it. The inflate
 * overloads inflate R.layout.dialog_share_device_contents and pass the root to bind. bind finds
 * the edit text by id and builds the instance, or throws if it is missing.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

public final class DialogShareDeviceContentsBinding implements ViewBinding {
  /**
   * The root is the text-input layout itself, so getRoot gives callers the layout that wraps
   * emailEditText, not a separate container.
   */
  @NonNull
  private final CompatTextInputLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  private DialogShareDeviceContentsBinding(@NonNull CompatTextInputLayout rootView,
      @NonNull TextInputEditText emailEditText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public CompatTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDeviceContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; addView is called only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static DialogShareDeviceContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_device_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below the root, so emailEditText must be a descendant of the input
   * layout; a miss throws at once with that id's full resource name.
   */
  @NonNull
  public static DialogShareDeviceContentsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.emailEditText;
    TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
    if (emailEditText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the view given to bind is a CompatTextInputLayout.
    return new DialogShareDeviceContentsBinding((CompatTextInputLayout) rootView, emailEditText);
  }
}
