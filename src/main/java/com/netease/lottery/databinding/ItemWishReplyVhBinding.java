/*
 * Binds ten child views of a list item whose root is a ConstraintLayout. The item includes an
 * avatar, a nested card, a VIP badge image, several texts and a LinearLayout. bind looks up each
 * view in order and throws on the first absent one; otherwise it passes them all to the private
 * constructor. Every field therefore ends up final and non-null. Field names match their layout
 * ids exactly, so a field can be found in the XML by searching for its own name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemWishReplyVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's HCCircleImageView, so the layout view with this id must be that class or a
   * subclass. Otherwise the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final HCCircleImageView vAvatar;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. It is a separate object from
   * rootView and is found only by its own id.
   */
  @NonNull
  public final ConstraintLayout vCard;

  @NonNull
  public final TextView vContent;

  @NonNull
  public final TextView vHowToGet;

  @NonNull
  public final TextView vLabel;

  @NonNull
  public final LinearLayout vMore;

  @NonNull
  public final TextView vName;

  @NonNull
  public final TextView vTime;

  @NonNull
  public final TextView vTitle;

  /**
   * Although its name ends in Desc, this field is an HCImageView, not a TextView, and is bound as
   * an image view.
   */
  @NonNull
  public final HCImageView vUserVipCardDesc;

  private ItemWishReplyVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCCircleImageView vAvatar, @NonNull ConstraintLayout vCard,
      @NonNull TextView vContent, @NonNull TextView vHowToGet, @NonNull TextView vLabel,
      @NonNull LinearLayout vMore, @NonNull TextView vName, @NonNull TextView vTime,
      @NonNull TextView vTitle, @NonNull HCImageView vUserVipCardDesc) {
    // Plain assignment only. Null rejection happens in bind before this constructor runs.
    this.rootView = rootView;
    this.vAvatar = vAvatar;
    this.vCard = vCard;
    this.vContent = vContent;
    this.vHowToGet = vHowToGet;
    this.vLabel = vLabel;
    this.vMore = vMore;
    this.vName = vName;
    this.vTime = vTime;
    this.vTitle = vTitle;
    this.vUserVipCardDesc = vUserVipCardDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishReplyVhBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error message after the block can name the
    // view that was not found.
    int id;
    // Ten lookups run in order and the first null breaks out. For example, if only vMore is
    // missing, the first five succeed, id is left as R.id.vMore, and the exception names it.
    missingId: {
      id = R.id.vAvatar;
      HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vCard;
      ConstraintLayout vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.vContent;
      TextView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vHowToGet;
      TextView vHowToGet = ViewBindings.findChildViewById(rootView, id);
      if (vHowToGet == null) {
        break missingId;
      }

      id = R.id.vLabel;
      TextView vLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLabel == null) {
        break missingId;
      }

      id = R.id.vMore;
      LinearLayout vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vTime;
      TextView vTime = ViewBindings.findChildViewById(rootView, id);
      if (vTime == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vUserVipCardDesc;
      HCImageView vUserVipCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (vUserVipCardDesc == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout. It is evaluated only once
      // every child lookup has succeeded.
      return new ItemWishReplyVhBinding((ConstraintLayout) rootView, vAvatar, vCard, vContent,
          vHowToGet, vLabel, vMore, vName, vTime, vTitle, vUserVipCardDesc);
    }
    // Resolves the failing numeric id into its full resource name, so the message reads as a
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
