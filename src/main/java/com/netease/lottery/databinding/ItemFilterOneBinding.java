/*
 * Binds a LinearLayout row to its one title TextView. bind throws a NullPointerException carrying
 * the id's resource name when that child is absent.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemFilterOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vTitle;

  private ItemFilterOneBinding(@NonNull LinearLayout rootView, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast only after vTitle is found, so a root that is not a LinearLayout but does
      // have a title fails here with ClassCastException.
      return new ItemFilterOneBinding((LinearLayout) rootView, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
