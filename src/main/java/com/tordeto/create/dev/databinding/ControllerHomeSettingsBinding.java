/*
 * Binds a home-settings layout whose CoordinatorLayout root holds a toolbar sub-layout and a
 * share-section sub-layout, plus two text inputs for a name and an address with their input
 * layouts, and save and delete buttons. Each is a public final field set once in the private
 * constructor. bind, reached directly or through inflate, looks up eight ids in a fixed order and
 * wraps the two sub-layouts in their own binding classes. It returns a complete object or throws
 * naming the first id it could not find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.CompatTextInputLayout;

/**
 * A view binding class for the layout {@code controller_home_settings}.
 */
public final class ControllerHomeSettingsBinding implements ViewBinding {

    /**
     * Private and exposed through getRoot; bind casts its argument to CoordinatorLayout, so any
     * other root type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final MaterialButton deleteButton;

    /**
     * The address field is a MaterialAutoCompleteTextView, while the name field below is a
     * TextInputEditText; each is paired with its own CompatTextInputLayout, and all four are
     * required separately.
     */
    @NonNull
    public final MaterialAutoCompleteTextView homeAddressEditText;

    @NonNull
    public final CompatTextInputLayout homeAddressTextInput;

    @NonNull
    public final TextInputEditText homeNameEditText;

    @NonNull
    public final CompatTextInputLayout homeNameTextInput;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * The same binding class used by the share-device layout, built here from the child found
     * under R.id.shareSection.
     */
    @NonNull
    public final ItemShareDeviceSectionBinding shareSection;

    /**
     * Private; bind calls it only after all eight lookups have returned non-null, so no field of a
     * built instance is null.
     */
    private ControllerHomeSettingsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ViewDefaultToolbarBinding defaultToolbar,
            @NonNull MaterialButton deleteButton,
            @NonNull MaterialAutoCompleteTextView homeAddressEditText,
            @NonNull CompatTextInputLayout homeAddressTextInput,
            @NonNull TextInputEditText homeNameEditText,
            @NonNull CompatTextInputLayout homeNameTextInput,
            @NonNull MaterialButton saveButton,
            @NonNull ItemShareDeviceSectionBinding shareSection
    ) {
        this.rootView = rootView;
        this.defaultToolbar = defaultToolbar;
        this.deleteButton = deleteButton;
        this.homeAddressEditText = homeAddressEditText;
        this.homeAddressTextInput = homeAddressTextInput;
        this.homeNameEditText = homeNameEditText;
        this.homeNameTextInput = homeNameTextInput;
        this.saveButton = saveButton;
        this.shareSection = shareSection;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller places getRoot() itself.
     */
    @NonNull
    public static ControllerHomeSettingsBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControllerHomeSettingsBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup,
        boolean visibility
    ) {
        // R is imported directly here, so layout and ids need no package prefix; viewGroup only
        // supplies layout params because attachToRoot is false.
        View root = layoutInflater.inflate(R.layout.controller_home_settings, viewGroup, false);
        // viewGroup must be non-null whenever visibility is true, or addView throws a
        // NullPointerException.
        if (visibility) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerHomeSettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on a null result it still holds the id of the missing
        // view for the exception below.
        int id;
        id = R.id.defaultToolbar;
        // Looked up as a plain View because only the toolbar binding built from it is stored.
        View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
        if (defaultToolbar != null) {
            ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);
            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                id = R.id.homeAddressEditText;
                // As with every lookup, the declared type decides the cast; a view of another
                // class under this id fails with ClassCastException, not with the missing-view
                // message.
                MaterialAutoCompleteTextView homeAddressEditText = ViewBindings.findChildViewById(rootView, id);
                if (homeAddressEditText != null) {
                    id = R.id.homeAddressTextInput;
                    CompatTextInputLayout homeAddressTextInput = ViewBindings.findChildViewById(rootView, id);
                    if (homeAddressTextInput != null) {
                        id = R.id.homeNameEditText;
                        TextInputEditText homeNameEditText = ViewBindings.findChildViewById(rootView, id);
                        if (homeNameEditText != null) {
                            id = R.id.homeNameTextInput;
                            CompatTextInputLayout homeNameTextInput = ViewBindings.findChildViewById(rootView, id);
                            if (homeNameTextInput != null) {
                                id = R.id.saveButton;
                                MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                                if (saveButton != null) {
                                    id = R.id.shareSection;
                                    // The share section is the last of the eight checks and, like
                                    // the toolbar, is wrapped in a binding instead of being kept
                                    // as a view.
                                    View shareSection = ViewBindings.findChildViewById(rootView, id);
                                    if (shareSection != null) {
                                        ItemShareDeviceSectionBinding binding_shareSection = ItemShareDeviceSectionBinding.bind(shareSection);
                                        return new ControllerHomeSettingsBinding(
                                                (CoordinatorLayout) rootView,
                                                binding_defaultToolbar,
                                                deleteButton,
                                                homeAddressEditText,
                                                homeAddressTextInput,
                                                homeNameEditText,
                                                homeNameTextInput,
                                                saveButton,
                                                binding_shareSection
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every view up to homeNameEditText is found but homeNameTextInput is missing; id
        // holds R.id.homeNameTextInput, and the message ends with its name, of the form
        // package:id/homeNameTextInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
