/*
 * Builds and holds the view references for the user profile screen. The root is a FrameLayout, and
 * the children are a logout button, a recycler view, the user's name and email text views, and an
 * avatar area made of a FrameLayout button with two image views. Both inflate overloads inflate
 * R.layout.controller_user_profile and end in bind. bind resolves the seven children by id in
 * order and either builds the instance or throws with the name of the first id it could not find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerUserProfileBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView userAvatarAddImageView;

  /**
   * Stored as a FrameLayout, not a Button, so callers treat it as a container view when setting
   * listeners or children.
   */
  @NonNull
  public final FrameLayout userAvatarButton;

  @NonNull
  public final ImageView userAvatarView;

  @NonNull
  public final TextView userEmailView;

  @NonNull
  public final TextView userNameView;

  /**
   * Private, so instances exist only after bind has found every view non-null.
   */
  private ControllerUserProfileBinding(@NonNull FrameLayout rootView, @NonNull Button logoutButton,
      @NonNull RecyclerView recyclerView, @NonNull ImageView userAvatarAddImageView,
      @NonNull FrameLayout userAvatarButton, @NonNull ImageView userAvatarView,
      @NonNull TextView userEmailView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.recyclerView = recyclerView;
    this.userAvatarAddImageView = userAvatarAddImageView;
    this.userAvatarButton = userAvatarButton;
    this.userAvatarView = userAvatarView;
    this.userEmailView = userEmailView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * Parent, if given, only supplies layout parameters during inflation. The root is added to it
   * only when attachToParent is true, and a null parent in that case makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ControllerUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block turns every failed lookup into a single jump to the throw below. id always
   * holds the value tried last. Example: a layout lacking userAvatarView but containing the four
   * ids before it fails with R.id.userAvatarView named, and userEmailView and userNameView are
   * never searched.
   */
  @NonNull
  public static ControllerUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.logoutButton;
      // findChildViewById looks among the root's children and their descendants, so an id set on
      // the root itself is not matched.
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userAvatarAddImageView;
      ImageView userAvatarAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarAddImageView == null) {
        break missingId;
      }

      id = R.id.userAvatarButton;
      FrameLayout userAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarButton == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userEmailView;
      TextView userEmailView = ViewBindings.findChildViewById(rootView, id);
      if (userEmailView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, after all seven
      // lookups have succeeded.
      return new ControllerUserProfileBinding((FrameLayout) rootView, logoutButton, recyclerView,
          userAvatarAddImageView, userAvatarButton, userAvatarView, userEmailView, userNameView);
    }
    // Reached only through a break; the message carries the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
