/*
 * Wraps a view whose root is itself a TextView, so the root and the text field refer to the same
 * object.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNumHappy8OptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemNumHappy8OptionBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumHappy8OptionBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of a child lookup; any non-null root that is not a
    // TextView makes the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new ItemNumHappy8OptionBinding((TextView) rootView, text);
  }
}
