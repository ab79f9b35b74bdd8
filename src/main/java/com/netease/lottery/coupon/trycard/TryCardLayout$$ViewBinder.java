/*
 * Butter Knife binder for TryCardLayout. bind looks up each view by id in source, casts it to the
 * field's type and stores it on the target. unbind clears the same eight fields. The ids and field
 * names here must stay in step with the @Bind annotations on TryCardLayout, or views land in the
 * wrong fields.
 */
package com.netease.lottery.coupon.trycard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class TryCardLayout$$ViewBinder<T extends TryCardLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // source view. A missing view therefore surfaces at bind time rather than as a null later
        // in bindCard.
        view = (View) finder.findRequiredView(source, R.id.card_main_layout, "field 'card_main_layout'");
        target.card_main_layout = (LinearLayout) finder.castView(view, R.id.card_main_layout, "field 'card_main_layout'");
        view = (View) finder.findRequiredView(source, R.id.vCardContent, "field 'cardContent'");
        target.cardContent = (LinearLayout) finder.castView(view, R.id.vCardContent, "field 'cardContent'");
        view = (View) finder.findRequiredView(source, R.id.vCardName, "field 'card_name'");
        target.card_name = (TextView) finder.castView(view, R.id.vCardName, "field 'card_name'");
        view = (View) finder.findRequiredView(source, R.id.vCardStatus, "field 'card_status'");
        target.card_status = (TextView) finder.castView(view, R.id.vCardStatus, "field 'card_status'");
        view = (View) finder.findRequiredView(source, R.id.vCardExpire, "field 'card_expire'");
        target.card_expire = (TextView) finder.castView(view, R.id.vCardExpire, "field 'card_expire'");
        view = (View) finder.findRequiredView(source, R.id.mCardVipLevelDesc, "field 'mCardVipLevelDesc'");
        target.mCardVipLevelDesc = (TextView) finder.castView(view, R.id.mCardVipLevelDesc, "field 'mCardVipLevelDesc'");
        view = (View) finder.findRequiredView(source, R.id.vDiv, "field 'div'");
        // div is declared as a plain View, so it is stored without a cast step.
        target.div = view;
        view = (View) finder.findRequiredView(source, R.id.card_data_type, "field 'mCardDataType'");
        target.mCardDataType = (TextView) finder.castView(view, R.id.card_data_type, "field 'mCardDataType'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every reference lets the card's child views be released once the target is
        // unbound.
        target.card_main_layout = null;
        target.cardContent = null;
        target.card_name = null;
        target.card_status = null;
        target.card_expire = null;
        target.mCardVipLevelDesc = null;
        target.div = null;
        target.mCardDataType = null;
    }
}
