/*
 * Binds five TextViews of a ConstraintLayout-rooted layout to public fields. Only bind is offered,
 * so the caller inflates the layout itself and passes its root in. Lookups run in a fixed order,
 * and the object is built only when all five views are present.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final TextView jingdongPay;

  @NonNull
  public final TextView jingdongPayTips;

  @NonNull
  public final TextView unionPay;

  @NonNull
  public final TextView wechatPay;

  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliPay,
      @NonNull TextView jingdongPay, @NonNull TextView jingdongPayTips,
      @NonNull TextView unionPay, @NonNull TextView wechatPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.jingdongPay = jingdongPay;
    this.jingdongPayTips = jingdongPayTips;
    this.unionPay = unionPay;
    this.wechatPay = wechatPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if vAliPay and vJingdongPay exist but vJingdongPayTips does not, id still holds
    // vJingdongPayTips when the break fires, and that name goes into the exception.
    missingId: {
      id = R.id.vAliPay;
      TextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.vJingdongPay;
      TextView jingdongPay = ViewBindings.findChildViewById(rootView, id);
      if (jingdongPay == null) {
        break missingId;
      }

      id = R.id.vJingdongPayTips;
      TextView jingdongPayTips = ViewBindings.findChildViewById(rootView, id);
      if (jingdongPayTips == null) {
        break missingId;
      }

      id = R.id.vUnionPay;
      TextView unionPay = ViewBindings.findChildViewById(rootView, id);
      if (unionPay == null) {
        break missingId;
      }

      id = R.id.vWechatPay;
      TextView wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child was found.
      return new DialogPayBinding((ConstraintLayout) rootView, aliPay, jingdongPay,
          jingdongPayTips, unionPay, wechatPay);
    }
    // getResourceName yields the full package:type/entry name; it throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
