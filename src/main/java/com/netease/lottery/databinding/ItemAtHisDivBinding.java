/*
 * Binds a LinearLayout root, a TextView, a nested LinearLayout and a plain View. bind finds them
 * in the order content, vContentDiv, vDivLine and throws NullPointerException naming the first id
 * that is missing.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;

public final class ItemAtHisDivBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout divContent;

  /**
   * Typed as plain View, so any view class carrying vDivLine satisfies the lookup.
   */
  @NonNull
  public final View divLine;

  private ItemAtHisDivBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout divContent, @NonNull View divLine) {
    this.rootView = rootView;
    this.content = content;
    this.divContent = divContent;
    this.divLine = divLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtHisDivBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // This id is read from the R class imported at the top, while the next two use a fully
      // qualified R; the error path resolves whichever id was set through the root's Resources.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vContentDiv;
      LinearLayout divContent = ViewBindings.findChildViewById(rootView, id);
      if (divContent == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vDivLine;
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all three children are found.
      return new ItemAtHisDivBinding((LinearLayout) rootView, content, divContent, divLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
