/*
 * Connects the fragment_widget_setting layout to code. inflate builds the view tree and hands it
 * to bind, which finds the two text views by id and wraps them, with the scroll-view root, in one
 * holder whose fields never change. Callers reach the views through the public final fields and
 * getRoot.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class FragmentWidgetSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView vAdd22Widget;

  @NonNull
  public final TextView vAdd24Widget;

  private FragmentWidgetSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView vAdd22Widget, @NonNull TextView vAdd24Widget) {
    this.rootView = rootView;
    this.vAdd22Widget = vAdd22Widget;
    this.vAdd24Widget = vAdd24Widget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from
    // parent, while attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.fragment_widget_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.vAdd22Widget;
      TextView vAdd22Widget = ViewBindings.findChildViewById(rootView, id);
      if (vAdd22Widget == null) {
        break missingId;
      }

      id = R.id.vAdd24Widget;
      TextView vAdd24Widget = ViewBindings.findChildViewById(rootView, id);
      if (vAdd24Widget == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentWidgetSettingBinding((NestedScrollView) rootView, vAdd22Widget,
          vAdd24Widget);
    }
    // For example, if only vAdd24Widget is absent, id still holds that id, so the message names it
    // rather than vAdd22Widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
