/*
 * Collects typed references for the fragment_num_lottery screen under a LinearLayout root: a title
 * bar, back and setting buttons, a network error view, a refresh layout and six numbered detail
 * header layouts. inflate builds the tree from that layout resource and hands it to bind. bind
 * checks every child in a fixed order and constructs the holder only when all eleven are present.
 * The first view that cannot be found stops binding with an exception naming its resource id, so a
 * returned holder never carries null fields.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.numLottery.main_tab.view.HeaderNumLotteryDetailLayout;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNumLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the vBack id; the field name differs from the id.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollNetworkErrorView errorView;

  /**
   * One of six header layouts, bound from vNumLotteryDetail0 through vNumLotteryDetail5. Each is
   * required, and the index in the field name matches the id suffix.
   */
  @NonNull
  public final HeaderNumLotteryDetailLayout numLotteryDetail0;

  @NonNull
  public final HeaderNumLotteryDetailLayout numLotteryDetail1;

  @NonNull
  public final HeaderNumLotteryDetailLayout numLotteryDetail2;

  @NonNull
  public final HeaderNumLotteryDetailLayout numLotteryDetail3;

  @NonNull
  public final HeaderNumLotteryDetailLayout numLotteryDetail4;

  @NonNull
  public final HeaderNumLotteryDetailLayout numLotteryDetail5;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The setting button is an HCImageView bound from vSetting, while the back button is a plain
   * ImageView.
   */
  @NonNull
  public final HCImageView settingButton;

  @NonNull
  public final TitleToolBar titleToolBar;

  private FragmentNumLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull NestedScrollNetworkErrorView errorView,
      @NonNull HeaderNumLotteryDetailLayout numLotteryDetail0,
      @NonNull HeaderNumLotteryDetailLayout numLotteryDetail1,
      @NonNull HeaderNumLotteryDetailLayout numLotteryDetail2,
      @NonNull HeaderNumLotteryDetailLayout numLotteryDetail3,
      @NonNull HeaderNumLotteryDetailLayout numLotteryDetail4,
      @NonNull HeaderNumLotteryDetailLayout numLotteryDetail5,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HCImageView settingButton,
      @NonNull TitleToolBar titleToolBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorView = errorView;
    this.numLotteryDetail0 = numLotteryDetail0;
    this.numLotteryDetail1 = numLotteryDetail1;
    this.numLotteryDetail2 = numLotteryDetail2;
    this.numLotteryDetail3 = numLotteryDetail3;
    this.numLotteryDetail4 = numLotteryDetail4;
    this.numLotteryDetail5 = numLotteryDetail5;
    this.refreshLayout = refreshLayout;
    this.settingButton = settingButton;
    this.titleToolBar = titleToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_num_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumLotteryBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it still names the view that failed. For
    // example, if titleToolBar and vBack resolve but vErrorView does not, the exception reports
    // vErrorView and no later lookups run.
    int id;
    missingId: {
      // The title bar is checked first even though it is the constructor's last argument. So when
      // it and another view are both absent, the error names the title bar.
      id = R.id.titleToolBar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NestedScrollNetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vNumLotteryDetail0;
      HeaderNumLotteryDetailLayout numLotteryDetail0 = ViewBindings.findChildViewById(rootView, id);
      if (numLotteryDetail0 == null) {
        break missingId;
      }

      id = R.id.vNumLotteryDetail1;
      HeaderNumLotteryDetailLayout numLotteryDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (numLotteryDetail1 == null) {
        break missingId;
      }

      id = R.id.vNumLotteryDetail2;
      HeaderNumLotteryDetailLayout numLotteryDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (numLotteryDetail2 == null) {
        break missingId;
      }

      id = R.id.vNumLotteryDetail3;
      HeaderNumLotteryDetailLayout numLotteryDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (numLotteryDetail3 == null) {
        break missingId;
      }

      id = R.id.vNumLotteryDetail4;
      HeaderNumLotteryDetailLayout numLotteryDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (numLotteryDetail4 == null) {
        break missingId;
      }

      id = R.id.vNumLotteryDetail5;
      HeaderNumLotteryDetailLayout numLotteryDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (numLotteryDetail5 == null) {
        break missingId;
      }

      id = R.id.vRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vSetting;
      HCImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order. The root is
      // cast to LinearLayout.
      return new FragmentNumLotteryBinding((LinearLayout) rootView, backButton, errorView,
          numLotteryDetail0, numLotteryDetail1, numLotteryDetail2, numLotteryDetail3,
          numLotteryDetail4, numLotteryDetail5, refreshLayout, settingButton, titleToolBar);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
