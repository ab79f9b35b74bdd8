/*
 * Holds typed references to six child views of a CardView-rooted layout, all found by id in a
 * single pass inside bind. There is no inflate method here, so callers inflate the layout
 * themselves and pass its root to bind. bind either returns a holder with every field set or
 * throws. That is why every field can be final and non-null.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.ArticleStatusView;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemView;
import com.netease.lotterynews.R;

public final class ItemRecommendProjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articleResult;

  @NonNull
  public final ConstraintLayout articleResultLayout;

  @NonNull
  public final ArticleStatusView articleStatusView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  /**
   * findChildViewById is generic, so the cast to SchemeItemView happens at assignment. A view with
   * this id but of another type throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final SchemeItemView schemeItemView;

  private ItemRecommendProjectBinding(@NonNull CardView rootView, @NonNull TextView articleResult,
      @NonNull ConstraintLayout articleResultLayout,
      @NonNull ArticleStatusView articleStatusView, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreText, @NonNull SchemeItemView schemeItemView) {
    this.rootView = rootView;
    this.articleResult = articleResult;
    this.articleResultLayout = articleResultLayout;
    this.articleStatusView = articleStatusView;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.schemeItemView = schemeItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendProjectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if vArticleResult and
    // vArticleResultLayout are found but vArticleStatusView is not, id holds
    // R.id.vArticleStatusView when the block is left. The two views already found are dropped, and
    // the last three ids are never searched.
    missingId: {
      id = R.id.vArticleResult;
      TextView articleResult = ViewBindings.findChildViewById(rootView, id);
      if (articleResult == null) {
        break missingId;
      }

      id = R.id.vArticleResultLayout;
      ConstraintLayout articleResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleResultLayout == null) {
        break missingId;
      }

      id = R.id.vArticleStatusView;
      ArticleStatusView articleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (articleStatusView == null) {
        break missingId;
      }

      id = R.id.vMoreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.vMoreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.vSchemeItemView;
      SchemeItemView schemeItemView = ViewBindings.findChildViewById(rootView, id);
      if (schemeItemView == null) {
        break missingId;
      }

      return new ItemRecommendProjectBinding((CardView) rootView, articleResult,
          articleResultLayout, articleStatusView, moreLayout, moreText, schemeItemView);
    }
    // getResourceName maps the stored numeric id to its full name in the form package:id/name, so
    // the exception text names the exact absent view, for example ending in id/vArticleStatusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
