/*
 * Binds the controller_assistants_commands layout: text views for a name, a description and a
 * command start, a LinearLayout that holds the command list, a TextInputLayout language selector
 * and the shared toolbar. The inflate overloads inflate the layout and call bind. bind finds each
 * child by id in a fixed order, wraps the toolbar in a ViewDefaultToolbarBinding, and builds the
 * binding only when all six are present.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tordeto.create.dev.R;

public final class ControllerAssistantsCommandsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView assistantCommandStartTextView;

  @NonNull
  public final TextView assistantCommandsDescription;

  @NonNull
  public final TextView assistantNameTextView;

  /**
   * Only the container is bound; any rows added to it at run time have no fields here.
   */
  @NonNull
  public final LinearLayout commandListContainer;

  @NonNull
  public final ViewDefaultToolbarBinding defaultToolbar;

  /**
   * Holds the TextInputLayout itself; its inner edit field is not bound separately.
   */
  @NonNull
  public final TextInputLayout languageSelector;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private ControllerAssistantsCommandsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView assistantCommandStartTextView,
      @NonNull TextView assistantCommandsDescription, @NonNull TextView assistantNameTextView,
      @NonNull LinearLayout commandListContainer, @NonNull ViewDefaultToolbarBinding defaultToolbar,
      @NonNull TextInputLayout languageSelector) {
    this.rootView = rootView;
    this.assistantCommandStartTextView = assistantCommandStartTextView;
    this.assistantCommandsDescription = assistantCommandsDescription;
    this.assistantNameTextView = assistantNameTextView;
    this.commandListContainer = commandListContainer;
    this.defaultToolbar = defaultToolbar;
    this.languageSelector = languageSelector;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAssistantsCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAssistantsCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching happens below; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_assistants_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAssistantsCommandsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor and leaving
    // id at the value that failed.
    missingId: {
      id = R.id.assistantCommandStartTextView;
      TextView assistantCommandStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (assistantCommandStartTextView == null) {
        break missingId;
      }

      id = R.id.assistantCommandsDescription;
      TextView assistantCommandsDescription = ViewBindings.findChildViewById(rootView, id);
      if (assistantCommandsDescription == null) {
        break missingId;
      }

      id = R.id.assistantNameTextView;
      TextView assistantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (assistantNameTextView == null) {
        break missingId;
      }

      id = R.id.commandListContainer;
      LinearLayout commandListContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandListContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbar;
      // Fetched as a plain View, since its typed access comes from the ViewDefaultToolbarBinding
      // built next.
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The nested bind runs here, before languageSelector is checked.
      ViewDefaultToolbarBinding binding_defaultToolbar = ViewDefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.languageSelector;
      TextInputLayout languageSelector = ViewBindings.findChildViewById(rootView, id);
      if (languageSelector == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; a different root class throws
      // ClassCastException at this cast.
      return new ControllerAssistantsCommandsBinding((CoordinatorLayout) rootView,
          assistantCommandStartTextView, assistantCommandsDescription, assistantNameTextView,
          commandListContainer, binding_defaultToolbar, languageSelector);
    }
    // The message shows the missing id in package:type/entry form, for example ending in
    // :id/languageSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
