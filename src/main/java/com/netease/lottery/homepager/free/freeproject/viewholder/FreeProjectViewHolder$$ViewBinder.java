/*
 * Connects each view field of a FreeProjectViewHolder to its view in the item layout by id, and
 * clears those fields again on unbind.
 */
package com.netease.lottery.homepager.free.freeproject.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class FreeProjectViewHolder$$ViewBinder<T extends FreeProjectViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view is not of the field's declared type, each naming the field in its message.
        target.mAvatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'"), R.id.avatar, "field 'mAvatarView'");
        target.mNameView = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mNameView'"), R.id.name, "field 'mNameView'");
        target.mTimeView = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'mTimeView'"), R.id.time, "field 'mTimeView'");
        target.article_intro_view = finder.castView((View) finder.findRequiredView(source, R.id.article_intro_view, "field 'article_intro_view'"), R.id.article_intro_view, "field 'article_intro_view'");
        // div is kept as a plain View, so no cast is needed.
        target.div = (View) finder.findRequiredView(source, R.id
                .div, "field 'div'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder stop keeping the views alive after unbind.
        target.mAvatarView = null;
        target.mNameView = null;
        target.mTimeView = null;
        target.article_intro_view = null;
        target.div = null;
    }
}
