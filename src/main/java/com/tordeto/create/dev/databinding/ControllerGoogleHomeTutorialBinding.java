/*
 * Binds a tutorial layout whose CoordinatorLayout root holds a toolbar sub-layout, a scroll view,
 * a bottom frame, a button and a series of step views. Steps 1, 2 and 5 each have a text; steps 3
 * and 4 each have an image and a text, and there is a separate remember text. Instances are built
 * only by bind, reached directly or through inflate. bind checks twelve ids in a fixed order,
 * wraps the toolbar in its own binding, and either returns an object with all fields set or throws
 * for the first id it could not find.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code controller_google_home_tutorial}.
 */
public final class ControllerGoogleHomeTutorialBinding implements ViewBinding {

    /**
     * Private and returned by getRoot; bind casts its argument to CoordinatorLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * A nested binding, not a View; built inside bind from the child found under
     * R.id.defaultToolbar.
     */
    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final Button goToGoogleHomeButton;

    @NonNull
    public final TextView googleHomeRememberTextView;

    @NonNull
    public final TextView googleHomeStep1TextView;

    @NonNull
    public final TextView googleHomeStep2TextView;

    /**
     * Steps 3 and 4 each have an ImageView and a TextView, looked up separately and both required;
     * steps 1, 2 and 5 have text only.
     */
    @NonNull
    public final ImageView googleHomeStep3ImageView;

    @NonNull
    public final TextView googleHomeStep3TextView;

    @NonNull
    public final ImageView googleHomeStep4ImageView;

    @NonNull
    public final TextView googleHomeStep4TextView;

    @NonNull
    public final TextView googleHomeStep5TextView;

    /**
     * Checked last, after the eleven others, so it is named in an exception only when everything
     * before it was found.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Private, so the only way in is bind, which calls this once all twelve lookups have returned
     * non-null; no field of a built instance is null.
     */
    private ControllerGoogleHomeTutorialBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout bottomContainer,
            @NonNull ViewDefaultToolbarBinding defaultToolbar,
            @NonNull Button goToGoogleHomeButton,
            @NonNull TextView googleHomeRememberTextView,
            @NonNull TextView googleHomeStep1TextView,
            @NonNull TextView googleHomeStep2TextView,
            @NonNull ImageView googleHomeStep3ImageView,
            @NonNull TextView googleHomeStep3TextView,
            @NonNull ImageView googleHomeStep4ImageView,
            @NonNull TextView googleHomeStep4TextView,
            @NonNull TextView googleHomeStep5TextView,
            @NonNull ScrollView scrollView
    ) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.defaultToolbar = defaultToolbar;
        this.goToGoogleHomeButton = goToGoogleHomeButton;
        this.googleHomeRememberTextView = googleHomeRememberTextView;
        this.googleHomeStep1TextView = googleHomeStep1TextView;
        this.googleHomeStep2TextView = googleHomeStep2TextView;
        this.googleHomeStep3ImageView = googleHomeStep3ImageView;
        this.googleHomeStep3TextView = googleHomeStep3TextView;
        this.googleHomeStep4ImageView = googleHomeStep4ImageView;
        this.googleHomeStep4TextView = googleHomeStep4TextView;
        this.googleHomeStep5TextView = googleHomeStep5TextView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * No parent and no attaching; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static ControllerGoogleHomeTutorialBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControllerGoogleHomeTutorialBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup,
        boolean visibility
    ) {
        // Handing viewGroup to the inflater with attachToRoot false gives the root its layout
        // params from the parent without adding it.
        View root = layoutInflater.inflate(com.tordeto.create.dev.R.layout.controller_google_home_tutorial, viewGroup, false);
        // A true visibility requires a non-null viewGroup, or addView throws a
        // NullPointerException; the one-argument overload always passes false.
        if (visibility) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerGoogleHomeTutorialBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and never after, so when a lookup returns null it
        // still names the view that was missing.
        int id;
        id = com.tordeto.create.dev.R.id.bottomContainer;
        FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
            id = com.tordeto.create.dev.R.id.defaultToolbar;
            // Kept as a plain View only long enough to build the toolbar binding on the next line.
            View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (defaultToolbar != null) {
                ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);
                id = com.tordeto.create.dev.R.id.goToGoogleHomeButton;
                // findChildViewById is generic, so a view under this id that is not a Button fails
                // here with ClassCastException rather than with the missing-view message.
                Button goToGoogleHomeButton = ViewBindings.findChildViewById(rootView, id);
                if (goToGoogleHomeButton != null) {
                    id = com.tordeto.create.dev.R.id.googleHomeRememberTextView;
                    TextView googleHomeRememberTextView = ViewBindings.findChildViewById(rootView, id);
                    if (googleHomeRememberTextView != null) {
                        id = com.tordeto.create.dev.R.id.googleHomeStep1TextView;
                        TextView googleHomeStep1TextView = ViewBindings.findChildViewById(rootView, id);
                        if (googleHomeStep1TextView != null) {
                            id = com.tordeto.create.dev.R.id.googleHomeStep2TextView;
                            TextView googleHomeStep2TextView = ViewBindings.findChildViewById(rootView, id);
                            if (googleHomeStep2TextView != null) {
                                id = com.tordeto.create.dev.R.id.googleHomeStep3ImageView;
                                // The image for step 3 is checked before its text, and the image
                                // for step 4 before its text; a gap anywhere stops the walk at
                                // that id.
                                ImageView googleHomeStep3ImageView = ViewBindings.findChildViewById(rootView, id);
                                if (googleHomeStep3ImageView != null) {
                                    id = com.tordeto.create.dev.R.id.googleHomeStep3TextView;
                                    TextView googleHomeStep3TextView = ViewBindings.findChildViewById(rootView, id);
                                    if (googleHomeStep3TextView != null) {
                                        id = com.tordeto.create.dev.R.id.googleHomeStep4ImageView;
                                        ImageView googleHomeStep4ImageView = ViewBindings.findChildViewById(rootView, id);
                                        if (googleHomeStep4ImageView != null) {
                                            id = com.tordeto.create.dev.R.id.googleHomeStep4TextView;
                                            TextView googleHomeStep4TextView = ViewBindings.findChildViewById(rootView, id);
                                            if (googleHomeStep4TextView != null) {
                                                id = com.tordeto.create.dev.R.id.googleHomeStep5TextView;
                                                TextView googleHomeStep5TextView = ViewBindings.findChildViewById(rootView, id);
                                                if (googleHomeStep5TextView != null) {
                                                    id = com.tordeto.create.dev.R.id.scrollView;
                                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        // Only reachable when every one of the twelve checks
                                                        // passed.
                                                        return new ControllerGoogleHomeTutorialBinding(
                                                                (CoordinatorLayout) rootView,
                                                                bottomContainer,
                                                                binding_defaultToolbar,
                                                                goToGoogleHomeButton,
                                                                googleHomeRememberTextView,
                                                                googleHomeStep1TextView,
                                                                googleHomeStep2TextView,
                                                                googleHomeStep3ImageView,
                                                                googleHomeStep3TextView,
                                                                googleHomeStep4ImageView,
                                                                googleHomeStep4TextView,
                                                                googleHomeStep5TextView,
                                                                scrollView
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
                }
            }
        }
        // Example: the first six lookups succeed but googleHomeStep3ImageView is absent; id is
        // that view's id, getResourceName gives a name of the form
        // package:id/googleHomeStep3ImageView, and it is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
