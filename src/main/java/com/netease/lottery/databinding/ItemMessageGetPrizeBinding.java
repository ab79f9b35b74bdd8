/*
 * Gives typed access to a TextView and an HCImageView under a LinearLayout root. bind looks up the
 * text by R.id.vItemPrizeContent, then the image by R.id.vItemPrizeImg, and builds the binding
 * only when both are present. The first absent one ends the search, and its resource name goes
 * into a NullPointerException.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemMessageGetPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final HCImageView img;

  private ItemMessageGetPrizeBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull HCImageView img) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGetPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because the text is checked first, a layout lacking both views reports vItemPrizeContent,
    // never vItemPrizeImg.
    missingId: {
      id = R.id.vItemPrizeContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vItemPrizeImg;
      HCImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ItemMessageGetPrizeBinding((LinearLayout) rootView, content, img);
    }
    // getResourceName runs only after a break, so id here is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
