/*
 * Binds the views of the controller_pairing_error layout, whose root is a LinearLayout rather than
 * a ConstraintLayout. inflate produces the tree, optionally adds it to a parent, and passes the
 * root to bind. bind checks nine child ids in a fixed order, wraps the toolbar view in
 * ViewDefaultToolbarBinding, and stops with an exception naming the first id that is absent. On
 * success, the private constructor stores every view in a final field, so callers get non-null
 * references for the life of the instance.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;
import com.tordeto.create.ui.user_profile.preferences.RowView;

public final class ControllerPairingErrorBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as LinearLayout. Code expecting the
   * ConstraintLayout root used by the other controller layouts will not compile against it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Nested binding for the included toolbar, stored in place of the raw View found under that id.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final FrameLayout needHelpContainer;

  @NonNull
  public final TextView needHelpTextView;

  @NonNull
  public final ImageView pairingErrorImageView;

  /**
   * Two RowView fields of the same type. Only their names tie each field to its id, so swapping
   * them in bind would still compile.
   */
  @NonNull
  public final RowView pairingErrorInstructionsView1;

  @NonNull
  public final RowView pairingErrorInstructionsView2;

  @NonNull
  public final Button retryButton;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView trySafeModeButton;

  /**
   * Private, so bind is the only creator, and it passes each view only after a null check.
   */
  private ControllerPairingErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull FrameLayout needHelpContainer, @NonNull TextView needHelpTextView,
      @NonNull ImageView pairingErrorImageView,
      @NonNull RowView pairingErrorInstructionsView1,
      @NonNull RowView pairingErrorInstructionsView2, @NonNull Button retryButton,
      @NonNull TextView trySafeModeButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.defaultToolbar = defaultToolbar;
    this.needHelpContainer = needHelpContainer;
    this.needHelpTextView = needHelpTextView;
    this.pairingErrorImageView = pairingErrorImageView;
    this.pairingErrorInstructionsView1 = pairingErrorInstructionsView1;
    this.pairingErrorInstructionsView2 = pairingErrorInstructionsView2;
    this.retryButton = retryButton;
    this.trySafeModeButton = trySafeModeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPairingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called without a check.
   */
  @NonNull
  public static ControllerPairingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated LinearLayout rather than parent, while parent
    // can still supply layout params. Attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.controller_pairing_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ControllerPairingErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each lookup sets id before searching. When bottomContainer is found but defaultToolbar is
    // not, the break leaves id equal to R.id.defaultToolbar, and that is the name in the message.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // Fetched as a plain View, because it is passed on to the nested binding instead of being
      // stored directly.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Wrapping happens before the remaining seven views are checked, so it runs even if a later
      // lookup fails.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.needHelpContainer;
      FrameLayout needHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (needHelpContainer == null) {
        break missingId;
      }

      id = R.id.needHelpTextView;
      TextView needHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextView == null) {
        break missingId;
      }

      id = R.id.pairingErrorImageView;
      ImageView pairingErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorImageView == null) {
        break missingId;
      }

      id = R.id.pairingErrorInstructionsView1;
      RowView pairingErrorInstructionsView1 = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorInstructionsView1 == null) {
        break missingId;
      }

      id = R.id.pairingErrorInstructionsView2;
      RowView pairingErrorInstructionsView2 = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorInstructionsView2 == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Typed as Button; a view of another class under this id fails with ClassCastException when
      // the lookup result is assigned.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.trySafeModeButton;
      TextView trySafeModeButton = ViewBindings.findChildViewById(rootView, id);
      if (trySafeModeButton == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all nine lookups succeed. Any other root
      // class then fails with ClassCastException.
      return new ControllerPairingErrorBinding((LinearLayout) rootView, bottomContainer,
          binding_defaultToolbar, needHelpContainer, needHelpTextView, pairingErrorImageView,
          pairingErrorInstructionsView1, pairingErrorInstructionsView2, retryButton,
          trySafeModeButton);
    }
    // Converts the id held at the break into its resource name, so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
