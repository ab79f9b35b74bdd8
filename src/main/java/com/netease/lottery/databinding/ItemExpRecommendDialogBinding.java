/*
 * Holds the six child views of a LinearLayout-rooted layout. An instance is built either by
 * inflate, which inflates the layout and then delegates to bind, or by bind alone on an existing
 * view. bind checks the views in declaration order and throws on the first missing one, naming it
 * by resource name. On success every field is final and non-null, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemExpRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView isFollow;

  @NonNull
  public final HCImageView isSelect;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView slogan;

  private ItemExpRecommendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HCCircleImageView avatar, @NonNull TextView des, @NonNull TextView isFollow,
      @NonNull HCImageView isSelect, @NonNull TextView nickname, @NonNull TextView slogan) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.des = des;
    this.isFollow = isFollow;
    this.isSelect = isSelect;
    this.nickname = nickname;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind must receive; attaching is done separately below so the view is added to parent
    // once.
    View root = inflater.inflate(R.layout.item_exp_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpRecommendDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // Each failed lookup breaks to the error path with id left on that view, so only the first
    // missing one is reported; if avatar, des and is_follow exist but is_select does not, the
    // message names is_select and nickname and slogan are never checked.
    missingId: {
      id = R.id.avatar;
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.is_follow;
      TextView isFollow = ViewBindings.findChildViewById(rootView, id);
      if (isFollow == null) {
        break missingId;
      }

      id = R.id.is_select;
      HCImageView isSelect = ViewBindings.findChildViewById(rootView, id);
      if (isSelect == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all six lookups, so a root of another type fails
      // here with ClassCastException.
      return new ItemExpRecommendDialogBinding((LinearLayout) rootView, avatar, des, isFollow,
          isSelect, nickname, slogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
