/*
 * Builds and holds the view references for the progress dialog layout: a LinearLayout root and one
 * text view. Both inflate overloads inflate R.layout.dialog_progress and pass the root to bind.
 * bind finds the text view by id and either wraps both views or throws if it is missing.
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

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingHudTextView;

  /**
   * Private; bind is the only caller and has already checked the text view for null.
   */
  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingHudTextView) {
    this.rootView = rootView;
    this.loadingHudTextView = loadingHudTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView only when attachToParent is true, which requires
   * a non-null parent.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child there is no labeled block; a missing R.id.loadingHudTextView
   * throws immediately, with its full resource name in the message.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.loadingHudTextView;
    TextView loadingHudTextView = ViewBindings.findChildViewById(rootView, id);
    if (loadingHudTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed to bind is not a LinearLayout.
    return new DialogProgressBinding((LinearLayout) rootView, loadingHudTextView);
  }
}
