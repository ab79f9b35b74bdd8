/*
 * Binds a service panel whose root is a FrameLayout, exposing 23 descendant views: four
 * HCImageViews, plus dot, text and container views for several entries. bind looks each one up by
 * ID in declaration order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first ID it could not find. Only bind is declared, so
 * the caller must inflate the layout and pass in its root. Several field names differ from their
 * IDs, so go by the ID constant when matching a field to the layout.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class HomeServiceLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HCImageView imageView6;

  @NonNull
  public final HCImageView imageView7;

  @NonNull
  public final HCImageView imageView8;

  @NonNull
  public final HCImageView imageView9;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View aiDot;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final HCImageView aiUpdate;

  @NonNull
  public final ConstraintLayout aiView;

  @NonNull
  public final View bettingAssistantDot;

  @NonNull
  public final TextView bettingAssistantText;

  @NonNull
  public final ConstraintLayout bettingAssistantView;

  @NonNull
  public final View freeDot;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final ConstraintLayout freeView;

  /**
   * Unlike aiDot, bettingAssistantDot and freeDot, this one is typed TextView, so it can hold
   * text; the lookup in bind casts to TextView accordingly.
   */
  @NonNull
  public final TextView infoDot;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final ConstraintLayout numLayout;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final ConstraintLayout shopView;

  /**
   * Private, so instances come only from bind after every view is found. Many parameters share a
   * type, so the argument order in bind must match exactly, or views would be bound to the wrong
   * fields without a compile error.
   */
  private HomeServiceLayoutBinding(@NonNull FrameLayout rootView, @NonNull HCImageView imageView6,
      @NonNull HCImageView imageView7, @NonNull HCImageView imageView8, @NonNull HCImageView imageView9,
      @NonNull View aiDot, @NonNull TextView aiText, @NonNull HCImageView aiUpdate,
      @NonNull ConstraintLayout aiView, @NonNull View bettingAssistantDot,
      @NonNull TextView bettingAssistantText, @NonNull ConstraintLayout bettingAssistantView,
      @NonNull View freeDot, @NonNull TextView freeText, @NonNull ConstraintLayout freeView,
      @NonNull TextView infoDot, @NonNull ImageView numIcon, @NonNull ConstraintLayout numLayout,
      @NonNull TextView numText, @NonNull ImageView vipIcon, @NonNull ConstraintLayout vipLayout,
      @NonNull TextView vipText, @NonNull ConstraintLayout shopView) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.aiDot = aiDot;
    this.aiText = aiText;
    this.aiUpdate = aiUpdate;
    this.aiView = aiView;
    this.bettingAssistantDot = bettingAssistantDot;
    this.bettingAssistantText = bettingAssistantText;
    this.bettingAssistantView = bettingAssistantView;
    this.freeDot = freeDot;
    this.freeText = freeText;
    this.freeView = freeView;
    this.infoDot = infoDot;
    this.numIcon = numIcon;
    this.numLayout = numLayout;
    this.numText = numText;
    this.vipIcon = vipIcon;
    this.vipLayout = vipLayout;
    this.vipText = vipText;
    this.shopView = shopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of an already inflated layout. Any descendant missing its ID stops the
   * process at that point.
   */
  @NonNull
  public static HomeServiceLayoutBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // These four IDs lack the v prefix the other IDs use, but are found the same way; a view of
      // another class under the ID throws ClassCastException.
      id = R.id.imageView6;
      HCImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      HCImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      HCImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      HCImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.vAiDot;
      View aiDot = ViewBindings.findChildViewById(rootView, id);
      if (aiDot == null) {
        break missingId;
      }

      id = R.id.vAiText;
      TextView aiText = ViewBindings.findChildViewById(rootView, id);
      if (aiText == null) {
        break missingId;
      }

      id = R.id.vAiUpdate;
      HCImageView aiUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aiUpdate == null) {
        break missingId;
      }

      id = R.id.vAiView;
      ConstraintLayout aiView = ViewBindings.findChildViewById(rootView, id);
      if (aiView == null) {
        break missingId;
      }

      id = R.id.vBettingAssistantDot;
      View bettingAssistantDot = ViewBindings.findChildViewById(rootView, id);
      if (bettingAssistantDot == null) {
        break missingId;
      }

      id = R.id.vBettingAssistantText;
      TextView bettingAssistantText = ViewBindings.findChildViewById(rootView, id);
      if (bettingAssistantText == null) {
        break missingId;
      }

      id = R.id.vBettingAssistantView;
      ConstraintLayout bettingAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (bettingAssistantView == null) {
        break missingId;
      }

      id = R.id.vFreeDot;
      View freeDot = ViewBindings.findChildViewById(rootView, id);
      if (freeDot == null) {
        break missingId;
      }

      id = R.id.vFreeText;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.vFreeView;
      ConstraintLayout freeView = ViewBindings.findChildViewById(rootView, id);
      if (freeView == null) {
        break missingId;
      }

      id = R.id.vInfoDot;
      // Cast to TextView, so a plain View under vInfoDot would fail with ClassCastException rather
      // than a null result.
      TextView infoDot = ViewBindings.findChildViewById(rootView, id);
      if (infoDot == null) {
        break missingId;
      }

      id = R.id.vNumIcon;
      ImageView numIcon = ViewBindings.findChildViewById(rootView, id);
      if (numIcon == null) {
        break missingId;
      }

      id = R.id.vNumLayout;
      ConstraintLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.vNumText;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The vVIP ID names map to the lower-case vip fields.
      id = R.id.vVIPIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vVIPLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vVIPText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The ID vVShopView fills the shopView field.
      id = R.id.vVShopView;
      ConstraintLayout shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast requires the bound root to be a
      // FrameLayout.
      return new HomeServiceLayoutBinding((FrameLayout) rootView, imageView6, imageView7,
          imageView8, imageView9, aiDot, aiText, aiUpdate, aiView, bettingAssistantDot,
          bettingAssistantText, bettingAssistantView, freeDot, freeText, freeView, infoDot, numIcon,
          numLayout, numText, vipIcon, vipLayout, vipText, shopView);
    }
    // Turns the saved ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
