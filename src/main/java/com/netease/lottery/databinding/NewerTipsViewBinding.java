/*
 * Binds a ConstraintLayout-rooted view tree to typed references for two HCImageViews and five
 * TextViews. The static bind method looks up each child by resource id in a fixed order and stops
 * at the first one that is absent. If every lookup succeeds, it hands all seven views to the
 * private constructor. Because the fields are final, a binding refers only to the tree it was
 * built from.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class NewerTipsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView background;

  @NonNull
  public final TextView buyOther;

  @NonNull
  public final HCImageView lock;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  @NonNull
  public final TextView tips4;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field gets a non-null reference.
   */
  private NewerTipsViewBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView background,
      @NonNull TextView buyOther, @NonNull HCImageView lock, @NonNull TextView tips1,
      @NonNull TextView tips2, @NonNull TextView tips3, @NonNull TextView tips4) {
    this.rootView = rootView;
    this.background = background;
    this.buyOther = buyOther;
    this.lock = lock;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tips4 = tips4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException instead of returning null, so callers can use every field
   * without checks; a root that is not a ConstraintLayout fails with a ClassCastException at the
   * cast below.
   */
  @NonNull
  public static NewerTipsViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.vBackground;
      // findChildViewById is generic, so its result is cast to the declared type; a view of
      // another class under this id throws ClassCastException here.
      HCImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.vBuyOther;
      TextView buyOther = ViewBindings.findChildViewById(rootView, id);
      if (buyOther == null) {
        break missingId;
      }

      id = R.id.vLock;
      HCImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.vTips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.vTips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.vTips3;
      TextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.vTips4;
      TextView tips4 = ViewBindings.findChildViewById(rootView, id);
      if (tips4 == null) {
        break missingId;
      }

      return new NewerTipsViewBinding((ConstraintLayout) rootView, background, buyOther, lock,
          tips1, tips2, tips3, tips4);
    }
    // id is reassigned before each lookup, so it holds the first absent one: if vBackground and
    // vBuyOther are found but vLock is not, the message names vLock in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
