/*
 * Wraps the article-intro layout and keeps typed references to its two required children, an
 * ArticleStatusView and a SchemeItemTitleView, under a ConstraintLayout root. inflate builds the
 * view tree and passes it to bind. bind looks up each child by id and calls the private
 * constructor only after both are found, so every instance holds non-null views, and a missing
 * child raises an exception rather than producing a half-filled object.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.ArticleStatusView;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemTitleView;
import com.netease.lotterynews.R;

public final class ViewArticleIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArticleStatusView vArticleStatusView;

  @NonNull
  public final SchemeItemTitleView vSchemeItemTitleView;

  private ViewArticleIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleStatusView vArticleStatusView,
      @NonNull SchemeItemTitleView vSchemeItemTitleView) {
    this.rootView = rootView;
    this.vArticleStatusView = vArticleStatusView;
    this.vSchemeItemTitleView = vSchemeItemTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for layout
    // parameters without adding the view; the addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.view_article_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that was not
    // found; if both are absent, only vArticleStatusView is reported.
    missingId: {
      id = R.id.vArticleStatusView;
      ArticleStatusView vArticleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vArticleStatusView == null) {
        break missingId;
      }

      id = R.id.vSchemeItemTitleView;
      SchemeItemTitleView vSchemeItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeItemTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ViewArticleIntroBinding((ConstraintLayout) rootView, vArticleStatusView,
          vSchemeItemTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
