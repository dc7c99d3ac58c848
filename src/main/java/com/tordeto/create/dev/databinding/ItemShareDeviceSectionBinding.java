/*
 * Wraps a layout whose root is a LinearLayout and exposes a MaterialButton, a message TextView, a
 * RecyclerView, and the root itself again as shareRootView. Both inflate overloads inflate the
 * layout and delegate to bind. bind looks up three children by id and builds the binding.
 * shareRootView is taken straight from the root rather than looked up. A missing child aborts bind
 * with a NullPointerException naming the absent id.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;

public final class ItemShareDeviceSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton shareDeviceButton;

  @NonNull
  public final TextView shareMessage;

  @NonNull
  public final LinearLayout shareRootView;

  @NonNull
  public final RecyclerView sharingRecyclerView;

  private ItemShareDeviceSectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton shareDeviceButton, @NonNull TextView shareMessage,
      @NonNull LinearLayout shareRootView, @NonNull RecyclerView sharingRecyclerView) {
    this.rootView = rootView;
    this.shareDeviceButton = shareDeviceButton;
    this.shareMessage = shareMessage;
    this.shareRootView = shareRootView;
    this.sharingRecyclerView = sharingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDeviceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDeviceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_device_section, parent, false);
    // The parent supplies layout params during inflation. Attaching is done only here, and it
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDeviceSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.shareDeviceButton;
      MaterialButton shareDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceButton == null) {
        break missingId;
      }

      id = R.id.shareMessage;
      TextView shareMessage = ViewBindings.findChildViewById(rootView, id);
      if (shareMessage == null) {
        break missingId;
      }

      // shareRootView is the root object itself, so it is cast rather than searched for;
      // findChildViewById looks only below the root. As a result, getRoot() and shareRootView
      // always return the same LinearLayout.
      LinearLayout shareRootView = (LinearLayout) rootView;

      id = R.id.sharingRecyclerView;
      // This lookup comes after the root cast, so a root of the wrong type throws
      // ClassCastException before a missing sharingRecyclerView could be reported.
      RecyclerView sharingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sharingRecyclerView == null) {
        break missingId;
      }

      // The root is cast a second time here. The value equals shareRootView, so both constructor
      // arguments refer to one view.
      return new ItemShareDeviceSectionBinding((LinearLayout) rootView, shareDeviceButton,
          shareMessage, shareRootView, sharingRecyclerView);
    }
    // id holds whichever of the three lookups failed, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
