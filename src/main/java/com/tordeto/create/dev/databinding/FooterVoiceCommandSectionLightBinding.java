/*
 * Wraps the footer_voice_command_section_light layout, whose whole tree is a single TextView, so
 * callers get that view already typed. Both inflate methods build the view and end in bind, and
 * bind can also take a root inflated elsewhere; the binding holds nothing but that root.
 */
package com.tordeto.create.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordeto.create.dev.R;

/**
 * This class is automatically generated.
 * Do not modify this file.
 */
public final class FooterVoiceCommandSectionLightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterVoiceCommandSectionLightBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterVoiceCommandSectionLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterVoiceCommandSectionLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so the root is added
    // exactly once, by addView below; a true flag with a null parent fails in that call.
    View root = inflater.inflate(R.layout.footer_voice_command_section_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterVoiceCommandSectionLightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the only view; the cast throws
    // ClassCastException if the given view is not a TextView.
    return new FooterVoiceCommandSectionLightBinding((TextView) rootView);
  }
}
