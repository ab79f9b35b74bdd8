/*
 * Binds an already inflated divider row to typed references for its four text views; the row's
 * root must be a LinearLayout. bind looks each child up by id in a fixed order. It either builds
 * the immutable binding or throws an exception naming the first id it could not find. getRoot then
 * hands back that same root view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemDivFree2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dividerClick;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView dividerText2;

  @NonNull
  public final TextView dividerTitle;

  private ItemDivFree2Binding(@NonNull LinearLayout rootView, @NonNull TextView dividerClick,
      @NonNull TextView dividerText, @NonNull TextView dividerText2,
      @NonNull TextView dividerTitle) {
    this.rootView = rootView;
    this.dividerClick = dividerClick;
    this.dividerText = dividerText;
    this.dividerText2 = dividerText2;
    this.dividerTitle = dividerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id before its lookup, so a break out of the labeled block leaves id on
   * the view that was missing. For example, if vDividerText is absent, the lookups stop there and
   * the message names that resource.
   */
  @NonNull
  public static ItemDivFree2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vDividerClick;
      TextView dividerClick = ViewBindings.findChildViewById(rootView, id);
      if (dividerClick == null) {
        break missingId;
      }

      id = R.id.vDividerText;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.vDividerText2;
      TextView dividerText2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerText2 == null) {
        break missingId;
      }

      id = R.id.vDividerTitle;
      TextView dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      return new ItemDivFree2Binding((LinearLayout) rootView, dividerClick, dividerText,
          dividerText2, dividerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
