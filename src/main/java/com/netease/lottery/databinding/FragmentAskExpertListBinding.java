/*
 * Binds the views of the fragment_ask_expert_list layout to typed final fields. These cover the
 * back and new-reply icons, the index bar, the list, the refresh layout, the network error view
 * and the wish-card texts, so callers reach them without repeated lookups. Callers get an instance
 * either from inflate, which builds the layout and then hands it to bind, or from bind directly on
 * a view that already exists. bind looks up each required child by id. It either builds the holder
 * with all of them or throws, naming the first missing id, so a returned instance never has a null
 * field.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.indexlib.IndexBar.widget.IndexBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAskExpertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final HCImageView hasNewReply;

  @NonNull
  public final IndexBar mIndexBar;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final NetworkErrorView mNetWorkView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTvSideBarHint;

  @NonNull
  public final TextView myWish;

  @NonNull
  public final TextView vWishcardNum;

  @NonNull
  public final View vWishcardNumDiv;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentAskExpertListBinding(@NonNull LinearLayout rootView, @NonNull HCImageView back,
      @NonNull HCImageView hasNewReply, @NonNull IndexBar mIndexBar,
      @NonNull RecyclerView mListView, @NonNull NetworkErrorView mNetWorkView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView mTvSideBarHint,
      @NonNull TextView myWish, @NonNull TextView vWishcardNum, @NonNull View vWishcardNumDiv) {
    this.rootView = rootView;
    this.back = back;
    this.hasNewReply = hasNewReply;
    this.mIndexBar = mIndexBar;
    this.mListView = mListView;
    this.mNetWorkView = mNetWorkView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTvSideBarHint = mTvSideBarHint;
    this.myWish = myWish;
    this.vWishcardNum = vWishcardNum;
    this.vWishcardNumDiv = vWishcardNumDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent supplies layout params for the root
    // without the root being added to it; the add is then done explicitly, and only when asked.
    View root = inflater.inflate(R.layout.fragment_ask_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or a freshly attached root, because the lookups search the
    // root's descendants.
    return bind(root);
  }

  @NonNull
  public static FragmentAskExpertListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, with id
    // holding the failing id. For example, if both back and mIndexBar are absent, the checks stop
    // at back and the error names R.id.back.
    missingId: {
      id = R.id.back;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hasNewReply;
      HCImageView hasNewReply = ViewBindings.findChildViewById(rootView, id);
      if (hasNewReply == null) {
        break missingId;
      }

      id = R.id.mIndexBar;
      IndexBar mIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (mIndexBar == null) {
        break missingId;
      }

      id = R.id.mListView;
      RecyclerView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mNetWorkView;
      NetworkErrorView mNetWorkView = ViewBindings.findChildViewById(rootView, id);
      if (mNetWorkView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTvSideBarHint;
      TextView mTvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (mTvSideBarHint == null) {
        break missingId;
      }

      id = R.id.myWish;
      TextView myWish = ViewBindings.findChildViewById(rootView, id);
      if (myWish == null) {
        break missingId;
      }

      id = R.id.vWishcardNum;
      TextView vWishcardNum = ViewBindings.findChildViewById(rootView, id);
      if (vWishcardNum == null) {
        break missingId;
      }

      id = R.id.vWishcardNumDiv;
      View vWishcardNumDiv = ViewBindings.findChildViewById(rootView, id);
      if (vWishcardNumDiv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new FragmentAskExpertListBinding((LinearLayout) rootView, back, hasNewReply, mIndexBar,
          mListView, mNetWorkView, mRefreshLayout, mTvSideBarHint, myWish, vWishcardNum,
          vWishcardNumDiv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
