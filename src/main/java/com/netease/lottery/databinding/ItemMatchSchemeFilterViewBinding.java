/*
 * Binds a LinearLayout with three TextView children to defaultText, followText and resultText.
 * bind looks them up by R.id.vDefault, R.id.vFollow and R.id.vResult in that order. It throws a
 * NullPointerException naming the first one missing, and otherwise passes all three to the private
 * constructor.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemMatchSchemeFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView resultText;

  /**
   * Parameter names follow the layout ids, while fields use other names. The mapping is purely
   * positional, so swapping two TextView arguments would compile and bind the wrong view.
   */
  private ItemMatchSchemeFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vDefault, @NonNull TextView vFollow, @NonNull TextView vResult) {
    this.rootView = rootView;
    this.defaultText = vDefault;
    this.followText = vFollow;
    this.resultText = vResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchSchemeFilterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.vDefault;
      TextView vDefault = ViewBindings.findChildViewById(rootView, id);
      if (vDefault == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView vFollow = ViewBindings.findChildViewById(rootView, id);
      if (vFollow == null) {
        break missingId;
      }

      id = R.id.vResult;
      TextView vResult = ViewBindings.findChildViewById(rootView, id);
      if (vResult == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a layout with the right children
      // but a non-LinearLayout root fails with ClassCastException instead.
      return new ItemMatchSchemeFilterViewBinding((LinearLayout) rootView, vDefault, vFollow,
          vResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
