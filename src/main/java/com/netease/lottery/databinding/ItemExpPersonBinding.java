/*
 * Binds an inflated card, whose root must be a CardView, to an article intro view and a result
 * area made of a ConstraintLayout and a text view. bind requires all three children and otherwise
 * throws a NullPointerException with the first missing resource name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.ArticleIntroView;
import com.netease.lotterynews.R;

public final class ItemExpPersonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ArticleIntroView articleIntroView;

  /**
   * Comes from R.id.vArticleResult, while the layout field beside it comes from
   * R.id.vArticleResultLayout.
   */
  @NonNull
  public final TextView articleResultText;

  @NonNull
  public final ConstraintLayout articleResultLayout;

  private ItemExpPersonBinding(@NonNull CardView rootView,
      @NonNull ArticleIntroView articleIntroView, @NonNull TextView articleResultText,
      @NonNull ConstraintLayout articleResultLayout) {
    this.rootView = rootView;
    this.articleIntroView = articleIntroView;
    this.articleResultText = articleResultText;
    this.articleResultLayout = articleResultLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpPersonBinding bind(@NonNull View rootView) {
    // The three lookups run intro, result text, result layout, and a break leaves id on the first
    // that failed. A card missing both result views therefore reports vArticleResult.
    int id;
    missingId: {
      id = R.id.vArticleIntroView;
      ArticleIntroView articleIntroView = ViewBindings.findChildViewById(rootView, id);
      if (articleIntroView == null) {
        break missingId;
      }

      id = R.id.vArticleResult;
      TextView articleResultText = ViewBindings.findChildViewById(rootView, id);
      if (articleResultText == null) {
        break missingId;
      }

      id = R.id.vArticleResultLayout;
      ConstraintLayout articleResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleResultLayout == null) {
        break missingId;
      }

      // The cast makes the CardView root a hard requirement; a different root class fails here,
      // after all children were found.
      return new ItemExpPersonBinding((CardView) rootView, articleIntroView, articleResultText,
          articleResultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
