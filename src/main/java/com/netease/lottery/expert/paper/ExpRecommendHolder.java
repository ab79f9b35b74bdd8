/*
 * Shows a header and a grid of recommended experts, where each cell is an avatar and a nickname
 * that opens that expert's profile. The constructor binds the views and colors the header.
 * bindRecommendExperts rebuilds the grid from scratch on every call.
 */
package com.netease.lottery.expert.paper;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.util.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpRecommendHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rl_recommend_head)
    public RelativeLayout recommendHead;
    @Bind(R.id.grid_layout)
    public GridLayout gridLayout;

    private Context context;

    /**
     * The header's background color is set once here, not on each bind. The context passed in is
     * used for inflating cells and loading images.
     */
    public ExpRecommendHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.recommendHead.setBackgroundColor(context.getResources().getColor(R.color.color_background_3));
        this.context = context;
    }

    public void bindRecommendExperts(List<ExpItemModel> models) {
        // Clearing the grid first keeps cells from an earlier call from piling up, so the grid
        // always matches the current list. The list must not be null; an empty list leaves the
        // grid empty.
        gridLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final ExpItemModel exper = models.get(i);
            // Inflating with a null parent drops the root's layout params, which are replaced by
            // lp when the cell is added.
            View view = LayoutInflater.from(context).inflate(R.layout.item_exp_recommend, null);
            CircleImageView imageView = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView expName = (TextView) view.findViewById(R.id.tv_exp_name);
            ImageLoader.load(context, exper.avatar, imageView, R.mipmap.default_avatar_150);
            expName.setText(exper.nickname);
            //创建LayoutParams
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1.0f), GridLayout.spec(GridLayout.UNDEFINED, 1.0f));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // exper is final so the listener opens the profile for this cell's expert, not
                    // for the last one in the loop.
                    ExpInfoProfileFragment.start(context, null, exper.userId, 0, null);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            gridLayout.addView(view, i, lp);
        }
    }
}
