/*
 * Binds the controller_pairing_scan layout: a ConstraintLayout root holding a LinearLayout bottom
 * container, the toolbar include, an instructions TextView and a Lottie animation view. bind
 * resolves these four children by ID in the order the fields are declared and stops at the first
 * absent one. It reports that child through a NullPointerException, so a returned binding always
 * has all four. The inflate overloads only build the view tree and delegate to bind.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tordeto.create.dev.R;

/**
 * View binding for {@code controller_pairing_scan.xml}.
 * Provides type-safe access to views defined in the layout.
 */
public final class ControllerPairingScanBinding implements ViewBinding {

    /**
     * Private root returned by getRoot. bind's cast requires the layout's top element to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ViewDefaultToolbarBinding defaultToolbar;

    @NonNull
    public final TextView instructionsTextView;

    @NonNull
    public final LottieAnimationView pairingAnimationView;

    private ControllerPairingScanBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout bottomContainer,
        @NonNull ViewDefaultToolbarBinding defaultToolbar,
        @NonNull TextView instructionsTextView,
        @NonNull LottieAnimationView pairingAnimationView
    ) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.defaultToolbar = defaultToolbar;
        this.instructionsTextView = instructionsTextView;
        this.pairingAnimationView = pairingAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControllerPairingScanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerPairingScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled separately so that root stays this layout's top view, which bind
        // expects to cast and search.
        View root = inflater.inflate(R.layout.controller_pairing_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerPairingScanBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this block lands on the error path after it, and a full pass returns
        // from inside.
        missingId: {
            id = R.id.bottomContainer;
            // Typed as LinearLayout here, while the selection and success layouts use FrameLayout
            // for the same ID. If this layout's view has another type, the assignment throws
            // ClassCastException instead of taking the missing-view path.
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.defaultToolbar;
            View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (defaultToolbar == null) {
                break missingId;
            }
            // Wraps the included toolbar in its own binding, which is what the constructor
            // receives.
            ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

            id = R.id.instructionsTextView;
            TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (instructionsTextView == null) {
                break missingId;
            }

            id = R.id.pairingAnimationView;
            LottieAnimationView pairingAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (pairingAnimationView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded, and the cast needs a ConstraintLayout
            // root.
            return new ControllerPairingScanBinding((ConstraintLayout) rootView, bottomContainer,
                    binding_defaultToolbar, instructionsTextView, pairingAnimationView);
        }
        // Example: if instructionsTextView is missing, the lookups stop there and
        // pairingAnimationView is never searched. The message then ends with
        // id/instructionsTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
