/*
 * Header row of the point card list. The constructor binds the entrance TextView through
 * ButterKnife, keeps the list fragment and adapter, and registers itself as that view's click
 * listener. A click on the entrance records a tracking event, then opens the draw-card web page
 * through DrawCardBridgeWebFragment.launch, with the list fragment's activity as the context.
 * bindModel does nothing, so the header shows no per-row data.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.coupon.card.DrawCardBridgeWebFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PointCardHeadViewHolder extends BaseRecyclerViewHolder<String> implements View.OnClickListener{

    private View itemView;
    private PointCardListFragment fragment;
    private PointCardtListAdapter adapter;

    @Bind(R.id.lottery_entrance)
    TextView lotteryEntrance;

    public PointCardHeadViewHolder(PointCardtListAdapter listAdapter, PointCardListFragment fragment, View itemView) {
        super(itemView);
        // Binding must run before setOnClickListener below, or lotteryEntrance is still null
        // there.
        ButterKnife.bind(this,itemView);
        this.fragment = fragment;
        this.adapter = listAdapter;
        this.itemView = itemView;
        lotteryEntrance.setOnClickListener(this);
    }


    @Override
    public void bindModel(String model) {

    }

    @Override
    public void onClick(View v) {
        // The enter and exit trace calls wrap the whole handler, so any new case belongs between
        // them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.lottery_entrance:
                GalaxyTracker.track("Personal","抽卡页面");//统计
                DrawCardBridgeWebFragment.launch(fragment.getActivity());
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
