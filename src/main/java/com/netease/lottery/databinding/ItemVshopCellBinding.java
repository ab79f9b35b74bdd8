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

/**
 * Views of one cell layout with a ConstraintLayout root. All twenty-two children are required, so
 * removing any of these ids from the layout makes bind throw.
 */
public final class ItemVshopCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vOddChat;

  @NonNull
  public final TextView vOddCurrent;

  @NonNull
  public final TextView vOddCurrentLeft;

  @NonNull
  public final TextView vOddCurrentMiddle;

  @NonNull
  public final TextView vOddCurrentRight;

  @NonNull
  public final TextView vOddInitial;

  @NonNull
  public final TextView vOddInitialLeft;

  @NonNull
  public final TextView vOddInitialMiddle;

  @NonNull
  public final TextView vOddInitialRight;

  @NonNull
  public final LinearLayout vOddWave;

  @NonNull
  public final TextView vOddWaveText;

  @NonNull
  public final TextView vVShopBuy;

  @NonNull
  public final TextView vVShopBuyTips;

  @NonNull
  public final TextView vVShopContent;

  @NonNull
  public final ConstraintLayout vVShopInfoLock;

  @NonNull
  public final TextView vVShopInfoLockContent;

  @NonNull
  public final HCImageView vVShopInfoLockImage;

  @NonNull
  public final TextView vVShopInfoType;

  @NonNull
  public final ConstraintLayout vVShopInfoUnlock;

  @NonNull
  public final TextView vVShopTeam;

  @NonNull
  public final TextView vVShopTime;

  @NonNull
  public final TextView vVShopTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemVshopCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vOddChat, @NonNull TextView vOddCurrent,
      @NonNull TextView vOddCurrentLeft, @NonNull TextView vOddCurrentMiddle,
      @NonNull TextView vOddCurrentRight, @NonNull TextView vOddInitial,
      @NonNull TextView vOddInitialLeft, @NonNull TextView vOddInitialMiddle,
      @NonNull TextView vOddInitialRight, @NonNull LinearLayout vOddWave,
      @NonNull TextView vOddWaveText, @NonNull TextView vVShopBuy, @NonNull TextView vVShopBuyTips,
      @NonNull TextView vVShopContent, @NonNull ConstraintLayout vVShopInfoLock,
      @NonNull TextView vVShopInfoLockContent, @NonNull HCImageView vVShopInfoLockImage,
      @NonNull TextView vVShopInfoType, @NonNull ConstraintLayout vVShopInfoUnlock,
      @NonNull TextView vVShopTeam, @NonNull TextView vVShopTime, @NonNull TextView vVShopTitle) {
    this.rootView = rootView;
    this.vOddChat = vOddChat;
    this.vOddCurrent = vOddCurrent;
    this.vOddCurrentLeft = vOddCurrentLeft;
    this.vOddCurrentMiddle = vOddCurrentMiddle;
    this.vOddCurrentRight = vOddCurrentRight;
    this.vOddInitial = vOddInitial;
    this.vOddInitialLeft = vOddInitialLeft;
    this.vOddInitialMiddle = vOddInitialMiddle;
    this.vOddInitialRight = vOddInitialRight;
    this.vOddWave = vOddWave;
    this.vOddWaveText = vOddWaveText;
    this.vVShopBuy = vVShopBuy;
    this.vVShopBuyTips = vVShopBuyTips;
    this.vVShopContent = vVShopContent;
    this.vVShopInfoLock = vVShopInfoLock;
    this.vVShopInfoLockContent = vVShopInfoLockContent;
    this.vVShopInfoLockImage = vVShopInfoLockImage;
    this.vVShopInfoType = vVShopInfoType;
    this.vVShopInfoUnlock = vVShopInfoUnlock;
    this.vVShopTeam = vVShopTeam;
    this.vVShopTime = vVShopTime;
    this.vVShopTitle = vVShopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup is typed by the variable it is assigned to. A view found under an id but of
   * another class fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ItemVshopCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the fixed order below. The first null ends the block, so only the earliest
      // missing id is ever reported.
      id = R.id.vOddChat;
      ConstraintLayout vOddChat = ViewBindings.findChildViewById(rootView, id);
      if (vOddChat == null) {
        break missingId;
      }

      id = R.id.vOddCurrent;
      TextView vOddCurrent = ViewBindings.findChildViewById(rootView, id);
      if (vOddCurrent == null) {
        break missingId;
      }

      id = R.id.vOddCurrentLeft;
      TextView vOddCurrentLeft = ViewBindings.findChildViewById(rootView, id);
      if (vOddCurrentLeft == null) {
        break missingId;
      }

      id = R.id.vOddCurrentMiddle;
      TextView vOddCurrentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vOddCurrentMiddle == null) {
        break missingId;
      }

      id = R.id.vOddCurrentRight;
      TextView vOddCurrentRight = ViewBindings.findChildViewById(rootView, id);
      if (vOddCurrentRight == null) {
        break missingId;
      }

      id = R.id.vOddInitial;
      TextView vOddInitial = ViewBindings.findChildViewById(rootView, id);
      if (vOddInitial == null) {
        break missingId;
      }

      id = R.id.vOddInitialLeft;
      TextView vOddInitialLeft = ViewBindings.findChildViewById(rootView, id);
      if (vOddInitialLeft == null) {
        break missingId;
      }

      id = R.id.vOddInitialMiddle;
      TextView vOddInitialMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vOddInitialMiddle == null) {
        break missingId;
      }

      id = R.id.vOddInitialRight;
      TextView vOddInitialRight = ViewBindings.findChildViewById(rootView, id);
      if (vOddInitialRight == null) {
        break missingId;
      }

      id = R.id.vOddWave;
      LinearLayout vOddWave = ViewBindings.findChildViewById(rootView, id);
      if (vOddWave == null) {
        break missingId;
      }

      id = R.id.vOddWaveText;
      TextView vOddWaveText = ViewBindings.findChildViewById(rootView, id);
      if (vOddWaveText == null) {
        break missingId;
      }

      id = R.id.vVShopBuy;
      TextView vVShopBuy = ViewBindings.findChildViewById(rootView, id);
      if (vVShopBuy == null) {
        break missingId;
      }

      id = R.id.vVShopBuyTips;
      TextView vVShopBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (vVShopBuyTips == null) {
        break missingId;
      }

      id = R.id.vVShopContent;
      TextView vVShopContent = ViewBindings.findChildViewById(rootView, id);
      if (vVShopContent == null) {
        break missingId;
      }

      // Both vVShopInfoLock and vVShopInfoUnlock must exist in the layout. Lookup finds views
      // whatever their visibility, so hiding one is fine but deleting it breaks bind.
      id = R.id.vVShopInfoLock;
      ConstraintLayout vVShopInfoLock = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoLock == null) {
        break missingId;
      }

      id = R.id.vVShopInfoLockContent;
      TextView vVShopInfoLockContent = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoLockContent == null) {
        break missingId;
      }

      id = R.id.vVShopInfoLockImage;
      // HCImageView is a custom class. The layout must declare this id with that class or a
      // subclass of it, or the assignment throws.
      HCImageView vVShopInfoLockImage = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoLockImage == null) {
        break missingId;
      }

      id = R.id.vVShopInfoType;
      TextView vVShopInfoType = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoType == null) {
        break missingId;
      }

      id = R.id.vVShopInfoUnlock;
      ConstraintLayout vVShopInfoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoUnlock == null) {
        break missingId;
      }

      id = R.id.vVShopTeam;
      TextView vVShopTeam = ViewBindings.findChildViewById(rootView, id);
      if (vVShopTeam == null) {
        break missingId;
      }

      id = R.id.vVShopTime;
      TextView vVShopTime = ViewBindings.findChildViewById(rootView, id);
      if (vVShopTime == null) {
        break missingId;
      }

      id = R.id.vVShopTitle;
      TextView vVShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vVShopTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws after all children were
      // found.
      return new ItemVshopCellBinding((ConstraintLayout) rootView, vOddChat, vOddCurrent,
          vOddCurrentLeft, vOddCurrentMiddle, vOddCurrentRight, vOddInitial, vOddInitialLeft,
          vOddInitialMiddle, vOddInitialRight, vOddWave, vOddWaveText, vVShopBuy, vVShopBuyTips,
          vVShopContent, vVShopInfoLock, vVShopInfoLockContent, vVShopInfoLockImage, vVShopInfoType,
          vVShopInfoUnlock, vVShopTeam, vVShopTime, vVShopTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. The resource
    // name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
