/*
 * Wraps the controller_detail_contact_social_networks layout. Its root is a FlexboxLayout with no
 * child views bound by id, so the binding carries only that root. Both inflate overloads end in
 * bind, which checks for null and casts.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.tordeto.create.dev.R;

public final class ControllerDetailContactSocialNetworksBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private ControllerDetailContactSocialNetworksBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDetailContactSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDetailContactSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the FlexboxLayout itself. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.controller_detail_contact_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDetailContactSocialNetworksBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is bind's only guard. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FlexboxLayout throws ClassCastException.
    return new ControllerDetailContactSocialNetworksBinding((FlexboxLayout) rootView);
  }
}
