/*
 * Binds a ConstraintLayout-rooted title item to two TextViews found by id in bind. No inflate
 * method exists, so the root must come from the caller's own inflation.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemSchemeAnalyzeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleExtra;

  private ItemSchemeAnalyzeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView titleExtra) {
    this.rootView = rootView;
    this.title = title;
    this.titleExtra = titleExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeAnalyzeTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // vTitle is searched first. If it is missing, only it is reported and vTitleExtra is never
    // checked, so adding one missing id to the layout may reveal the next.
    missingId: {
      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vTitleExtra;
      TextView titleExtra = ViewBindings.findChildViewById(rootView, id);
      if (titleExtra == null) {
        break missingId;
      }

      // Runs after both lookups succeed. The root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemSchemeAnalyzeTitleBinding((ConstraintLayout) rootView, title, titleExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
