/*
 * Wraps the inflated controller_device_settings layout and exposes its views as typed final fields
 * on a CoordinatorLayout root. Both inflate overloads pass the tree to bind, which looks up each
 * required id in order and throws a NullPointerException naming the first one absent. The
 * sharingContainer entry is not kept as a raw view: bind hands it to
 * ItemShareDeviceSectionBinding.bind and stores that nested binding, so views in that section are
 * reached through it. The private constructor only stores what bind has already checked.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

/**
 * Built only through bind; each field reference is fixed at construction.
 */
public final class ControllerDeviceSettingsBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind to CoordinatorLayout, and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView alexaCommandsButton;

  @NonNull
  public final LinearLayout assistantsContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppBarLayout defaultToolbar;

  /**
   * This edit text and the input layout below are looked up separately by their own ids; the
   * binding does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText deviceFirmwareEditText;

  /**
   * Typed with the project's CompatTextInputLayout, so the view at this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CompatTextInputLayout deviceFirmwareTextInput;

  @NonNull
  public final ImageView deviceIconView;

  @NonNull
  public final TextInputEditText deviceIdEditText;

  @NonNull
  public final TextInputEditText deviceNameEditText;

  @NonNull
  public final CompatTextInputLayout deviceNameTextInput;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView deviceStatusTextView;

  @NonNull
  public final TextInputEditText factoryResetEditText;

  @NonNull
  public final CompatTextInputLayout factoryResetTextInput;

  @NonNull
  public final TextView googleHomeCommandsButton;

  @NonNull
  public final Button removeDeviceButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the result of ItemShareDeviceSectionBinding.bind applied to the view with id
   * sharingContainer, not the view itself.
   */
  @NonNull
  public final ItemShareDeviceSectionBinding sharingContainer;

  /**
   * Stores references only. Several neighbouring parameters share a type, such as
   * TextInputEditText or CompatTextInputLayout, so the argument order in bind must follow this
   * list exactly.
   */
  private ControllerDeviceSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView alexaCommandsButton, @NonNull LinearLayout assistantsContainer,
      @NonNull ImageButton closeButton, @NonNull AppBarLayout defaultToolbar,
      @NonNull TextInputEditText deviceFirmwareEditText,
      @NonNull CompatTextInputLayout deviceFirmwareTextInput, @NonNull ImageView deviceIconView,
      @NonNull TextInputEditText deviceIdEditText, @NonNull TextInputEditText deviceNameEditText,
      @NonNull CompatTextInputLayout deviceNameTextInput, @NonNull TextView deviceNameTextView,
      @NonNull TextView deviceStatusTextView, @NonNull TextInputEditText factoryResetEditText,
      @NonNull CompatTextInputLayout factoryResetTextInput,
      @NonNull TextView googleHomeCommandsButton, @NonNull Button removeDeviceButton,
      @NonNull ScrollView scrollView,
      @NonNull ItemShareDeviceSectionBinding sharingContainer) {
    this.rootView = rootView;
    this.alexaCommandsButton = alexaCommandsButton;
    this.assistantsContainer = assistantsContainer;
    this.closeButton = closeButton;
    this.defaultToolbar = defaultToolbar;
    this.deviceFirmwareEditText = deviceFirmwareEditText;
    this.deviceFirmwareTextInput = deviceFirmwareTextInput;
    this.deviceIconView = deviceIconView;
    this.deviceIdEditText = deviceIdEditText;
    this.deviceNameEditText = deviceNameEditText;
    this.deviceNameTextInput = deviceNameTextInput;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceStatusTextView = deviceStatusTextView;
    this.factoryResetEditText = factoryResetEditText;
    this.factoryResetTextInput = factoryResetTextInput;
    this.googleHomeCommandsButton = googleHomeCommandsButton;
    this.removeDeviceButton = removeDeviceButton;
    this.scrollView = scrollView;
    this.sharingContainer = sharingContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params only when it is later added
    // to a container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView. Passing false
   * to the inflater keeps the layout's own root as the return value, which bind needs.
   */
  @NonNull
  public static ControllerDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ControllerDeviceSettingsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = R.id.alexaCommandsButton;
      TextView alexaCommandsButton = ViewBindings.findChildViewById(rootView, id);
      if (alexaCommandsButton == null) {
        // Any break leaves id set to the lookup that failed. For example, a layout without
        // closeButton exits at the third check with id equal to R.id.closeButton.
        break missingId;
      }

      id = R.id.assistantsContainer;
      LinearLayout assistantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistantsContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      AppBarLayout defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }

      id = R.id.deviceFirmwareEditText;
      TextInputEditText deviceFirmwareEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceFirmwareEditText == null) {
        break missingId;
      }

      id = R.id.deviceFirmwareTextInput;
      CompatTextInputLayout deviceFirmwareTextInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceFirmwareTextInput == null) {
        break missingId;
      }

      id = R.id.deviceIconView;
      ImageView deviceIconView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconView == null) {
        break missingId;
      }

      id = R.id.deviceIdEditText;
      TextInputEditText deviceIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdEditText == null) {
        break missingId;
      }

      id = R.id.deviceNameEditText;
      TextInputEditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEditText == null) {
        break missingId;
      }

      id = R.id.deviceNameTextInput;
      CompatTextInputLayout deviceNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextInput == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceStatusTextView;
      TextView deviceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTextView == null) {
        break missingId;
      }

      id = R.id.factoryResetEditText;
      TextInputEditText factoryResetEditText = ViewBindings.findChildViewById(rootView, id);
      if (factoryResetEditText == null) {
        break missingId;
      }

      id = R.id.factoryResetTextInput;
      CompatTextInputLayout factoryResetTextInput = ViewBindings.findChildViewById(rootView, id);
      if (factoryResetTextInput == null) {
        break missingId;
      }

      id = R.id.googleHomeCommandsButton;
      TextView googleHomeCommandsButton = ViewBindings.findChildViewById(rootView, id);
      if (googleHomeCommandsButton == null) {
        break missingId;
      }

      id = R.id.removeDeviceButton;
      Button removeDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (removeDeviceButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sharingContainer;
      // Found as a plain View because only the nested binding needs its concrete structure.
      View sharingContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharingContainer == null) {
        break missingId;
      }
      // Runs only after this class's own 17 lookups succeed. Any exception the nested bind throws
      // passes straight out of this method and does not reach the missing-view message below.
      ItemShareDeviceSectionBinding binding_sharingContainer = ItemShareDeviceSectionBinding.bind(sharingContainer);

      // The root cast runs last, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after every lookup has passed.
      return new ControllerDeviceSettingsBinding((CoordinatorLayout) rootView, alexaCommandsButton,
          assistantsContainer, closeButton, defaultToolbar, deviceFirmwareEditText,
          deviceFirmwareTextInput, deviceIconView, deviceIdEditText, deviceNameEditText,
          deviceNameTextInput, deviceNameTextView, deviceStatusTextView, factoryResetEditText,
          factoryResetTextInput, googleHomeCommandsButton, removeDeviceButton, scrollView,
          binding_sharingContainer);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
