/*
 * Inflates the about_activity layout and resolves its eighteen required child views into final
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and then delegate to bind, which also works on a tree inflated elsewhere. bind looks the
 * children up one at a time in a fixed order and constructs the binding only when every lookup has
 * succeeded. The first id that resolves to null aborts with a NullPointerException naming that
 * resource.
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

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Every public field is non-null by construction, because the private constructor is reached only
 * from bind after each lookup returned a view.
 */
public final class AboutActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView appName;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final TextView codeOfConductText;

  @NonNull
  public final TextView communityPostAgreementText;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final TextView icp;

  @NonNull
  public final HCImageView icpImg;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line6;

  @NonNull
  public final HCImageView logo;

  @NonNull
  public final TextView openSourceText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final View privacyTextLine1;

  @NonNull
  public final View privacyTextLine2;

  @NonNull
  public final TextView rewardAgreementText;

  @NonNull
  public final TitleToolBar titleBar;

  @NonNull
  public final TextView versionText;

  /**
   * Only stores references and performs no checks, so all null safety comes from bind.
   */
  private AboutActivityBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView appName,
      @NonNull HCImageView back, @NonNull TextView codeOfConductText,
      @NonNull TextView communityPostAgreementText, @NonNull TextView copyRight,
      @NonNull TextView icp, @NonNull HCImageView icpImg, @NonNull View line3,
      @NonNull View line4, @NonNull View line6, @NonNull HCImageView logo,
      @NonNull TextView openSourceText, @NonNull TextView privacyText,
      @NonNull View privacyTextLine1, @NonNull View privacyTextLine2,
      @NonNull TextView rewardAgreementText, @NonNull TitleToolBar titleBar,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appName = appName;
    this.back = back;
    this.codeOfConductText = codeOfConductText;
    this.communityPostAgreementText = communityPostAgreementText;
    this.copyRight = copyRight;
    this.icp = icp;
    this.icpImg = icpImg;
    this.line3 = line3;
    this.line4 = line4;
    this.line6 = line6;
    this.logo = logo;
    this.openSourceText = openSourceText;
    this.privacyText = privacyText;
    this.privacyTextLine1 = privacyTextLine1;
    this.privacyTextLine2 = privacyTextLine2;
    this.rewardAgreementText = rewardAgreementText;
    this.titleBar = titleBar;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root element and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted, so that the returned view is the layout
    // root rather than the parent, while parent still supplies layout params; bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message then names.
    int id;
    // Each break leaves the block at the first null lookup, and later ids are not tried. For
    // example, if vLine4 and vLogo were both absent, id would end as R.id.vLine4 and only that id
    // would be reported.
    missingId: {
      id = R.id.vAppName;
      HCImageView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vCodeOfConductText;
      TextView codeOfConductText = ViewBindings.findChildViewById(rootView, id);
      if (codeOfConductText == null) {
        break missingId;
      }

      id = R.id.vCommunityPostAgreementText;
      TextView communityPostAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (communityPostAgreementText == null) {
        break missingId;
      }

      id = R.id.vCopyRight;
      TextView copyRight = ViewBindings.findChildViewById(rootView, id);
      if (copyRight == null) {
        break missingId;
      }

      id = R.id.vICP;
      TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.vICPImg;
      HCImageView icpImg = ViewBindings.findChildViewById(rootView, id);
      if (icpImg == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.vLogo;
      HCImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.vOpenSourceText;
      TextView openSourceText = ViewBindings.findChildViewById(rootView, id);
      if (openSourceText == null) {
        break missingId;
      }

      id = R.id.vPrivacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.vPrivacyTextLine1;
      View privacyTextLine1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextLine1 == null) {
        break missingId;
      }

      id = R.id.vPrivacyTextLine2;
      View privacyTextLine2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextLine2 == null) {
        break missingId;
      }

      id = R.id.vRewardAgreementText;
      TextView rewardAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (rewardAgreementText == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vVersionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast is checked only at run time, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have passed.
      return new AboutActivityBinding((ConstraintLayout) rootView, appName, back,
          codeOfConductText, communityPostAgreementText, copyRight, icp, icpImg, line3, line4,
          line6, logo, openSourceText, privacyText, privacyTextLine1, privacyTextLine2,
          rewardAgreementText, titleBar, versionText);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the layout
    // id directly instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
