/*
 * Binds a ConstraintLayout whose single required child is the TextView R.id.vBeabouttotext,
 * exposed as beAboutToText. bind either returns the binding or throws a NullPointerException
 * naming that id. There is no inflate method, so callers inflate the layout themselves and pass in
 * the root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemMessageBeabouttoMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beAboutToText;

  private ItemMessageBeabouttoMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vBeabouttotext) {
    this.rootView = rootView;
    this.beAboutToText = vBeabouttotext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBeabouttoMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.vBeabouttotext;
      TextView vBeabouttotext = ViewBindings.findChildViewById(rootView, id);
      if (vBeabouttotext == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the child has been found.
      return new ItemMessageBeabouttoMatchBinding((ConstraintLayout) rootView, vBeabouttotext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
