/*
 * Binds a record row's title and time views using ids from the imported androidx.media.R, and the
 * price view using the app's own R. unbind clears the same three fields. The ids must match the
 * @Bind annotations in PointsRecordHolder.
 */
package com.netease.lottery.coupon.card.PointsRecord;

import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import butterknife.ButterKnife;

public class PointsRecordHolder$$ViewBinder<T extends PointsRecordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // R in this class refers to androidx.media.R, which is why price names the app's R class
        // in full.
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.price = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.price, "field 'price'"), com.netease.lotterynews.R.id.price, "field 'price'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.time = null;
        target.price = null;
    }
}
