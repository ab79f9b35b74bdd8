/*
 * Binds a LinearLayout-rooted block of recent wins to an inner LinearLayout and its title text,
 * failing with the missing resource name when either child is absent.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemExpRecentWinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like its id vRecentThreadWinLayout, unlike the title field, which drops the v
   * prefix although its id is vRecentThreadWinTitle.
   */
  @NonNull
  public final LinearLayout vRecentThreadWinLayout;

  @NonNull
  public final TextView recentThreadWinTitle;

  private ItemExpRecentWinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vRecentThreadWinLayout, @NonNull TextView recentThreadWinTitle) {
    this.rootView = rootView;
    this.vRecentThreadWinLayout = vRecentThreadWinLayout;
    this.recentThreadWinTitle = recentThreadWinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpRecentWinLayoutBinding bind(@NonNull View rootView) {
    // With two lookups, id ends on vRecentThreadWinLayout if the layout is missing and on
    // vRecentThreadWinTitle if only the title is missing. That id's name goes into the exception
    // message.
    int id;
    missingId: {
      id = R.id.vRecentThreadWinLayout;
      LinearLayout vRecentThreadWinLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRecentThreadWinLayout == null) {
        break missingId;
      }

      id = R.id.vRecentThreadWinTitle;
      TextView recentThreadWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentThreadWinTitle == null) {
        break missingId;
      }

      return new ItemExpRecentWinLayoutBinding((LinearLayout) rootView, vRecentThreadWinLayout,
          recentThreadWinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
