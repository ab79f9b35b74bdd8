/*
 * Binds the single mTcmImg field of a TcmEntranceViewHolder to the tcm_img view, failing if it is
 * missing or incompatible, and clears it on unbind.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class TcmEntranceViewHolder$$ViewBinder<T extends TcmEntranceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTcmImg = finder.castView((View) finder.findRequiredView(source, R.id.tcm_img, "field 'mTcmImg'"), R.id.tcm_img, "field 'mTcmImg'");
    }

    @Override
    public void unbind(T target) {
        target.mTcmImg = null;
    }
}
