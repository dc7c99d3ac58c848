/*
 * Holds direct references to the views of the controller_pairing_mode_selection layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. Callers that already hold an inflated root can call bind directly. bind finds each
 * required child by ID in a fixed order and creates the instance only after every lookup succeeds.
 * The first child that cannot be found stops the process with a NullPointerException naming its
 * resource, so no instance ever exists with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordeto.create.dev.R;
import com.tordeto.create.ui.views.PairingModeRadioButton;
import com.tordeto.create.ui.views.PairingModeRadioGroup;

/**
 * View binding for {@code controller_pairing_mode_selection.xml}.
 * Provides type-safe access to views defined in the layout.
 */
public final class ControllerPairingModeSelectionBinding implements ViewBinding {

    /**
     * Layout root, kept private and exposed only through getRoot. bind casts the supplied view to
     * ConstraintLayout, so the layout's top element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Holds the included toolbar's own binding rather than a raw view. bind builds it from the
     * child found under R.id.defaultToolbar.
     */
    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final PairingModeRadioButton pairingModeAutoButton;

    @NonNull
    public final PairingModeRadioButton pairingModeAutoDetectButton;

    @NonNull
    public final PairingModeRadioButton pairingModeManualButton;

    @NonNull
    public final PairingModeRadioGroup pairingModeRadioGroup;

    @NonNull
    public final TextView pairingModeRememberHeaderTextView;

    @NonNull
    public final TextView pairingModeRememberTextView;

    @NonNull
    public final TextView pairingModeSelectionModeTitleView;

    @NonNull
    public final TextView pairingModeSelectionTitleView;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null before calling this.
     */
    private ControllerPairingModeSelectionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout bottomContainer,
        @NonNull MaterialButton continueButton,
        @NonNull ViewDefaultToolbarBinding defaultToolbar,
        @NonNull PairingModeRadioButton pairingModeAutoButton,
        @NonNull PairingModeRadioButton pairingModeAutoDetectButton,
        @NonNull PairingModeRadioButton pairingModeManualButton,
        @NonNull PairingModeRadioGroup pairingModeRadioGroup,
        @NonNull TextView pairingModeRememberHeaderTextView,
        @NonNull TextView pairingModeRememberTextView,
        @NonNull TextView pairingModeSelectionModeTitleView,
        @NonNull TextView pairingModeSelectionTitleView
    ) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.continueButton = continueButton;
        this.defaultToolbar = defaultToolbar;
        this.pairingModeAutoButton = pairingModeAutoButton;
        this.pairingModeAutoDetectButton = pairingModeAutoDetectButton;
        this.pairingModeManualButton = pairingModeManualButton;
        this.pairingModeRadioGroup = pairingModeRadioGroup;
        this.pairingModeRememberHeaderTextView = pairingModeRememberHeaderTextView;
        this.pairingModeRememberTextView = pairingModeRememberTextView;
        this.pairingModeSelectionModeTitleView = pairingModeSelectionModeTitleView;
        this.pairingModeSelectionTitleView = pairingModeSelectionTitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ControllerPairingModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerPairingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root, but
        // attachment is always false here. With attachment on, inflate would return the parent
        // instead of the layout's own top view, which is what bind needs.
        View root = inflater.inflate(R.layout.controller_pairing_mode_selection, parent, false);
        // When attachToParent is true the parent must be non-null, because it is dereferenced
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerPairingModeSelectionBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it still names the view that was
        // not found.
        int id;
        // Leaving this labelled block by break skips the constructor and falls through to the
        // error below. A full pass never reaches the block's end, because it returns from inside.
        missingId: {
            id = R.id.bottomContainer;
            // findChildViewById searches the views under rootView and returns null when none
            // matches. That null is the only failure checked at each step. A match of the wrong
            // type throws ClassCastException on assignment instead.
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.defaultToolbar;
            // Looked up as a plain View because the include is wrapped by its own binding class,
            // which the next line builds from this view.
            View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (defaultToolbar == null) {
                break missingId;
            }
            ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

            id = R.id.pairingModeAutoButton;
            PairingModeRadioButton pairingModeAutoButton = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeAutoButton == null) {
                break missingId;
            }

            id = R.id.pairingModeAutoDetectButton;
            PairingModeRadioButton pairingModeAutoDetectButton = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeAutoDetectButton == null) {
                break missingId;
            }

            id = R.id.pairingModeManualButton;
            PairingModeRadioButton pairingModeManualButton = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeManualButton == null) {
                break missingId;
            }

            id = R.id.pairingModeRadioGroup;
            PairingModeRadioGroup pairingModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeRadioGroup == null) {
                break missingId;
            }

            id = R.id.pairingModeRememberHeaderTextView;
            TextView pairingModeRememberHeaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeRememberHeaderTextView == null) {
                break missingId;
            }

            id = R.id.pairingModeRememberTextView;
            TextView pairingModeRememberTextView = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeRememberTextView == null) {
                break missingId;
            }

            id = R.id.pairingModeSelectionModeTitleView;
            TextView pairingModeSelectionModeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeSelectionModeTitleView == null) {
                break missingId;
            }

            id = R.id.pairingModeSelectionTitleView;
            TextView pairingModeSelectionTitleView = ViewBindings.findChildViewById(rootView, id);
            if (pairingModeSelectionTitleView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views. The root cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new ControllerPairingModeSelectionBinding((ConstraintLayout) rootView, bottomContainer,
                    continueButton, binding_defaultToolbar, pairingModeAutoButton, pairingModeAutoDetectButton,
                    pairingModeManualButton, pairingModeRadioGroup, pairingModeRememberHeaderTextView,
                    pairingModeRememberTextView, pairingModeSelectionModeTitleView, pairingModeSelectionTitleView);
        }
        // Example: if pairingModeManualButton is absent, the first five lookups succeed and the
        // block breaks with id equal to R.id.pairingModeManualButton. getResourceName then gives
        // its full name in package:type/entry form, ending in id/pairingModeManualButton, which
        // becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
