/*
 * Connects the settings fragment's annotated view fields to the views in its inflated layout, and
 * later drops those references. ButterKnife calls bind with the root to search, and bind looks up
 * each id in turn and assigns the cast view to the matching package-private field. unbind sets the
 * same eleven fields back to null, so the fragment no longer holds the views.
 */
package com.netease.lottery.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

/**
 * Generic over subclasses of the fragment, so the same binder also fills the fields a subclass
 * inherits.
 */
public class OddsSettingFragment$$ViewBinder<T extends OddsSettingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup; each find is followed at once by a cast into its field.
        View view;
        // findRequiredView fails instead of returning null when the id is absent under source, and
        // the quoted field name only labels that failure. castView then checks that the view
        // matches the field's type, here ImageView.
        view = finder.findRequiredView(source, R.id.open_tradeOdds, "field 'tradeOddsOpen'");
        target.tradeOddsOpen = finder.castView(view, R.id.open_tradeOdds, "field 'tradeOddsOpen'");
        view = finder.findRequiredView(source, R.id.open_asiaTrade, "field 'asiaTradeOpen'");
        target.asiaTradeOpen = finder.castView(view, R.id.open_asiaTrade, "field 'asiaTradeOpen'");
        view = finder.findRequiredView(source, R.id.open_waterLevel, "field 'waterLevelOpen'");
        target.waterLevelOpen = finder.castView(view, R.id.open_waterLevel, "field 'waterLevelOpen'");
        view = finder.findRequiredView(source, R.id.open_onlyOpenPushMatch, "field 'onlyPushMatchOpen'");
        target.onlyPushMatchOpen = finder.castView(view, R.id.open_onlyOpenPushMatch, "field 'onlyPushMatchOpen'");
        view = finder.findRequiredView(source, R.id.data_origin_layout, "field 'dataOriginLayout'");
        target.dataOriginLayout = finder.castView(view, R.id.data_origin_layout, "field 'dataOriginLayout'");
        view = finder.findRequiredView(source, R.id.odds_changes_time, "field 'oddsChangeTime'");
        target.oddsChangeTime = finder.castView(view, R.id.odds_changes_time, "field 'oddsChangeTime'");
        view = finder.findRequiredView(source, R.id.waterLevel_tips, "field 'waterLevelTips'");
        target.waterLevelTips = finder.castView(view, R.id.waterLevel_tips, "field 'waterLevelTips'");
        view = finder.findRequiredView(source, R.id.time_add_money_layout, "field 'oddsChangeTimeLayout'");
        target.oddsChangeTimeLayout = finder.castView(view, R.id.time_add_money_layout, "field 'oddsChangeTimeLayout'");
        view = finder.findRequiredView(source, R.id.asiaTradechange_tv, "field 'asiaTradechangeTV'");
        target.asiaTradechangeTV = finder.castView(view, R.id.asiaTradechange_tv, "field 'asiaTradechangeTV'");
        view = finder.findRequiredView(source, R.id.addPay, "field 'addPayTV'");
        target.addPayTV = finder.castView(view, R.id.addPay, "field 'addPayTV'");
        // The RadioGroup bound here is the container the fragment later empties and refills with
        // generated radio buttons.
        view = finder.findRequiredView(source, R.id.item_container_waterLevel, "field 'containerWaterLevel'");
        target.containerWaterLevel = finder.castView(view, R.id.item_container_waterLevel, "field 'containerWaterLevel'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same order. Any field added to bind must
        // also be nulled here, or the fragment keeps a reference to a discarded view.
        target.tradeOddsOpen = null;
        target.asiaTradeOpen = null;
        target.waterLevelOpen = null;
        target.onlyPushMatchOpen = null;
        target.dataOriginLayout = null;
        target.oddsChangeTime = null;//服务到期时间
        target.waterLevelTips = null;//水位设置下面的默认提示语
        target.oddsChangeTimeLayout = null; //是否展示收费服务可能已经过期的提醒
        target.asiaTradechangeTV = null;//开启后你将接收亚盘盘口升降
        target.addPayTV = null;
        target.containerWaterLevel = null;
    }
}
