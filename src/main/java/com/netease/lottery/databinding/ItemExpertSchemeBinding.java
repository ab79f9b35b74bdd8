/*
 * Wraps a ConstraintLayout root around a single ArticleIntroView child found by id. bind either
 * returns the pair or throws, naming the missing view.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.ArticleIntroView;
import com.netease.lotterynews.R;

public final class ItemExpertSchemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArticleIntroView vArticleIntroView;

  private ItemExpertSchemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleIntroView vArticleIntroView) {
    this.rootView = rootView;
    this.vArticleIntroView = vArticleIntroView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertSchemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vArticleIntroView;
      // The assignment casts to ArticleIntroView, so a view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      ArticleIntroView vArticleIntroView = ViewBindings.findChildViewById(rootView, id);
      if (vArticleIntroView == null) {
        break missingId;
      }

      return new ItemExpertSchemeBinding((ConstraintLayout) rootView, vArticleIntroView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
