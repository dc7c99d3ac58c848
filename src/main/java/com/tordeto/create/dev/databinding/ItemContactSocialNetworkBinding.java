/*
 * Binds the item_contact_social_network layout, a LinearLayout row with an icon and a text label,
 * to typed fields. inflate builds the row and hands it to bind, which finds both children by id.
 * If one is absent, bind throws an exception naming the first missing id; otherwise it stores both
 * children with the root in final fields.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ItemContactSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialNetworkIconView;

  @NonNull
  public final TextView socialNetworkTextView;

  /**
   * Private so an instance exists only once both child views are found.
   */
  private ItemContactSocialNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialNetworkIconView, @NonNull TextView socialNetworkTextView) {
    this.rootView = rootView;
    this.socialNetworkIconView = socialNetworkIconView;
    this.socialNetworkTextView = socialNetworkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the row is added to it only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_contact_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSocialNetworkBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If the icon is missing, the break leaves id as R.id.socialNetworkIconView and bind never
    // looks up the text view.
    missingId: {
      id = R.id.socialNetworkIconView;
      ImageView socialNetworkIconView = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkIconView == null) {
        break missingId;
      }

      id = R.id.socialNetworkTextView;
      TextView socialNetworkTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkTextView == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemContactSocialNetworkBinding((LinearLayout) rootView, socialNetworkIconView,
          socialNetworkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
