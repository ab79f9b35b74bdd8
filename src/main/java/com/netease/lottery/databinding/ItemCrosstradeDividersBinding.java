/*
 * Binds a LinearLayout-rooted divider item to a divider view, a settings text, two tip texts, a
 * ConstraintLayout for the not-started tip, and a title pair. bind looks up seven ids in order and
 * throws a NullPointerException naming the first one absent. Otherwise it passes all of them, with
 * the cast root, to the private constructor. getRoot returns the view that bind received.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemCrosstradeDividersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Plain View type, so the constructor accepts whatever class the layout uses for vDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView historyMatchTips;

  @NonNull
  public final TextView notStartMatchTips;

  /**
   * A separate reference from notStartMatchTips. Nothing in this binding ties the two together, so
   * callers update each one themselves.
   */
  @NonNull
  public final ConstraintLayout notStartMatchTipsLayout;

  @NonNull
  public final TextView title;

  /**
   * Bound from the id vTitle1, not a name matching the field, so search for vTitle1 when changing
   * the layout.
   */
  @NonNull
  public final TextView subtitle;

  private ItemCrosstradeDividersBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
      @NonNull TextView goSetting, @NonNull TextView historyMatchTips,
      @NonNull TextView notStartMatchTips,
      @NonNull ConstraintLayout notStartMatchTipsLayout, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.goSetting = goSetting;
    this.historyMatchTips = historyMatchTips;
    this.notStartMatchTips = notStartMatchTips;
    this.notStartMatchTipsLayout = notStartMatchTipsLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCrosstradeDividersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for the message: if both vGoSetting and vTitle are absent, the block
    // stops at vGoSetting and reports it.
    missingId: {
      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vGoSetting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.vHistoryMatchTips;
      TextView historyMatchTips = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchTips == null) {
        break missingId;
      }

      id = R.id.vNotStartMatchTips;
      TextView notStartMatchTips = ViewBindings.findChildViewById(rootView, id);
      if (notStartMatchTips == null) {
        break missingId;
      }

      id = R.id.vNotStartMatchTipsLayout;
      ConstraintLayout notStartMatchTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notStartMatchTipsLayout == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vTitle1;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It is reached only
      // after all seven lookups succeed.
      return new ItemCrosstradeDividersBinding((LinearLayout) rootView, divider, goSetting,
          historyMatchTips, notStartMatchTips, notStartMatchTipsLayout, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
