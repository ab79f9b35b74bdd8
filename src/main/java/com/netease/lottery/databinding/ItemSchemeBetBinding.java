/*
 * Binds a ConstraintLayout-rooted item view to five required children and keeps them in final
 * public fields. bind looks the children up one by one in a fixed order, and the private
 * constructor means bind is the only way to build an instance. If any child is absent, no binding
 * is made and a NullPointerException naming that child's resource is thrown.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemSchemeBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView hitFlag;

  @NonNull
  public final LinearLayout vItemVoList;

  @NonNull
  public final TextView playConcede;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playName;

  /**
   * Private, so each instance comes from bind, which has already rejected every null child before
   * calling this.
   */
  private ItemSchemeBetBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView hitFlag,
      @NonNull LinearLayout vItemVoList, @NonNull TextView playConcede,
      @NonNull LinearLayout playLayout, @NonNull TextView playName) {
    this.rootView = rootView;
    this.hitFlag = hitFlag;
    this.vItemVoList = vItemVoList;
    this.playConcede = playConcede;
    this.playLayout = playLayout;
    this.playName = playName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeBetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the ID just sought, so the lines after
    // the block run only on failure. Example: if vHitFlag is found but vItemVoList is not, the
    // exception names vItemVoList and vPlayConcede onward are never searched.
    missingId: {
      id = R.id.vHitFlag;
      HCImageView hitFlag = ViewBindings.findChildViewById(rootView, id);
      if (hitFlag == null) {
        break missingId;
      }

      id = R.id.vItemVoList;
      LinearLayout vItemVoList = ViewBindings.findChildViewById(rootView, id);
      if (vItemVoList == null) {
        break missingId;
      }

      id = R.id.vPlayConcede;
      TextView playConcede = ViewBindings.findChildViewById(rootView, id);
      if (playConcede == null) {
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

      // Even when all five children exist, this cast throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new ItemSchemeBetBinding((ConstraintLayout) rootView, hitFlag, vItemVoList,
          playConcede, playLayout, playName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
