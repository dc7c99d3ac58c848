/*
 * Holds typed references to the views of the controller_pairing_wifi_credentials layout, so
 * callers need no id lookups of their own. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or call bind on a view tree they already have. bind
 * looks up each required view under the root in a fixed order, wraps the included toolbar in its
 * own binding, and passes everything to the private constructor. If any lookup fails, no binding
 * is built and a NullPointerException names the first missing id.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

/**
 * Instances are immutable: every reference is a final field set once in the constructor, so a
 * binding stays tied to the one view tree it was bound to.
 */
public final class ControllerPairingWifiCredentialsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its CoordinatorLayout type comes from the cast in
   * bind, so a root of any other view type makes bind fail with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView bottomContainerTitle;

  @NonNull
  public final Button continueButton;

  /**
   * Holds the nested binding for the toolbar, not the toolbar view itself; the toolbar's views are
   * reached through this object.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView scanWifiQRCodeButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView wifiBadImageView;

  @NonNull
  public final TextView wifiFreq24GhzTextView;

  @NonNull
  public final TextView wifiFreq5GhzTextView;

  @NonNull
  public final TextView wifiFreqWarningTextView;

  @NonNull
  public final Flow wifiImagesFlow;

  @NonNull
  public final Flow wifiLabelsFlow;

  @NonNull
  public final ImageView wifiOkImageView;

  @NonNull
  public final TextInputEditText wifiPasswordEditText;

  @NonNull
  public final CompatTextInputLayout wifiPasswordInput;

  @NonNull
  public final MaterialAutoCompleteTextView wifiSSIDEditText;

  @NonNull
  public final CompatTextInputLayout wifiSSIDInput;

  /**
   * Private, so bind is the only place instances are created, and every view argument has already
   * passed a null check.
   */
  private ControllerPairingWifiCredentialsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView bottomContainerTitle,
      @NonNull Button continueButton, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull ImageView headerImageView, @NonNull TextView scanWifiQRCodeButton,
      @NonNull ScrollView scrollView, @NonNull ImageView wifiBadImageView,
      @NonNull TextView wifiFreq24GhzTextView, @NonNull TextView wifiFreq5GhzTextView,
      @NonNull TextView wifiFreqWarningTextView, @NonNull Flow wifiImagesFlow,
      @NonNull Flow wifiLabelsFlow, @NonNull ImageView wifiOkImageView,
      @NonNull TextInputEditText wifiPasswordEditText,
      @NonNull CompatTextInputLayout wifiPasswordInput,
      @NonNull MaterialAutoCompleteTextView wifiSSIDEditText,
      @NonNull CompatTextInputLayout wifiSSIDInput) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomContainerTitle = bottomContainerTitle;
    this.continueButton = continueButton;
    this.defaultToolbar = defaultToolbar;
    this.headerImageView = headerImageView;
    this.scanWifiQRCodeButton = scanWifiQRCodeButton;
    this.scrollView = scrollView;
    this.wifiBadImageView = wifiBadImageView;
    this.wifiFreq24GhzTextView = wifiFreq24GhzTextView;
    this.wifiFreq5GhzTextView = wifiFreq5GhzTextView;
    this.wifiFreqWarningTextView = wifiFreqWarningTextView;
    this.wifiImagesFlow = wifiImagesFlow;
    this.wifiLabelsFlow = wifiLabelsFlow;
    this.wifiOkImageView = wifiOkImageView;
    this.wifiPasswordEditText = wifiPasswordEditText;
    this.wifiPasswordInput = wifiPasswordInput;
    this.wifiSSIDEditText = wifiSSIDEditText;
    this.wifiSSIDInput = wifiSSIDInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPairingWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPairingWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // is done separately below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.controller_pairing_wifi_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout with every id below somewhere among its descendants; the
   * lookups search under it and do not match rootView itself.
   */
  @NonNull
  public static ControllerPairingWifiCredentialsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the next. A null result breaks out of this block
    // with id still set to the failing lookup, so getting to the return means all views were
    // found.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainerTitle;
      TextView bottomContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerTitle == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Fetched as a plain View and null-checked before it is handed to
      // ViewDefaultToolbarBinding.bind, so the stored field is a binding rather than a view.
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.scanWifiQRCodeButton;
      TextView scanWifiQRCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiQRCodeButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wifiBadImageView;
      ImageView wifiBadImageView = ViewBindings.findChildViewById(rootView, id);
      if (wifiBadImageView == null) {
        break missingId;
      }

      id = R.id.wifiFreq24GhzTextView;
      TextView wifiFreq24GhzTextView = ViewBindings.findChildViewById(rootView, id);
      if (wifiFreq24GhzTextView == null) {
        break missingId;
      }

      id = R.id.wifiFreq5GhzTextView;
      TextView wifiFreq5GhzTextView = ViewBindings.findChildViewById(rootView, id);
      if (wifiFreq5GhzTextView == null) {
        break missingId;
      }

      id = R.id.wifiFreqWarningTextView;
      TextView wifiFreqWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (wifiFreqWarningTextView == null) {
        break missingId;
      }

      id = R.id.wifiImagesFlow;
      Flow wifiImagesFlow = ViewBindings.findChildViewById(rootView, id);
      if (wifiImagesFlow == null) {
        break missingId;
      }

      id = R.id.wifiLabelsFlow;
      Flow wifiLabelsFlow = ViewBindings.findChildViewById(rootView, id);
      if (wifiLabelsFlow == null) {
        break missingId;
      }

      id = R.id.wifiOkImageView;
      ImageView wifiOkImageView = ViewBindings.findChildViewById(rootView, id);
      if (wifiOkImageView == null) {
        break missingId;
      }

      id = R.id.wifiPasswordEditText;
      TextInputEditText wifiPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEditText == null) {
        break missingId;
      }

      id = R.id.wifiPasswordInput;
      CompatTextInputLayout wifiPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordInput == null) {
        break missingId;
      }

      id = R.id.wifiSSIDEditText;
      MaterialAutoCompleteTextView wifiSSIDEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSSIDEditText == null) {
        break missingId;
      }

      id = R.id.wifiSSIDInput;
      CompatTextInputLayout wifiSSIDInput = ViewBindings.findChildViewById(rootView, id);
      if (wifiSSIDInput == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a layout that has both the wrong root
      // type and missing views is reported as a missing view.
      return new ControllerPairingWifiCredentialsBinding((CoordinatorLayout) rootView,
          bottomContainer, bottomContainerTitle, continueButton, binding_defaultToolbar,
          headerImageView, scanWifiQRCodeButton, scrollView, wifiBadImageView,
          wifiFreq24GhzTextView, wifiFreq5GhzTextView, wifiFreqWarningTextView, wifiImagesFlow,
          wifiLabelsFlow, wifiOkImageView, wifiPasswordEditText, wifiPasswordInput, wifiSSIDEditText,
          wifiSSIDInput);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // wifiFreq5GhzTextView is absent, the lookups before it succeed, the break leaves id at
    // R.id.wifiFreq5GhzTextView, and the message ends with id/wifiFreq5GhzTextView after the
    // package name. Later lookups are never attempted, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
