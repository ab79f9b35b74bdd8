/*
 * Inflates activity_exp_info_profile and binds eleven required children under a ConstraintLayout
 * root, among them a RecyclerView, a SmartRefreshLayout, a NetworkErrorView and a TitleToolBar.
 * The three-argument inflate is the only inflate entry point; it creates the tree detached and
 * passes it to bind. bind resolves each id in declaration order. It either constructs the binding
 * with all eleven views or throws a NullPointerException naming the first id that produced null.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExpInfoProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView ask;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View askDot;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final TextView expName;

  /**
   * Unlike the other fields, this one keeps the v prefix of its id.
   */
  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HCImageView share;

  @NonNull
  public final TitleToolBar titleBar;

  /**
   * A separate HCImageView found under its own id, not part of the titleBar field.
   */
  @NonNull
  public final HCImageView titleBarBg;

  @NonNull
  public final View titleBarDivider;

  /**
   * Four parameters are HCImageView and two are plain View, so their order must match the call in
   * bind exactly; swapped arguments would compile and bind the wrong views.
   */
  private ActivityExpInfoProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView ask, @NonNull View askDot, @NonNull HCImageView back,
      @NonNull NetworkErrorView errorView, @NonNull TextView expName,
      @NonNull RecyclerView vRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HCImageView share, @NonNull TitleToolBar titleBar, @NonNull HCImageView titleBarBg,
      @NonNull View titleBarDivider) {
    this.rootView = rootView;
    this.ask = ask;
    this.askDot = askDot;
    this.back = back;
    this.errorView = errorView;
    this.expName = expName;
    this.vRecyclerView = vRecyclerView;
    this.refreshLayout = refreshLayout;
    this.share = share;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarDivider = titleBarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpInfoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root rather than the parent; parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_exp_info_profile, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpInfoProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order starting with vAsk. For example, if vAsk and vShare are
      // both missing, the loop of checks stops at vAsk and only that id is reported.
      id = R.id.vAsk;
      HCImageView ask = ViewBindings.findChildViewById(rootView, id);
      if (ask == null) {
        break missingId;
      }

      id = R.id.vAskDot;
      View askDot = ViewBindings.findChildViewById(rootView, id);
      if (askDot == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vExpName;
      TextView expName = ViewBindings.findChildViewById(rootView, id);
      if (expName == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // Looked up on its own id, independently of the RecyclerView. The layout must therefore give
      // each of the two views its own id anywhere beneath the root, whether or not one contains
      // the other.
      id = R.id.vRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vShare;
      HCImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vTitleBarBg;
      HCImageView titleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.vTitleBarDivider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException on this cast.
      return new ActivityExpInfoProfileBinding((ConstraintLayout) rootView, ask, askDot, back,
          errorView, expName, vRecyclerView, refreshLayout, share, titleBar, titleBarBg,
          titleBarDivider);
    }
    // id still holds the constant of the step that broke out, which getResourceName turns into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
