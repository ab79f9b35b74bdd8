/*
 * Binds a list item whose ConstraintLayout root contains a text view, two image views, a second
 * ConstraintLayout, a scheme item view, a bottom view and a plain background view. Only bind is
 * offered, so the caller inflates the row itself and then passes the root here. bind checks seven
 * ids in order and either returns a holder with every view set or throws on the first missing one.
 * The fields are final, so one binding stays tied to one view tree.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.new_scheme_item_view.SchemeItemFreeAdBottomView;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FreeSchemeAdVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final HCImageView moreArrow;

  @NonNull
  public final SchemeItemFreeAdBottomView schemeItemFreeAdBottomView;

  @NonNull
  public final ConstraintLayout schemeItemLayout;

  @NonNull
  public final SchemeItemView schemeItemView;

  @NonNull
  public final HCImageView title;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topBg;

  private FreeSchemeAdVhBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull HCImageView moreArrow,
      @NonNull SchemeItemFreeAdBottomView schemeItemFreeAdBottomView,
      @NonNull ConstraintLayout schemeItemLayout, @NonNull SchemeItemView schemeItemView,
      @NonNull HCImageView title, @NonNull View topBg) {
    this.rootView = rootView;
    this.more = more;
    this.moreArrow = moreArrow;
    this.schemeItemFreeAdBottomView = schemeItemFreeAdBottomView;
    this.schemeItemLayout = schemeItemLayout;
    this.schemeItemView = schemeItemView;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeSchemeAdVhBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.vMore;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.vMoreArrow;
      HCImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.vSchemeItemFreeAdBottomView;
      // The target type is inferred from the declared variable; a view with this id but another
      // class would throw ClassCastException on this assignment instead of producing the
      // missing-view message.
      SchemeItemFreeAdBottomView schemeItemFreeAdBottomView = ViewBindings.findChildViewById(rootView, id);
      if (schemeItemFreeAdBottomView == null) {
        break missingId;
      }

      id = R.id.vSchemeItemLayout;
      ConstraintLayout schemeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (schemeItemLayout == null) {
        break missingId;
      }

      id = R.id.vSchemeItemView;
      SchemeItemView schemeItemView = ViewBindings.findChildViewById(rootView, id);
      if (schemeItemView == null) {
        break missingId;
      }

      id = R.id.vTitle;
      HCImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which upholds the @NonNull promises
      // on the fields.
      return new FreeSchemeAdVhBinding((ConstraintLayout) rootView, more, moreArrow,
          schemeItemFreeAdBottomView, schemeItemLayout, schemeItemView, title, topBg);
    }
    // For example, a row lacking only vTopBg passes the first six checks and reports vTopBg here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
