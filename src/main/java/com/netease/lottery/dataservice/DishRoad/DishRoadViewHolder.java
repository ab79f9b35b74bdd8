/*
 * Renders one row of the ranking list from a DishRoadListModel and opens the match detail screen
 * when the row is tapped. The constructor binds the annotated views through ButterKnife and
 * registers the holder as the row's click listener. bindData stores the model and fills the views,
 * and onClick later reads that stored model. A streak type of 0 or 1 picks the win or loss
 * figures, and the beyond-history icon appears only when the current streak exceeds the matching
 * historical count.
 */
package com.netease.lottery.dataservice.DishRoad;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.model.DishRoadListModel;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.FontUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

class DishRoadViewHolder extends BaseViewHolder<DishRoadListModel> implements View.OnClickListener {

    @Bind(R.id.dish_road_team_name)
    TextView mTeamName;

    @Bind(R.id.dish_road_beyond_history)
    ImageView mBeyondHistory;

    @Bind(R.id.dish_road_match_time)
    TextView mMatchTime;

    @Bind(R.id.dish_road_league_name)
    TextView mLeagueName;

    @Bind(R.id.dish_road_home_team)
    TextView mHomeTeam;

    @Bind(R.id.dish_road_guest_team)
    TextView mGuestTeam;

    @Bind(R.id.dish_road_continuous_spieltag_num)
    TextView mContinuousSpieltagNum;

    @Bind(R.id.dish_road_continuous_spieltag)
    TextView mContinuousSpieltag;

    @Bind(R.id.dish_road_history_num)
    TextView mHistoryNum;

    @Bind(R.id.dish_road_history)
    TextView mHistory;

    @Bind(R.id.dish_road_break_possibility)
    TextView mBreakPossibility;

    @Bind(R.id.dish_road_break_possibility_percent)
    TextView mBreakPossibilityPercent;

    private DishRoadController controller;
    private DishRoadFragment fragment;
    /**
     * Last model passed to bindData; null until the first bind, which onClick checks before using
     * it.
     */
    private DishRoadListModel model;

    public DishRoadViewHolder(DishRoadFragment fragment, DishRoadController controller, View itemView) {
        super(itemView);
        // Must run before bindData, since it fills every @Bind field from itemView; without it the
        // view fields stay null.
        ButterKnife.bind(this, itemView);
        this.controller = controller;
        this.fragment = fragment;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(DishRoadListModel data) {
        // A null anywhere in the nested model getters throws inside this block and is only
        // printed, leaving the remaining views with whatever they showed before; the model is
        // stored first, so a click still works after such a failure.
        try {
            model = data;
            //球队名
            mTeamName.setText(data.getTeamHistoryGradeStatsVo().getTeamName());
            //比赛时间
            mMatchTime.setText(data.getAppMatchInfoVo().getMatchTime());
            //联赛
            mLeagueName.setText(data.getAppMatchInfoVo().getLeagueMatch().getLeagueName());
            //主队
            mHomeTeam.setText(data.getAppMatchInfoVo().getHomeTeam().teamName);
            //客队
            mGuestTeam.setText(data.getAppMatchInfoVo().getGuestTeam().teamName);

            // The same typeface goes to the three numeric text views on every bind.
            Typeface typeface = FontUtil.getTypeface();
            mContinuousSpieltagNum.setTypeface(typeface);
            mHistoryNum.setTypeface(typeface);
            mBreakPossibility.setTypeface(typeface);

            //连轮
            mContinuousSpieltagNum.setText(data.getTeamHistoryGradeStatsVo().getContinuousSpieltag() + "");
            //是否超过3年历史
            mBeyondHistory.setVisibility(View.GONE);
            //连赢/连输
            int type = data.getTeamHistoryGradeStatsVo().getContinuousType();
            // The icon was set to GONE just above, so each bind starts hidden and at most one
            // branch can show it; any type other than 0 or 1 leaves the streak label, history
            // count and history text unchanged from their previous values.
            if (type == 0) {
                //连赢
                mContinuousSpieltag.setText("连赢");
                //历史
                mHistoryNum.setText(data.getTeamHistoryGradeStatsVo().getHistoryWin() + "");
                mHistory.setText("近3年");
                // Strict comparison: a streak of 5 against a history win count of 3 shows the
                // icon, while 3 against 3 does not.
                if (data.getTeamHistoryGradeStatsVo().getContinuousSpieltag() > data.getTeamHistoryGradeStatsVo().getHistoryWin()) {
                    mBeyondHistory.setVisibility(View.VISIBLE);
                }
            } else if (type == 1) {
                //连输
                mContinuousSpieltag.setText("连输");
                mHistoryNum.setText(data.getTeamHistoryGradeStatsVo().getHistoryLose() + "");
                mHistory.setText("近3年");
                if (data.getTeamHistoryGradeStatsVo().getContinuousSpieltag() > data.getTeamHistoryGradeStatsVo().getHistoryLose()) {
                    mBeyondHistory.setVisibility(View.VISIBLE);
                }
            }

            // A null or empty break value shows a dash and hides the percent view; otherwise the
            // value is shown as given with the percent view beside it.
            if (!TextUtils.isEmpty(data.getTeamHistoryGradeStatsVo().getBreakPossibility())) {
                mBreakPossibility.setText(data.getTeamHistoryGradeStatsVo().getBreakPossibility());
                mBreakPossibilityPercent.setVisibility(View.VISIBLE);
            } else {
                mBreakPossibility.setText("-");
                mBreakPossibilityPercent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Skips the click when the fragment is no longer usable, since the start call below needs
        // its activity and page info.
        if (!ActivityUtils.isFragmentUnavailable(fragment)) {
            // Checks each link of the chain, so a tap on a row with no stored model, no match info
            // or no match id does nothing.
            if (model != null && model.getAppMatchInfoVo() != null && model.getAppMatchInfoVo().getMatchInfoId() != null) {
                // Opens the match detail screen for this row's match id, with link info built from
                // the fragment's page info and a fixed source label.
                CompetitionMainFragment.Companion
                        .start(fragment.getActivity(),
                                fragment.getPageInfo()
                                        .createLinkInfo("盘路榜-列表", ""),
                                model.getAppMatchInfoVo().getMatchInfoId(),
                                1);
            }

        }
    }
}
