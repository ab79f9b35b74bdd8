/*
 * Row holder for the league distribution list. The constructor binds the views and sets the hit
 * font. bindData fills the league name, count and hit text from an ExpLeagueInfoModel, and a tap
 * opens ExpLeagueFragment for that league and the expert id set through setLeagueExpId.
 */
package com.netease.lottery.expert.LeagueTotal;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.expert.ExpLeague.ExpLeagueFragment;
import com.netease.lottery.model.ExpLeagueInfoModel;
import com.netease.lottery.util.FontUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

/**
*【联赛分布】
*/
public class LeagueTotalViewHolder extends BaseViewHolder<ExpLeagueInfoModel> {

    @Bind(R.id.tv_leg_name)//联赛名称
    TextView leagueName;
    @Bind(R.id.tv_hit)//命中率
    TextView hit;
    @Bind(R.id.tv_league_count)//场次
    TextView leagueCount;
    private BaseFragment fragment;
    private long leagueExpId;

    /**
     * 构造
     *
     * @param fragment 所在页面
     * @param view     条目视图
     */
    public LeagueTotalViewHolder(LeagueTotalFragment fragment, View view) {
        super(view);
        // Binding must come before setTypeface, because hit stays null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        this.fragment = fragment;
        Typeface dinTypeFace = FontUtil.getTypeface();
        hit.setTypeface(dinTypeFace);
    }

    /**
     * Stays 0 until this is called, and taps are ignored while it is 0.
     */
    public void setLeagueExpId(long leagueExpId) {
        this.leagueExpId = leagueExpId;
    }

    @Override
    public void bindData(final ExpLeagueInfoModel model) {
        // A null model returns early, leaving whatever an earlier bind put into a reused row.
        if (model == null) {
            return;
        }
        Context context = itemView.getContext();
        leagueName.setText(model.leagueMatchName);
        // The count view shows totalHitRateDesc, and the hit view shows bestMatchesHitRate.
        leagueCount.setText(model.totalHitRateDesc);
        hit.setText(model.bestMatchesHitRate);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A league id or expert id of 0 leaves nothing to open.
                if (model.leagueMatchId == 0 || leagueExpId == 0) {
                    return;
                }
                ExpLeagueFragment.start(fragment.getPageInfo().createLinkInfo(), context, leagueExpId, model.leagueMatchId, "", 0);
            }
        });
    }
}
