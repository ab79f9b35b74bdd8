/*
 * Connects the views of a NewUserGiftsActivity layout to its fields. bind looks up each id in the
 * source, casts the view to the field's type and stores it. unbind clears the same eleven fields.
 * bind has to run after the layout exists and before any of these fields are read, and after
 * unbind they are null again.
 */
package com.netease.lottery.popup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class NewUserGiftsActivity$$ViewBinder<T extends NewUserGiftsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from source, findRequiredView fails and the
   * quoted description names the field; castView fails the same way when the view's class does not
   * match the field's type. A failure part way through leaves the earlier fields set and the later
   * ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'close'");
    target.close = finder.castView(view, R.id.iv_close, "field 'close'");
    view = finder.findRequiredView(source, R.id.tv_coupon_Subtitle, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.tv_coupon_Subtitle, "field 'subTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'couponIv'");
    target.couponIv = finder.castView(view, R.id.iv_coupon, "field 'couponIv'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'phone_layout'");
    target.phone_layout = finder.castView(view, R.id.phone_layout, "field 'phone_layout'");
    view = finder.findRequiredView(source, R.id.phone_number_edit, "field 'phoneNumberEdit'");
    target.phoneNumberEdit = finder.castView(view, R.id.phone_number_edit, "field 'phoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.phone_code_edit, "field 'phoneCodeEdit'");
    target.phoneCodeEdit = finder.castView(view, R.id.phone_code_edit, "field 'phoneCodeEdit'");
    view = finder.findRequiredView(source, R.id.phone_number_get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.phone_number_get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.tv_coupon_button, "field 'bindButton'");
    target.bindButton = finder.castView(view, R.id.tv_coupon_button, "field 'bindButton'");
    view = finder.findRequiredView(source, R.id.area_code, "field 'areaCode'");
    target.areaCode = finder.castView(view, R.id.area_code, "field 'areaCode'");
    view = finder.findRequiredView(source, R.id.area_code_layout, "field 'areaCodeLayout'");
    target.areaCodeLayout = finder.castView(view, R.id.area_code_layout, "field 'areaCodeLayout'");
  }

  /**
   * Drops every reference that bind set, so the views can be released along with their layout.
   * Code that reads these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.close = null;
    target.subTitle = null;
    target.title = null;
    target.couponIv = null;
    target.phone_layout = null;
    target.phoneNumberEdit = null;
    target.phoneCodeEdit = null;
    target.getCode = null;
    target.bindButton = null;
    target.areaCode = null;
    target.areaCodeLayout = null;
  }
}
