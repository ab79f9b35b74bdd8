/*
 * Gives typed access to the views of a history prize layout with a ConstraintLayout root: a
 * divider, an expand button, an option list, a prize info view, a result layout and a time label.
 * Only bind is offered, so the caller supplies a view tree it has already inflated. bind searches
 * for six required children in a fixed order and throws naming the first absent id. The fields are
 * final and are assigned once by the private constructor.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.numLottery.historyprize.prize.PrizeInfoView;
import com.netease.lottery.numLottery.main_tab.view.RedAndBlueLayout;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentHistoryPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final HCImageView expandButton;

  /**
   * Bound to vHappy8Option; like the other fields, its name does not match its layout id.
   */
  @NonNull
  public final RecyclerView happy8OptionList;

  @NonNull
  public final PrizeInfoView historyPrizeView;

  @NonNull
  public final RedAndBlueLayout prizeResultLayout;

  @NonNull
  public final TextView timeText;

  private FragmentHistoryPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull HCImageView expandButton, @NonNull RecyclerView happy8OptionList,
      @NonNull PrizeInfoView historyPrizeView, @NonNull RedAndBlueLayout prizeResultLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandButton = expandButton;
    this.happy8OptionList = happy8OptionList;
    this.historyPrizeView = historyPrizeView;
    this.prizeResultLayout = prizeResultLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPrizeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // A break skips construction and falls through to the error path with id naming the lookup
    // that failed; if vExpend and vTime are both missing, vExpend is reported since it comes
    // earlier.
    missingId: {
      id = R.id.vDiv;
      // The divider is fetched as a plain View, so its concrete widget type is not checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vExpend;
      HCImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.vHappy8Option;
      RecyclerView happy8OptionList = ViewBindings.findChildViewById(rootView, id);
      if (happy8OptionList == null) {
        break missingId;
      }

      id = R.id.vHisPrizeView;
      PrizeInfoView historyPrizeView = ViewBindings.findChildViewById(rootView, id);
      if (historyPrizeView == null) {
        break missingId;
      }

      id = R.id.vPrizeResult;
      RedAndBlueLayout prizeResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultLayout == null) {
        break missingId;
      }

      id = R.id.vTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the supplied root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentHistoryPrizeBinding((ConstraintLayout) rootView, divider, expandButton,
          happy8OptionList, historyPrizeView, prizeResultLayout, timeText);
    }
    // getResourceName maps the failing integer id to its full name so the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
