/*
 * Binds a LinearLayout-rooted item to one required HCImageView child. bind throws a
 * NullPointerException naming vAdVip when that child is absent.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemSchemeVipGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView adVip;

  private ItemSchemeVipGuideBinding(@NonNull LinearLayout rootView, @NonNull HCImageView adVip) {
    this.rootView = rootView;
    this.adVip = adVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeVipGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is written only on the failure path, which is the only way to fall out of this block to
    // the throw.
    missingId: {
      HCImageView adVip = ViewBindings.findChildViewById(rootView, R.id.vAdVip);
      if (adVip == null) {
        id = R.id.vAdVip;
        break missingId;
      }

      // Unlike most bindings here, the root is cast to LinearLayout; another root class throws
      // ClassCastException.
      return new ItemSchemeVipGuideBinding((LinearLayout) rootView, adVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
