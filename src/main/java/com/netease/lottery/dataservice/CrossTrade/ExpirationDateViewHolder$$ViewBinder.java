/*
 * Copies the eight views of the expiration/renewal card into an ExpirationDateViewHolder, and
 * clears them again. bind finds each required view by ID in the source, casts it to the field's
 * declared type (TextView, LinearLayout or Button) and assigns it. unbind sets every field back to
 * null so the holder drops its view references.
 */
package com.netease.lottery.dataservice.CrossTrade;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class ExpirationDateViewHolder$$ViewBinder<T extends ExpirationDateViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails if its ID is absent from the layout. The quoted field name identifies
        // which binding failed, so renaming a field or ID means updating both the annotation and
        // this line.
        target.mExpirationDate = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cross_trade_expiration_date, "field 'mExpirationDate'"), R.id.cross_trade_expiration_date, "field 'mExpirationDate'");
        target.mExpirationButton = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cross_trade_expiration_button, "field 'mExpirationButton'"), R.id.cross_trade_expiration_button, "field 'mExpirationButton'");
        target.show_state_tv_layout = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.show_state_tv_layout, "field 'show_state_tv_layout'"), R.id.show_state_tv_layout, "field 'show_state_tv_layout'");
        target.showStateTv = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.show_state_tv, "field 'showStateTv'"), R.id.show_state_tv, "field 'showStateTv'");
        target.show_state_tv_des = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.show_state_tv_des, "field 'show_state_tv_des'"), R.id.show_state_tv_des, "field 'show_state_tv_des'");
        target.openSendScoreBtn = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.open_send_score_btn, "field 'openSendScoreBtn'"), R.id.open_send_score_btn, "field 'openSendScoreBtn'");
        target.crossTradeDesTv = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cross_trade_des_tv, "field 'crossTradeDesTv'"), R.id.cross_trade_des_tv, "field 'crossTradeDesTv'");
        // This layout and openSendScoreBtn receive click listeners in the holder's constructor, so
        // neither may be null after bind.
        target.expirationdateLayout = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.expiration_date_layout, "field 'expirationdateLayout'"), R.id.expiration_date_layout, "field 'expirationdateLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order they were bound. Listeners set on the views are left
        // untouched.
        target.mExpirationDate = null;
        target.mExpirationButton = null;
        target.show_state_tv_layout = null;
        target.showStateTv = null;
        target.show_state_tv_des = null;
        target.openSendScoreBtn = null;
        target.crossTradeDesTv = null;
        target.expirationdateLayout = null;
    }
}
