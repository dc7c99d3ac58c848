/*
 * Binds the controller_pairing_qr_scan layout, whose LinearLayout root holds the toolbar include,
 * two text labels and a BarcodeView from the journeyapps scanner library. inflate builds the tree
 * and passes its root to bind. bind looks up the four children in order and creates the instance
 * only if all are present. Otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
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

import com.journeyapps.barcodescanner.BarcodeView;
import com.tordeto.create.dev.R;

/**
 * View binding for {@code controller_pairing_qr_scan.xml}.
 * Provides type-safe access to views defined in the layout.
 */
public final class ControllerPairingQrScanBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the supplied root to LinearLayout, so a layout with another
     * top element fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final TextView descriptionLabel;

    @NonNull
    public final BarcodeView scanQRView;

    @NonNull
    public final TextView titleLabel;

    private ControllerPairingQrScanBinding(
        @NonNull LinearLayout rootView,
        @NonNull ViewDefaultToolbarBinding defaultToolbar,
        @NonNull TextView descriptionLabel,
        @NonNull BarcodeView scanQRView,
        @NonNull TextView titleLabel
    ) {
        this.rootView = rootView;
        this.defaultToolbar = defaultToolbar;
        this.descriptionLabel = descriptionLabel;
        this.scanQRView = scanQRView;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControllerPairingQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerPairingQrScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is this layout's root and not the
        // parent. Passing attachToParent as true needs a non-null parent, which is then given the
        // root.
        View root = inflater.inflate(R.layout.controller_pairing_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerPairingQrScanBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the message after the block names the first view not
        // found. For example, it holds R.id.scanQRView when only the scanner view is absent,
        // because the two earlier lookups succeeded.
        int id;
        missingId: {
            id = R.id.defaultToolbar;
            View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (defaultToolbar == null) {
                break missingId;
            }
            // The toolbar include gets its own binding from the found child, and this binding
            // stores that wrapper rather than the raw view.
            ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

            id = R.id.descriptionLabel;
            TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLabel == null) {
                break missingId;
            }

            id = R.id.scanQRView;
            BarcodeView scanQRView = ViewBindings.findChildViewById(rootView, id);
            if (scanQRView == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // Only reached after all four lookups returned non-null views, so every field of the
            // new instance is set.
            return new ControllerPairingQrScanBinding((LinearLayout) rootView, binding_defaultToolbar,
                    descriptionLabel, scanQRView, titleLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
