/*
 * Holds references to the ten child views of a settings layout whose root is a ScrollView. Five
 * are named with a bb prefix (four HCImageViews and one TextView), and five are TextViews named
 * textView12 to textView16. The static bind method finds each child by id in a fixed order. It
 * either passes them all to the private constructor or throws an exception naming the first one
 * missing, and getRoot then returns the ScrollView.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LayoutLiveRemindSettingBasketballBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view whose resource id has the same name; for example, bbGoalSound
   * comes from R.id.bbGoalSound.
   */
  @NonNull
  public final HCImageView bbGoalSound;

  @NonNull
  public final HCImageView bbGoalVibration;

  @NonNull
  public final HCImageView bbMatchFollowStartRemind;

  @NonNull
  public final TextView bbRemindRangeType;

  @NonNull
  public final HCImageView bbShowRanking;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Arguments must keep the declared order. Six are TextViews, so swapping two of them would
   * compile and silently bind the wrong views to the fields.
   */
  private LayoutLiveRemindSettingBasketballBinding(@NonNull ScrollView rootView,
      @NonNull HCImageView bbGoalSound, @NonNull HCImageView bbGoalVibration,
      @NonNull HCImageView bbMatchFollowStartRemind, @NonNull TextView bbRemindRangeType,
      @NonNull HCImageView bbShowRanking, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.bbGoalSound = bbGoalSound;
    this.bbGoalVibration = bbGoalVibration;
    this.bbMatchFollowStartRemind = bbMatchFollowStartRemind;
    this.bbRemindRangeType = bbRemindRangeType;
    this.bbShowRanking = bbShowRanking;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRemindSettingBasketballBinding bind(@NonNull View rootView) {
    // Set before every lookup, so once a break occurs it still holds the id that could not be
    // found.
    int id;
    // Any break skips the return and reaches the throw, so an instance exists only when all ten
    // views are found.
    missingId: {
      id = R.id.bbGoalSound;
      // findChildViewById returns null when no view beneath rootView carries the id.
      HCImageView bbGoalSound = ViewBindings.findChildViewById(rootView, id);
      if (bbGoalSound == null) {
        break missingId;
      }

      id = R.id.bbGoalVibration;
      HCImageView bbGoalVibration = ViewBindings.findChildViewById(rootView, id);
      if (bbGoalVibration == null) {
        break missingId;
      }

      id = R.id.bbMatchFollowStartRemind;
      HCImageView bbMatchFollowStartRemind = ViewBindings.findChildViewById(rootView, id);
      if (bbMatchFollowStartRemind == null) {
        break missingId;
      }

      id = R.id.bbRemindRangeType;
      TextView bbRemindRangeType = ViewBindings.findChildViewById(rootView, id);
      if (bbRemindRangeType == null) {
        break missingId;
      }

      id = R.id.bbShowRanking;
      HCImageView bbShowRanking = ViewBindings.findChildViewById(rootView, id);
      if (bbShowRanking == null) {
        break missingId;
      }

      // Order decides the message. With textView12 and textView15 both absent, the block breaks
      // here first and only textView12 is reported.
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a ScrollView.
      return new LayoutLiveRemindSettingBasketballBinding((ScrollView) rootView, bbGoalSound,
          bbGoalVibration, bbMatchFollowStartRemind, bbRemindRangeType, bbShowRanking, textView12,
          textView13, textView14, textView15, textView16);
    }
    // getResourceName turns the remembered id into a readable resource name for the exception
    // text. The local variable may share the label's name because Java keeps the two apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
