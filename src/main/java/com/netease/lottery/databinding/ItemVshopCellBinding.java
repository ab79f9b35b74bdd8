/*
 * Binds twenty-two child views of a list cell rooted at a ConstraintLayout. The cell has two odds
 * rows of three texts each, a wave text, a buy button with tips, content, a lock preview group, an
 * unlock info group, and team, time and title texts. bind fetches the views one id at a time and
 * stops at the first absent one, throwing with that id's resource name. Otherwise it hands every
 * view to the private constructor, so each public field is final and non-null. Many field names
 * differ from their layout ids, so searching the XML by field name finds nothing.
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

public final class ItemVshopCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.vOddChat. Note that the id spelling differs from the field name.
   */
  @NonNull
  public final ConstraintLayout layoutOddsChart;

  @NonNull
  public final TextView vOddCurrent;

  /**
   * The three tvCurrent fields come from vOddCurrentLeft, vOddCurrentMiddle and vOddCurrentRight,
   * and the three tvInitial fields come from the matching vOddInitial ids.
   */
  @NonNull
  public final TextView tvCurrentLeft;

  @NonNull
  public final TextView tvCurrentMiddle;

  @NonNull
  public final TextView tvCurrentRight;

  @NonNull
  public final TextView vOddInitial;

  @NonNull
  public final TextView tvInitialLeft;

  @NonNull
  public final TextView tvInitialMiddle;

  @NonNull
  public final TextView tvInitialRight;

  /**
   * layoutShipment is looked up as R.id.vOddWave and tvShipmentDiff as R.id.vOddWaveText.
   */
  @NonNull
  public final LinearLayout layoutShipment;

  @NonNull
  public final TextView tvShipmentDiff;

  /**
   * btnBuy is bound from R.id.vVShopBuy and is typed as a TextView, not a Button. The layout view
   * must therefore be a TextView or one of its subclasses, or the cast fails.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView vVShopBuyTips;

  /**
   * Found through R.id.vVShopContent.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * layoutPreview comes from R.id.vVShopInfoLock and tvPreviewContent comes from
   * R.id.vVShopInfoLockContent.
   */
  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final TextView tvPreviewContent;

  /**
   * Declared as the app's HCImageView rather than a plain ImageView, so the layout must use that
   * class or a subclass of it for this id.
   */
  @NonNull
  public final HCImageView vVShopInfoLockImage;

  /**
   * tvVsShowName comes from R.id.vVShopInfoType and layoutVShopInfo comes from
   * R.id.vVShopInfoUnlock.
   */
  @NonNull
  public final TextView tvVsShowName;

  @NonNull
  public final ConstraintLayout layoutVShopInfo;

  /**
   * tvBelongTeam, tvPublishTime and tvTitle come from R.id.vVShopTeam, R.id.vVShopTime and
   * R.id.vVShopTitle respectively.
   */
  @NonNull
  public final TextView tvBelongTeam;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  private ItemVshopCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOddsChart, @NonNull TextView vOddCurrent,
      @NonNull TextView tvCurrentLeft, @NonNull TextView tvCurrentMiddle,
      @NonNull TextView tvCurrentRight, @NonNull TextView vOddInitial,
      @NonNull TextView tvInitialLeft, @NonNull TextView tvInitialMiddle,
      @NonNull TextView tvInitialRight, @NonNull LinearLayout layoutShipment,
      @NonNull TextView tvShipmentDiff, @NonNull TextView btnBuy, @NonNull TextView vVShopBuyTips,
      @NonNull TextView tvContent, @NonNull ConstraintLayout layoutPreview,
      @NonNull TextView tvPreviewContent, @NonNull HCImageView vVShopInfoLockImage,
      @NonNull TextView tvVsShowName, @NonNull ConstraintLayout layoutVShopInfo,
      @NonNull TextView tvBelongTeam, @NonNull TextView tvPublishTime, @NonNull TextView tvTitle) {
    // Each argument is stored exactly as received. bind has already ensured none of them is null,
    // so the constructor checks nothing.
    this.rootView = rootView;
    this.layoutOddsChart = layoutOddsChart;
    this.vOddCurrent = vOddCurrent;
    this.tvCurrentLeft = tvCurrentLeft;
    this.tvCurrentMiddle = tvCurrentMiddle;
    this.tvCurrentRight = tvCurrentRight;
    this.vOddInitial = vOddInitial;
    this.tvInitialLeft = tvInitialLeft;
    this.tvInitialMiddle = tvInitialMiddle;
    this.tvInitialRight = tvInitialRight;
    this.layoutShipment = layoutShipment;
    this.tvShipmentDiff = tvShipmentDiff;
    this.btnBuy = btnBuy;
    this.vVShopBuyTips = vVShopBuyTips;
    this.tvContent = tvContent;
    this.layoutPreview = layoutPreview;
    this.tvPreviewContent = tvPreviewContent;
    this.vVShopInfoLockImage = vVShopInfoLockImage;
    this.tvVsShowName = tvVsShowName;
    this.layoutVShopInfo = layoutVShopInfo;
    this.tvBelongTeam = tvBelongTeam;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVshopCellBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the first missing view,
    // because later lookups never run.
    int id;
    // The order of lookups decides which id the error reports when several are absent. If both
    // vOddWave and vVShopTitle are missing, the message names vOddWave, since its lookup comes
    // first.
    missingId: {
      id = R.id.vOddChat;
      ConstraintLayout layoutOddsChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutOddsChart == null) {
        break missingId;
      }

      // vOddCurrent and vOddInitial are separate TextViews from the three-part rows, and both must
      // exist for bind to succeed.
      id = R.id.vOddCurrent;
      TextView vOddCurrent = ViewBindings.findChildViewById(rootView, id);
      if (vOddCurrent == null) {
        break missingId;
      }

      id = R.id.vOddCurrentLeft;
      TextView tvCurrentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLeft == null) {
        break missingId;
      }

      id = R.id.vOddCurrentMiddle;
      TextView tvCurrentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMiddle == null) {
        break missingId;
      }

      id = R.id.vOddCurrentRight;
      TextView tvCurrentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRight == null) {
        break missingId;
      }

      id = R.id.vOddInitial;
      TextView vOddInitial = ViewBindings.findChildViewById(rootView, id);
      if (vOddInitial == null) {
        break missingId;
      }

      id = R.id.vOddInitialLeft;
      TextView tvInitialLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialLeft == null) {
        break missingId;
      }

      id = R.id.vOddInitialMiddle;
      TextView tvInitialMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialMiddle == null) {
        break missingId;
      }

      id = R.id.vOddInitialRight;
      TextView tvInitialRight = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialRight == null) {
        break missingId;
      }

      id = R.id.vOddWave;
      LinearLayout layoutShipment = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipment == null) {
        break missingId;
      }

      id = R.id.vOddWaveText;
      TextView tvShipmentDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentDiff == null) {
        break missingId;
      }

      id = R.id.vVShopBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.vVShopBuyTips;
      TextView vVShopBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (vVShopBuyTips == null) {
        break missingId;
      }

      id = R.id.vVShopContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both layoutPreview and layoutVShopInfo must exist in the layout. Lookup finds views
      // whatever their visibility, so hiding one is fine but deleting it breaks bind.
      id = R.id.vVShopInfoLock;
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.vVShopInfoLockContent;
      TextView tvPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewContent == null) {
        break missingId;
      }

      id = R.id.vVShopInfoLockImage;
      HCImageView vVShopInfoLockImage = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoLockImage == null) {
        break missingId;
      }

      id = R.id.vVShopInfoType;
      TextView tvVsShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvVsShowName == null) {
        break missingId;
      }

      id = R.id.vVShopInfoUnlock;
      ConstraintLayout layoutVShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVShopInfo == null) {
        break missingId;
      }

      id = R.id.vVShopTeam;
      TextView tvBelongTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongTeam == null) {
        break missingId;
      }

      id = R.id.vVShopTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.vVShopTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-two lookups succeed. A layout
      // with a different root type fails here with ClassCastException instead of the missing-view
      // error.
      return new ItemVshopCellBinding((ConstraintLayout) rootView, layoutOddsChart, vOddCurrent,
          tvCurrentLeft, tvCurrentMiddle, tvCurrentRight, vOddInitial, tvInitialLeft,
          tvInitialMiddle, tvInitialRight, layoutShipment, tvShipmentDiff, btnBuy, vVShopBuyTips,
          tvContent, layoutPreview, tvPreviewContent, vVShopInfoLockImage, tvVsShowName,
          layoutVShopInfo, tvBelongTeam, tvPublishTime, tvTitle);
    }
    // Converts the stored numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by NullPointerException rather than a null return, so callers
    // always get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
