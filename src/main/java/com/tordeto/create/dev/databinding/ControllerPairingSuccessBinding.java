/*
 * Binds the controller_pairing_success layout, giving callers typed access to its eleven required
 * children. These include four InfoRowView rows, a name input made of a CompatTextInputLayout and
 * a TextInputEditText, an image, a save Button and a ScrollView. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID in declaration order and creates the
 * binding only after every lookup succeeds. The first absent child ends the process with a
 * NullPointerException naming its resource, so no half-filled instance can be observed.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;
import com.tordeto.create.ui.views.InfoRowView;

/**
 * View binding for {@code controller_pairing_success.xml}.
 * Provides type-safe access to views defined in the layout.
 */
public final class ControllerPairingSuccessBinding implements ViewBinding {

    /**
     * Private root exposed through getRoot. bind casts the supplied view to ConstraintLayout, so
     * the layout's top element must have that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * The toolbar include's own binding, built by bind from the child found under
     * R.id.defaultToolbar.
     */
    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final InfoRowView deviceHomeInfoRow;

    @NonNull
    public final InfoRowView deviceIdInfoRow;

    @NonNull
    public final InfoRowView deviceMakerInfoRow;

    @NonNull
    public final InfoRowView deviceModelInfoRow;

    /**
     * The edit text and its surrounding input layout are held as separate fields. Each is found
     * from the root by its own ID and not derived from the other.
     */
    @NonNull
    public final TextInputEditText deviceNameEditText;

    @NonNull
    public final CompatTextInputLayout deviceNameTextInput;

    @NonNull
    public final ImageView pairedDeviceImageView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Private, so every instance comes from bind after all eleven views have been found.
     */
    private ControllerPairingSuccessBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout bottomContainer,
        @NonNull ViewDefaultToolbarBinding defaultToolbar,
        @NonNull InfoRowView deviceHomeInfoRow,
        @NonNull InfoRowView deviceIdInfoRow,
        @NonNull InfoRowView deviceMakerInfoRow,
        @NonNull InfoRowView deviceModelInfoRow,
        @NonNull TextInputEditText deviceNameEditText,
        @NonNull CompatTextInputLayout deviceNameTextInput,
        @NonNull ImageView pairedDeviceImageView,
        @NonNull Button saveButton,
        @NonNull ScrollView scrollView
    ) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.defaultToolbar = defaultToolbar;
        this.deviceHomeInfoRow = deviceHomeInfoRow;
        this.deviceIdInfoRow = deviceIdInfoRow;
        this.deviceMakerInfoRow = deviceMakerInfoRow;
        this.deviceModelInfoRow = deviceModelInfoRow;
        this.deviceNameEditText = deviceNameEditText;
        this.deviceNameTextInput = deviceNameTextInput;
        this.pairedDeviceImageView = pairedDeviceImageView;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither attached nor given container layout parameters.
     */
    @NonNull
    public static ControllerPairingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerPairingSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout root rather than the
        // parent. Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.controller_pairing_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerPairingSuccessBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so after a break it identifies the first missing view.
        int id;
        missingId: {
            id = R.id.bottomContainer;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.defaultToolbar;
            // Fetched as a plain View and then handed to the toolbar's own binding on the next
            // line.
            View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (defaultToolbar == null) {
                break missingId;
            }
            ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

            id = R.id.deviceHomeInfoRow;
            InfoRowView deviceHomeInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (deviceHomeInfoRow == null) {
                break missingId;
            }

            id = R.id.deviceIdInfoRow;
            InfoRowView deviceIdInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (deviceIdInfoRow == null) {
                break missingId;
            }

            id = R.id.deviceMakerInfoRow;
            InfoRowView deviceMakerInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (deviceMakerInfoRow == null) {
                break missingId;
            }

            id = R.id.deviceModelInfoRow;
            InfoRowView deviceModelInfoRow = ViewBindings.findChildViewById(rootView, id);
            if (deviceModelInfoRow == null) {
                break missingId;
            }

            id = R.id.deviceNameEditText;
            // The cast to TextInputEditText happens on assignment. A view with this ID but another
            // type throws ClassCastException rather than taking the missing-view path.
            TextInputEditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameEditText == null) {
                break missingId;
            }

            id = R.id.deviceNameTextInput;
            CompatTextInputLayout deviceNameTextInput = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTextInput == null) {
                break missingId;
            }

            id = R.id.pairedDeviceImageView;
            ImageView pairedDeviceImageView = ViewBindings.findChildViewById(rootView, id);
            if (pairedDeviceImageView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached after eleven successful lookups. The root cast needs a ConstraintLayout top
            // element.
            return new ControllerPairingSuccessBinding((ConstraintLayout) rootView, bottomContainer,
                    binding_defaultToolbar, deviceHomeInfoRow, deviceIdInfoRow, deviceMakerInfoRow, deviceModelInfoRow,
                    deviceNameEditText, deviceNameTextInput, pairedDeviceImageView, saveButton, scrollView);
        }
        // Example: with deviceModelInfoRow absent, the block breaks after the home, ID and maker
        // rows were found. id still equals R.id.deviceModelInfoRow, and its full resource name
        // ending in id/deviceModelInfoRow is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
