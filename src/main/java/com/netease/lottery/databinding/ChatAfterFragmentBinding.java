/*
 * Wraps the chat_after_fragment layout, which has a ConstraintLayout root and no child fields.
 * inflate builds the view tree, and bind wraps that root.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.lotterynews.R;

public final class ChatAfterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChatAfterFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAfterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent and
    // returns the root itself. It is then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_after_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAfterFragmentBinding bind(@NonNull View rootView) {
    // A null root fails fast here with the message "rootView" instead of failing later inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatAfterFragmentBinding((ConstraintLayout) rootView);
  }
}
