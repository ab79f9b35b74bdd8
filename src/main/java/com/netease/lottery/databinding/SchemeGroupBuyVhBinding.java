/*
 * Holds typed references to eight views inside an already inflated ConstraintLayout, among them a
 * SchemeGroupBuyBottomBar, a SchemeItemView, a nested ConstraintLayout and a plain View. bind
 * tries each id in field order, leaves its labelled block at the first lookup that returns null,
 * and throws with that id's resource name. When all eight succeed, it casts the root and calls the
 * private constructor.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.new_scheme_item_view.SchemeGroupBuyBottomBar;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class SchemeGroupBuyVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SchemeGroupBuyBottomBar schemeGroupBuyBottomBar;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView even though both share the
   * class.
   */
  @NonNull
  public final ConstraintLayout schemeItemLayout;

  @NonNull
  public final SchemeItemView schemeItemView;

  @NonNull
  public final TextView time;

  @NonNull
  public final HCImageView timeIcon;

  @NonNull
  public final TextView tips;

  @NonNull
  public final HCImageView title;

  /**
   * Typed only as View, so any view class under vTopBg passes the lookup.
   */
  @NonNull
  public final View topBg;

  /**
   * Called only from bind, after all eight views were found, so no field ends up null.
   */
  private SchemeGroupBuyVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull SchemeGroupBuyBottomBar schemeGroupBuyBottomBar,
      @NonNull ConstraintLayout schemeItemLayout, @NonNull SchemeItemView schemeItemView,
      @NonNull TextView time, @NonNull HCImageView timeIcon, @NonNull TextView tips,
      @NonNull HCImageView title, @NonNull View topBg) {
    this.rootView = rootView;
    this.schemeGroupBuyBottomBar = schemeGroupBuyBottomBar;
    this.schemeItemLayout = schemeItemLayout;
    this.schemeItemView = schemeItemView;
    this.time = time;
    this.timeIcon = timeIcon;
    this.tips = tips;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each ViewBindings.findChildViewById call takes its target type from the local variable, so a
   * view under the right id but of an unrelated class throws ClassCastException instead of
   * breaking to the error path.
   */
  @NonNull
  public static SchemeGroupBuyVhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vSchemeGroupBuyBottomBar;
      SchemeGroupBuyBottomBar schemeGroupBuyBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (schemeGroupBuyBottomBar == null) {
        break missingId;
      }

      id = R.id.vSchemeItemLayout;
      ConstraintLayout schemeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (schemeItemLayout == null) {
        break missingId;
      }

      id = R.id.vSchemeItemView;
      SchemeItemView schemeItemView = ViewBindings.findChildViewById(rootView, id);
      if (schemeItemView == null) {
        break missingId;
      }

      // Worked case: if the three lookups above succeed but vTime is absent, id is left at
      // R.id.vTime, the four lookups that follow never run, and the exception names vTime.
      id = R.id.vTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vTimeIcon;
      HCImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vTitle;
      HCImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all children were found.
      return new SchemeGroupBuyVhBinding((ConstraintLayout) rootView, schemeGroupBuyBottomBar,
          schemeItemLayout, schemeItemView, time, timeIcon, tips, title, topBg);
    }
    // Only a break gets here; getResourceName turns the failing id into its package:type/name
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
