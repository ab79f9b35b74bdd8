/*
 * Wraps a LinearLayout root that holds two TextViews looked up by id; the root itself also serves
 * as the container field.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemGameButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView odds;

  private ItemGameButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView name, @NonNull TextView odds) {
    this.rootView = rootView;
    this.container = container;
    this.name = name;
    this.odds = odds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // vBtnName is checked before vBtnOdds. If either is missing, the exception names that id, and
    // vBtnOdds is never tried when vBtnName is absent.
    missingId: {
      id = R.id.vBtnName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vBtnOdds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      return new ItemGameButtonBinding((LinearLayout) rootView, container, name, odds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
