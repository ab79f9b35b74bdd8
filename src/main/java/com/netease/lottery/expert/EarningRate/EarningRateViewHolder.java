/*
 * Renders one row of the earning-rate ranking. The constructor wires the views through ButterKnife
 * and makes the whole row clickable. bind shows the rank, avatar, nickname, thread count, slogan
 * and earning rate of an EarningRateModel and keeps that model. A click passes the kept model to
 * the controller's onItemClick.
 */
package com.netease.lottery.expert.EarningRate;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.model.EarningRateModel;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class EarningRateViewHolder extends BaseRecyclerViewHolder<EarningRateModel> implements View.OnClickListener {
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.threadCount)
    TextView threadCount;
    @Bind(R.id.slogan)
    TextView slogan;
    @Bind(R.id.earningrate)
    TextView earningrate;
    private EarningRateController controller;
    /**
     * Set by bind; still null if the row is clicked before any bind.
     */
    private EarningRateModel model;

    public EarningRateViewHolder(EarningRateController controller, View view) {
        super(view);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        this.controller = controller;
    }

    @Override
    public void bind(EarningRateModel model) {
        this.model = model;
        // Adapter positions start at 0, so 1 is added to get the shown rank: position 0 gives rank
        // 1 and the first badge, and position 4 gives the text "5" with no background.
        int position = getAdapterPosition() + 1;
        if (position == 1) {
            // The top three ranks show only an image badge, so the text is cleared.
            num.setText("");
            num.setBackgroundResource(R.mipmap.popularity_1);
        } else if (position == 2) {
            num.setText("");
            num.setBackgroundResource(R.mipmap.popularity_2);
        } else if (position == 3) {
            num.setText("");
            num.setBackgroundResource(R.mipmap.popularity_3);
        } else {
            num.setText(position + "");
            // Holders are reused, so a row that once showed a badge must have its background
            // cleared.
            num.setBackground(null);
        }
        // Falls back to the default avatar resource when the image is not available.
        ImageLoader.load(Lottery.getContext(), model.avatar, avatar, R.mipmap.default_avatar_174);
        nickname.setText("" + model.nickname);
        threadCount.setText("" + model.threadCount);
        slogan.setText("" + model.slogan);
        //修改字体
        Typeface typeFace = Typeface.createFromAsset(Lottery.getContext().getAssets(), "fonts/ALTGOT2N.TTF");
        // Sets the asset font on the rate text only before writing the value.
        earningrate.setTypeface(typeFace);
        earningrate.setText(model.earningRate + "");
    }

    @Override
    public void onClick(View v) {
        // Tracing hooks wrap the controller call so the click is recorded around it.
        NBSEventTraceEngine.onClickEventEnter(v, this);// 统计代码
        controller.onItemClick(model);
        NBSEventTraceEngine.onClickEventExit();// 统计代码
    }
}
