/*
 * Fills four view fields of a OneRmbDialog by looking each one up by resource id in a source and
 * casting it to the field's type, then clears the same four fields on unbind; bind has to run
 * before the dialog uses these fields.
 */
package com.netease.lottery.manager.popup.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bun.miitmdid.R;

public class OneRmbDialog$$ViewBinder<T extends OneRmbDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is absent from the source,
        // so a missing view stops binding instead of leaving a null field.
        target.content = finder.castView((View) finder.findRequiredView(source, (int) R.id.content, "field 'content'"), (int) R.id.content, "field 'content'");
        // The ids are read from several generated R classes, so each field depends on that class's
        // id value.
        target.title = finder.castView((View) finder.findRequiredView(source, (int) androidx.media.R.id.title, "field 'title'"), (int) androidx.media.R.id.title, "field 'title'");
        target.button = finder.castView((View) finder.findRequiredView(source, (int) com.netease.lotterynews.R.id.button, "field 'button'"), (int) com.netease.lotterynews.R.id.button, "field 'button'");
        target.close = finder.castView((View) finder.findRequiredView(source, (int) com.netease.lotterynews.R.id.close, "field 'close'"), (int) com.netease.lotterynews.R.id.close, "field 'close'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view references, so the dialog no longer holds its views
        // after unbinding.
        target.content = null;
        target.title = null;
        target.button = null;
        target.close = null;
    }
}
