/*
 * Binds a LinearLayout-rooted trend description row to its name and description text views, and
 * can inflate it from item_dialog_trenddes. inflate creates the view against the parent, attaches
 * it when asked, and calls bind. bind checks vTrendDes and then vTrendName, and throws a
 * NullPointerException naming the first absent id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemDialogTrenddesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView trendDes;

  @NonNull
  public final TextView trendName;

  private ItemDialogTrenddesBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView trendDes, @NonNull TextView trendName) {
    this.rootLayout = rootLayout;
    this.trendDes = trendDes;
    this.trendName = trendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDialogTrenddesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // vTrendDes is checked first, so if both ids are absent the message names vTrendDes.
      id = R.id.vTrendDes;
      TextView trendDes = ViewBindings.findChildViewById(rootView, id);
      if (trendDes == null) {
        break missingId;
      }

      id = R.id.vTrendName;
      TextView trendName = ViewBindings.findChildViewById(rootView, id);
      if (trendName == null) {
        break missingId;
      }

      return new ItemDialogTrenddesBinding((LinearLayout) rootView, trendDes, trendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDialogTrenddesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching: the explicit addView below then honours attachToParent, and
    // bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.item_dialog_trenddes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
