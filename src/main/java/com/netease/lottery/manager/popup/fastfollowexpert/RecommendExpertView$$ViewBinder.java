/*
 * Looks up the six views of one expert row inside a source view: avatar, nickname, slogan,
 * description, select icon and follow label. It casts each one to its field type and stores it on
 * the RecommendExpertView. unbind sets all six fields back to null.
 */
package com.netease.lottery.manager.popup.fastfollowexpert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class RecommendExpertView$$ViewBinder<T extends RecommendExpertView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.headView = finder.castView((View) finder.findRequiredView(source, (int) R.id.avatar, "field 'headView'"), (int) R.id.avatar, "field 'headView'");
        target.nameTv = finder.castView((View) finder.findRequiredView(source, (int) R.id.nickname, "field 'nameTv'"), (int) R.id.nickname, "field 'nameTv'");
        target.sloganTv = finder.castView((View) finder.findRequiredView(source, (int) R.id.slogan, "field 'sloganTv'"), (int) R.id.slogan, "field 'sloganTv'");
        target.desTv = finder.castView((View) finder.findRequiredView(source, (int) R.id.des, "field 'desTv'"), (int) R.id.des, "field 'desTv'");
        // is_select is the icon that the row's click handler toggles, and is_follow is the label
        // shown in its place once the expert is followed. A missing id stops binding with the
        // quoted field name.
        target.is_select = finder.castView((View) finder.findRequiredView(source, (int) R.id.is_select, "field 'is_select'"), (int) R.id.is_select, "field 'is_select'");
        target.is_follow = finder.castView((View) finder.findRequiredView(source, (int) R.id.is_follow, "field 'is_follow'"), (int) R.id.is_follow, "field 'is_follow'");
    }

    @Override
    public void unbind(T target) {
        target.headView = null;
        target.nameTv = null;
        target.sloganTv = null;
        target.desTv = null;
        target.is_select = null;
        target.is_follow = null;
    }
}
