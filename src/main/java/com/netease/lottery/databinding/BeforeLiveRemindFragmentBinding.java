/*
 * Binds the views of the before_live_remind_fragment layout to typed fields, so callers can reach
 * them without making their own findViewById calls. A caller either inflates the layout through
 * one of the two inflate methods or passes an already inflated tree to bind, and both inflate
 * paths end in bind. bind looks up twenty-two child views in a fixed order. Only when every one is
 * found does it call the private constructor, which stores the root and each view. The instance
 * holds no other state, and its fields are final, so they never change after construction.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class BeforeLiveRemindFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; callers reach it only through getRoot, and bind
   * casts the view it is given to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field below is filled from the bind lookup of the id with the same name, and
   * none can be null once construction completes, because bind breaks out on any null.
   */
  @NonNull
  public final ImageView bbGoalSound;

  @NonNull
  public final ImageView bbGoalVibration;

  @NonNull
  public final TextView bbRemindRangeType;

  @NonNull
  public final ImageView ssGoalSound;

  @NonNull
  public final ImageView ssGoalVibration;

  @NonNull
  public final TextView ssGuestSoundType;

  @NonNull
  public final TextView ssHomeSoundType;

  @NonNull
  public final ImageView ssRedCardSound;

  @NonNull
  public final ImageView ssRedCardVibration;

  @NonNull
  public final TextView ssRemindRangeType;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView2;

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
   * Private so that bind is the only way to build an instance; it copies each parameter into its
   * field and checks nothing itself, relying on bind to have found every view first.
   */
  private BeforeLiveRemindFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bbGoalSound, @NonNull ImageView bbGoalVibration,
      @NonNull TextView bbRemindRangeType, @NonNull ImageView ssGoalSound,
      @NonNull ImageView ssGoalVibration, @NonNull TextView ssGuestSoundType,
      @NonNull TextView ssHomeSoundType, @NonNull ImageView ssRedCardSound,
      @NonNull ImageView ssRedCardVibration, @NonNull TextView ssRemindRangeType,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.bbGoalSound = bbGoalSound;
    this.bbGoalVibration = bbGoalVibration;
    this.bbRemindRangeType = bbRemindRangeType;
    this.ssGoalSound = ssGoalSound;
    this.ssGoalVibration = ssGoalVibration;
    this.ssGuestSoundType = ssGuestSoundType;
    this.ssHomeSoundType = ssHomeSoundType;
    this.ssRedCardSound = ssRedCardSound;
    this.ssRedCardVibration = ssRedCardVibration;
    this.ssRemindRangeType = ssRemindRangeType;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Returns the NestedScrollView that bind received, narrowed from the View return type of the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no parent: the layout is inflated with no parent to derive layout params
   * from, and it is never attached.
   */
  @NonNull
  public static BeforeLiveRemindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeforeLiveRemindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build root layout params for the
    // parent's type without adding the view; because inflate returns parent when it attaches, any
    // add is left to the next lines so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.before_live_remind_fragment, parent, false);
    // With attachToParent true the caller must supply a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated; rootView must be a NestedScrollView with all
   * twenty-two ids among its descendants.
   */
  @NonNull
  public static BeforeLiveRemindFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view just
    // sought; since the lookups run in a fixed order, a layout missing both bbGoalSound and
    // textView9 reports only bbGoalSound.
    missingId: {
      id = R.id.bbGoalSound;
      // findChildViewById searches under rootView and returns null when no view carries the id;
      // the generic result is cast to ImageView at this assignment, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      ImageView bbGoalSound = ViewBindings.findChildViewById(rootView, id);
      if (bbGoalSound == null) {
        break missingId;
      }

      id = R.id.bbGoalVibration;
      ImageView bbGoalVibration = ViewBindings.findChildViewById(rootView, id);
      if (bbGoalVibration == null) {
        break missingId;
      }

      id = R.id.bbRemindRangeType;
      TextView bbRemindRangeType = ViewBindings.findChildViewById(rootView, id);
      if (bbRemindRangeType == null) {
        break missingId;
      }

      id = R.id.ssGoalSound;
      ImageView ssGoalSound = ViewBindings.findChildViewById(rootView, id);
      if (ssGoalSound == null) {
        break missingId;
      }

      id = R.id.ssGoalVibration;
      ImageView ssGoalVibration = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ssRedCardSound;
      ImageView ssRedCardSound = ViewBindings.findChildViewById(rootView, id);
      if (ssRedCardSound == null) {
        break missingId;
      }

      id = R.id.ssRedCardVibration;
      ImageView ssRedCardVibration = ViewBindings.findChildViewById(rootView, id);
      if (ssRedCardVibration == null) {
        break missingId;
      }

      id = R.id.ssRemindRangeType;
      TextView ssRemindRangeType = ViewBindings.findChildViewById(rootView, id);
      if (ssRemindRangeType == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new BeforeLiveRemindFragmentBinding((NestedScrollView) rootView, bbGoalSound,
          bbGoalVibration, bbRemindRangeType, ssGoalSound, ssGoalVibration, ssGuestSoundType,
          ssHomeSoundType, ssRedCardSound, ssRedCardVibration, ssRemindRangeType, textView11,
          textView12, textView13, textView14, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, which is the exception type callers of bind
    // or inflate must be ready for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
