/*
 * Binds the competition tab list layout: a network error view, a refresh layout with its recycler
 * view, and two panels built from linear layouts, counter texts, tip texts and image views.
 * inflate creates the layout without attaching it, optionally adds it to the parent, then passes
 * the root to bind. bind resolves all fourteen child views by id and builds a holder whose public
 * final fields give callers direct access. If any id is absent it throws instead of returning a
 * partial binding.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCompetitionTabRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * dayMatchAnalyzeList and vDayMatchAnalyzeListLayout are separate LinearLayouts with separate
   * ids; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout dayMatchAnalyzeList;

  @NonNull
  public final LinearLayout vDayMatchAnalyzeListLayout;

  @NonNull
  public final TextView dayMatchAnalyzeNum;

  /**
   * hasSurprise, surpriseTips and inProgress are image views; their ids carry a v prefix
   * (vHasSurprise, vHasSurpriseTips, vInProgress) that the field names drop.
   */
  @NonNull
  public final HCImageView hasSurprise;

  @NonNull
  public final HCImageView surpriseTips;

  @NonNull
  public final HCImageView inProgress;

  /**
   * winningColours and vWinningColoursLayout are likewise two distinct LinearLayouts, read from
   * the vWinningColours and vWinningColoursLayout ids.
   */
  @NonNull
  public final LinearLayout winningColours;

  @NonNull
  public final LinearLayout vWinningColoursLayout;

  @NonNull
  public final TextView winningColoursNum;

  @NonNull
  public final TextView winningColoursTips1;

  @NonNull
  public final TextView winningColoursTips2;

  /**
   * Private, so an instance is created only by bind after every lookup has returned non-null; each
   * parameter is stored unchanged.
   */
  private FragmentCompetitionTabRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView errorView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout dayMatchAnalyzeList,
      @NonNull LinearLayout vDayMatchAnalyzeListLayout, @NonNull TextView dayMatchAnalyzeNum,
      @NonNull HCImageView hasSurprise, @NonNull HCImageView surpriseTips,
      @NonNull HCImageView inProgress, @NonNull LinearLayout winningColours,
      @NonNull LinearLayout vWinningColoursLayout, @NonNull TextView winningColoursNum,
      @NonNull TextView winningColoursTips1, @NonNull TextView winningColoursTips2) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.dayMatchAnalyzeList = dayMatchAnalyzeList;
    this.vDayMatchAnalyzeListLayout = vDayMatchAnalyzeListLayout;
    this.dayMatchAnalyzeNum = dayMatchAnalyzeNum;
    this.hasSurprise = hasSurprise;
    this.surpriseTips = surpriseTips;
    this.inProgress = inProgress;
    this.winningColours = winningColours;
    this.vWinningColoursLayout = vWinningColoursLayout;
    this.winningColoursNum = winningColoursNum;
    this.winningColoursTips1 = winningColoursTips1;
    this.winningColoursTips2 = winningColoursTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionTabRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which bind
    // needs to search from.
    View root = inflater.inflate(R.layout.fragment_competition_tab_recyclerview, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionTabRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The fourteen lookups run in field order and stop at the first null. With dayMatchAnalyzeNum
    // and winningColoursNum both missing, only dayMatchAnalyzeNum is reported. A new field needs
    // its lookup here and a constructor argument in the matching position.
    missingId: {
      // The errorView field is filled from the mNetWorkView id, and refreshLayout below from
      // mRefreshLayout; the field names do not match their ids.
      id = R.id.mNetWorkView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // If a view with this id exists but is of a different class, the assignment throws
      // ClassCastException instead of breaking to the error path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vDayMatchAnalyzeList;
      LinearLayout dayMatchAnalyzeList = ViewBindings.findChildViewById(rootView, id);
      if (dayMatchAnalyzeList == null) {
        break missingId;
      }

      id = R.id.vDayMatchAnalyzeListLayout;
      LinearLayout vDayMatchAnalyzeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (vDayMatchAnalyzeListLayout == null) {
        break missingId;
      }

      id = R.id.vDayMatchAnalyzeNum;
      TextView dayMatchAnalyzeNum = ViewBindings.findChildViewById(rootView, id);
      if (dayMatchAnalyzeNum == null) {
        break missingId;
      }

      id = R.id.vHasSurprise;
      HCImageView hasSurprise = ViewBindings.findChildViewById(rootView, id);
      if (hasSurprise == null) {
        break missingId;
      }

      // The vHasSurpriseTips id maps to the surpriseTips field, dropping the Has part of the id.
      id = R.id.vHasSurpriseTips;
      HCImageView surpriseTips = ViewBindings.findChildViewById(rootView, id);
      if (surpriseTips == null) {
        break missingId;
      }

      id = R.id.vInProgress;
      HCImageView inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.vWinningColours;
      LinearLayout winningColours = ViewBindings.findChildViewById(rootView, id);
      if (winningColours == null) {
        break missingId;
      }

      id = R.id.vWinningColoursLayout;
      LinearLayout vWinningColoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColoursLayout == null) {
        break missingId;
      }

      id = R.id.vWinningColoursNum;
      TextView winningColoursNum = ViewBindings.findChildViewById(rootView, id);
      if (winningColoursNum == null) {
        break missingId;
      }

      id = R.id.vWinningColoursTips1;
      TextView winningColoursTips1 = ViewBindings.findChildViewById(rootView, id);
      if (winningColoursTips1 == null) {
        break missingId;
      }

      id = R.id.vWinningColoursTips2;
      TextView winningColoursTips2 = ViewBindings.findChildViewById(rootView, id);
      if (winningColoursTips2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Arguments must follow the
      // constructor's parameter order, where several neighbouring parameters share a type, so a
      // swap would still compile.
      return new FragmentCompetitionTabRecyclerviewBinding((ConstraintLayout) rootView, errorView,
          mRecyclerView, refreshLayout, dayMatchAnalyzeList, vDayMatchAnalyzeListLayout,
          dayMatchAnalyzeNum, hasSurprise, surpriseTips, inProgress, winningColours,
          vWinningColoursLayout, winningColoursNum, winningColoursTips1, winningColoursTips2);
    }
    // Reachable only by break, so id holds the id of the first failing lookup; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
