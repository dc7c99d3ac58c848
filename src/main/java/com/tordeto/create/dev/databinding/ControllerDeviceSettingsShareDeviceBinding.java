/*
 * Binds a layout whose ConstraintLayout root holds two sub-layouts, a toolbar and a share section,
 * each kept as its own binding object rather than as a raw view. Callers either go through an
 * inflate overload, which ends in bind, or call bind on a root they already inflated. bind looks
 * up each child id in turn and returns a fully built binding only when both are found; otherwise
 * it throws and names the id that failed.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code controller_device_settings_share_device}.
 */
public final class ControllerDeviceSettingsShareDeviceBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the supplied root to ConstraintLayout, so a root of any
     * other type fails with ClassCastException before an instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final ItemShareDeviceSectionBinding shareSection;

    private ControllerDeviceSettingsShareDeviceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewDefaultToolbarBinding defaultToolbar,
            @NonNull ItemShareDeviceSectionBinding shareSection
    ) {
        this.rootView = rootView;
        this.defaultToolbar = defaultToolbar;
        this.shareSection = shareSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ControllerDeviceSettingsShareDeviceBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControllerDeviceSettingsShareDeviceBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup,
        boolean visibility
    ) {
        // Passing viewGroup with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view to it; any adding happens just below.
        View root = layoutInflater.inflate(com.tordeto.create.dev.R.layout.controller_device_settings_share_device, viewGroup, false);
        // When visibility is true, viewGroup must be non-null, or addView throws a
        // NullPointerException; the one-argument overload passes null with false, so it never
        // reaches this.
        if (visibility) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerDeviceSettingsShareDeviceBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so a null lookup falls out of the nested ifs with the
        // failing id still set for the message below.
        int id;
        id = com.tordeto.create.dev.R.id.defaultToolbar;
        View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
        if (defaultToolbar != null) {
            ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);
            id = com.tordeto.create.dev.R.id.shareSection;
            View shareSection = ViewBindings.findChildViewById(rootView, id);
            if (shareSection != null) {
                ItemShareDeviceSectionBinding binding_shareSection = ItemShareDeviceSectionBinding.bind(shareSection);
                return new ControllerDeviceSettingsShareDeviceBinding(
                        (ConstraintLayout) rootView,
                        binding_defaultToolbar,
                        binding_shareSection
                );
            }
        }
        // Example: the toolbar is found but shareSection is not, so id still holds
        // R.id.shareSection and the message ends with its resource name, of the form
        // package:id/shareSection.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
