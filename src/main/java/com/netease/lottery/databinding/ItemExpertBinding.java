/*
 * Collects the twenty-three child views of a ConstraintLayout-rooted layout into one holder, so
 * callers reach them as final fields instead of repeating id lookups. The only entry point is bind
 * on an already-built view; there is no inflate method, so the caller inflates the layout itself.
 * bind looks the views up in the order the fields are declared, stops at the first one that is
 * absent and throws a NullPointerException carrying its resource name. Only when every view is
 * found does it construct the binding. The children are platform, AndroidX, Lottie, MPAndroidChart
 * and app widget classes, and each id must resolve to a view of the declared class.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.netease.lottery.widget.FlowLayout;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemExpertBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCCircleImageView vAvatar;

  @NonNull
  public final TextView vAvgOddsTv;

  @NonNull
  public final LineChart vChart;

  @NonNull
  public final TextView vChartNoData;

  /**
   * vDivView1 and vDivView2 are typed as plain View, so any view class under these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View vDivView1;

  @NonNull
  public final View vDivView2;

  /**
   * vExpBallLeagueLayout, vExpert and vSchemeMore are ConstraintLayouts looked up below the root,
   * separate from the rootView cast that bind performs on the view it is given.
   */
  @NonNull
  public final ConstraintLayout vExpBallLeagueLayout;

  @NonNull
  public final TextView vExpSchemeTip;

  @NonNull
  public final LottieAnimationView vExpTrendGif;

  @NonNull
  public final LinearLayout vExpand;

  @NonNull
  public final TextView vExpandText;

  @NonNull
  public final ConstraintLayout vExpert;

  @NonNull
  public final FlowLayout vExpertLeagueLayout;

  @NonNull
  public final FrameLayout vFrameLayout;

  @NonNull
  public final TextView vGoodatLeagueText;

  @NonNull
  public final TextView vLabel;

  @NonNull
  public final TextView vName;

  @NonNull
  public final LinearLayout vNameLL;

  @NonNull
  public final TextView vNullLeagueTv;

  @NonNull
  public final HCImageView vPackService;

  @NonNull
  public final HCImageView vPush;

  @NonNull
  public final ConstraintLayout vSchemeMore;

  @NonNull
  public final RecyclerView vSchemeMoreRV;

  /**
   * Private and called only from bind, which passes views already checked for null, so the NonNull
   * annotations hold for every instance.
   */
  private ItemExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCCircleImageView vAvatar, @NonNull TextView vAvgOddsTv,
      @NonNull LineChart vChart, @NonNull TextView vChartNoData, @NonNull View vDivView1,
      @NonNull View vDivView2, @NonNull ConstraintLayout vExpBallLeagueLayout,
      @NonNull TextView vExpSchemeTip, @NonNull LottieAnimationView vExpTrendGif,
      @NonNull LinearLayout vExpand, @NonNull TextView vExpandText,
      @NonNull ConstraintLayout vExpert, @NonNull FlowLayout vExpertLeagueLayout,
      @NonNull FrameLayout vFrameLayout, @NonNull TextView vGoodatLeagueText,
      @NonNull TextView vLabel, @NonNull TextView vName, @NonNull LinearLayout vNameLL,
      @NonNull TextView vNullLeagueTv, @NonNull HCImageView vPackService,
      @NonNull HCImageView vPush, @NonNull ConstraintLayout vSchemeMore,
      @NonNull RecyclerView vSchemeMoreRV) {
    this.rootView = rootView;
    this.vAvatar = vAvatar;
    this.vAvgOddsTv = vAvgOddsTv;
    this.vChart = vChart;
    this.vChartNoData = vChartNoData;
    this.vDivView1 = vDivView1;
    this.vDivView2 = vDivView2;
    this.vExpBallLeagueLayout = vExpBallLeagueLayout;
    this.vExpSchemeTip = vExpSchemeTip;
    this.vExpTrendGif = vExpTrendGif;
    this.vExpand = vExpand;
    this.vExpandText = vExpandText;
    this.vExpert = vExpert;
    this.vExpertLeagueLayout = vExpertLeagueLayout;
    this.vFrameLayout = vFrameLayout;
    this.vGoodatLeagueText = vGoodatLeagueText;
    this.vLabel = vLabel;
    this.vName = vName;
    this.vNameLL = vNameLL;
    this.vNullLeagueTv = vNullLeagueTv;
    this.vPackService = vPackService;
    this.vPush = vPush;
    this.vSchemeMore = vSchemeMore;
    this.vSchemeMoreRV = vSchemeMoreRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated layout; inflating it and attaching it to a parent are
   * left to the caller.
   */
  @NonNull
  public static ItemExpertBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still set;
    // if the first nine views are found but vExpand is missing, id is R.id.vExpand when the break
    // runs, and the thirteen later lookups never happen.
    missingId: {
      id = R.id.vAvatar;
      // findChildViewById returns its generic type, so assigning it to HCCircleImageView inserts a
      // cast; a view of another class under this id throws ClassCastException here rather than
      // being reported as missing, and the same holds for each typed lookup below.
      HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vAvgOddsTv;
      TextView vAvgOddsTv = ViewBindings.findChildViewById(rootView, id);
      if (vAvgOddsTv == null) {
        break missingId;
      }

      id = R.id.vChart;
      LineChart vChart = ViewBindings.findChildViewById(rootView, id);
      if (vChart == null) {
        break missingId;
      }

      id = R.id.vChartNoData;
      TextView vChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (vChartNoData == null) {
        break missingId;
      }

      // Because this lookup and the next are typed as View, they can fail only by being absent,
      // never by class.
      id = R.id.vDivView1;
      View vDivView1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivView1 == null) {
        break missingId;
      }

      id = R.id.vDivView2;
      View vDivView2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivView2 == null) {
        break missingId;
      }

      id = R.id.vExpBallLeagueLayout;
      ConstraintLayout vExpBallLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (vExpBallLeagueLayout == null) {
        break missingId;
      }

      id = R.id.vExpSchemeTip;
      TextView vExpSchemeTip = ViewBindings.findChildViewById(rootView, id);
      if (vExpSchemeTip == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      LottieAnimationView vExpTrendGif = ViewBindings.findChildViewById(rootView, id);
      if (vExpTrendGif == null) {
        break missingId;
      }

      id = R.id.vExpand;
      LinearLayout vExpand = ViewBindings.findChildViewById(rootView, id);
      if (vExpand == null) {
        break missingId;
      }

      id = R.id.vExpandText;
      TextView vExpandText = ViewBindings.findChildViewById(rootView, id);
      if (vExpandText == null) {
        break missingId;
      }

      id = R.id.vExpert;
      ConstraintLayout vExpert = ViewBindings.findChildViewById(rootView, id);
      if (vExpert == null) {
        break missingId;
      }

      id = R.id.vExpertLeagueLayout;
      FlowLayout vExpertLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (vExpertLeagueLayout == null) {
        break missingId;
      }

      id = R.id.vFrameLayout;
      FrameLayout vFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vFrameLayout == null) {
        break missingId;
      }

      id = R.id.vGoodatLeagueText;
      TextView vGoodatLeagueText = ViewBindings.findChildViewById(rootView, id);
      if (vGoodatLeagueText == null) {
        break missingId;
      }

      id = R.id.vLabel;
      TextView vLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLabel == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vNameLL;
      LinearLayout vNameLL = ViewBindings.findChildViewById(rootView, id);
      if (vNameLL == null) {
        break missingId;
      }

      id = R.id.vNullLeagueTv;
      TextView vNullLeagueTv = ViewBindings.findChildViewById(rootView, id);
      if (vNullLeagueTv == null) {
        break missingId;
      }

      id = R.id.vPackService;
      HCImageView vPackService = ViewBindings.findChildViewById(rootView, id);
      if (vPackService == null) {
        break missingId;
      }

      id = R.id.vPush;
      HCImageView vPush = ViewBindings.findChildViewById(rootView, id);
      if (vPush == null) {
        break missingId;
      }

      id = R.id.vSchemeMore;
      ConstraintLayout vSchemeMore = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeMore == null) {
        break missingId;
      }

      id = R.id.vSchemeMoreRV;
      RecyclerView vSchemeMoreRV = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeMoreRV == null) {
        break missingId;
      }

      // This point is reached only when all twenty-three lookups returned non-null; the root is
      // cast last, so a root that is not a ConstraintLayout surfaces as a ClassCastException only
      // after every child has been found.
      return new ItemExpertBinding((ConstraintLayout) rootView, vAvatar, vAvgOddsTv, vChart,
          vChartNoData, vDivView1, vDivView2, vExpBallLeagueLayout, vExpSchemeTip, vExpTrendGif,
          vExpand, vExpandText, vExpert, vExpertLeagueLayout, vFrameLayout, vGoodatLeagueText,
          vLabel, vName, vNameLL, vNullLeagueTv, vPackService, vPush, vSchemeMore, vSchemeMoreRV);
    }
    // getResourceName converts the stored id into its full package:type/entry name for the
    // message, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time with the view named, instead
    // of a null field surfacing later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
