/*
 * Binds a ConstraintLayout-rooted row to four child views found by id. bind looks them up in a
 * fixed order, stops at the first one that is absent and throws with that id's resource name. When
 * all four are found, it wraps the root and the children in one holder whose final fields getRoot
 * and callers read.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class ItemExpRecommendCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final HCCircleImageView vAvatar;

  @NonNull
  public final TextView vNickName;

  @NonNull
  public final CheckBox vSelectCB;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemExpRecommendCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView slogan,
      @NonNull HCCircleImageView vAvatar, @NonNull TextView vNickName,
      @NonNull CheckBox vSelectCB) {
    this.rootView = rootView;
    this.slogan = slogan;
    this.vAvatar = vAvatar;
    this.vNickName = vNickName;
    this.vSelectCB = vSelectCB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpRecommendCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set to the failed lookup; if slogan is found but vAvatar is not, id stays
    // R.id.vAvatar and the message names that view.
    missingId: {
      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vNickName;
      TextView vNickName = ViewBindings.findChildViewById(rootView, id);
      if (vNickName == null) {
        break missingId;
      }

      id = R.id.vSelectCB;
      CheckBox vSelectCB = ViewBindings.findChildViewById(rootView, id);
      if (vSelectCB == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // exception.
      return new ItemExpRecommendCellBinding((ConstraintLayout) rootView, slogan, vAvatar,
          vNickName, vSelectCB);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
