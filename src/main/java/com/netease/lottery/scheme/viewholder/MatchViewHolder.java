/*
 * Holds one match row in a RecyclerView. bind fills the header (sport tag, league, time, jcNum
 * text and a status badge), then the two teams with logos and either the score or "vs", then one
 * BetResultView per play. The constructor binds views through ButterKnife, loads the score font
 * and computes the shared name width limit once. Team names are shrunk and then cut with ".." to
 * fit that limit. Tapping the team area opens CompetitionMainFragment for the match. While showTip
 * is set, each bind also schedules a short-lived guide popup and records in preferences that it
 * was shown.
 */
package com.netease.lottery.scheme.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.BetModel;
import com.netease.lottery.model.MatchModel;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.util.LogUtil2;
import com.netease.lottery.scheme.view.bet.BetResultView;
import com.netease.lottery.util.PreferenceUtil;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchViewHolder extends BaseRecyclerViewHolder<MatchModel> {

    @Bind(R.id.jcNum)
    TextView jcNumView;

    @Bind(R.id.jcNum_dividers)
    View jcNumDividersView;

    @Bind(R.id.league)
    TextView leagueView;

    @Bind(R.id.match_time)
    TextView matchTimeView;

    @Bind(R.id.match_status)
    TextView matchStatusView;

    @Bind(R.id.concede_title)
    TextView concedeTitleView;

    @Bind(R.id.competition_layout)
    LinearLayout mCompetition;

    @Bind(R.id.left_name)
    TextView leftName;

    @Bind(R.id.left_logo)
    CircleImageView leftIcon;

    @Bind(R.id.match_score)
    TextView scoreView;

    @Bind(R.id.right_name)
    TextView rightName;

    @Bind(R.id.right_logo)
    CircleImageView rightIcon;

    @Bind(R.id.bet_view_holders)
    LinearLayout bet_view_holders;


    private boolean showTip = false;

    public MatchViewHolder(View itemView) {
        super(itemView);
        // Binding, the font and the width limit happen only for this exact class; a subclass
        // instance skips all three in this constructor.
        if (getClass() == MatchViewHolder.class) {
            if (nameMaxWidth == 0) {
                Context context = itemView.getContext();
                // Half of the screen width left after taking away 188dp. For example, a 1080px
                // screen at density 3 gives (1080 - 564) / 2 = 258px per name.
                nameMaxWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 188)) / 2;
            }
            ButterKnife.bind(this, itemView);
            scoreView.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/ALTGOT2N.TTF"));
        }
    }

    /**
     * bindTeams reads this on every bind, so it takes effect from the next bind. Leaving it true
     * shows the guide popup again on every rebinding.
     */
    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public void bind(MatchModel modelItem) {
        bindHeader(modelItem);
        bindTeams(modelItem);
        bindBetViews(modelItem);
    }

    private void bindHeader(MatchModel modelItem) {
        StringBuilder leagueText = new StringBuilder();
        // categoryId 1 adds a football tag and 2 a basketball tag; any other value shows the
        // league name alone.
        switch (modelItem.categoryId) {
            case 1:
                leagueText.append("[足] ");
                break;
            case 2:
                leagueText.append("[篮] ");
                break;
        }
        leagueText.append(modelItem.leagueName);
        leagueView.setText(leagueText.toString());
        matchTimeView.setText(modelItem.matchTime);
        // Both branches set the text and the divider, so a recycled holder never keeps the
        // previous match's jcNum.
        if (modelItem.jcNum != null && !modelItem.jcNum.isEmpty()) {
            jcNumView.setText(modelItem.jcNum);
            jcNumDividersView.setVisibility(View.VISIBLE);
        } else {
            jcNumView.setText("");
            jcNumDividersView.setVisibility(View.GONE);
        }
        // Every shown case sets VISIBLE again because the default branch may have hidden the badge
        // on an earlier bind of this recycled holder. Statuses 4 and 5 share one background.
        switch (modelItem.matchStatus) {
            case 1:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("未开始");
                matchStatusView.setBackgroundResource(R.drawable.competition_status_background);
                break;
            case 2:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("进行中");
                matchStatusView.setBackgroundResource(R.drawable.competition_status_background_1);
                break;
            case 3:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已结束");
                matchStatusView.setBackgroundResource(R.drawable.competition_status_background_2);
                break;
            case 4:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已延期");
                matchStatusView.setBackgroundResource(R.drawable.competition_status_background_3);
                break;
            case 5:
                matchStatusView.setVisibility(View.VISIBLE);
                matchStatusView.setText("已取消");
                matchStatusView.setBackgroundResource(R.drawable.competition_status_background_3);
                break;
            default:
                matchStatusView.setVisibility(View.GONE);
                break;
        }
    }


    private void bindTeams(final MatchModel matchModel) {
        final Context context = leftName.getContext();
        String scoreText = "vs";
        // The score replaces "vs" only for status 2 (in progress) and 3 (finished).
        boolean showScore = (matchModel.matchStatus == 2 || matchModel.matchStatus == 3);
        // For categoryId 2 the guest team sits on the left and the score reads guest:home: guest
        // 98 and home 101 shows "98:101". Every other category puts the home team on the left and
        // reads home:guest.
        if (matchModel.categoryId == 2) {
            if (showScore) {
                scoreText = matchModel.guestScore + ":" + matchModel.homeScore;
            }
            setTeamName(leftName, matchModel.guestTeam.teamName, false);
            // The border overlay is turned on only when the team's icon URL is empty.
            leftIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.guestTeam.getTeamIcon()));
            ImageLoader.loadImage(context, matchModel.guestTeam.getTeamIcon(), leftIcon, R.mipmap.competition_logo_114);

            setTeamName(rightName, matchModel.homeTeam.teamName, false);
            rightIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.homeTeam.getTeamIcon()));
            ImageLoader.loadImage(context, matchModel.homeTeam.getTeamIcon(), rightIcon, R.mipmap.competition_logo_114);
        } else {
            if (showScore) {
                scoreText = matchModel.homeScore + ":" + matchModel.guestScore;
            }

            setTeamName(leftName, matchModel.homeTeam.teamName, false);
            leftIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.homeTeam.getTeamIcon()));
            ImageLoader.loadImage(context, matchModel.homeTeam.getTeamIcon(), leftIcon, R.mipmap.competition_logo_114);

            setTeamName(rightName, matchModel.guestTeam.teamName, false);
            rightIcon.setBorderOverlay(TextUtils.isEmpty(matchModel.guestTeam.getTeamIcon()));
            ImageLoader.loadImage(context, matchModel.guestTeam.getTeamIcon(), rightIcon, R.mipmap.competition_logo_114);
        }
        // Scores shown for categoryId 2 use 18sp. Every other case, including "vs", uses 27sp.
        if (matchModel.categoryId == 2 && showScore) {
            scoreView.setTextSize(18);
        } else {
            scoreView.setTextSize(27);
        }

        scoreView.setText(scoreText);
        // A new listener is set on each bind so that it captures the current matchModel, not one
        // from an earlier bind.
        mCompetition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the click handling for the tracing library.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                //赛事入口
                GalaxyTracker.trackEvent("Contentpage", "文章页赛事入口");
                CompetitionMainFragment.Companion.start(context, null, matchModel.matchInfoId, 0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        if (showTip) {
            showTipPopup(matchModel);
        }
    }


    /**
     * 延时弹出赛事入口的点击引导
     */
    private void showTipPopup(final MatchModel matchModel) {
        final Context context = mCompetition.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.show_competition_tip, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                //内容提示
                GalaxyTracker.trackEvent("Contentpage", "比赛可点击引导");
                CompetitionMainFragment.Companion.start(context, null, matchModel.matchInfoId, 0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        //延时显示
        mCompetition.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read inside the delayed task, not at scheduling time, so the position is the one
                // the item has when the popup appears.
                int[] location = new int[2];
                mCompetition.getLocationOnScreen(location);
                // Places the popup 144dp from the left edge and 20dp above the top of the team
                // area, but only if that area's window is visible at that moment.
                if (mCompetition.getWindowVisibility() == View.VISIBLE) {
                      popupWindow.showAtLocation(mCompetition, Gravity.NO_GRAVITY,  DensityUtil.dpToPx(context, 144), location[1] - DensityUtil.dpToPx(context, 20));
                }

                // The dismiss runs 3000ms after the show attempt, about 3.5s after bind. It skips
                // popups that are already closed or whose window is hidden.
                mCompetition.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow.isShowing() && popupWindow.getContentView().getWindowVisibility() == View.VISIBLE) {
                            popupWindow.dismiss();
                        }
                    }
                }, 3000);
            }
        }, 500);

        // Written when the popup is scheduled, before either delay runs, so the flag turns false
        // even if the popup never appears.
        PreferenceUtil.putBoolean("show_click_competition", false);
    }


    private void bindBetViews(final MatchModel matchModel) {

        // Any exception here, including one from a null playVoList, is caught and only logged, so
        // the title and bet views keep whatever an earlier bind left.
        try {
            int playSize = matchModel.playVoList.size();
            BetModel betModel;
            if ( playSize > 0) {
                // The title comes from the first play only; a null first entry leaves the previous
                // title in place.
                betModel =   matchModel.playVoList.get(0);
                if (betModel != null) {
                    concedeTitleView.setText(betModel.playName);
                }
                // Cleared before adding so a recycled holder does not keep bet views from an
                // earlier match. Each new view also receives its position in the list.
                bet_view_holders.removeAllViews();
                for (int i = 0; i < playSize; i++) {
                    BetResultView betView = new BetResultView(bet_view_holders.getContext());
                    bet_view_holders.addView(betView);
                    betView.bindResult(matchModel.playVoList.get(i), matchModel, i);
                }
            } else {
                concedeTitleView.setText("");
                bet_view_holders.removeAllViews();
            }
        } catch (Exception e) {
            LogUtil2.logError("MatchViewHolder", "updatePlayInfo", e);
        }
    }


    /**
     * Shared by all holders and set once, by the first MatchViewHolder constructed; zero means it
     * has not been computed yet.
     */
    private static int nameMaxWidth = 0;

    private void setTeamName(TextView textView, String teamName, boolean hasIcon) {
        Context context = leftName.getContext();
        // Every caller here passes hasIcon as false, so the full nameMaxWidth applies; true would
        // reserve another 22dp.
        int width = hasIcon ? (nameMaxWidth - DensityUtil.dpToPx(context, 22)) : nameMaxWidth;
        // Starts at 15sp and retries once at 14sp. setTextSize updates the view's Paint, so the
        // second measureText sees the smaller size.
        textView.setTextSize(15);
        Paint paint = textView.getPaint();
        float textLength = paint.measureText(teamName);
        if (textLength > width) {
            textView.setTextSize(14);
            textLength = paint.measureText(teamName);
        }

        String temp = null;
        // Trims until the text fits. The first pass drops one character and adds ".."; each later
        // pass drops three characters, the two dots plus one more letter, and adds ".." again.
        // Example: "Barcelona" becomes "Barcelon..", then "Barcelo..", and so on.
        while (textLength > width) {
            if (temp == null) {
                temp = teamName.substring(0, teamName.length() - 1);
            } else {
                temp = temp.substring(0, temp.length() - 3);
            }
            temp += "..";
            textLength = paint.measureText(temp);
        }
        textView.setText(temp != null ? temp : teamName);
    }
}
