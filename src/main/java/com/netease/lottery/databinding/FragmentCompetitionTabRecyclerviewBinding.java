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

/**
 * Binding for fragment_competition_tab_recyclerview with fourteen required views. A layout missing
 * any one of them cannot be bound, even if a screen never shows that view.
 */
public final class FragmentCompetitionTabRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView mNetWorkView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout vDayMatchAnalyzeList;

  @NonNull
  public final LinearLayout vDayMatchAnalyzeListLayout;

  @NonNull
  public final TextView vDayMatchAnalyzeNum;

  @NonNull
  public final HCImageView vHasSurprise;

  @NonNull
  public final HCImageView vHasSurpriseTips;

  @NonNull
  public final HCImageView vInProgress;

  @NonNull
  public final LinearLayout vWinningColours;

  @NonNull
  public final LinearLayout vWinningColoursLayout;

  @NonNull
  public final TextView vWinningColoursNum;

  @NonNull
  public final TextView vWinningColoursTips1;

  @NonNull
  public final TextView vWinningColoursTips2;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null value
   * for every argument.
   */
  private FragmentCompetitionTabRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView mNetWorkView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull LinearLayout vDayMatchAnalyzeList,
      @NonNull LinearLayout vDayMatchAnalyzeListLayout, @NonNull TextView vDayMatchAnalyzeNum,
      @NonNull HCImageView vHasSurprise, @NonNull HCImageView vHasSurpriseTips,
      @NonNull HCImageView vInProgress, @NonNull LinearLayout vWinningColours,
      @NonNull LinearLayout vWinningColoursLayout, @NonNull TextView vWinningColoursNum,
      @NonNull TextView vWinningColoursTips1, @NonNull TextView vWinningColoursTips2) {
    this.rootView = rootView;
    this.mNetWorkView = mNetWorkView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.vDayMatchAnalyzeList = vDayMatchAnalyzeList;
    this.vDayMatchAnalyzeListLayout = vDayMatchAnalyzeListLayout;
    this.vDayMatchAnalyzeNum = vDayMatchAnalyzeNum;
    this.vHasSurprise = vHasSurprise;
    this.vHasSurpriseTips = vHasSurpriseTips;
    this.vInProgress = vInProgress;
    this.vWinningColours = vWinningColours;
    this.vWinningColoursLayout = vWinningColoursLayout;
    this.vWinningColoursNum = vWinningColoursNum;
    this.vWinningColoursTips1 = vWinningColoursTips1;
    this.vWinningColoursTips2 = vWinningColoursTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionTabRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params. The addView below is the
    // only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition_tab_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionTabRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The fourteen lookups run in field order and stop at the first null. With vDayMatchAnalyzeNum
    // and vWinningColoursNum both missing, only vDayMatchAnalyzeNum is reported. A new field needs
    // its lookup here and a constructor argument in the matching position.
    missingId: {
      id = R.id.mNetWorkView;
      NetworkErrorView mNetWorkView = ViewBindings.findChildViewById(rootView, id);
      if (mNetWorkView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vDayMatchAnalyzeList;
      LinearLayout vDayMatchAnalyzeList = ViewBindings.findChildViewById(rootView, id);
      if (vDayMatchAnalyzeList == null) {
        break missingId;
      }

      id = R.id.vDayMatchAnalyzeListLayout;
      LinearLayout vDayMatchAnalyzeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (vDayMatchAnalyzeListLayout == null) {
        break missingId;
      }

      id = R.id.vDayMatchAnalyzeNum;
      TextView vDayMatchAnalyzeNum = ViewBindings.findChildViewById(rootView, id);
      if (vDayMatchAnalyzeNum == null) {
        break missingId;
      }

      id = R.id.vHasSurprise;
      HCImageView vHasSurprise = ViewBindings.findChildViewById(rootView, id);
      if (vHasSurprise == null) {
        break missingId;
      }

      id = R.id.vHasSurpriseTips;
      HCImageView vHasSurpriseTips = ViewBindings.findChildViewById(rootView, id);
      if (vHasSurpriseTips == null) {
        break missingId;
      }

      id = R.id.vInProgress;
      HCImageView vInProgress = ViewBindings.findChildViewById(rootView, id);
      if (vInProgress == null) {
        break missingId;
      }

      id = R.id.vWinningColours;
      LinearLayout vWinningColours = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColours == null) {
        break missingId;
      }

      id = R.id.vWinningColoursLayout;
      LinearLayout vWinningColoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColoursLayout == null) {
        break missingId;
      }

      id = R.id.vWinningColoursNum;
      TextView vWinningColoursNum = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColoursNum == null) {
        break missingId;
      }

      id = R.id.vWinningColoursTips1;
      TextView vWinningColoursTips1 = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColoursTips1 == null) {
        break missingId;
      }

      id = R.id.vWinningColoursTips2;
      TextView vWinningColoursTips2 = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColoursTips2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share a type (four
      // TextViews, four LinearLayouts, three HCImageViews), so a swap still compiles but wires the
      // wrong view.
      return new FragmentCompetitionTabRecyclerviewBinding((ConstraintLayout) rootView, mNetWorkView,
          mRecyclerView, mRefreshLayout, vDayMatchAnalyzeList, vDayMatchAnalyzeListLayout,
          vDayMatchAnalyzeNum, vHasSurprise, vHasSurpriseTips, vInProgress, vWinningColours,
          vWinningColoursLayout, vWinningColoursNum, vWinningColoursTips1, vWinningColoursTips2);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
