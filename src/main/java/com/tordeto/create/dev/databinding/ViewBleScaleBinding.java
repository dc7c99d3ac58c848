/*
 * Binds a view_ble_scale layout: a ConstraintLayout root containing a nested ConstraintLayout and
 * three text views. bind resolves the four children by ID in a fixed order and throws with the
 * name of the first absent one; both inflate overloads create the layout and defer to bind, and
 * getRoot returns the outer ConstraintLayout.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ViewBleScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explanation;

  /**
   * A nested ConstraintLayout, separate from rootView; like the other children it is found by ID
   * below the root.
   */
  @NonNull
  public final ConstraintLayout explanationContainer;

  @NonNull
  public final TextView goToBleScale;

  @NonNull
  public final TextView importantTitle;

  private ViewBleScaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView explanation,
      @NonNull ConstraintLayout explanationContainer, @NonNull TextView goToBleScale,
      @NonNull TextView importantTitle) {
    this.rootView = rootView;
    this.explanation = explanation;
    this.explanationContainer = explanationContainer;
    this.goToBleScale = goToBleScale;
    this.importantTitle = importantTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not parent, while parent still
    // supplies layout params; addView then attaches it on request, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_ble_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBleScaleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order is explanation, container, goToBleScale, importantTitle; the first miss ends
      // the block and decides the reported ID.
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.explanationContainer;
      ConstraintLayout explanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (explanationContainer == null) {
        break missingId;
      }

      id = R.id.goToBleScale;
      TextView goToBleScale = ViewBindings.findChildViewById(rootView, id);
      if (goToBleScale == null) {
        break missingId;
      }

      id = R.id.importantTitle;
      TextView importantTitle = ViewBindings.findChildViewById(rootView, id);
      if (importantTitle == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout or the cast throws.
      return new ViewBleScaleBinding((ConstraintLayout) rootView, explanation, explanationContainer,
          goToBleScale, importantTitle);
    }
    // Example: the first three lookups succeed and importantTitle is absent, so id is
    // R.id.importantTitle and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
