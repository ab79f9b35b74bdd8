/*
 * Binds a layout whose root is a LinearLayout and which has a TextView child with id vContent.
 * bind looks up that child and throws an exception naming vContent if it is absent. Otherwise it
 * builds the binding, storing the root twice: as rootView for getRoot and as the public
 * rootContainer.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class LayoutOptimizationNoDataBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout rootContainer;

  private LayoutOptimizationNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.content = content;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptimizationNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rootContainer is the root itself, not a child lookup, so it cannot fail. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new LayoutOptimizationNoDataBinding((LinearLayout) rootView, content, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
