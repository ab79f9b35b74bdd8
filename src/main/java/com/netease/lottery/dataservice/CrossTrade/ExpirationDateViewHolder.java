/*
 * Holds the card that prompts the user to renew cross-trade access. Its views are bound once in
 * the constructor, and both the date layout and the send-score button route to onClick. onClick
 * logs a "Column" analytics event and opens the pay activity with true through the host fragment's
 * activity. bindData ignores its string, so the card's text comes only from the layout.
 */
package com.netease.lottery.dataservice.CrossTrade;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.dataservice.CrossTrade.CrossTradePay.CrossTradePayActivity;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;

class ExpirationDateViewHolder extends BaseViewHolder<String> implements View.OnClickListener {
    @Bind(R.id.cross_trade_expiration_date)
    TextView mExpirationDate;

    @Bind(R.id.cross_trade_expiration_button)
    TextView mExpirationButton;

    @Bind(R.id.show_state_tv_layout)
    LinearLayout show_state_tv_layout;

    @Bind(R.id.show_state_tv)
    TextView showStateTv;

    @Bind(R.id.show_state_tv_des)
    TextView show_state_tv_des;

    @Bind(R.id.open_send_score_btn)
    Button openSendScoreBtn;

    @Bind(R.id.cross_trade_des_tv)
    TextView crossTradeDesTv;

    @Bind(R.id.expiration_date_layout)
    LinearLayout expirationdateLayout;


    private CrossTradeFragment fragment;

    /**
     * Does nothing, so the card's content is fixed by the layout regardless of the data passed in.
     */
    @Override
    public void bindData(String data) {
    }

    @Override
    public void onClick(View view) {
        // Both clickable IDs log the same event and start the same pay screen. Clicks on other
        // views fall through with no effect.
        switch (view.getId()) {
            case R.id.expiration_date_layout:
                GalaxyTracker.logEvent("Column", "交叉盘-续费");
                CrossTradePayActivity.launch(fragment.getActivity(), true);
                break;
            case R.id.open_send_score_btn:
                GalaxyTracker.logEvent("Column", "交叉盘-续费");
                CrossTradePayActivity.launch(fragment.getActivity(), true);
                break;
        }
    }

    /**
     * Listeners are attached only after ButterKnife.bind, because before it both view fields are
     * still null.
     */
    protected ExpirationDateViewHolder(CrossTradeFragment fragment, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        expirationdateLayout.setOnClickListener(this);
        openSendScoreBtn.setOnClickListener(this);
    }
}
