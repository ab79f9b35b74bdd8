/*
 * Binds twelve child views of the dialog_personal_info layout, rooted in a ConstraintLayout, to
 * public fields. inflate creates the hierarchy and forwards its root to bind. bind resolves each
 * id beneath that root in declaration order and returns an instance only when every view exists,
 * so callers can use the fields without null checks. The fields mix image views, text views,
 * LinearLayout containers and a ProgressBar.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView bg;

  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final LinearLayout chatPourLevelLayout;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView expertDesc;

  @NonNull
  public final LinearLayout expertLayout;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout tips;

  private DialogPersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView bg,
      @NonNull HCCircleImageView avatar, @NonNull LinearLayout chatPourLevelLayout,
      @NonNull HCImageView close, @NonNull LinearLayout errorLayout, @NonNull TextView errorText,
      @NonNull TextView expertDesc, @NonNull LinearLayout expertLayout, @NonNull TextView follow,
      @NonNull ProgressBar loading, @NonNull TextView name,
      @NonNull LinearLayout tips) {
    this.rootView = rootView;
    this.bg = bg;
    this.avatar = avatar;
    this.chatPourLevelLayout = chatPourLevelLayout;
    this.close = close;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.expertDesc = expertDesc;
    this.expertLayout = expertLayout;
    this.follow = follow;
    this.loading = loading;
    this.name = name;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root tag's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by inflate, so the returned
    // binding always wraps the same freshly inflated root; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      HCImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      // Field names drop the v prefix of their ids: avatar comes from vAvatar, close from vClose,
      // and so on through vTips.
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.vChatPourLevelLayout;
      LinearLayout chatPourLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatPourLevelLayout == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.vErrorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.vErrorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.vExpertDesc;
      TextView expertDesc = ViewBindings.findChildViewById(rootView, id);
      if (expertDesc == null) {
        break missingId;
      }

      id = R.id.vExpertLayout;
      LinearLayout expertLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertLayout == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.vLoading;
      // The generic result is cast to the declared local type, so a layout that uses another view
      // class under vLoading throws ClassCastException here instead of reaching the missing-id
      // path.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vTips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new DialogPersonalInfoBinding((ConstraintLayout) rootView, bg, avatar,
          chatPourLevelLayout, close, errorLayout, errorText, expertDesc, expertLayout, follow,
          loading, name, tips);
    }
    // Example: if bg through vName are present but vTips is absent, id holds vTips and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
