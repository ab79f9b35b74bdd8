/*
 * Shows one match row of a scheme: league, time, order number, status, teams with score, the first
 * bet option and a hit or miss flag. bindModel accepts only a MatchModel, stores it, then runs
 * bindMatchInfo, bindTeams and bindPlayInfo in turn, and each of these reads the stored field.
 * Tapping the row starts CompetitionMainFragment, with link info that comes from the owning
 * SchemeDetailFragment.
 */
package com.netease.lottery.scheme.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.BetItemModel;
import com.netease.lottery.model.BetModel;
import com.netease.lottery.model.MatchModel;
import com.netease.lottery.scheme.SchemeDetailAdapter;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.scheme.view.bet.AnyNineBetView;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.LogUtil2;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class AnyNineOrWinningLotteryViewHolder extends BaseViewHolder<BaseModel> implements View.OnClickListener {

    private SchemeDetailFragment schemeFragment;
    private final SchemeDetailAdapter schemeAdapter;
    private static int itemWidth;

    TextView isAnyNine;

    TextView seqNum;

    TextView leagueView;

    TextView matchTimeView;

    TextView matchStatusView;

    TextView leftName;

    TextView scoreView;

    TextView rightName;

    AnyNineBetView anyNineBetView;

    ImageView hit_flag;

    private Context context;
    private MatchModel matchModel;

    public AnyNineOrWinningLotteryViewHolder(SchemeDetailFragment schemeFragment, View view, SchemeDetailAdapter schemeAdapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        this.schemeFragment = schemeFragment;
        this.schemeAdapter = schemeAdapter;
        // itemWidth is static, so only the first holder computes it and later holders reuse the
        // value: half the screen width left after 188dp. Example: if dip2px gives 564 for 188dp, a
        // 1080px screen yields (1080 - 564) / 2 = 258.
        if (itemWidth == 0) {
            itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 188.0F)) / 2;
        }
    }

    @Override
    public void bindModel(BaseModel model) {
        if (!(model instanceof MatchModel)) {
            return;
        }
        matchModel = (MatchModel) model;
        bindMatchInfo();
        bindTeams();
        bindPlayInfo();
    }

    private void bindMatchInfo() {
        leagueView.setText(matchModel.leagueName);
        matchTimeView.setText(matchModel.matchTime);
        seqNum.setText(String.valueOf(matchModel.seqNum));
        // Only isOptionalNine == 1 shows the marker; any other value hides it.
        if (matchModel.isOptionalNine==1){
            isAnyNine.setVisibility(View.VISIBLE);
        }else {
            isAnyNine.setVisibility(View.GONE);
        }
        // matchStatus values 1 to 5 set a label and its color, and other values hide the status
        // view. Each case therefore restores VISIBLE after a recycled row had hidden it.
        switch (matchModel.matchStatus) {
            case 1: {
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("未开始");
                matchStatusView.setTextColor(context.getResources().getColor(R.color.status_text_no_start));
                break;
            }
            case 2: {
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("进行中");
                matchStatusView.setTextColor(context.getResources().getColor(R.color.status_text_in_process));
                break;
            }
            case 3: {
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已结束");
                matchStatusView.setTextColor(context.getResources().getColor(R.color.status_text_finish));
                break;
            }

            case 4: {
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已延期");
                matchStatusView.setTextColor(context.getResources().getColor(R.color.status_text_delay));
                break;
            }
            case 5: {
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已取消");
                matchStatusView.setTextColor(context.getResources().getColor(R.color.status_text_cancle));
                break;
            }
            default: {
                matchStatusView.setVisibility(View.GONE);
                break;
            }
        }
    }

    private void bindTeams() {
        final Context context = leftName.getContext();;
        // Scores are shown only while a match is in progress (2) or finished (3); otherwise the
        // score slot reads "vs".
        boolean hasScore = matchModel.matchStatus == 2
                || matchModel.matchStatus == 3;
        String score = "vs";

        // Category 2 lists the guest team first and orders the score guest:home, while every other
        // category puts the home team first. Example: with home 2 and guest 1 in progress,
        // category 2 shows "1:2" with the guest on the left, and any other category shows "2:1".
        if (matchModel.categoryId == 2) {
            if (hasScore) {
                score = matchModel.guestScore + ":" + matchModel.homeScore;
            }
            leftName.setText(matchModel.guestTeam.teamName);
            rightName.setText(matchModel.homeTeam.teamName);
        } else {
            if (hasScore) {
                score = matchModel.homeScore + ":" + matchModel.guestScore;
            }
            leftName.setText(matchModel.homeTeam.teamName);
            rightName.setText(matchModel.guestTeam.teamName);
        }
        scoreView.setText(score);

        // Each bind replaces the listener. The listener reads the matchModel field when clicked,
        // so it always uses the currently bound match's matchInfoId.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalaxyTracker.trackEvent("Contentpage", "赛事详情页入口（任九胜负彩）");
                CompetitionMainFragment.Companion.start(context, schemeFragment.getPageInfo().createLinkInfo("内容区", ""),matchModel.matchInfoId, 0);
            }
        });
    }

    private void bindPlayInfo() {
        try {
            // Only the first entry of playVoList is shown, and an empty list binds nothing here.
            // Any exception, such as a null list, is caught and logged rather than thrown.
            if (matchModel.playVoList.size() > 0) {
                BetModel betModel = matchModel.playVoList.get(0);
                anyNineBetView.bindBet(betModel, matchModel);
                //计算命中标记
                Boolean hitFlag = computeHitFlag(betModel, matchModel);
                // null hides the flag; true and false both show it, with the hit or the miss
                // image.
                if (hitFlag == null) {
                    hit_flag.setVisibility(View.GONE);
                } else if (hitFlag) {
                    hit_flag.setVisibility(View.VISIBLE);
                    hit_flag.setImageResource(R.mipmap.hit_true);
                } else {
                    hit_flag.setVisibility(View.VISIBLE);
                    hit_flag.setImageResource(R.mipmap.hit_false);
                }
            }
        } catch (Exception e) {
            LogUtil2.logError("MatchViewHolder", "updatePlayInfo", e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 计算命中标记
     * null when the match is not finished or there are no items
     */
    private Boolean computeHitFlag(BetModel betModel, MatchModel matchModel) {
        // The method returns true as soon as one item is both recommended and the actual result.
        // Otherwise it returns false once any item has been checked. Example: the items
        // (recommended, not result) and (not recommended, result) give false.
        Boolean hitFlag = null;
        if (matchModel.matchStatus == 3) {//比赛完成后
            for (BetItemModel itemModel : betModel.itemVoList) {
                if (itemModel.isRecommend == 1 && itemModel.isMatchResult == 1) {
                    return true;
                }
                hitFlag = false;
            }
        }
        return hitFlag;
    }

}
