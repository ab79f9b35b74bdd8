/*
 * Binds a list item to its three children, a LinearLayout and two TextViews, through the static
 * bind method. bind tries the children in field order and returns a binding only when all three
 * are found, since the constructor is private. On the first absent child it throws a
 * NullPointerException carrying that child's resource name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

/**
 * The field vLinearLayout is bound to vLinearLayout inside a ConstraintLayout root. There are three
 * required children in all.
 */
public final class ItemSchemeVoteVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vLinearLayout;

  /**
   * tips and title come from vTips and vTitle; both names drop the v prefix.
   */
  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private ItemSchemeVoteVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vLinearLayout, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.vLinearLayout = vLinearLayout;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeVoteVhBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the ID of the lookup in progress, so a break carries it out of the block.
    // Example: if vLinearLayout and vTips are found but vTitle is not, the exception names vTitle.
    missingId: {
      id = R.id.vLinearLayout;
      LinearLayout vLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLinearLayout == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSchemeVoteVhBinding((ConstraintLayout) rootView, vLinearLayout, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
