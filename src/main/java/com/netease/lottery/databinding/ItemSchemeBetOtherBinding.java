/*
 * Binds a ConstraintLayout-rooted item view to five required children, which bind finds in a fixed
 * order and passes to the private constructor. The set differs from ItemSchemeBetBinding: a
 * CardView at vPlayItem takes the place of the TextView at vPlayConcede. getRoot returns the root
 * view that was handed to bind.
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

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemSchemeBetOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView hitFlag;

  /**
   * Bound to vItemVoList; unlike the field in ItemSchemeBetBinding, this name has no v prefix.
   */
  @NonNull
  public final LinearLayout itemVoList;

  /**
   * Looked up by vPlayItem and typed CardView, so a child of another class at that ID is not
   * accepted as this field.
   */
  @NonNull
  public final CardView playItem;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playName;

  private ItemSchemeBetOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView hitFlag, @NonNull LinearLayout itemVoList, @NonNull CardView playItem,
      @NonNull LinearLayout playLayout, @NonNull TextView playName) {
    this.rootView = rootView;
    this.hitFlag = hitFlag;
    this.itemVoList = itemVoList;
    this.playItem = playItem;
    this.playLayout = playLayout;
    this.playName = playName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeBetOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Leaving the block by break leaves id set to the first ID that found nothing. Example: if
    // vPlayItem is absent, hitFlag and itemVoList were already found, but playLayout and playName
    // are never searched.
    missingId: {
      id = R.id.vHitFlag;
      HCImageView hitFlag = ViewBindings.findChildViewById(rootView, id);
      if (hitFlag == null) {
        break missingId;
      }

      id = R.id.vItemVoList;
      LinearLayout itemVoList = ViewBindings.findChildViewById(rootView, id);
      if (itemVoList == null) {
        break missingId;
      }

      id = R.id.vPlayItem;
      CardView playItem = ViewBindings.findChildViewById(rootView, id);
      if (playItem == null) {
        break missingId;
      }

      id = R.id.vPlayLayout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.vPlayName;
      TextView playName = ViewBindings.findChildViewById(rootView, id);
      if (playName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, or ClassCastException is
      // thrown after all lookups have succeeded.
      return new ItemSchemeBetOtherBinding((ConstraintLayout) rootView, hitFlag, itemVoList,
          playItem, playLayout, playName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
