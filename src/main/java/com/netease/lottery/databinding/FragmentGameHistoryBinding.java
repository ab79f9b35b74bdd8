/*
 * Binds the fragment_game_history layout, a LinearLayout root with an error view, a list, a title
 * area with back button and title text, and a refresh container. inflate produces the tree and
 * delegates to bind. bind finds the seven required children by id, in declaration order, and
 * throws naming the first id it cannot resolve. Field names map to ids that differ from them, such
 * as recyclerView to rvList and backButton to vBack.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleToolBar titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final HCImageView backButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private FragmentGameHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkErrorView errorView, @NonNull RecyclerView recyclerView,
      @NonNull TitleToolBar titleBar, @NonNull RelativeLayout titleLayout,
      @NonNull HCImageView backButton, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the LinearLayout itself; with
    // attachToParent true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Because id is reassigned before each search, the value it holds when the block is left is
    // always the id of the first view that came back null.
    missingId: {
      id = R.id.errorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id constant comes from the com.netease.loginapi R class rather than the app's own R;
      // the lookup matches any descendant whose id equals that integer.
      id = com.netease.loginapi.R.id.title_bar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.vRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast requires the bound root to be a LinearLayout.
      return new FragmentGameHistoryBinding((LinearLayout) rootView, errorView, recyclerView,
          titleBar, titleLayout, backButton, refreshLayout, titleText);
    }
    // The message carries the resource name of the missing id, for instance the entry vRefresh
    // when the refresh container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
