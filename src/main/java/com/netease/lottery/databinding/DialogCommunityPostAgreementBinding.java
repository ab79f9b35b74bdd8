/*
 * Turns the community post agreement dialog layout into an object that holds its six child views
 * as typed fields. inflate builds the view tree and passes its root to bind. bind finds each child
 * by id and calls the private constructor. A binding exists only when every lookup succeeded, so
 * none of its fields is null.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class DialogCommunityPostAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vAgree;

  @NonNull
  public final View vBG;

  @NonNull
  public final TextView vCancel;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final FrameLayout vWebLayout;

  private DialogCommunityPostAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vAgree, @NonNull View vBG, @NonNull TextView vCancel,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull FrameLayout vWebLayout) {
    this.rootView = rootView;
    this.vAgree = vAgree;
    this.vBG = vBG;
    this.vCancel = vCancel;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vWebLayout = vWebLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to it afterwards
   * when attachToParent is true, and in that case a null parent makes addView throw.
   */
  @NonNull
  public static DialogCommunityPostAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_post_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPostAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing view breaks out of this labeled block with id
    // still holding that view's id. For example, if vBG is absent, id is R.id.vBG and vCancel
    // onward are never looked up.
    missingId: {
      id = R.id.vAgree;
      TextView vAgree = ViewBindings.findChildViewById(rootView, id);
      if (vAgree == null) {
        break missingId;
      }

      id = R.id.vBG;
      View vBG = ViewBindings.findChildViewById(rootView, id);
      if (vBG == null) {
        break missingId;
      }

      id = R.id.vCancel;
      TextView vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vWebLayout;
      FrameLayout vWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWebLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogCommunityPostAgreementBinding((ConstraintLayout) rootView, vAgree, vBG,
          vCancel, vLine1, vLine2, vWebLayout);
    }
    // getResourceName maps the failing integer id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
