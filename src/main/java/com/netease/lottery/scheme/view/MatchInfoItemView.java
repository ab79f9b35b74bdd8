/*
 * Shows one past match row from the point of view of one team: date and league, the two team
 * names, the score, a handicap and a result label. The constructor stores the model, team id and
 * side, then inflates item_match_info into itself, binds the six text fields and fills them once;
 * nothing in this class refreshes them afterwards. Side 1 keeps the home team on the left, and
 * side 2 mirrors the row so the home team is on the right.
 */
package com.netease.lottery.scheme.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.model.MatchMeetingModel;
import com.netease.lottery.util.ActivityUtil;

public class MatchInfoItemView extends LinearLayout {

    TextView match_time_league_name, leftName, score_tv, rightName, odds_tv, win_result_tv;

    private MatchMeetingModel matchModel;

    private long teamId;

    private int viewSide; // 1 左 | 2 右

    private Context context;

    public MatchInfoItemView(Context context, MatchMeetingModel mode, long teamId, int side) {
        super(context);
        this.context = context;
        this.teamId = teamId;
        this.viewSide = side;
        this.matchModel = mode;
        bindViews();
    }

    private void bindViews() {
        // Binding must come before populate, because populate writes to the fields that
        // ButterKnife assigns.
        ButterKnife.bind(this, inflate(getContext(), R.layout.item_match_info, this));
        populate();
    }

    private void populate() {
        // A null model leaves the layout's default texts in place.
        if (matchModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(matchModel.matchTime)) {
            String[] result = matchModel.matchTime.split("-");
            // A matchTime such as "a-b-c" becomes "20a.b.c", followed by the league name on a new
            // line. Any other number of parts leaves the text unset.
            if (result.length == 3) {
                match_time_league_name.setText("20" + result[0] + "." + result[1] + "." + result[2] + "\n" + matchModel.leagueMatchName);
            }
        }
        if (viewSide == 1) { //左
            // The team given by teamId is highlighted: its name gets 0xff333333, and the score is
            // coloured with that team's goals passed first. So a guest team that wins 2:1 gets a
            // red score.
            if (matchModel.guestId == (teamId)) {
                rightName.setTextColor(0xff333333);
                leftName.setTextColor(0xff999999);
                setScoreColor(matchModel.guestScore, matchModel.homeScore);
            } else {
                leftName.setTextColor(0xff333333);
                rightName.setTextColor(0xff999999);
                setScoreColor(matchModel.homeScore, matchModel.guestScore);
            }
            leftName.setText(matchModel.homeName);
            score_tv.setText(matchModel.homeScore + ":" + matchModel.guestScore);
            rightName.setText(matchModel.guestName);
        } else if (viewSide == 2) { //右
            if (matchModel.guestId == teamId) {
                leftName.setTextColor(0xff333333);
                rightName.setTextColor(0xff999999);
                setScoreColor(matchModel.guestScore, matchModel.homeScore);
            } else {
                rightName.setTextColor(0xff333333);
                leftName.setTextColor(0xff999999);
                setScoreColor(matchModel.homeScore, matchModel.guestScore);
            }
            rightName.setText(matchModel.homeName);
            // The score is written guest:home here to match the mirrored names.
            score_tv.setText(matchModel.guestScore + ":" + matchModel.homeScore);
            leftName.setText(matchModel.guestName);
        }
        // Status 0, 1 and 2 set the label and give the handicap text the same colour. Any other
        // non-null value shows the label with the text it already had.
        if (matchModel.status != null) {
            win_result_tv.setVisibility(View.VISIBLE);
            if (matchModel.status.intValue() == 0) {
                win_result_tv.setText("赢");
                win_result_tv.setTextColor(0xffFF2222);
                odds_tv.setTextColor(0xffFF2222);
            } else if (matchModel.status.intValue() == 1) {
                win_result_tv.setText("输");
                win_result_tv.setTextColor(0xff68BDA8);
                odds_tv.setTextColor(0xff68BDA8);
            } else if (matchModel.status.intValue() == 2) {
                win_result_tv.setText("走");
                win_result_tv.setTextColor(0xff65AFFF);
                odds_tv.setTextColor(0xff65AFFF);
            }
        } else {
            win_result_tv.setVisibility(View.GONE);
            win_result_tv.setText("");
        }
        // A null handicap shows a placeholder in 0xff999999, which overrides any status colour set
        // above.
        if (matchModel.handicap != null) {
            odds_tv.setText(ActivityUtil.formatHandicap(matchModel.handicap.toString()));
        } else {
            odds_tv.setText("一");
            odds_tv.setTextColor(0xff999999);
        }
    }
    /**
     * Colours the score by comparing the first argument with the second: red when it is greater,
     * blue on a tie, green otherwise.
     */
    public void setScoreColor(int host_full_goal,int guest_full_goal){
        if(host_full_goal>guest_full_goal){
            score_tv.setTextColor(0xffFF2222);
        }else if(host_full_goal==guest_full_goal){
            score_tv.setTextColor(0xff65AFFF);
        }else{
            score_tv.setTextColor(0xff68BDA8);
        }
    }
}
