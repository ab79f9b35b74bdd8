/*
 * Binds a header whose root is a LinearLayout to two required text views. bind checks vListName
 * and then vListTime. A null from either stops it with a NullPointerException naming that id, and
 * otherwise it casts the root and returns the binding.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemCelebrityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView listTime;

  private ItemCelebrityHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView listName,
      @NonNull TextView listTime) {
    this.rootView = rootView;
    this.listName = listName;
    this.listTime = listTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCelebrityHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vListName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      // Example: if vListName was found and this lookup returns null, the break leaves id equal to
      // R.id.vListTime, and that is the id named in the message.
      id = R.id.vListTime;
      TextView listTime = ViewBindings.findChildViewById(rootView, id);
      if (listTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after both children
      // are found.
      return new ItemCelebrityHeaderBinding((LinearLayout) rootView, listName, listTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
