/*
 * Binds the fragment_device_selection layout: a ConstraintLayout root, an included toolbar with
 * its own binding, and a set of containers, text views, a list and a button. inflate creates the
 * tree and always delegates to bind. bind resolves every child by id in one fixed sequence, binds
 * the toolbar include in the middle of that sequence, and builds the object only if nothing is
 * missing. On the first absent id it stops and throws with that id's resource name. Callers read
 * the public fields directly; none of them is reassigned after construction.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;

/**
 * This class is automatically generated.
 * Do not modify this file.
 */
public final class FragmentDeviceSelectionBinding implements ViewBinding {
  /**
   * The root is kept privately and exposed through getRoot; all other views are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Holds the binding of the included toolbar layout rather than a raw view, so the toolbar's
   * inner views are reached through this object's own fields.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final TextView deviceAddTextView;

  @NonNull
  public final FrameLayout deviceFoundMessage;

  @NonNull
  public final TextView deviceFoundTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView needHelpTextView;

  @NonNull
  public final FrameLayout needsWifiMessage;

  @NonNull
  public final TextView needsWifiSelectTextView;

  @NonNull
  public final TextView needsWifiTextView;

  @NonNull
  public final FrameLayout pairingErrorMessage;

  @NonNull
  public final TextView pairingErrorTextView;

  @NonNull
  public final FrameLayout pairingSearchMessage;

  @NonNull
  public final TextView pairingSearchTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton scanQrButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout upperContainer;

  /**
   * Private; bind calls it only after all eighteen child lookups and the toolbar binding
   * succeeded, so every argument is non-null.
   */
  private FragmentDeviceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextView deviceAddTextView, @NonNull FrameLayout deviceFoundMessage,
      @NonNull TextView deviceFoundTextView, @NonNull TextView messageTextView,
      @NonNull TextView needHelpTextView, @NonNull FrameLayout needsWifiMessage,
      @NonNull TextView needsWifiSelectTextView, @NonNull TextView needsWifiTextView,
      @NonNull FrameLayout pairingErrorMessage, @NonNull TextView pairingErrorTextView,
      @NonNull FrameLayout pairingSearchMessage, @NonNull TextView pairingSearchTextView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton scanQrButton,
      @NonNull TextView titleTextView, @NonNull FrameLayout upperContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.defaultToolbar = defaultToolbar;
    this.deviceAddTextView = deviceAddTextView;
    this.deviceFoundMessage = deviceFoundMessage;
    this.deviceFoundTextView = deviceFoundTextView;
    this.messageTextView = messageTextView;
    this.needHelpTextView = needHelpTextView;
    this.needsWifiMessage = needsWifiMessage;
    this.needsWifiSelectTextView = needsWifiSelectTextView;
    this.needsWifiTextView = needsWifiTextView;
    this.pairingErrorMessage = pairingErrorMessage;
    this.pairingErrorTextView = pairingErrorTextView;
    this.pairingSearchMessage = pairingSearchMessage;
    this.pairingSearchTextView = pairingSearchTextView;
    this.recyclerView = recyclerView;
    this.scanQrButton = scanQrButton;
    this.titleTextView = titleTextView;
    this.upperContainer = upperContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied against a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching on its own; parent is still passed so the root gets
    // layout params matching it. Attaching happens once, below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. The order of lookups below fixes
   * which id is reported when several are absent.
   */
  @NonNull
  public static FragmentDeviceSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      // findChildViewById searches under rootView by id and returns null when no view matches. A
      // null result skips every later lookup.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // The include is fetched as a plain View because its inner structure is handled by its own
      // binding class. The null check here covers only the include's root view.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Binding the include before the remaining lookups means any exception from
      // ViewDefaultToolbarBinding.bind surfaces ahead of a missing sibling further down the list.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.deviceAddTextView;
      TextView deviceAddTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddTextView == null) {
        break missingId;
      }

      // Each FrameLayout is looked up by id on its own. Its matching TextView, such as
      // deviceFoundTextView below, is found by a separate search of the whole tree, not inside the
      // container.
      id = R.id.deviceFoundMessage;
      FrameLayout deviceFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (deviceFoundMessage == null) {
        break missingId;
      }

      id = R.id.deviceFoundTextView;
      TextView deviceFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceFoundTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.needHelpTextView;
      TextView needHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextView == null) {
        break missingId;
      }

      id = R.id.needsWifiMessage;
      FrameLayout needsWifiMessage = ViewBindings.findChildViewById(rootView, id);
      if (needsWifiMessage == null) {
        break missingId;
      }

      id = R.id.needsWifiSelectTextView;
      TextView needsWifiSelectTextView = ViewBindings.findChildViewById(rootView, id);
      if (needsWifiSelectTextView == null) {
        break missingId;
      }

      id = R.id.needsWifiTextView;
      TextView needsWifiTextView = ViewBindings.findChildViewById(rootView, id);
      if (needsWifiTextView == null) {
        break missingId;
      }

      id = R.id.pairingErrorMessage;
      FrameLayout pairingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorMessage == null) {
        break missingId;
      }

      id = R.id.pairingErrorTextView;
      TextView pairingErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingErrorTextView == null) {
        break missingId;
      }

      id = R.id.pairingSearchMessage;
      FrameLayout pairingSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (pairingSearchMessage == null) {
        break missingId;
      }

      id = R.id.pairingSearchTextView;
      TextView pairingSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (pairingSearchTextView == null) {
        break missingId;
      }

      // Each lookup reassigns id first, so the error path below always reports the id being
      // searched when the break happens.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanQrButton;
      MaterialButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.upperContainer;
      FrameLayout upperContainer = ViewBindings.findChildViewById(rootView, id);
      if (upperContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new FragmentDeviceSelectionBinding((ConstraintLayout) rootView, bottomContainer,
          binding_defaultToolbar, deviceAddTextView, deviceFoundMessage, deviceFoundTextView,
          messageTextView, needHelpTextView, needsWifiMessage, needsWifiSelectTextView,
          needsWifiTextView, pairingErrorMessage, pairingErrorTextView, pairingSearchMessage,
          pairingSearchTextView, recyclerView, scanQrButton, titleTextView, upperContainer);
    }
    // For example, if needsWifiTextView is absent while all earlier views exist, id still equals
    // R.id.needsWifiTextView. getResourceName then yields its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
