/*
 * Holds typed references to seven required children of a ConstraintLayout-rooted layout, among
 * them an ArticleStatusView, a SchemeItemView and two HCImageViews. Callers build it through bind,
 * which resolves each child by id one after another and passes the results to the private
 * constructor only once all are found. The first id that cannot be found ends the search and is
 * reported in a NullPointerException, so a half-filled binding is never returned.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.ArticleStatusView;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class BeAboutSchemeAdVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArticleStatusView vArticleStatusView;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final HCImageView vMoreArrow;

  @NonNull
  public final ConstraintLayout vSchemeItemLayout;

  @NonNull
  public final SchemeItemView vSchemeItemView;

  @NonNull
  public final HCImageView vTitle;

  @NonNull
  public final View vTopBg;

  private BeAboutSchemeAdVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleStatusView vArticleStatusView, @NonNull TextView vMore,
      @NonNull HCImageView vMoreArrow, @NonNull ConstraintLayout vSchemeItemLayout,
      @NonNull SchemeItemView vSchemeItemView, @NonNull HCImageView vTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.vArticleStatusView = vArticleStatusView;
    this.vMore = vMore;
    this.vMoreArrow = vMoreArrow;
    this.vSchemeItemLayout = vSchemeItemLayout;
    this.vSchemeItemView = vSchemeItemView;
    this.vTitle = vTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeAboutSchemeAdVhBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it still holds the id that was not found.
    int id;
    // A break anywhere in this block jumps past the return straight to the exception below.
    // Because the order here is fixed, vArticleStatusView is checked first: if both it and vTopBg
    // are absent, only vArticleStatusView's id appears in the message.
    missingId: {
      id = R.id.vArticleStatusView;
      ArticleStatusView vArticleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vArticleStatusView == null) {
        break missingId;
      }

      id = R.id.vMore;
      TextView vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.vMoreArrow;
      HCImageView vMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (vMoreArrow == null) {
        break missingId;
      }

      id = R.id.vSchemeItemLayout;
      ConstraintLayout vSchemeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeItemLayout == null) {
        break missingId;
      }

      id = R.id.vSchemeItemView;
      SchemeItemView vSchemeItemView = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeItemView == null) {
        break missingId;
      }

      id = R.id.vTitle;
      HCImageView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a ConstraintLayout. Any other root
      // type fails here with ClassCastException rather than the missing-view error.
      return new BeAboutSchemeAdVhBinding((ConstraintLayout) rootView, vArticleStatusView, vMore,
          vMoreArrow, vSchemeItemLayout, vSchemeItemView, vTitle, vTopBg);
    }
    // Converts the failed numeric id into its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
