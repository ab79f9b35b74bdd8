/*
 * Binds and clears ExpHolder's two views: bind finds the required iv_head and tv_exp_name views in
 * source and casts them into headView and expName, failing with the quoted field name if either is
 * missing, and unbind sets both fields to null.
 */
package com.netease.lottery.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpHolder$$ViewBinder<T extends ExpHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'headView'");
        target.headView = finder.castView(view, R.id.iv_head, "field 'headView'");

        view = (View) finder.findRequiredView(source, R.id.tv_exp_name, "field 'expName'");
        target.expName = finder.castView(view, R.id.tv_exp_name, "field 'expName'");
    }

    @Override
    public void unbind(T target) {
        target.headView = null;

        target.expName = null;

    }
}
