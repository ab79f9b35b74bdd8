/*
 * Looks up each required view of NewUserGiftsActivity by resource id, casts it to its widget type
 * and stores it in the matching activity field; unbind later clears those same fields. The
 * activity calls ButterKnife.bind right after setContentView, so every id must exist in that
 * layout or binding fails. Unbinding nulls all fourteen fields, so the target no longer references
 * the bound views.
 */
package com.netease.lottery.manager.popup;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class NewUserGiftsActivity$$ViewBinder<T extends NewUserGiftsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to findRequiredView and castView names the target field, so when
   * a view is missing or has the wrong type, the error from ButterKnife says which field could not
   * be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.close = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'");
    // Field names do not always match their ids: iv_coupon is found under vCouponIcon, couponIv
    // under coupon_button, bind_tv_title under tv_title and getCode under phone_number_get_code.
    target.iv_coupon = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.vCouponIcon, "field 'iv_coupon'"), R.id.vCouponIcon, "field 'iv_coupon'");
    // This lookup uses the id constant from androidx.media.R rather than the app's R, so the
    // layout's title view must carry that id.
    target.title = (android.widget.TextView) finder.castView(finder.findRequiredView(source, androidx.media.R.id.title, "field 'title'"), androidx.media.R.id.title, "field 'title'");
    target.sub_title = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.sub_title, "field 'sub_title'"), R.id.sub_title, "field 'sub_title'");
    target.couponIv = (android.widget.Button) finder.castView(finder.findRequiredView(source, R.id.coupon_button, "field 'couponIv'"), R.id.coupon_button, "field 'couponIv'");
    target.bind_layout = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.bind_layout, "field 'bind_layout'"), R.id.bind_layout, "field 'bind_layout'");
    target.bind_tv_title = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'bind_tv_title'"), R.id.tv_title, "field 'bind_tv_title'");
    target.bind_tv_coupon_button = (android.widget.Button) finder.castView(finder.findRequiredView(source, R.id.tv_coupon_button, "field 'bind_tv_coupon_button'"), R.id.tv_coupon_button, "field 'bind_tv_coupon_button'");
    target.bind_phone_layout = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.phone_layout, "field 'bind_phone_layout'"), R.id.phone_layout, "field 'bind_phone_layout'");
    target.bind_area_code_layout = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.area_code_layout, "field 'bind_area_code_layout'"), R.id.area_code_layout, "field 'bind_area_code_layout'");
    target.areaCode = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.area_code, "field 'areaCode'"), R.id.area_code, "field 'areaCode'");
    target.phoneNumberEdit = (android.widget.EditText) finder.castView(finder.findRequiredView(source, R.id.phone_number_edit, "field 'phoneNumberEdit'"), R.id.phone_number_edit, "field 'phoneNumberEdit'");
    target.phoneCodeEdit = (android.widget.EditText) finder.castView(finder.findRequiredView(source, R.id.phone_code_edit, "field 'phoneCodeEdit'"), R.id.phone_code_edit, "field 'phoneCodeEdit'");
    target.getCode = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.phone_number_get_code, "field 'getCode'"), R.id.phone_number_get_code, "field 'getCode'");
  }

  /**
   * Nulls every field that bind set, in the same order, so no view reference outlives the binding.
   */
  @Override
  public void unbind(T target) {
    target.close = null;
    target.iv_coupon = null;
    target.title = null;
    target.sub_title = null;
    target.couponIv = null;
    target.bind_layout = null;
    target.bind_tv_title = null;
    target.bind_tv_coupon_button = null;
    target.bind_phone_layout = null;
    target.bind_area_code_layout = null;
    target.areaCode = null;
    target.phoneNumberEdit = null;
    target.phoneCodeEdit = null;
    target.getCode = null;
  }
}
