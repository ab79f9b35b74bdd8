/*
 * Wraps a LinearLayout root and its vTitle TextView, found once in bind; when vTitle is not under
 * the root, bind throws NullPointerException with that id's resource name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemAiSchemeListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemAiSchemeListTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSchemeListTitleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    // The only lookup, so a break here always leaves id equal to R.id.vTitle.
    missingId: {
      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after vTitle is found, so a wrong root type fails
      // with ClassCastException.
      return new ItemAiSchemeListTitleBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
