/*
 * Ties the controller_social_networks layout to typed fields for a LinearLayout container, the
 * toolbar and a message TextView. Both inflate overloads end in bind, which checks all three
 * children before the object is built.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerSocialNetworksBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextView socialNetworksMessage;

  private ControllerSocialNetworksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextView socialNetworksMessage) {
    this.rootView = rootView;
    this.container = container;
    this.defaultToolbar = defaultToolbar;
    this.socialNetworksMessage = socialNetworksMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container-derived layout
   * parameters.
   */
  @NonNull
  public static ControllerSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; attaching is done by hand, and needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static ControllerSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSocialNetworksBinding bind(@NonNull View rootView) {
    int id;
    // id names the current lookup, so a break leaves the missing view's id for the error message.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // The included toolbar's root is taken as a plain View and wrapped in its own binding.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.socialNetworksMessage;
      TextView socialNetworksMessage = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ControllerSocialNetworksBinding((LinearLayout) rootView, container,
          binding_defaultToolbar, socialNetworksMessage);
    }
    // A missing message view, for example, gives a message ending in id/socialNetworksMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
