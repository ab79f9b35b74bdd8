/*
 * Binds a LinearLayout-rooted layout to an HCCircleImageView avatar and a TextView name, found
 * under the ids vExpAvatar1 and vExpName1. bind resolves both before constructing, so neither
 * public field is null on an instance.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class ViewChatExpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCCircleImageView expAvatar;

  @NonNull
  public final TextView expName;

  private ViewChatExpBinding(@NonNull LinearLayout rootView,
      @NonNull HCCircleImageView vExpAvatar1, @NonNull TextView vExpName1) {
    this.rootView = rootView;
    this.expAvatar = vExpAvatar1;
    this.expName = vExpName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatExpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The avatar is looked up first, so if both views are missing, the exception names
    // vExpAvatar1; a view of the wrong class under either id fails with ClassCastException
    // instead.
    missingId: {
      id = R.id.vExpAvatar1;
      HCCircleImageView vExpAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (vExpAvatar1 == null) {
        break missingId;
      }

      id = R.id.vExpName1;
      TextView vExpName1 = ViewBindings.findChildViewById(rootView, id);
      if (vExpName1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ViewChatExpBinding((LinearLayout) rootView, vExpAvatar1, vExpName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
