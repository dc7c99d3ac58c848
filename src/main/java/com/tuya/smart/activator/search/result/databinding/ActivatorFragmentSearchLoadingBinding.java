/*
 * Binds activator_fragment_search_loading: a LinearLayout root with a toolbar, a progress view, a
 * progress text, a marquee, a step group and an included tip card. bind looks up the six children
 * by id in turn. The card is found as a plain View and wrapped in its own
 * ActivatorLayoutBlueFindTipBinding, so its inner views are checked as well. A view missing here
 * or inside the card ends in a NullPointerException that names its id.
 */
package com.tuya.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tuya.smart.activator.search.result.R;
import com.tuya.smart.activator.ui.kit.widgets.ActivatorMarqueeView;
import com.tuya.smart.activator.ui.kit.widgets.ActivatorProgressView;
import com.tuya.smart.activator.ui.kit.widgets.ActivatorStepGroup;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class ActivatorFragmentSearchLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final ActivatorProgressView progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ActivatorMarqueeView marquee;

  @NonNull
  public final ActivatorStepGroup stepGroup;

  /**
   * This field is a nested binding rather than a view: reach the card's root through
   * cardBlueFindTip.getRoot() and its children through its own fields.
   */
  @NonNull
  public final ActivatorLayoutBlueFindTipBinding cardBlueFindTip;

  private ActivatorFragmentSearchLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonToolbar toolbar,
      @NonNull ActivatorProgressView progress,
      @NonNull TextView tvProgress,
      @NonNull ActivatorMarqueeView marquee,
      @NonNull ActivatorStepGroup stepGroup,
      @NonNull ActivatorLayoutBlueFindTipBinding cardBlueFindTip) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.marquee = marquee;
    this.stepGroup = stepGroup;
    this.cardBlueFindTip = cardBlueFindTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatorFragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivatorFragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve layout params; false keeps inflate from attaching, so the
    // returned root is the inflated LinearLayout and addView does any attaching.
    View root = inflater.inflate(R.layout.activator_fragment_search_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatorFragmentSearchLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      TYCommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ActivatorProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.marquee;
      ActivatorMarqueeView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.stepGroup;
      ActivatorStepGroup stepGroup = ViewBindings.findChildViewById(rootView, id);
      if (stepGroup == null) {
        break missingId;
      }

      id = R.id.cardBlueFindTip;
      // Typed as a plain View because only its binding is kept; its root must be the FrameLayout
      // that the card's own bind casts to.
      View cardBlueFindTip = ViewBindings.findChildViewById(rootView, id);
      if (cardBlueFindTip == null) {
        break missingId;
      }
      // Checks the card's own children; if one is missing, that bind throws with its id and the
      // handler of this method is never reached.
      ActivatorLayoutBlueFindTipBinding binding_cardBlueFindTip = ActivatorLayoutBlueFindTipBinding.bind(cardBlueFindTip);

      return new ActivatorFragmentSearchLoadingBinding((LinearLayout) rootView, toolbar, progress, tvProgress, marquee, stepGroup, binding_cardBlueFindTip);
    }
    // Reached only after a break, when id holds the last id assigned, that is, the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
