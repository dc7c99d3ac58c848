/*
 * Builds and holds the view references for the web-view screen: a CoordinatorLayout root, a nested
 * toolbar binding, and a WebView. The inflate overloads inflate R.layout.controller_webview and
 * pass the root to bind. bind finds the toolbar and the WebView by id, wraps the toolbar in its
 * own binding, and throws naming the first missing id.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeto.create.dev.R;

public final class ControllerWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the result of ViewDefaultToolbarBinding.bind on the toolbar view, not the view itself.
   */
  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  @NonNull
  public final WebView webView;

  private ControllerWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewDefaultToolbarBinding defaultToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; attachToParent alone decides whether addView is called, and
   * it needs a non-null parent when true.
   */
  @NonNull
  public static ControllerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups share one labeled block; a break from either leaves id set to the failing lookup
   * for the message. Example: with the toolbar found but R.id.webView absent, the exception names
   * the webView id.
   */
  @NonNull
  public static ControllerWebviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.defaultToolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so the toolbar binding is built even when the WebView
      // turns out to be missing.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new ControllerWebviewBinding((CoordinatorLayout) rootView, binding_defaultToolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
