/*
 * Binds one row of the hit-detail statistics list: category name, hit rate, return multiplier,
 * return money and title. Tapping a bound row logs an event, records the thread open, and starts
 * the plan detail screen with link info taken from the owning fragment.
 */
package com.netease.lottery.sfc.sfc_hit_detail_statistics;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.netease.lottery.model.SfcHitDetailStatisticsModel;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.new_scheme.ThreadDetailTracker;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import app.analytics2.GalaxyTracker;

/**
 * 命中列表
 */

public class SfcHitDetailStatisticsItemViewHolder extends BaseViewHolder<SfcHitDetailStatisticsModel> {
    private SfcHitDetailStatisticsModel model;
    private  SfcHitDetailStatisticsFragment fragment;

    TextView nameView;
    TextView rateView;
    TextView multiplyView;
    TextView moneyView;
    TextView titleView;

    public SfcHitDetailStatisticsItemViewHolder(View itemView, final SfcHitDetailStatisticsFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        nameView = (TextView) itemView.findViewById(R.id.name);
        rateView = (TextView) itemView.findViewById(R.id.rate);
        multiplyView = (TextView) itemView.findViewById(R.id.multiply);
        moneyView = (TextView) itemView.findViewById(R.id.money);
        titleView = (TextView) itemView.findViewById(R.id.title);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before any bindData call do nothing, because the model is still
                // null.
                if (model != null) {
                    GalaxyTracker.logEvent("Column", "专家个人任九列表-命中详情入口-方案页入口");
                    ThreadDetailTracker.trackOpenThreadDetail(model.threadId);
                    // The view's context must be an Activity for this cast to succeed. The thread
                    // id and lottery category come from the last bound model.
                    NewSchemeDetailFragment.start((Activity) v.getContext(), fragment.getPageInfo().createLinkInfo("命中详情", ""), model.threadId, model.lotteryCategoryId, 0, false);
                }
            }
        });
    }

    @Override
    public void bindData(SfcHitDetailStatisticsModel newModel) {
        // A null model leaves the previous model and its text in place.
        if (newModel == null) return;
        model = newModel;

        nameView.setText(model.lotteryCategoryName);
        rateView.setText(model.bAllRate);
        // The #.# pattern keeps at most one decimal, and FLOOR truncates rather than rounds. For
        // example, 19999 / 10000 = 1.9999 becomes "1.9", not "2".
        DecimalFormat format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.FLOOR);        // 保留小数位，舍弃行为RoundingMode.FLOOR

        // The threshold here is inclusive, so 10000 shows as "1万倍" and 12345 shows as "1.2万倍".
        if (model.returnMultiply >= 10000) {
            multiplyView.setText(format.format((double) model.returnMultiply / 10000) + "万倍");
        } else {
            multiplyView.setText(format.format(model.returnMultiply) + "倍");
        }

        if (model.returnMoney >= 10000) {
            moneyView.setText(format.format((double) model.returnMoney / 10000) + "万");
        } else {
            // Amounts below 10000 carry no unit, so 9999.99 becomes "9999.9".
            moneyView.setText("" + format.format(model.returnMoney));
        }
        titleView.setText(model.title);
    }
}
