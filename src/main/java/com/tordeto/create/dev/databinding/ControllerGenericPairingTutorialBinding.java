/*
 * Binds a pairing-tutorial layout whose CoordinatorLayout root holds a toolbar sub-layout, a
 * scroll view, four step texts, continue and need-help buttons and a bottom frame. Every part is
 * exposed as a public final field, so callers reach these views without their own lookups.
 * Instances are built only by bind, which inflate calls after inflating the layout. bind walks
 * nine ids in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name; the toolbar is the one child kept as a nested binding rather than a raw view.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code controller_generic_pairing_tutorial}.
 */
public final class ControllerGenericPairingTutorialBinding implements ViewBinding {

    /**
     * Private and exposed through getRoot; bind casts the root it is given to CoordinatorLayout,
     * so another root type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Holds a binding wrapper, not a View; its root is the child that bind found under
     * R.id.defaultToolbar.
     */
    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button tutorialContinueButton;

    @NonNull
    public final Button tutorialNeedHelpButton;

    @NonNull
    public final TextView tutorialStep1TextView;

    @NonNull
    public final TextView tutorialStep2TextView;

    @NonNull
    public final TextView tutorialStep3TextView;

    @NonNull
    public final TextView tutorialStep4TextView;

    /**
     * Private, so every instance passes through bind, which calls this only after all nine lookups
     * have succeeded.
     */
    private ControllerGenericPairingTutorialBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout bottomContainer,
            @NonNull ViewDefaultToolbarBinding defaultToolbar,
            @NonNull ScrollView scrollView,
            @NonNull Button tutorialContinueButton,
            @NonNull Button tutorialNeedHelpButton,
            @NonNull TextView tutorialStep1TextView,
            @NonNull TextView tutorialStep2TextView,
            @NonNull TextView tutorialStep3TextView,
            @NonNull TextView tutorialStep4TextView
    ) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.defaultToolbar = defaultToolbar;
        this.scrollView = scrollView;
        this.tutorialContinueButton = tutorialContinueButton;
        this.tutorialNeedHelpButton = tutorialNeedHelpButton;
        this.tutorialStep1TextView = tutorialStep1TextView;
        this.tutorialStep2TextView = tutorialStep2TextView;
        this.tutorialStep3TextView = tutorialStep3TextView;
        this.tutorialStep4TextView = tutorialStep4TextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller decides where getRoot() goes.
     */
    @NonNull
    public static ControllerGenericPairingTutorialBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControllerGenericPairingTutorialBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup,
        boolean visibility
    ) {
        // With attachToRoot false, viewGroup is only used for layout params; whether the view is
        // added is decided by visibility below.
        View root = layoutInflater.inflate(com.tordeto.create.dev.R.layout.controller_generic_pairing_tutorial, viewGroup, false);
        // If visibility is true, viewGroup must not be null, or addView throws a
        // NullPointerException.
        if (visibility) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerGenericPairingTutorialBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a null result it names the view that was
        // missing.
        int id;
        id = com.tordeto.create.dev.R.id.bottomContainer;
        FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
            id = com.tordeto.create.dev.R.id.defaultToolbar;
            // Looked up as a plain View because only the binding built from it on the next line is
            // stored.
            View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (defaultToolbar != null) {
                ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);
                id = com.tordeto.create.dev.R.id.scrollView;
                // As with every lookup here, a view under this id whose class differs from the
                // declared one fails with ClassCastException, not with the missing-view message.
                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = com.tordeto.create.dev.R.id.tutorialContinueButton;
                    Button tutorialContinueButton = ViewBindings.findChildViewById(rootView, id);
                    if (tutorialContinueButton != null) {
                        id = com.tordeto.create.dev.R.id.tutorialNeedHelpButton;
                        Button tutorialNeedHelpButton = ViewBindings.findChildViewById(rootView, id);
                        if (tutorialNeedHelpButton != null) {
                            id = com.tordeto.create.dev.R.id.tutorialStep1TextView;
                            // The four step texts are checked in order from step 1 to step 4; a
                            // missing earlier step stops the walk before later steps are looked
                            // at.
                            TextView tutorialStep1TextView = ViewBindings.findChildViewById(rootView, id);
                            if (tutorialStep1TextView != null) {
                                id = com.tordeto.create.dev.R.id.tutorialStep2TextView;
                                TextView tutorialStep2TextView = ViewBindings.findChildViewById(rootView, id);
                                if (tutorialStep2TextView != null) {
                                    id = com.tordeto.create.dev.R.id.tutorialStep3TextView;
                                    TextView tutorialStep3TextView = ViewBindings.findChildViewById(rootView, id);
                                    if (tutorialStep3TextView != null) {
                                        id = com.tordeto.create.dev.R.id.tutorialStep4TextView;
                                        TextView tutorialStep4TextView = ViewBindings.findChildViewById(rootView, id);
                                        if (tutorialStep4TextView != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null, so the built binding never holds a null
                                            // field.
                                            return new ControllerGenericPairingTutorialBinding(
                                                    (CoordinatorLayout) rootView,
                                                    bottomContainer,
                                                    binding_defaultToolbar,
                                                    scrollView,
                                                    tutorialContinueButton,
                                                    tutorialNeedHelpButton,
                                                    tutorialStep1TextView,
                                                    tutorialStep2TextView,
                                                    tutorialStep3TextView,
                                                    tutorialStep4TextView
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: bottomContainer, toolbar, scroll view, both buttons and step 1 are found, but
        // step 2 is missing; id is R.id.tutorialStep2TextView and the message ends with its
        // resource name, of the form package:id/tutorialStep2TextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
