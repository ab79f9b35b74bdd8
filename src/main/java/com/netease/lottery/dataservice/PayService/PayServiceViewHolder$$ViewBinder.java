/*
 * Binds the four TextView fields of PayServiceViewHolder to their views in the row layout, and
 * clears them again. bind looks up each id as a required view and casts it to the field's type.
 * unbind sets the same four fields to null, so the holder's views must not be used after
 * unbinding.
 */
package com.netease.lottery.dataservice.PayService;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class PayServiceViewHolder$$ViewBinder<T extends PayServiceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field description passed with each id is what a failed lookup reports, so a missing
        // view names the field it was meant for.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_hit, "field 'title'"), R.id.tv_hit, "field 'title'");
        target.content = finder.castView((View) finder.findRequiredView(source, com.bun.miitmdid.R.id.content, "field 'content'"), com.bun.miitmdid.R.id.content, "field 'content'");
        target.open = finder.castView((View) finder.findRequiredView(source, R.id.open, "field 'open'"), R.id.open, "field 'open'");
        target.openDate = finder.castView((View) finder.findRequiredView(source, R.id.open_date, "field 'openDate'"), R.id.open_date, "field 'openDate'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.content = null;
        target.open = null;
        target.openDate = null;
    }
}
