/*
 * Builds the match card on a scheme detail page from one MatchModel: it shows league, kick-off
 * time, status, the two teams with logos and score, a row of bet results, and a tip line. The
 * constructor inflates the layout, binds the views, then fills them in a fixed order: start time,
 * league and status, teams, bet results, tip. For a match not yet started, the card registers
 * itself with the SchemeDetailFragment as a countdown item, and getRemainingTime refreshes the
 * status text each time it is called. Clicks on the competition area or on the "more" link open
 * CompetitionMainFragment for the match's matchInfoId; the "more" click also sends a tracking
 * event.
 */
package com.netease.lottery.scheme.viewholder.datapages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.galaxy2.bean.EntryxEvent;
import com.netease.lottery.model.MatchModel;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.scheme.view.bet.BetResultView;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.DateUtil;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.ImageLoadUtils;
import com.netease.lottery.util.LogUtil2;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchemeMatchInfoView extends LinearLayout implements SchemeDetailFragment.CountdownItem {
    /**
     * Static, so the width limit is computed by the first card and shared by every later card. On
     * a 1080 px wide screen at density 3, 188 dp is 564 px, giving (1080 - 564) / 2 = 258 px.
     */
    private static int maxTextWidth;
    TextView jcNumView;
    View jcNumDividersView;
    TextView mLeagueFlag;
    TextView leagueView;
    TextView matchTimeView;
    TextView matchStatusView;
    LinearLayout mCompetition;
    TextView leftName;
    CircleImageView leftIcon;
    TextView scoreView;
    TextView rightName;
    CircleImageView rightIcon;
    LinearLayout bet_view_holders;
    LinearLayout look_more_match_tv;
    LinearLayout root_view;
    TextView vToMatchInfo;

    private Activity activity;
    private MatchModel matchModel;
    private SchemeDetailFragment detailFragment;
    /**
     * Passed unconverted as the height of root_view's LayoutParams.
     */
    private int rootHeight;
    /**
     * Filled in bindMatchData. It stays 0 if the model is null.
     */
    private long matchStartMillis;


    /**
     * initView must run before the listener is set, because look_more_match_tv is only assigned
     * when the layout is bound.
     */
    public SchemeMatchInfoView(Activity activity, MatchModel matchModel, SchemeDetailFragment detailFragment, int heightDP) {
        super(activity);
        this.rootHeight = heightDP;
        this.matchModel = matchModel;
        this.activity = activity;
        this.detailFragment = detailFragment;
        initView();
        look_more_match_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab index is 1 by default and 1000 when the model's tip type is non-zero;
                // the page opens only for a live activity and a non-null model.
                if (!ActivityUtil.isActivityInvalid(SchemeMatchInfoView.this.activity) && matchModel != null) {
                    int tabIndex = 1;
                    if (matchModel.matchTips.tipType != 0) {
                        tabIndex = 1000;
                    }
                    CompetitionMainFragment.Companion.start(SchemeMatchInfoView.this.activity, detailFragment.getPageInfo().createLinkInfo("内容区", ""), matchModel.matchInfoId, tabIndex);
                }
                // The tracking event is sent on every click, even when the page is not opened.
                EntryxEvent event = new EntryxEvent(detailFragment.getPageInfo());
                event.id = "";
                event.type = "scheme";
                event.tag = "查看更多赛事";
                event._pm = "内容区";
                event.send();
            }
        });
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to the card. ButterKnife.bind must
        // come before any field is used.
        View view = inflate(activity, R.layout.fragment_scheme_match_info, this);
        ButterKnife.bind(this, view);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, rootHeight);
        root_view.setLayoutParams(params);

        if (maxTextWidth == 0) {
            Context context = view.getContext();
            maxTextWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 188)) / 2;
        }
        scoreView.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/ALTGOT2N.TTF"));
        // Data binding runs last, after the fields, root height, width limit and score font are in
        // place.
        bindMatchData();
    }

    private void bindMatchData() {
        if (matchModel == null) {
            return;
        }
        // The start time must be parsed before bindLeagueInfo, because its status case 1 calls
        // getRemainingTime, which reads matchStartMillis.
        matchStartMillis = DateUtil.parseMillis(matchModel.matchTimeAc);

        bindLeagueInfo();
        bindTeamInfo();
        updatePlayInfo();
        vToMatchInfo.setText(matchModel.matchTips.tips);
        // Only tip type 3 adds the icon on the left of the tip text; other types keep the layout's
        // default drawables.
        if (matchModel.matchTips.tipType == 3) {
            vToMatchInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jiang, 0, 0, 0);
        }
    }

    private void bindLeagueInfo() {
        mLeagueFlag.setText("[" + matchModel.categoryName + "]");
        leagueView.setText(matchModel.leagueName);
        // drop the last three characters of the match time and show dates with dots
        if (!TextUtils.isEmpty(matchModel.matchTimeAc) && matchModel.matchTimeAc.length() > 3) {
            // A 19-character value keeps its first 16 characters, and each '-' becomes '.'.
            String timeText = matchModel.matchTimeAc.substring(0, matchModel.matchTimeAc.length() - 3).replace('-', '.');
            matchTimeView.setText(timeText);
        }
        //竞彩编号
        if (matchModel.jcNum != null && !matchModel.jcNum.isEmpty()) {
            jcNumView.setText(matchModel.jcNum);
            jcNumDividersView.setVisibility(View.VISIBLE);
        }
        switch (matchModel.matchStatus) {
            case 1:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setTextColor(0xff65afff);
                // getRemainingTime also writes the countdown text. A start time already in the
                // past shows a zero countdown, and the card is not registered for updates.
                long leftMillis = getRemainingTime();

                if (leftMillis > 0) {
                    detailFragment.addCountdownItem(this);
                }
                break;
            case 2:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("进行中…");
                matchStatusView.setTextColor(activity.getResources().getColor(R.color.status_text_in_process));
                break;
            case 3:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已结束");
                matchStatusView.setTextColor(activity.getResources().getColor(R.color.status_text_finish));
                break;
            case 4:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已延期");
                matchStatusView.setTextColor(activity.getResources().getColor(R.color.status_text_delay));
                break;
            case 5:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已取消");
                matchStatusView.setTextColor(activity.getResources().getColor(R.color.status_text_cancle));
                break;
            // Any other status hides the status view.
            default:
                matchStatusView.setVisibility(View.GONE);
                break;
        }
    }

    private void bindTeamInfo() {
        Context context = leftName.getContext();

        // Only statuses 2 and 3 show a score; every other status shows "vs".
        boolean isScored = matchModel.matchStatus == 2 || matchModel.matchStatus == 3;

        //主队在左边
        String text = "vs";

        // Category 2 swaps the sides: guest on the left, home on the right, and the score reads
        // guest:home. With home 3 and guest 1 it shows "1:3"; in other categories it shows "3:1".
        if (matchModel.categoryId == 2) {
            if (isScored) {
                text = matchModel.guestScore + ":" + matchModel.homeScore;
            }

            //客队在左侧
            setTeamNameFitted(leftName, matchModel.guestTeam.teamName, false);
            leftIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.guestTeam.getTeamIcon()));
            ImageLoadUtils.loadImage(context, matchModel.guestTeam.getTeamIcon(), leftIcon, R.mipmap.competition_logo_114);

            setTeamNameFitted(rightName, matchModel.homeTeam.teamName, false);
            rightIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.homeTeam.getTeamIcon()));
            ImageLoadUtils.loadImage(context, matchModel.homeTeam.getTeamIcon(), rightIcon, R.mipmap.competition_logo_114);
        } else {
            if (isScored) {
                text = matchModel.homeScore + ":" + matchModel.guestScore;
            }

            setTeamNameFitted(leftName, matchModel.homeTeam.teamName, false);
            leftIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.homeTeam.getTeamIcon()));
            ImageLoadUtils.loadImage(context, matchModel.homeTeam.getTeamIcon(), leftIcon, R.mipmap.competition_logo_114);

            setTeamNameFitted(rightName, matchModel.guestTeam.teamName, false);
            rightIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.guestTeam.getTeamIcon()));
            ImageLoadUtils.loadImage(context, matchModel.guestTeam.getTeamIcon(), rightIcon, R.mipmap.competition_logo_114);
        }

        // Only a scored category-2 match uses the smaller 30 size; every other case uses 40.
        if (matchModel.categoryId == 2 && isScored) {
            scoreView.setTextSize(30f);
        } else {
            scoreView.setTextSize(40f);
        }
        scoreView.setText(text);

        mCompetition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GalaxyTracker.onEvent("Contentpage", "文章页赛事入口");
                //赛事首页
                CompetitionMainFragment.Companion.start(context, detailFragment.getPageInfo().createLinkInfo("内容区", ""), matchModel.matchInfoId, 0);
            }
        });
    }

    private void updatePlayInfo() {
        // The catch also covers a null playVoList, which is logged instead of thrown.
        try {
            int len = matchModel.playVoList.size();
            // Old children are removed only when the list is non-empty, so an empty list leaves
            // the container as it was.
            if (len > 0) {
                bet_view_holders.removeAllViews();
                for (int i = 0; i < len; i++) {
                    // Each BetResultView is attached before bindResult and gets its position i in
                    // the list.
                    BetResultView betResultView = new BetResultView(bet_view_holders.getContext());
                    bet_view_holders.addView(betResultView);
                    betResultView.bindResult(matchModel.playVoList.get(i), matchModel, i);
                }
            }

        } catch (Exception e) {
            LogUtil2.logError("MatchViewHolder", "updatePlayInfo", e);
        }
    }

    /**
     * Fits a team name into maxTextWidth, shrinking the limit by 22 dp when isBold is set. It
     * measures at size 15, retries at 14, then trims the name until it fits.
     */
    private void setTeamNameFitted(TextView text, String name, boolean isBold) {
        Context context = leftName.getContext();

        int maxTextWidthDp = isBold ? (maxTextWidth - DensityUtil.dip2px(context, 22)) : maxTextWidth;

        text.setTextSize(15f);
        // The TextView's paint carries the text size just set, so measurements follow each size
        // change.
        Paint p = text.getPaint();
        float nameLen = p.measureText(name);

        String fitName = null;

        if (nameLen > maxTextWidthDp) {
            text.setTextSize(14f);
            nameLen = p.measureText(name);
        }

        // The first pass drops one character and appends "..". Later passes drop three characters
        // (the ".." plus one more) and re-append "..". So "ABCDEFG" becomes "ABCDEF..", then
        // "ABCDE..", and so on.
        while (nameLen > maxTextWidthDp) {
            String temp;
            if (fitName == null) {
                temp = name.substring(0, name.length() - 1);
            } else {
                temp = fitName.substring(0, fitName.length() - 3);
            }
            temp += "..";
            fitName = temp;
            nameLen = p.measureText(fitName);
        }

        String displayName = fitName != null ? fitName : name;
        text.setText(displayName);
    }

    /**
     * Clamped at 0 so a past start time never yields a negative value. Each call also rewrites the
     * status text, so the caller's calls drive the countdown display.
     */
    @Override
    public long getRemainingTime() {
        long leftMillis = matchStartMillis - System.currentTimeMillis();
        if (leftMillis < 0) {
            leftMillis = 0;
        }
        matchStatusView.setText("距开始  " + ActivityUtil.formatCountdown(leftMillis));
        return leftMillis;
    }
}
