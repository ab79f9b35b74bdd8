/*
 * Renders one past-match row for a given team: date and league, both team names, full and
 * half-time score, the handicap, and its result label. All data comes in through the constructor
 * and is bound once during construction, so changing the model afterwards does not update the row.
 * displayMode chooses the layout: 1 puts the home team on the left, and 2 mirrors it with the
 * guest on the left and the score reversed. The team whose id equals teamId is drawn in the
 * theme's dark color and the other team in gray, and the score is colored from that team's side.
 */
package com.netease.lottery.new_scheme.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.lottery.databinding.ItemMatchInfoBinding;
import com.netease.lottery.manager.SwitchManager;
import com.netease.lottery.model.MatchMeetingModel;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.widget.theme.ThemeHelper;
import com.netease.lotterynews.R;

public class MatchInfoItemView extends LinearLayout {
  private ItemMatchInfoBinding binding;

  //  中部分割线
  View dividerView;
  //  赛事时间
  TextView matchTimeView;
  //  右侧队名
  TextView rightTeamView;
  //  左侧队名
  TextView leftTeamView;
  //  主客比分
  TextView scoreView;
  //  半场比分
  TextView halfScoreView;
  //  让球盘
  TextView handicapView;
  //  赢输走
  TextView statusView;
  //底部分割线
  View bottomDivider;




  private Context context;
  private MatchMeetingModel matchMeeting;
  /**
   * Only 1 and 2 are handled. Any other value leaves team names, score and half score at their
   * layout defaults and their colors unchanged.
   */
  private int displayMode;
  //队伍id
  private long teamId;
  private boolean showBottomDivider;

  public MatchInfoItemView(Context context, MatchMeetingModel matchMeeting, long teamId, int displayMode, boolean showBottomDivider) {
    super(context);
    this.context = context;
    this.teamId = teamId;
    this.displayMode = displayMode;
    this.matchMeeting = matchMeeting;
    this.showBottomDivider = showBottomDivider;
    initViews();
  }

  private void initViews() {
    // Inflating with attach set to true makes the layout a child of this LinearLayout. bindData
    // must run after the view fields below are assigned, because it writes to them.
    binding = ItemMatchInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
    matchTimeView = binding.matchTimeLeagueName;
    leftTeamView = binding.vLeftName;
    scoreView = binding.scoreTv;
    halfScoreView = binding.halfScoreTv;
    rightTeamView = binding.vRightName;
    dividerView = binding.vHandicap;
    handicapView = binding.oddsTv;
    statusView = binding.winResultTv;
    bottomDivider = binding.vDivider;
    bindData();
  }

  private void bindData() {
    if (matchMeeting == null) {
      return;
    }

    // A time like "aa-bb-cc" becomes "20aa.bb.cc" with the league name on a second line. Any other
    // number of parts skips the whole line, league name included.
    if (!TextUtils.isEmpty(matchMeeting.matchTime)){
      String[] times = matchMeeting.matchTime.split("-");
      if (times.length == 3){
        String time = "20"+times[0] + "." +times[1] + "." + times[2];
        matchTimeView.setText(time + "\n" + matchMeeting.leagueMatchName);
      }
    }
    if (displayMode == 1){
      // The followed team is the guest, so the right-hand name is highlighted and the score is
      // judged guest-first.
      if (matchMeeting.guestId == teamId){
        rightTeamView.setTextColor(ThemeHelper.INSTANCE.getAttrData(context, R.attr.scheme_bet_match_text_dark));
        leftTeamView.setTextColor(0xFF999999);
        setScoreColor(matchMeeting.guestScore, matchMeeting.homeScore);
      } else {
        leftTeamView.setTextColor(ThemeHelper.INSTANCE.getAttrData(context, R.attr.scheme_bet_match_text_dark));
        rightTeamView.setTextColor(0xFF999999);
        setScoreColor(matchMeeting.homeScore, matchMeeting.guestScore);
      }
      leftTeamView.setText(matchMeeting.homeName);
      // In this mode the score always reads home:guest, whichever team is followed.
      scoreView.setText(matchMeeting.homeScore + ":" + matchMeeting.guestScore);
      rightTeamView.setText(matchMeeting.guestName);
      setHalfScore(matchMeeting.halfScore);
    } else if (displayMode == 2){
      // Mode 2 puts the guest on the left, so a followed guest highlights the left-hand name.
      if (matchMeeting.guestId == teamId){
        leftTeamView.setTextColor(ThemeHelper.INSTANCE.getAttrData(context, R.attr.scheme_bet_match_text_dark));
        rightTeamView.setTextColor(0xFF999999);
        setScoreColor(matchMeeting.guestScore, matchMeeting.homeScore);
      } else {
        rightTeamView.setTextColor(ThemeHelper.INSTANCE.getAttrData(context, R.attr.scheme_bet_match_text_dark));
        leftTeamView.setTextColor(0xFF999999);
        setScoreColor(matchMeeting.homeScore, matchMeeting.guestScore);
      }
      rightTeamView.setText(matchMeeting.homeName);
      // The score is reversed to guest:home so it matches the mirrored names.
      scoreView.setText(matchMeeting.guestScore + ":" + matchMeeting.homeScore);
      leftTeamView.setText(matchMeeting.guestName);
      setHalfScore(matchMeeting.halfScore);
    }

    // status is a boxed value: null hides the label. 0, 1 and 2 each set the text and a matching
    // color on both the label and the handicap. Any other value shows the label without setting
    // its text.
    if (matchMeeting.status != null) {
      statusView.setVisibility(VISIBLE);
      if (matchMeeting.status == 0) {
        statusView.setText("赢");
        statusView.setTextColor(0xFFFE4144);
        handicapView.setTextColor(0xFFFE4144);
      } else if (matchMeeting.status == 1) {
        statusView.setText("输");
        statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.ai_green));
        handicapView.setTextColor(ContextCompat.getColor(getContext(), R.color.ai_green));
      } else if (matchMeeting.status == 2) {
        statusView.setText("走");
        statusView.setTextColor(0xFF65AFFF);
        handicapView.setTextColor(0xFF65AFFF);
      }
    } else {
      statusView.setVisibility(GONE);
      statusView.setText("");
    }

    // This block runs after the status block, so the gray color for a missing handicap overrides
    // any result color set there.
    if (matchMeeting.handicap != null) {
      String ahValue = UserUtil.formatHandicap(matchMeeting.handicap.toString());
      handicapView.setText(ahValue);
    } else {
      handicapView.setText("一");
      handicapView.setTextColor(0xFF999999);
    }

    // Hides the middle divider whenever SwitchManager reports a special channel.
    if (SwitchManager.isSpecialChannel()) {
      dividerView.setVisibility(GONE);
    } else {
      dividerView.setVisibility(VISIBLE);
    }
    if (showBottomDivider){
      bottomDivider.setVisibility(VISIBLE);
    } else {
      bottomDivider.setVisibility(GONE);
    }
  }

  /**
   * A value such as "1-0" is shown as "半场 1:0", with every dash replaced. A null or empty value
   * hides the view.
   */
  private void setHalfScore(String halfScore) {
    if (!TextUtils.isEmpty(halfScore)) {
      halfScoreView.setVisibility(VISIBLE);
      halfScore = halfScore.replace("-", ":");
      String halfText = "半场 " + halfScore;
      halfScoreView.setText(halfText);
    } else {
      halfScoreView.setVisibility(GONE);
    }
  }

  /**
   * 比分颜色
   */
  public void setScoreColor(int homeScore, int guestScore) {
    // The first argument is the followed team's score, even though the parameters are named home
    // and guest. The score is red when that score is higher, blue when equal and green when lower.
    // For example, a followed guest scoring 1 against home 2 calls (1, 2) and gets green.
    if (homeScore > guestScore) {
      scoreView.setTextColor(0xFFFE4144);
    } else if (homeScore == guestScore) {
      scoreView.setTextColor(0xFF65AFFF);
    } else {
      scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.ai_green));
    }
  }
}
