/*
 * Binds three views onto a CelebrityDialog target through ButterKnife. bind finds each required
 * view by ID in source and casts it into the matching target field, and unbind clears those same
 * fields.
 */
package com.netease.lottery.manager.popup.celebrity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class CelebrityDialog$$ViewBinder<T extends CelebrityDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the view is absent, and the description string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.celebrity_bg, "field 'celebrity_bg'");
        target.bgImage = finder.castView(view, R.id.celebrity_bg, "field 'celebrity_bg'");
        view = finder.findRequiredView(source, R.id.celebrity_time, "field 'celebrity_time'");
        target.dateText = finder.castView(view, R.id.celebrity_time, "field 'celebrity_time'");
        view = finder.findRequiredView(source, R.id.close, "field 'close'");
        target.closeButton = finder.castView(view, R.id.close, "field 'close'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views, so the target keeps no references to them after
        // unbinding.
        target.bgImage = null;
        target.dateText = null;
        target.closeButton = null;
    }
}
