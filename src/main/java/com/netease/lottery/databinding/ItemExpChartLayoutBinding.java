/*
 * Binds an inflated chart card, rooted in a ConstraintLayout, to a background view, a line chart
 * and a radio group with two radio buttons. bind fetches the five children in order and returns
 * the binding only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.netease.lotterynews.R;

public final class ItemExpChartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type declared under vBG in the layout binds without a cast
   * failure.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LineChart vChart;

  /**
   * The group and its two buttons are separate fields, so the buttons can be reached directly
   * instead of through the group's children.
   */
  @NonNull
  public final RadioGroup chartRadioGroup;

  @NonNull
  public final RadioButton vMonthAveOdds;

  @NonNull
  public final RadioButton vTacticStat;

  private ItemExpChartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull LineChart vChart,
      @NonNull RadioGroup chartRadioGroup, @NonNull RadioButton vMonthAveOdds,
      @NonNull RadioButton vTacticStat) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.vChart = vChart;
    this.chartRadioGroup = chartRadioGroup;
    this.vMonthAveOdds = vMonthAveOdds;
    this.vTacticStat = vTacticStat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpChartLayoutBinding bind(@NonNull View rootView) {
    // The id is set before every lookup so that, after a break, it names the view that was
    // missing. For example, a layout without vTacticStat passes the first four checks and reports
    // vTacticStat.
    int id;
    missingId: {
      id = R.id.vBG;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.vChart;
      LineChart vChart = ViewBindings.findChildViewById(rootView, id);
      if (vChart == null) {
        break missingId;
      }

      id = R.id.vChartRG;
      RadioGroup chartRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartRadioGroup == null) {
        break missingId;
      }

      id = R.id.vMonthAveOdds;
      RadioButton vMonthAveOdds = ViewBindings.findChildViewById(rootView, id);
      if (vMonthAveOdds == null) {
        break missingId;
      }

      id = R.id.vTacticStat;
      RadioButton vTacticStat = ViewBindings.findChildViewById(rootView, id);
      if (vTacticStat == null) {
        break missingId;
      }

      return new ItemExpChartLayoutBinding((ConstraintLayout) rootView, backgroundView, vChart,
          chartRadioGroup, vMonthAveOdds, vTacticStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
