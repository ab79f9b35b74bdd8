/*
 * Holds references to the thirty-one child views of a settings layout whose root is a ScrollView:
 * ten HCImageViews, three ConstraintLayouts and eighteen TextViews. The static bind method looks
 * each one up by its id in one fixed order. The first lookup that returns null ends the search and
 * produces an exception naming that id. Only when every lookup succeeds does bind call the private
 * constructor, which stores each view in a final public field. getRoot returns the root that bind
 * was given.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LayoutLiveRemindSettingFootballBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view whose resource id has the same name; for example, ssGoalSound
   * comes from R.id.ssGoalSound.
   */
  @NonNull
  public final HCImageView matchFollowStartRemind;

  @NonNull
  public final TextView remindMatch;

  @NonNull
  public final HCImageView ssGoalSound;

  @NonNull
  public final HCImageView ssGoalVibration;

  @NonNull
  public final TextView ssGuestSoundType;

  @NonNull
  public final TextView ssHomeSoundType;

  @NonNull
  public final HCImageView ssIsPushFollow;

  /**
   * Found by id like the other children. Binding only stores the reference and changes none of the
   * view's state.
   */
  @NonNull
  public final ConstraintLayout ssIsPushFollowChildLayout;

  @NonNull
  public final HCImageView ssMatchBeforeFiveMinutes;

  @NonNull
  public final HCImageView ssMatchInSeventyFiveMinutes;

  @NonNull
  public final HCImageView ssRedCardSound;

  @NonNull
  public final HCImageView ssRedCardVibration;

  @NonNull
  public final TextView ssRemindRangeType;

  @NonNull
  public final HCImageView ssShowRanking;

  @NonNull
  public final HCImageView surpriseMatch;

  @NonNull
  public final TextView surpriseMatchDesc;

  @NonNull
  public final ConstraintLayout surpriseMatchLayout;

  /**
   * The textView fields run 10, 15 to 19, then 3 to 9, which is the order their names sort as
   * text. The constructor and bind follow that same order.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Declared, passed and looked up last, after textView9, rather than next to the other
   * surpriseMatch fields.
   */
  @NonNull
  public final ConstraintLayout surpriseMatchLayoutFollow;

  /**
   * Thirty-two parameters, with the root first. Eighteen are TextViews and ten are HCImageViews,
   * so a reordered argument list would still compile and put views in the wrong fields. The call
   * in bind must therefore match this signature exactly.
   */
  private LayoutLiveRemindSettingFootballBinding(@NonNull ScrollView rootView,
      @NonNull HCImageView matchFollowStartRemind, @NonNull TextView remindMatch,
      @NonNull HCImageView ssGoalSound, @NonNull HCImageView ssGoalVibration,
      @NonNull TextView ssGuestSoundType, @NonNull TextView ssHomeSoundType,
      @NonNull HCImageView ssIsPushFollow, @NonNull ConstraintLayout ssIsPushFollowChildLayout,
      @NonNull HCImageView ssMatchBeforeFiveMinutes,
      @NonNull HCImageView ssMatchInSeventyFiveMinutes, @NonNull HCImageView ssRedCardSound,
      @NonNull HCImageView ssRedCardVibration, @NonNull TextView ssRemindRangeType,
      @NonNull HCImageView ssShowRanking, @NonNull HCImageView surpriseMatch,
      @NonNull TextView surpriseMatchDesc, @NonNull ConstraintLayout surpriseMatchLayout,
      @NonNull TextView textView10, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull ConstraintLayout surpriseMatchLayoutFollow) {
    // Every field is final and assigned once here, so a binding refers to the same views for its
    // whole lifetime.
    this.rootView = rootView;
    this.matchFollowStartRemind = matchFollowStartRemind;
    this.remindMatch = remindMatch;
    this.ssGoalSound = ssGoalSound;
    this.ssGoalVibration = ssGoalVibration;
    this.ssGuestSoundType = ssGuestSoundType;
    this.ssHomeSoundType = ssHomeSoundType;
    this.ssIsPushFollow = ssIsPushFollow;
    this.ssIsPushFollowChildLayout = ssIsPushFollowChildLayout;
    this.ssMatchBeforeFiveMinutes = ssMatchBeforeFiveMinutes;
    this.ssMatchInSeventyFiveMinutes = ssMatchInSeventyFiveMinutes;
    this.ssRedCardSound = ssRedCardSound;
    this.ssRedCardVibration = ssRedCardVibration;
    this.ssRemindRangeType = ssRemindRangeType;
    this.ssShowRanking = ssShowRanking;
    this.surpriseMatch = surpriseMatch;
    this.surpriseMatchDesc = surpriseMatchDesc;
    this.surpriseMatchLayout = surpriseMatchLayout;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.surpriseMatchLayoutFollow = surpriseMatchLayoutFollow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that bind received, only cast to its narrower type.
    return rootView;
  }

  @NonNull
  public static LayoutLiveRemindSettingFootballBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block. A break from any lookup skips the return and lands on the throw below, so no
    // partly filled binding is ever built.
    missingId: {
      id = R.id.matchFollowStartRemind;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      HCImageView matchFollowStartRemind = ViewBindings.findChildViewById(rootView, id);
      if (matchFollowStartRemind == null) {
        break missingId;
      }

      id = R.id.remindMatch;
      TextView remindMatch = ViewBindings.findChildViewById(rootView, id);
      if (remindMatch == null) {
        break missingId;
      }

      id = R.id.ssGoalSound;
      HCImageView ssGoalSound = ViewBindings.findChildViewById(rootView, id);
      if (ssGoalSound == null) {
        break missingId;
      }

      id = R.id.ssGoalVibration;
      HCImageView ssGoalVibration = ViewBindings.findChildViewById(rootView, id);
      if (ssGoalVibration == null) {
        break missingId;
      }

      id = R.id.ssGuestSoundType;
      TextView ssGuestSoundType = ViewBindings.findChildViewById(rootView, id);
      if (ssGuestSoundType == null) {
        break missingId;
      }

      id = R.id.ssHomeSoundType;
      TextView ssHomeSoundType = ViewBindings.findChildViewById(rootView, id);
      if (ssHomeSoundType == null) {
        break missingId;
      }

      // ssIsPushFollow and the layout looked up next are separate lookups; finding one says
      // nothing about whether the other exists.
      id = R.id.ssIsPushFollow;
      HCImageView ssIsPushFollow = ViewBindings.findChildViewById(rootView, id);
      if (ssIsPushFollow == null) {
        break missingId;
      }

      id = R.id.ssIsPushFollowChildLayout;
      ConstraintLayout ssIsPushFollowChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssIsPushFollowChildLayout == null) {
        break missingId;
      }

      id = R.id.ssMatchBeforeFiveMinutes;
      HCImageView ssMatchBeforeFiveMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ssMatchBeforeFiveMinutes == null) {
        break missingId;
      }

      id = R.id.ssMatchInSeventyFiveMinutes;
      HCImageView ssMatchInSeventyFiveMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ssMatchInSeventyFiveMinutes == null) {
        break missingId;
      }

      id = R.id.ssRedCardSound;
      HCImageView ssRedCardSound = ViewBindings.findChildViewById(rootView, id);
      if (ssRedCardSound == null) {
        break missingId;
      }

      id = R.id.ssRedCardVibration;
      HCImageView ssRedCardVibration = ViewBindings.findChildViewById(rootView, id);
      if (ssRedCardVibration == null) {
        break missingId;
      }

      id = R.id.ssRemindRangeType;
      TextView ssRemindRangeType = ViewBindings.findChildViewById(rootView, id);
      if (ssRemindRangeType == null) {
        break missingId;
      }

      id = R.id.ssShowRanking;
      HCImageView ssShowRanking = ViewBindings.findChildViewById(rootView, id);
      if (ssShowRanking == null) {
        break missingId;
      }

      // The three surpriseMatch lookups run together here, but surpriseMatchLayoutFollow is
      // checked much later, at the very end.
      id = R.id.surpriseMatch;
      HCImageView surpriseMatch = ViewBindings.findChildViewById(rootView, id);
      if (surpriseMatch == null) {
        break missingId;
      }

      id = R.id.surpriseMatchDesc;
      TextView surpriseMatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (surpriseMatchDesc == null) {
        break missingId;
      }

      id = R.id.surpriseMatchLayout;
      ConstraintLayout surpriseMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (surpriseMatchLayout == null) {
        break missingId;
      }

      // From here the textView ids are checked in text order. If textView10 and textView3 are both
      // missing, the block breaks at textView10, which is tried first, and the exception names
      // textView10 only.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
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

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all thirty earlier views were found.
      id = R.id.surpriseMatchLayoutFollow;
      ConstraintLayout surpriseMatchLayoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (surpriseMatchLayoutFollow == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the root is some other view type, even
      // after every child was found.
      return new LayoutLiveRemindSettingFootballBinding((ScrollView) rootView,
          matchFollowStartRemind, remindMatch, ssGoalSound, ssGoalVibration, ssGuestSoundType,
          ssHomeSoundType, ssIsPushFollow, ssIsPushFollowChildLayout, ssMatchBeforeFiveMinutes,
          ssMatchInSeventyFiveMinutes, ssRedCardSound, ssRedCardVibration, ssRemindRangeType,
          ssShowRanking, surpriseMatch, surpriseMatchDesc, surpriseMatchLayout, textView10,
          textView15, textView16, textView17, textView18, textView19, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, surpriseMatchLayoutFollow);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, and the local variable may share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind are not forced to catch it. The
    // message carries the name of the first id, in lookup order, that had no view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
