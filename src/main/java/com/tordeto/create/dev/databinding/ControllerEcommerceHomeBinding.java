/*
 * Binds a layout whose ConstraintLayout root holds a WebView and a SwipeRefreshLayout, together
 * with a frame of service-down widgets: an icon, a title, a message, a retry text and an extended
 * retry button. Each is exposed as a public final field that is set once, in the private
 * constructor. Instances come only from bind, reached directly or through inflate, which checks
 * the eight ids one after another. Only when every lookup succeeds does bind build the object; the
 * first missing id ends the search with a NullPointerException naming it.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * A view binding class for the layout {@code controller_ecommerce_home}.
 */
public final class ControllerEcommerceHomeBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot; it is the same view that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * findChildViewById is generic, so the declared type here decides the cast; a view of another
     * class under this id fails with ClassCastException inside bind, not with the missing-view
     * message.
     */
    @NonNull
    public final ExtendedFloatingActionButton retryButton;

    @NonNull
    public final TextView retryMessageTextView;

    @NonNull
    public final ImageView serviceDownIcon;

    @NonNull
    public final TextView serviceDownMessageTextView;

    @NonNull
    public final TextView serviceDownTitleTextView;

    @NonNull
    public final FrameLayout serviceDownView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Looked up last of the eight, so when several ids are absent the exception names an earlier
     * one, not this one.
     */
    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, and only after all eight lookups returned non-null, so no field of a
     * built instance is null.
     */
    private ControllerEcommerceHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ExtendedFloatingActionButton retryButton,
            @NonNull TextView retryMessageTextView,
            @NonNull ImageView serviceDownIcon,
            @NonNull TextView serviceDownMessageTextView,
            @NonNull TextView serviceDownTitleTextView,
            @NonNull FrameLayout serviceDownView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.retryMessageTextView = retryMessageTextView;
        this.serviceDownIcon = serviceDownIcon;
        this.serviceDownMessageTextView = serviceDownMessageTextView;
        this.serviceDownTitleTextView = serviceDownTitleTextView;
        this.serviceDownView = serviceDownView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * The result has no parent; the caller attaches getRoot() where it is needed.
     */
    @NonNull
    public static ControllerEcommerceHomeBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControllerEcommerceHomeBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup,
        boolean visibility
    ) {
        // The parent is handed to the inflater only for layout params; attaching is decided by
        // visibility below.
        View root = layoutInflater.inflate(com.tordeto.create.dev.R.layout.controller_ecommerce_home, viewGroup, false);
        // A true visibility with a null viewGroup makes addView throw a NullPointerException, so
        // the caller must supply a parent in that case.
        if (visibility) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerEcommerceHomeBinding bind(@NonNull View rootView) {
        // Lookups run in the order the fields are declared, retryButton first and webView last; id
        // holds whichever one was checked most recently.
        int id;
        id = com.tordeto.create.dev.R.id.retryButton;
        ExtendedFloatingActionButton retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton != null) {
            id = com.tordeto.create.dev.R.id.retryMessageTextView;
            TextView retryMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (retryMessageTextView != null) {
                id = com.tordeto.create.dev.R.id.serviceDownIcon;
                ImageView serviceDownIcon = ViewBindings.findChildViewById(rootView, id);
                if (serviceDownIcon != null) {
                    id = com.tordeto.create.dev.R.id.serviceDownMessageTextView;
                    TextView serviceDownMessageTextView = ViewBindings.findChildViewById(rootView, id);
                    if (serviceDownMessageTextView != null) {
                        id = com.tordeto.create.dev.R.id.serviceDownTitleTextView;
                        TextView serviceDownTitleTextView = ViewBindings.findChildViewById(rootView, id);
                        if (serviceDownTitleTextView != null) {
                            id = com.tordeto.create.dev.R.id.serviceDownView;
                            FrameLayout serviceDownView = ViewBindings.findChildViewById(rootView, id);
                            if (serviceDownView != null) {
                                id = com.tordeto.create.dev.R.id.swipeRefreshLayout;
                                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                if (swipeRefreshLayout != null) {
                                    id = com.tordeto.create.dev.R.id.webView;
                                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                                    if (webView != null) {
                                        return new ControllerEcommerceHomeBinding(
                                                (ConstraintLayout) rootView,
                                                retryButton,
                                                retryMessageTextView,
                                                serviceDownIcon,
                                                serviceDownMessageTextView,
                                                serviceDownTitleTextView,
                                                serviceDownView,
                                                swipeRefreshLayout,
                                                webView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: if serviceDownTitleTextView is
        // missing, the first five checks pass, id is that view's id, and its full resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
