/*
 * Binds the chat_more_features_mask layout to typed fields, so callers reach its views without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which end in bind, or passes an already inflated root straight to bind. bind looks up fourteen
 * child views by id in a fixed order and builds the binding only when every one exists. The first
 * missing id stops the search and is reported by its resource name, so a binding is never returned
 * with some views unfilled.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once there.
 */
public final class ChatMoreFeaturesMaskBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed root to ConstraintLayout, so
   * any other root type fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found by R.id.vCustomerService; the icon and text fields below are looked up under the same
   * root by their own ids, not through this container.
   */
  @NonNull
  public final ConstraintLayout customerServiceLayout;

  @NonNull
  public final HCImageView customerServiceIcon;

  @NonNull
  public final TextView customerServiceText;

  /**
   * Typed as plain View, so bind accepts whatever view class carries R.id.vDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout identityLayout;

  @NonNull
  public final HCImageView identityIcon;

  @NonNull
  public final HCImageView identitySmallIcon;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final HCImageView redPackageIcon;

  @NonNull
  public final TextView redPackageText;

  @NonNull
  public final ConstraintLayout sendRedPackageLayout;

  @NonNull
  public final ConstraintLayout starPointsLayout;

  @NonNull
  public final HCImageView starPointsIcon;

  @NonNull
  public final TextView starPointsText;

  /**
   * Only stores views that bind has already checked for null; it does no lookups of its own.
   */
  private ChatMoreFeaturesMaskBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout customerServiceLayout, @NonNull HCImageView customerServiceIcon,
      @NonNull TextView customerServiceText, @NonNull View divider,
      @NonNull ConstraintLayout identityLayout, @NonNull HCImageView identityIcon,
      @NonNull HCImageView identitySmallIcon, @NonNull TextView identityText,
      @NonNull HCImageView redPackageIcon, @NonNull TextView redPackageText,
      @NonNull ConstraintLayout sendRedPackageLayout, @NonNull ConstraintLayout starPointsLayout,
      @NonNull HCImageView starPointsIcon, @NonNull TextView starPointsText) {
    this.rootLayout = rootLayout;
    this.customerServiceLayout = customerServiceLayout;
    this.customerServiceIcon = customerServiceIcon;
    this.customerServiceText = customerServiceText;
    this.divider = divider;
    this.identityLayout = identityLayout;
    this.identityIcon = identityIcon;
    this.identitySmallIcon = identitySmallIcon;
    this.identityText = identityText;
    this.redPackageIcon = redPackageIcon;
    this.redPackageText = redPackageText;
    this.sendRedPackageLayout = sendRedPackageLayout;
    this.starPointsLayout = starPointsLayout;
    this.starPointsIcon = starPointsIcon;
    this.starPointsText = starPointsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent the inflater has no container to build the root's layout params from, and the
   * view is left detached for the caller to add.
   */
  @NonNull
  public static ChatMoreFeaturesMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMoreFeaturesMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent, when given, only supplies layout params, and the view is added by hand below when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.chat_more_features_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMoreFeaturesMaskBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message names the exact view
    // that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all fourteen views were found.
    missingId: {
      id = R.id.vCustomerService;
      // ViewBindings.findChildViewById searches under rootView and yields null when no view there
      // carries the id.
      ConstraintLayout customerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.vCustomerServiceIcon;
      HCImageView customerServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceIcon == null) {
        break missingId;
      }

      id = R.id.vCustomerServiceText;
      TextView customerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceText == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vIdentity;
      ConstraintLayout identityLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.vIdentityIcon;
      HCImageView identityIcon = ViewBindings.findChildViewById(rootView, id);
      if (identityIcon == null) {
        break missingId;
      }

      id = R.id.vIdentitySmallIcon;
      HCImageView identitySmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (identitySmallIcon == null) {
        break missingId;
      }

      id = R.id.vIdentityText;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.vRedPackageIcon;
      HCImageView redPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (redPackageIcon == null) {
        break missingId;
      }

      id = R.id.vRedPackageText;
      TextView redPackageText = ViewBindings.findChildViewById(rootView, id);
      if (redPackageText == null) {
        break missingId;
      }

      id = R.id.vSendRedPackage;
      ConstraintLayout sendRedPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendRedPackageLayout == null) {
        break missingId;
      }

      id = R.id.vStarPoints;
      ConstraintLayout starPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starPointsLayout == null) {
        break missingId;
      }

      id = R.id.vStarPointsIcon;
      HCImageView starPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (starPointsIcon == null) {
        break missingId;
      }

      id = R.id.vStarPointsText;
      TextView starPointsText = ViewBindings.findChildViewById(rootView, id);
      if (starPointsText == null) {
        break missingId;
      }

      // The cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new ChatMoreFeaturesMaskBinding((ConstraintLayout) rootView, customerServiceLayout,
          customerServiceIcon, customerServiceText, divider, identityLayout, identityIcon,
          identitySmallIcon, identityText, redPackageIcon, redPackageText, sendRedPackageLayout,
          starPointsLayout, starPointsIcon, starPointsText);
    }
    // getResourceName turns the int id into its package:type/entry form; if the vCustomerService
    // lookup fails, the name ends in id/vCustomerService.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException, not by returning null, so
    // callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
