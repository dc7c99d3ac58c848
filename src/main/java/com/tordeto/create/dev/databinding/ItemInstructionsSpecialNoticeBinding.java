/*
 * Binds the item_instructions_special_notice layout, a LinearLayout root with a title and a
 * message TextView. Inflation hands the new root to bind, which finds both children by ID and
 * either returns a complete binding or throws for the first ID not found.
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

public final class ItemInstructionsSpecialNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor takes messageTextView before titleTextView, the same order bind looks them up
   * in.
   */
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemInstructionsSpecialNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionsSpecialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionsSpecialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters during inflation; addView then attaches
    // the root just when attachToParent is true.
    View root = inflater.inflate(R.layout.item_instructions_special_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionsSpecialNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // messageTextView is looked up first, so a layout lacking both views reports
    // R.id.messageTextView; a layout lacking only the title reports R.id.titleTextView after the
    // message view was already found and then dropped.
    missingId: {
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

      return new ItemInstructionsSpecialNoticeBinding((LinearLayout) rootView, messageTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
