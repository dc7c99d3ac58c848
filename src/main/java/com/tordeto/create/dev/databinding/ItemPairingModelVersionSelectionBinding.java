/*
 * Binds a model-version selection row and gives typed access to its image view and radio button
 * once both have been found under the row's root. Both inflate methods end in bind. bind looks the
 * two views up by id and builds the instance only when both exist, otherwise throwing with the
 * name of the missing id. The root is exposed only through getRoot.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.tordeto.create.dev.R;

public final class ItemPairingModelVersionSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pairingModeImageView;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ItemPairingModelVersionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pairingModeImageView, @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.pairingModeImageView = pairingModeImageView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingModelVersionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairingModelVersionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the row rather than parent, and the row is what gets
    // bound; parent supplies only LayoutParams.
    View root = inflater.inflate(R.layout.item_pairing_model_version_selection, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingModelVersionSelectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // pairingModeImageView is checked first, so when both views are absent the error names it and
    // not radioButton.
    missingId: {
      id = R.id.pairingModeImageView;
      ImageView pairingModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingModeImageView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a root of another type fails here
      // with ClassCastException.
      return new ItemPairingModelVersionSelectionBinding((ConstraintLayout) rootView,
          pairingModeImageView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
