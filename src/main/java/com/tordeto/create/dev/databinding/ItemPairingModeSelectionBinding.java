/*
 * Wraps one inflated pairing-mode row and holds typed references to its seven named child views,
 * so callers read them as fields instead of looking them up. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id in the order the fields are declared. It builds the instance only when
 * all seven are found, and otherwise throws with the resource name of the first one missing. All
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.tordeto.create.dev.R;

public final class ItemPairingModeSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated row, reached only through getRoot; bind casts the root to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; bind requires both
   * this and verticalFlow to be present.
   */
  @NonNull
  public final Flow horizontalFlow;

  @NonNull
  public final ImageView pairingModeImageView;

  @NonNull
  public final LottieAnimationView pairingModeLottieView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView radioButtonMessage;

  @NonNull
  public final TextView radioButtonTitle;

  @NonNull
  public final Flow verticalFlow;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemPairingModeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow horizontalFlow, @NonNull ImageView pairingModeImageView,
      @NonNull LottieAnimationView pairingModeLottieView,
      @NonNull MaterialRadioButton radioButton, @NonNull TextView radioButtonMessage,
      @NonNull TextView radioButtonTitle, @NonNull Flow verticalFlow) {
    this.rootView = rootView;
    this.horizontalFlow = horizontalFlow;
    this.pairingModeImageView = pairingModeImageView;
    this.pairingModeLottieView = pairingModeLottieView;
    this.radioButton = radioButton;
    this.radioButtonMessage = radioButtonMessage;
    this.radioButtonTitle = radioButtonTitle;
    this.verticalFlow = verticalFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that parent supplies only LayoutParams and the inflater returns
    // the row itself; attaching is done next, if asked for.
    View root = inflater.inflate(R.layout.item_pairing_mode_selection, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingModeSelectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried, so only the first absent view is reported: if
    // horizontalFlow is found but pairingModeImageView is not, the block exits with id equal to
    // R.id.pairingModeImageView.
    missingId: {
      id = R.id.horizontalFlow;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and the result is cast to the variable's type, so an id on a view of another class throws
      // ClassCastException.
      Flow horizontalFlow = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFlow == null) {
        break missingId;
      }

      id = R.id.pairingModeImageView;
      ImageView pairingModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingModeImageView == null) {
        break missingId;
      }

      id = R.id.pairingModeLottieView;
      LottieAnimationView pairingModeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (pairingModeLottieView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButtonMessage;
      TextView radioButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMessage == null) {
        break missingId;
      }

      id = R.id.radioButtonTitle;
      TextView radioButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTitle == null) {
        break missingId;
      }

      id = R.id.verticalFlow;
      Flow verticalFlow = ViewBindings.findChildViewById(rootView, id);
      if (verticalFlow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemPairingModeSelectionBinding((ConstraintLayout) rootView, horizontalFlow,
          pairingModeImageView, pairingModeLottieView, radioButton, radioButtonMessage,
          radioButtonTitle, verticalFlow);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
