/*
 * Holds typed references to the update alert layout's accept button, message text and title text.
 * The private constructor is reached only from bind. Callers therefore get an instance either by
 * calling bind on an inflated view or through the inflate methods, which inflate the layout and
 * then call bind. bind checks the button first, then the message, then the title.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

/**
 * Typed views of R.layout.controller_update_alert. All fields are set once in bind and are never null.
 */
public final class ControllerUpdateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private ControllerUpdateAlertBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so there is no container to resolve the root's
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that the value passed to bind is the layout root rather than
    // the parent. The parent only lends layout parameters.
    View root = inflater.inflate(R.layout.controller_update_alert, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view.
   */
  @NonNull
  public static ControllerUpdateAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it pointing at the view that was
    // not found. If messageTextView and titleTextView are both missing, only messageTextView is
    // reported.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ControllerUpdateAlertBinding((LinearLayout) rootView, acceptButton,
          messageTextView, titleTextView);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
