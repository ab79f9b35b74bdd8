/*
 * ButterKnife binder: bind looks up the required network_view in the source, casts it to
 * NetworkErrorView and stores it in the holder's errorView field, and unbind sets that field back
 * to null.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public class ErrorPageViewHolder$$ViewBinder<T extends ErrorPageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.network_view, "field 'errorView'");
        target.errorView = (NetworkErrorView) finder.castView(view, R.id.network_view, "field 'errorView'");
    }

    @Override
    public void unbind(T target) {
        target.errorView = null;
    }
}
