/*
 * Wraps a layout whose root is a LinearLayout and exposes messageView and a checked text view
 * registered under the framework id text1. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up messageView first and text1 second, then constructs the binding. A
 * missing child throws NullPointerException naming its id. A root of another type fails at the
 * cast.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemShareHomePermissionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AppCompatCheckedTextView text1;

  private ItemShareHomePermissionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull AppCompatCheckedTextView text1) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHomePermissionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHomePermissionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Adding to the parent happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.item_share_home_permission_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHomePermissionTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // This id comes from the platform's android.R rather than the app's R. If the view is
      // missing, getResourceName reports it under the "android" package, for example
      // "android:id/text1".
      id = android.R.id.text1;
      // The view is typed as AppCompatCheckedTextView, so a plain TextView carrying text1 would
      // fail with ClassCastException at this assignment.
      AppCompatCheckedTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ItemShareHomePermissionTypeBinding((LinearLayout) rootView, messageView, text1);
    }
    // Each lookup sets id just before searching, so this names the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
