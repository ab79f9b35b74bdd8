/*
 * Binds a layout whose root is itself a single TextView, so no child search is needed and no
 * missing-view error can arise. inflate builds the view from item_red_pocket_detail_footer and
 * hands it straight to bind.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.lotterynews.R;

public final class ItemRedPocketDetailFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemRedPocketDetailFooterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPocketDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPocketDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false here leaves the attaching to the attachToParent check below.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_red_pocket_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPocketDetailFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView end up as the same object, exposed under two names. A root that is not a
    // TextView throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemRedPocketDetailFooterBinding((TextView) rootView, text);
  }
}
