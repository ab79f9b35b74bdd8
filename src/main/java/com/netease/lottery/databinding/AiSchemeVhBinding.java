/*
 * Gives typed access to the seven required child views of a layout whose root is a
 * ConstraintLayout, so callers use fields instead of repeated findViewById calls. The static bind
 * method is the only way to get an instance. It looks up each child by id in a fixed order, and
 * only when every lookup succeeds does it hand the views and the cast root to the private
 * constructor. If any child is missing, the lookups stop and bind throws an exception that names
 * that id.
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

public final class AiSchemeVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final HCImageView vMoreArrow;

  @NonNull
  public final SchemeItemFreeAdBottomView vSchemeItemFreeAdBottomView;

  @NonNull
  public final ConstraintLayout vSchemeItemLayout;

  @NonNull
  public final SchemeItemView vSchemeItemView;

  @NonNull
  public final HCImageView vTitle;

  @NonNull
  public final View vTopBg;

  private AiSchemeVhBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vMore,
      @NonNull HCImageView vMoreArrow, @NonNull SchemeItemFreeAdBottomView vSchemeItemFreeAdBottomView,
      @NonNull ConstraintLayout vSchemeItemLayout, @NonNull SchemeItemView vSchemeItemView,
      @NonNull HCImageView vTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.vMore = vMore;
    this.vMoreArrow = vMoreArrow;
    this.vSchemeItemFreeAdBottomView = vSchemeItemFreeAdBottomView;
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
  public static AiSchemeVhBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path after the block can name the one
    // that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. The checks run top to bottom, so only the first missing id is reported: if
    // vMore exists but vMoreArrow does not, the message names vMoreArrow.
    missingId: {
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

      id = R.id.vSchemeItemFreeAdBottomView;
      SchemeItemFreeAdBottomView vSchemeItemFreeAdBottomView = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeItemFreeAdBottomView == null) {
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

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the given root is not a ConstraintLayout.
      return new AiSchemeVhBinding((ConstraintLayout) rootView, vMore, vMoreArrow, vSchemeItemFreeAdBottomView,
          vSchemeItemLayout, vSchemeItemView, vTitle, vTopBg);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
