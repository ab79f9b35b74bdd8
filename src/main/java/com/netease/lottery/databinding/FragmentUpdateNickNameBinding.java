/*
 * Wraps an inflated fragment_update_nick_name layout and exposes its three required descendant
 * views as final fields. inflate builds the tree and hands the root to bind. bind finds each child
 * by id under that root and only then calls the private constructor; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentUpdateNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id vClear and typed HCImageView; this field, nicknameEdit and tips are never null
   * once an instance exists.
   */
  @NonNull
  public final HCImageView clear;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final TextView tips;

  private FragmentUpdateNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView clear, @NonNull EditText nicknameEdit, @NonNull TextView tips) {
    this.rootView = rootView;
    this.clear = clear;
    this.nicknameEdit = nicknameEdit;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent, if given, only supplies layout parameters; with it
    // true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_update_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNickNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked as vClear, vNicknameEdit, vTips, so with the first two both absent the
      // message names vClear.
      id = R.id.vClear;
      HCImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.vNicknameEdit;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other type throws
      // ClassCastException after all three lookups passed.
      return new FragmentUpdateNickNameBinding((ConstraintLayout) rootView, clear, nicknameEdit,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
