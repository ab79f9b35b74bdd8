/*
 * Binds a divider row with a LinearLayout root to its single text view, looked up by the id
 * vDividerText.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemExpDividersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dividerText;

  private ItemExpDividersBinding(@NonNull LinearLayout rootView, @NonNull TextView dividerText) {
    this.rootView = rootView;
    this.dividerText = dividerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpDividersBinding bind(@NonNull View rootView) {
    // If vDividerText is missing, the labeled block is left with id still set to it, and the
    // exception message carries that resource name. A root that is not a LinearLayout fails the
    // cast instead.
    int id;
    missingId: {
      id = R.id.vDividerText;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      return new ItemExpDividersBinding((LinearLayout) rootView, dividerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
