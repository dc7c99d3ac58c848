/*
 * Binds the item_pairing_device_check layout, a ConstraintLayout root holding a Material checkbox
 * with title and message texts, an error text, an inner ConstraintLayout and two Flow helpers. The
 * inflate overloads build the tree and pass its root to bind, which resolves all seven children by
 * ID in a fixed order. The finished binding holds each child in a public final field, so none can
 * be null once it exists.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.tordeto.create.dev.R;

public final class ItemPairingDeviceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView checkboxMessage;

  @NonNull
  public final TextView checkboxTitle;

  @NonNull
  public final TextView errorText;

  /**
   * The two Flow fields are ConstraintLayout helpers looked up by ID like any other child, so both
   * need an ID under the root for bind to succeed.
   */
  @NonNull
  public final Flow horizontalFlow;

  /**
   * A ConstraintLayout found below the root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Flow verticalFlow;

  private ItemPairingDeviceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView checkboxMessage,
      @NonNull TextView checkboxTitle, @NonNull TextView errorText,
      @NonNull Flow horizontalFlow, @NonNull ConstraintLayout mainContainer,
      @NonNull Flow verticalFlow) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxMessage = checkboxMessage;
    this.checkboxTitle = checkboxTitle;
    this.errorText = errorText;
    this.horizontalFlow = horizontalFlow;
    this.mainContainer = mainContainer;
    this.verticalFlow = verticalFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairingDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the addView step that
    // follows when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pairing_device_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingDeviceCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order checkbox, checkboxMessage, checkboxTitle, errorText,
    // horizontalFlow, mainContainer, verticalFlow; id is set before each, so a break names the
    // first missing one, for example R.id.errorText when the first three exist and errorText does
    // not.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxMessage;
      TextView checkboxMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMessage == null) {
        break missingId;
      }

      id = R.id.checkboxTitle;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.horizontalFlow;
      Flow horizontalFlow = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFlow == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.verticalFlow;
      Flow verticalFlow = ViewBindings.findChildViewById(rootView, id);
      if (verticalFlow == null) {
        break missingId;
      }

      // Only after all seven are found is the root cast to ConstraintLayout; a root of another
      // type throws ClassCastException here.
      return new ItemPairingDeviceCheckBinding((ConstraintLayout) rootView, checkbox,
          checkboxMessage, checkboxTitle, errorText, horizontalFlow, mainContainer,
          verticalFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
