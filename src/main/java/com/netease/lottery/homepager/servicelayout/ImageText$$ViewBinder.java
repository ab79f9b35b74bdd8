/*
 * Copies views from the inflated item layout into the package-visible fields of an ImageText,
 * following ButterKnife's ViewBinder contract. bind looks up each of five ids on the source
 * through the Finder and casts the result to the field's type. unbind sets the same five fields
 * back to null, so the target no longer holds those views.
 */
package com.netease.lottery.homepager.servicelayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageText$$ViewBinder<T extends ImageText> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not present on the source, and castView fails when
        // the found view's type differs from the field's. The quoted field description is the text
        // used in either error.
        target.imageTextContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.image_text_content, "field 'imageTextContent'"), R.id.image_text_content, "field 'imageTextContent'");
        target.itemHomeServiceModelLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_home_service_model_layout, "field 'itemHomeServiceModelLayout'"), R.id.item_home_service_model_layout, "field 'itemHomeServiceModelLayout'");
        target.homeServiceModelImg = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_service_model_img, "field 'homeServiceModelImg'"), R.id.home_service_model_img, "field 'homeServiceModelImg'");
        target.homeServiceModelText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.home_service_model_text, "field 'homeServiceModelText'"), R.id.home_service_model_text, "field 'homeServiceModelText'");
        target.homeServiceModelNewImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_service_model_new_img, "field 'homeServiceModelNewImg'"), R.id.home_service_model_new_img, "field 'homeServiceModelNewImg'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the set of fields that bind assigns, so any field added to bind
        // needs a matching line here.
        target.imageTextContent = null;
        target.itemHomeServiceModelLayout = null;
        target.homeServiceModelImg = null;
        target.homeServiceModelText = null;
        target.homeServiceModelNewImg = null;
    }

}
