/*
 * Typed view binding for lock_member_activity that wraps a FrameLayout root holding the family
 * member list and the toolbar. bind throws if either view cannot be found under the root.
 */
package com.tuya.smart.scene.condition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.condition.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class LockMemberActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFamilyMember;

  @NonNull
  public final TYCommonToolbar toolbar;

  private LockMemberActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFamilyMember, @NonNull TYCommonToolbar toolbar) {
    this.rootView = rootView;
    this.rvFamilyMember = rvFamilyMember;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lock_member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockMemberActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so a break leaves it set to the missing view's id.
    // If both views are absent, only the list's id is reported, because it is checked first.
    missingId: {
      id = R.id.rv_family_member;
      RecyclerView rvFamilyMember = rootView.findViewById(id);
      if (rvFamilyMember == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LockMemberActivityBinding((FrameLayout) rootView, rvFamilyMember, toolbar);
    }
    // Converts the id to its resource name so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
