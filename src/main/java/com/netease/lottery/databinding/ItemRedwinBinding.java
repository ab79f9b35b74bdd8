/*
 * Binds the item_redwin layout, a LinearLayout root with one TextView child. Its single inflate
 * overload makes the caller state whether to attach. It then passes the new root to bind, which
 * finds the child or throws.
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

public final class ItemRedwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView winResult;

  private ItemRedwinBinding(@NonNull LinearLayout rootView, @NonNull TextView winResult) {
    this.rootView = rootView;
    this.winResult = winResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards attaches the root while
    // still letting the parent supply layout params. An attachToParent of true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_redwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedwinBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vWinResult;
      TextView winResult = ViewBindings.findChildViewById(rootView, id);
      if (winResult == null) {
        break missingId;
      }

      return new ItemRedwinBinding((LinearLayout) rootView, winResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
