/*
 * Binds the my_setting_activity layout: a LinearLayout root plus twenty child views, mostly
 * RelativeLayout rows with a few image and text views. The flow is the same as the other bindings
 * here: inflate, with or without a parent, passes the inflated root to bind; bind resolves every
 * id in order and constructs the object only if all twenty are found; any absent view ends in a
 * NullPointerException that carries its resource name. The fields are final and public, so callers
 * read the views directly but cannot replace them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class MySettingActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is set from the view handed to bind after a cast, so the layout's
   * top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final RelativeLayout collectPermissionList;

  @NonNull
  public final RelativeLayout currentVersion;

  @NonNull
  public final RelativeLayout liveRemindSetting;

  @NonNull
  public final RelativeLayout numLotterySetting;

  @NonNull
  public final HCImageView openTrouble;

  @NonNull
  public final TextView openTroubleText;

  @NonNull
  public final RelativeLayout permissionApplicationAndUsageInstructions;

  @NonNull
  public final RelativeLayout personalSetting;

  @NonNull
  public final RelativeLayout pushSetting;

  @NonNull
  public final HCImageView rightArrow;

  @NonNull
  public final RelativeLayout tellWe;

  @NonNull
  public final RelativeLayout themeSetting;

  @NonNull
  public final RelativeLayout thirdSdk;

  @NonNull
  public final HCImageView versionDot;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout widget;

  @NonNull
  public final HCImageView widgetDot;

  @NonNull
  public final TextView widgetText;

  private MySettingActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull HCImageView back, @NonNull RelativeLayout collectPermissionList,
      @NonNull RelativeLayout currentVersion, @NonNull RelativeLayout liveRemindSetting,
      @NonNull RelativeLayout numLotterySetting, @NonNull HCImageView openTrouble,
      @NonNull TextView openTroubleText,
      @NonNull RelativeLayout permissionApplicationAndUsageInstructions,
      @NonNull RelativeLayout personalSetting, @NonNull RelativeLayout pushSetting,
      @NonNull HCImageView rightArrow, @NonNull RelativeLayout tellWe,
      @NonNull RelativeLayout themeSetting, @NonNull RelativeLayout thirdSdk,
      @NonNull HCImageView versionDot, @NonNull TextView versionText,
      @NonNull RelativeLayout widget, @NonNull HCImageView widgetDot,
      @NonNull TextView widgetText) {
    this.rootView = rootView;
    this.about = about;
    this.back = back;
    this.collectPermissionList = collectPermissionList;
    this.currentVersion = currentVersion;
    this.liveRemindSetting = liveRemindSetting;
    this.numLotterySetting = numLotterySetting;
    this.openTrouble = openTrouble;
    this.openTroubleText = openTroubleText;
    this.permissionApplicationAndUsageInstructions = permissionApplicationAndUsageInstructions;
    this.personalSetting = personalSetting;
    this.pushSetting = pushSetting;
    this.rightArrow = rightArrow;
    this.tellWe = tellWe;
    this.themeSetting = themeSetting;
    this.thirdSdk = thirdSdk;
    this.versionDot = versionDot;
    this.versionText = versionText;
    this.widget = widget;
    this.widgetDot = widgetDot;
    this.widgetText = widgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the returned root has no parent layout
   * params until something adds it to a container.
   */
  @NonNull
  public static MySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true. inflate would otherwise return
    // the parent instead of the new root, and bind needs the root to find its children and to cast
    // it.
    View root = inflater.inflate(R.layout.my_setting_activity, parent, false);
    // Only dereferences parent when attaching, so a null parent is fine with attachToParent false
    // but throws NullPointerException with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySettingActivityBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved; the error path after the block reads it to report
    // which view was absent.
    int id;
    // Every lookup below must succeed for control to reach the return; the first null breaks out
    // of the labeled block, skipping all later lookups.
    missingId: {
      id = R.id.vAbout;
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      // vBack and vOpenTrouble are the same id constants MyPushActivityBinding uses. Resource ids
      // belong to a name, not to a layout, so each binding finds the right view only because it
      // searches under its own root.
      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vCollectPermissionList;
      RelativeLayout collectPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (collectPermissionList == null) {
        break missingId;
      }

      id = R.id.vCurrentVersion;
      RelativeLayout currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.vLiveRemindSetting;
      RelativeLayout liveRemindSetting = ViewBindings.findChildViewById(rootView, id);
      if (liveRemindSetting == null) {
        break missingId;
      }

      id = R.id.vNumLotterySetting;
      RelativeLayout numLotterySetting = ViewBindings.findChildViewById(rootView, id);
      if (numLotterySetting == null) {
        break missingId;
      }

      id = R.id.vOpenTrouble;
      HCImageView openTrouble = ViewBindings.findChildViewById(rootView, id);
      if (openTrouble == null) {
        break missingId;
      }

      id = R.id.vOpenTroubleText;
      TextView openTroubleText = ViewBindings.findChildViewById(rootView, id);
      if (openTroubleText == null) {
        break missingId;
      }

      id = R.id.vPermissionApplicationAndUsageInstructions;
      RelativeLayout permissionApplicationAndUsageInstructions = ViewBindings.findChildViewById(rootView, id);
      if (permissionApplicationAndUsageInstructions == null) {
        break missingId;
      }

      id = R.id.vPersonalSetting;
      RelativeLayout personalSetting = ViewBindings.findChildViewById(rootView, id);
      if (personalSetting == null) {
        break missingId;
      }

      id = R.id.vPushSetting;
      RelativeLayout pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.vRightArrow;
      HCImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.vTellWe;
      RelativeLayout tellWe = ViewBindings.findChildViewById(rootView, id);
      if (tellWe == null) {
        break missingId;
      }

      id = R.id.vThemeSetting;
      RelativeLayout themeSetting = ViewBindings.findChildViewById(rootView, id);
      if (themeSetting == null) {
        break missingId;
      }

      // The id is vThirdSDK while the field is thirdSdk, so a search for the field name will not
      // find the id.
      id = R.id.vThirdSDK;
      RelativeLayout thirdSdk = ViewBindings.findChildViewById(rootView, id);
      if (thirdSdk == null) {
        break missingId;
      }

      id = R.id.vVersionDot;
      HCImageView versionDot = ViewBindings.findChildViewById(rootView, id);
      if (versionDot == null) {
        break missingId;
      }

      id = R.id.vVersionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.vWidget;
      RelativeLayout widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      id = R.id.vWidgetDot;
      HCImageView widgetDot = ViewBindings.findChildViewById(rootView, id);
      if (widgetDot == null) {
        break missingId;
      }

      id = R.id.vWidgetText;
      TextView widgetText = ViewBindings.findChildViewById(rootView, id);
      if (widgetText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the argument order must match the
      // constructor's parameter order exactly, since many parameters share the RelativeLayout type
      // and a swap would still compile.
      return new MySettingActivityBinding((LinearLayout) rootView, about, back,
          collectPermissionList, currentVersion, liveRemindSetting, numLotterySetting, openTrouble,
          openTroubleText, permissionApplicationAndUsageInstructions, personalSetting, pushSetting,
          rightArrow, tellWe, themeSetting, thirdSdk, versionDot, versionText, widget, widgetDot,
          widgetText);
    }
    // getResourceName maps the int id back to its name in package:type/entry form, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/vWidgetText
    // if the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
