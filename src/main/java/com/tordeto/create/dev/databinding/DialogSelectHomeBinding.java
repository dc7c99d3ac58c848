/*
 * Builds and holds the view references for the select-home dialog layout: a LinearLayout root
 * holding one recycler view. The inflate overloads inflate R.layout.dialog_select_home and pass
 * the root to bind. bind finds the recycler view by id and builds the instance, or throws when
 * that id is not found below the root.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class DialogSelectHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so an instance exists only once bind has found the recycler view.
   */
  private DialogSelectHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root; it is added to parent only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static DialogSelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single required lookup, so a miss throws straight away with R.id.recyclerView's full
   * resource name in the message.
   */
  @NonNull
  public static DialogSelectHomeBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed to bind is not a LinearLayout.
    return new DialogSelectHomeBinding((LinearLayout) rootView, recyclerView);
  }
}
