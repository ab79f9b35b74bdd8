/*
 * Binds the new_user_gifts_dialog layout: a ConstraintLayout root and thirteen children, made up
 * of image views, text views, a nested ConstraintLayout, a LinearLayout, a FrameLayout and three
 * Guidelines. Only the three-argument inflate is offered; it inflates without attaching, adds the
 * root to the parent on request, then hands it to bind. bind resolves every id in a fixed order
 * and constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class NewUserGiftsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a View, so bind finds it by id like any other child, and the guideline
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline agreeEndGuideline;

  @NonNull
  public final Guideline agreeStartGuideline;

  @NonNull
  public final HCImageView background;

  @NonNull
  public final HCImageView button;

  @NonNull
  public final Guideline btnBottomGuideline;

  @NonNull
  public final HCImageView close;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; bind finds it by its own id,
   * vContent.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView isAgree;

  @NonNull
  public final HCImageView isAgreeIcon;

  @NonNull
  public final LinearLayout isAgreeLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final HCImageView timeBg;

  @NonNull
  public final FrameLayout timeLayout;

  private NewUserGiftsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline agreeEndGuideline, @NonNull Guideline agreeStartGuideline,
      @NonNull HCImageView background, @NonNull HCImageView button,
      @NonNull Guideline btnBottomGuideline, @NonNull HCImageView close,
      @NonNull ConstraintLayout content, @NonNull TextView isAgree, @NonNull HCImageView isAgreeIcon,
      @NonNull LinearLayout isAgreeLayout, @NonNull TextView time, @NonNull HCImageView timeBg,
      @NonNull FrameLayout timeLayout) {
    this.rootView = rootView;
    this.agreeEndGuideline = agreeEndGuideline;
    this.agreeStartGuideline = agreeStartGuideline;
    this.background = background;
    this.button = button;
    this.btnBottomGuideline = btnBottomGuideline;
    this.close = close;
    this.content = content;
    this.isAgree = isAgree;
    this.isAgreeIcon = isAgreeIcon;
    this.isAgreeLayout = isAgreeLayout;
    this.time = time;
    this.timeBg = timeBg;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserGiftsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the dialog's own root, which bind
    // must receive; passing parent still lets it build layout params from the container.
    View root = inflater.inflate(R.layout.new_user_gifts_dialog, parent, false);
    // Only here is parent dereferenced, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserGiftsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it tells the error path which view was
    // absent.
    int id;
    // Each null result breaks out of this block, so later lookups are skipped and the constructor
    // is never reached.
    missingId: {
      id = R.id.vAgreeEndGuideline;
      Guideline agreeEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (agreeEndGuideline == null) {
        break missingId;
      }

      id = R.id.vAgreeStartGuideline;
      Guideline agreeStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (agreeStartGuideline == null) {
        break missingId;
      }

      // The fields background and button are bound to vBG and vBtn, so the field and id names
      // differ.
      id = R.id.vBG;
      HCImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.vBtn;
      HCImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.vBtnBottomGuideline;
      Guideline btnBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomGuideline == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.vContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vIsAgree;
      TextView isAgree = ViewBindings.findChildViewById(rootView, id);
      if (isAgree == null) {
        break missingId;
      }

      id = R.id.vIsAgreeIcon;
      HCImageView isAgreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (isAgreeIcon == null) {
        break missingId;
      }

      id = R.id.vIsAgreeLayout;
      LinearLayout isAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (isAgreeLayout == null) {
        break missingId;
      }

      id = R.id.vTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vTimeBg;
      HCImageView timeBg = ViewBindings.findChildViewById(rootView, id);
      if (timeBg == null) {
        break missingId;
      }

      id = R.id.vTimeLayout;
      FrameLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Every child was found; the cast requires the layout's top element to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new NewUserGiftsDialogBinding((ConstraintLayout) rootView, agreeEndGuideline,
          agreeStartGuideline, background, button, btnBottomGuideline, close, content, isAgree,
          isAgreeIcon, isAgreeLayout, time, timeBg, timeLayout);
    }
    // Resolves the id to its package:type/entry name for the message. If, for example, vTimeLayout
    // were absent, the exception text would end in id/vTimeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
