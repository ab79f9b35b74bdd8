/*
 * Binds the popupview_chat_exp layout, whose root is a RelativeLayout, to nine typed child views:
 * five TextViews, two plain Views, an HCCircleImageView and a ConstraintLayout. Both inflate
 * methods end in bind, which looks the views up by ID in a fixed order and throws, naming the
 * first one it cannot find. The constructor is private, so bind is the only way an instance is
 * made. It renames two views on the way: vDes becomes description and vFollow becomes
 * followButton.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class PopupviewChatExpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.div1 satisfies the lookup.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final HCCircleImageView expAvatar;

  @NonNull
  public final TextView expName;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView slogan;

  /**
   * Filled from the layout's R.id.vDes view, so edits to that view in the layout affect this
   * field.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final View vDiv;

  /**
   * Filled from the layout's R.id.vFollow view.
   */
  @NonNull
  public final TextView followButton;

  @NonNull
  public final ConstraintLayout vHeadContent;

  /**
   * Parameters keep the layout's ID names vDes and vFollow, while the fields they set are named
   * description and followButton. Several TextView parameters sit side by side, so the order must
   * match the call in bind.
   */
  private PopupviewChatExpBinding(@NonNull RelativeLayout rootView, @NonNull View div1,
      @NonNull HCCircleImageView expAvatar, @NonNull TextView expName, @NonNull TextView fans,
      @NonNull TextView slogan, @NonNull TextView vDes, @NonNull View vDiv,
      @NonNull TextView vFollow, @NonNull ConstraintLayout vHeadContent) {
    this.rootView = rootView;
    this.div1 = div1;
    this.expAvatar = expAvatar;
    this.expName = expName;
    this.fans = fans;
    this.slogan = slogan;
    this.description = vDes;
    this.vDiv = vDiv;
    this.followButton = vFollow;
    this.vHeadContent = vHeadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PopupviewChatExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws. Because the attach
   * happens before bind, a missing view throws after the root is already in parent.
   */
  @NonNull
  public static PopupviewChatExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupview_chat_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewChatExpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The first miss ends the search. For example, if div1 and expAvatar exist but expName does
      // not, id is R.id.expName when the block is left, and the six later lookups never run.
      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.expAvatar;
      HCCircleImageView expAvatar = ViewBindings.findChildViewById(rootView, id);
      if (expAvatar == null) {
        break missingId;
      }

      id = R.id.expName;
      TextView expName = ViewBindings.findChildViewById(rootView, id);
      if (expName == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.vDes;
      TextView vDes = ViewBindings.findChildViewById(rootView, id);
      if (vDes == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView vFollow = ViewBindings.findChildViewById(rootView, id);
      if (vFollow == null) {
        break missingId;
      }

      // vHeadContent is assigned to a ConstraintLayout variable, so a view of another class under
      // this ID throws ClassCastException rather than the missing-view error.
      id = R.id.vHeadContent;
      ConstraintLayout vHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (vHeadContent == null) {
        break missingId;
      }

      // Reached only when all nine views are found. The cast requires the layout's root to be a
      // RelativeLayout.
      return new PopupviewChatExpBinding((RelativeLayout) rootView, div1, expAvatar, expName, fans,
          slogan, vDes, vDiv, vFollow, vHeadContent);
    }
    // getResourceName converts the int ID into its full resource name for the message; it throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
