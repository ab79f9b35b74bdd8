/*
 * Binds the personal settings screen's layout to typed view references. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or hand an inflated tree
 * straight to bind. bind looks up twenty-four child views by ID in a fixed order. Only when every
 * one is found does it pass them, with the root, to the private constructor; otherwise it throws,
 * naming the first ID it could not find. The result exposes each view as a public final field and
 * the root through getRoot.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once there
 * and never reassigned.
 */
public final class PersonalSettingActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Looked up under R.id.sex_arrow, the one ID here written in snake case rather than with a v
   * prefix.
   */
  @NonNull
  public final HCImageView sexArrow;

  /**
   * Looked up under R.id.vAvatar. Several fields drop the v prefix of their IDs, so search the
   * layout by ID, not by field name, when changing it.
   */
  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView exitAccount;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final HCImageView nicknameArrow;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final HCImageView phoneArrow;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  /**
   * The three realName fields come from the vRealNameAuthenticationArrow,
   * vRealNameAuthenticationLayout and vRealNameAuthenticationText IDs.
   */
  @NonNull
  public final HCImageView realNameArrow;

  @NonNull
  public final LinearLayout realNameLayout;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final HCImageView rightArrow;

  @NonNull
  public final TitleToolBar titleBar;

  @NonNull
  public final TextView underReview;

  /**
   * Bound from R.id.vUpdateAvatar, whose ID has no Layout suffix.
   */
  @NonNull
  public final RelativeLayout updateAvatarLayout;

  @NonNull
  public final TextView updateNameTips;

  /**
   * Argument order must match the call at the end of bind. Many neighbouring parameters share a
   * type, so a swap would still compile but put the wrong view in a field.
   */
  private PersonalSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull HCImageView sexArrow,
      @NonNull HCCircleImageView avatar, @NonNull HCImageView back,
      @NonNull LinearLayout birthdayLayout, @NonNull TextView birthdayText,
      @NonNull TextView exitAccount, @NonNull RelativeLayout genderLayout,
      @NonNull TextView genderText, @NonNull LinearLayout logoutLayout,
      @NonNull HCImageView nicknameArrow, @NonNull RelativeLayout nicknameLayout,
      @NonNull TextView nicknameText, @NonNull HCImageView phoneArrow,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneText,
      @NonNull HCImageView realNameArrow, @NonNull LinearLayout realNameLayout,
      @NonNull TextView realNameText, @NonNull HCImageView rightArrow,
      @NonNull TitleToolBar titleBar, @NonNull TextView underReview,
      @NonNull RelativeLayout updateAvatarLayout, @NonNull TextView updateNameTips) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.sexArrow = sexArrow;
    this.avatar = avatar;
    this.back = back;
    this.birthdayLayout = birthdayLayout;
    this.birthdayText = birthdayText;
    this.exitAccount = exitAccount;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.logoutLayout = logoutLayout;
    this.nicknameArrow = nicknameArrow;
    this.nicknameLayout = nicknameLayout;
    this.nicknameText = nicknameText;
    this.phoneArrow = phoneArrow;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.realNameArrow = realNameArrow;
    this.realNameLayout = realNameLayout;
    this.realNameText = realNameText;
    this.rightArrow = rightArrow;
    this.titleBar = titleBar;
    this.underReview = underReview;
    this.updateAvatarLayout = updateAvatarLayout;
    this.updateNameTips = updateNameTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes from XML are not applied. Use the three-argument form when the container is known.
   */
  @NonNull
  public static PersonalSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself. Passing parent still lets
    // the inflater create matching layout params. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.personal_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PersonalSettingActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. After a break it still names the view that was not
    // found, which the code after the block reports.
    int vId;
    // Leaves the block with vId set to the first view that is missing.
    missingId: {
      // Lookups go in a fixed order and stop at the first miss, so only one missing ID is reported
      // even when several are absent. For example, if linearLayout2, sex_arrow and vAvatar are
      // found but vBack is absent, vId is R.id.vBack when the block is left, and no later lookups
      // run.
      vId = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, vId);
      if (linearLayout2 == null) {
        break missingId;
      }
      vId = R.id.sex_arrow;
      HCImageView sexArrow = ViewBindings.findChildViewById(rootView, vId);
      if (sexArrow == null) {
        break missingId;
      }
      vId = R.id.vAvatar;
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, vId);
      if (avatar == null) {
        break missingId;
      }
      vId = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, vId);
      if (back == null) {
        break missingId;
      }
      vId = R.id.vBirthdayLayout;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, vId);
      if (birthdayLayout == null) {
        break missingId;
      }
      vId = R.id.vBirthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, vId);
      if (birthdayText == null) {
        break missingId;
      }
      vId = R.id.vExitAccount;
      TextView exitAccount = ViewBindings.findChildViewById(rootView, vId);
      if (exitAccount == null) {
        break missingId;
      }
      vId = R.id.vGenderLayout;
      RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, vId);
      if (genderLayout == null) {
        break missingId;
      }
      vId = R.id.vGenderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, vId);
      if (genderText == null) {
        break missingId;
      }
      vId = R.id.vLogoutLayout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, vId);
      if (logoutLayout == null) {
        break missingId;
      }
      vId = R.id.vNicknameArrow;
      HCImageView nicknameArrow = ViewBindings.findChildViewById(rootView, vId);
      if (nicknameArrow == null) {
        break missingId;
      }
      vId = R.id.vNicknameLayout;
      RelativeLayout nicknameLayout = ViewBindings.findChildViewById(rootView, vId);
      if (nicknameLayout == null) {
        break missingId;
      }
      vId = R.id.vNicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, vId);
      if (nicknameText == null) {
        break missingId;
      }
      vId = R.id.vPhoneArrow;
      HCImageView phoneArrow = ViewBindings.findChildViewById(rootView, vId);
      if (phoneArrow == null) {
        break missingId;
      }
      vId = R.id.vPhoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, vId);
      if (phoneLayout == null) {
        break missingId;
      }
      vId = R.id.vPhoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, vId);
      if (phoneText == null) {
        break missingId;
      }
      vId = R.id.vRealNameAuthenticationArrow;
      HCImageView realNameArrow = ViewBindings.findChildViewById(rootView, vId);
      if (realNameArrow == null) {
        break missingId;
      }
      vId = R.id.vRealNameAuthenticationLayout;
      LinearLayout realNameLayout = ViewBindings.findChildViewById(rootView, vId);
      if (realNameLayout == null) {
        break missingId;
      }
      vId = R.id.vRealNameAuthenticationText;
      TextView realNameText = ViewBindings.findChildViewById(rootView, vId);
      if (realNameText == null) {
        break missingId;
      }
      vId = R.id.vRightArrow;
      HCImageView rightArrow = ViewBindings.findChildViewById(rootView, vId);
      if (rightArrow == null) {
        break missingId;
      }
      // The lookup result is assigned to a TitleToolBar variable, so a view of another class under
      // this ID fails with ClassCastException rather than the missing-view error.
      vId = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, vId);
      if (titleBar == null) {
        break missingId;
      }
      vId = R.id.vUnderReview;
      TextView underReview = ViewBindings.findChildViewById(rootView, vId);
      if (underReview == null) {
        break missingId;
      }
      vId = R.id.vUpdateAvatar;
      RelativeLayout updateAvatarLayout = ViewBindings.findChildViewById(rootView, vId);
      if (updateAvatarLayout == null) {
        break missingId;
      }
      vId = R.id.vUpdateNameTips;
      TextView updateNameTips = ViewBindings.findChildViewById(rootView, vId);
      if (updateNameTips == null) {
        break missingId;
      }
      // Reached only when all twenty-four lookups succeed. The root cast is the last check before
      // construction.
      return new PersonalSettingActivityBinding((ConstraintLayout) rootView, linearLayout2, sexArrow,
          avatar, back, birthdayLayout, birthdayText, exitAccount, genderLayout, genderText,
          logoutLayout, nicknameArrow, nicknameLayout, nicknameText, phoneArrow, phoneLayout,
          phoneText, realNameArrow, realNameLayout, realNameText, rightArrow, titleBar, underReview,
          updateAvatarLayout, updateNameTips);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(vId);
    // A missing view surfaces here, at bind time, with its resource name, rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
