/*
 * Fills one match row in a recycler list from a CompetitionMatchModel: kickoff time, league,
 * status, both teams with logos, score or "VS", up to three odds cells, a refund marker and a
 * scheme count. It also installs a click listener that opens the match detail screen. The
 * constructor binds the views, keeps the status view's original colours and stores the two
 * switches that decide status/divider visibility and time format. bindData chooses which team sits
 * on the left from lotteryCategoryId, then passes the odds to showPlayItems, which routes each W,
 * D or L item to a cell and styles it through buildOddText.
 */
package com.netease.lottery.competition.sub;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.model.CompetitionMatchModel;
import com.netease.lottery.model.LeagueMatchModel;
import com.netease.lottery.model.PlayItemModel;
import com.netease.lottery.model.PlayModel;
import com.netease.lottery.model.TeamModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CompetitionInfoViewHolder extends BaseRecyclerViewHolder<CompetitionMatchModel> {
    @Bind(R.id.competition_time)
    TextView matchTime;
    @Bind(R.id.competition_status)
    TextView mStatusView;
    @Bind(R.id.competition_organization)
    TextView leagueName;
    @Bind(R.id.tv_left_name)
    TextView mLeftName;
    @Bind(R.id.iv_left)
    CircleImageView mLeftLogo;
    @Bind(R.id.tv_score)
    TextView mScoreView;
    @Bind(R.id.iv_right)
    CircleImageView mRightLogo;
    @Bind(R.id.tv_right_name)
    TextView mRightName;
    @Bind(R.id.tv_left_odd)
    TextView leftOdd;
    @Bind(R.id.tv_middle_odd)
    TextView midOdd;
    @Bind(R.id.tv_right_odd)
    TextView rightOdd;
    @Bind(R.id.tv_refund)
    TextView refund;
    @Bind(R.id.tv_match_schemes)
    TextView mThreadCount;
    @Bind(R.id.line)
    View line;
    // 1 hides the status view and the divider line
    int position = 0;
    /**
     * When true the time shows as HH:mm only on the short background; when false the match date is
     * prefixed and the long background is used.
     */
    boolean needDecoration;
    /**
     * Captured in the constructor before any setTextColor call, so statuses 4 and 5 can restore
     * the layout colours after a recycled row was tinted by status 1, 2 or 3.
     */
    private ColorStateList defaultStatusColors;

    /**
     * pos and flag are fixed for the holder's lifetime and apply to every row it is rebound to.
     */
    public CompetitionInfoViewHolder(View itemView, int pos, boolean flag) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        defaultStatusColors = mStatusView.getTextColors();
        position = pos;
        needDecoration = flag;
        // The score font is read from assets once per holder; Typeface.createFromAsset throws if
        // the asset is absent.
        mScoreView.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/ALTGOT2N.TTF"));
    }

    @Override
    public void bindData(CompetitionMatchModel data) {
        if (data != null) {
            if (needDecoration) {
                // SimpleDateFormat uses the device's default time zone, so a kickoff stored as
                // 19:30 in another zone shows shifted.
                matchTime.setText(new java.text.SimpleDateFormat("HH:mm").format(data.matchTime));
                matchTime.setBackgroundResource(R.mipmap.ic_match_time_bg);
            } else {
                matchTime.setText(data.matchDate + " " + new java.text.SimpleDateFormat("HH:mm").format(data.matchTime));
                matchTime.setBackgroundResource(R.mipmap.ic_match_time_long_bg);
            }

            LeagueMatchModel leagueMatch = data.leagueMatch;
            // With no league model the league text keeps whatever the previous bound row set.
            if (leagueMatch != null)
                leagueName.setText(leagueMatch.leagueName);

            // Statuses 1 to 3 set their own text colour. Statuses 4 and 5 use the view's original
            // colour. Any other value changes neither text nor colour.
            if (data.matchStatus == 1) {
                mStatusView.setText("未开始");
                mStatusView.setTextColor(mStatusView.getResources().getColor(R.color.color_match_ready_bg));
            } else if (data.matchStatus == 2) {
                mStatusView.setText("进行中");
                mStatusView.setTextColor(mStatusView.getResources().getColor(R.color.color_match_ing_bg));
            } else if (data.matchStatus == 3) {
                mStatusView.setText("已结束");
                mStatusView.setTextColor(mStatusView.getResources().getColor(R.color.color_match_over_bg));
            } else if (data.matchStatus == 4) {
                mStatusView.setText("已延期");
                mStatusView.setTextColor(defaultStatusColors);
            } else if (data.matchStatus == 5) {
                mStatusView.setText("已取消");
                mStatusView.setTextColor(defaultStatusColors);
            }
            // Only position 1 hides the status and divider; every other value shows them, which
            // also undoes a hide left on a recycled holder.
            if (position == 1) {
                mStatusView.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                mStatusView.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

            TeamModel mLeftTeam;
            TeamModel mRightTeam;
            String score;

            // Category 1 puts the home team on the left and its score first; any other category
            // mirrors both. Example: homeScore 2, guestScore 1 gives "2 : 1" in category 1 and "1
            // : 2" otherwise.
            if (data.lotteryCategoryId == 1) {
                mLeftTeam = data.homeTeam;
                mRightTeam = data.guestTeam;
                score = data.homeScore + " : " + data.guestScore;
            } else {
                mLeftTeam = data.guestTeam;
                mRightTeam = data.homeTeam;
                score = data.guestScore + " : " + data.homeScore;
            }

            if (mLeftTeam != null) {
                // The border is drawn over the logo only when the team has no icon address. With a
                // null team the name and logo keep the previous row's content.
                mLeftLogo.setBorderOverlay(TextUtils.isEmpty(mLeftTeam.getTeamIcon()));
                ImageLoader.loadImage(Lottery.getContext(), mLeftTeam.getTeamIcon(), mLeftLogo, R.mipmap.competition_logo_75);
                mLeftName.setText(mLeftTeam.teamName);
            }

            if (mRightTeam != null) {
                mRightLogo.setBorderOverlay(TextUtils.isEmpty(mRightTeam.getTeamIcon()));
                ImageLoader.loadImage(Lottery.getContext(), mRightTeam.getTeamIcon(), mRightLogo, R.mipmap.competition_logo_75);
                mRightName.setText(mRightTeam.teamName);
            }

            //（1.未开始 3.已结束 ,2.进行中，4.已延期，5意外，已取消）
            if (data.matchStatus == 3 || data.matchStatus == 2) {
                mScoreView.setText(score);
            } else {
                mScoreView.setText("VS");
            }

            PlayModel playModel = data.play;
            // All three cells are made visible and blanked first so a recycled row never shows old
            // odds; a null or empty item list leaves them visible but empty.
            if (playModel != null) {
                leftOdd.setVisibility(View.VISIBLE);
                midOdd.setVisibility(View.VISIBLE);
                rightOdd.setVisibility(View.VISIBLE);
                leftOdd.setText("");
                midOdd.setText("");
                rightOdd.setText("");
                List<PlayItemModel> playItemList = playModel.playItemList;
                if (playItemList != null && !playItemList.isEmpty()) {
                    boolean showMid = true;
                    // Category 2 example: concede "-1" puts "-1" in the left cell, L in the middle
                    // and W on the right; concede "0" hides the middle cell and showMid false
                    // sends L to the left cell.
                    if (data.lotteryCategoryId == 2) {
                        if (!"0".equalsIgnoreCase(playModel.concede)) {
                            leftOdd.setText(playModel.concede);
                            midOdd.setVisibility(View.VISIBLE);
                        } else {
                            midOdd.setVisibility(View.GONE);
                            showMid = false;
                        }
                    } else {
                        midOdd.setVisibility(View.VISIBLE);
                    }
                    showPlayItems(playItemList, data.lotteryCategoryId, showMid, playModel.redItemCode);
                }
            } else {
                leftOdd.setVisibility(View.GONE);
                midOdd.setVisibility(View.GONE);
                rightOdd.setVisibility(View.GONE);
            }

            // Only the value 1 shows the refund marker.
            if (data.refund == 1) {
                refund.setVisibility(View.VISIBLE);
            } else {
                refund.setVisibility(View.GONE);
            }
            // A zero count uses INVISIBLE rather than GONE, so the row keeps the text's space;
            // otherwise the count is formatted into the total_scheme_count string.
            if (data.threadCount == 0) {
                mThreadCount.setVisibility(View.INVISIBLE);
            } else {
                mThreadCount.setVisibility(View.VISIBLE);
                mThreadCount.setText(Lottery.getContext().getString(R.string.total_scheme_count, data.threadCount));
            }
        }

        // For null data no listener is set, so any listener from an earlier bind stays on the
        // recycled item view.
        if (data == null) {
            return;
        }
        MatchClickListener matchClickListener = new MatchClickListener(data.matchInfoId, data.lotteryCategoryId);
        itemView.setOnClickListener(matchClickListener);
    }

    /**
     * Matches codes case-insensitively: W goes left in category 1 and right otherwise, D always
     * goes to the middle cell, and L goes right in category 1, otherwise left or middle depending
     * on showMid. Null items and other codes are skipped, and a later item with the same code
     * overwrites the earlier text. The red check uses case-sensitive equals, so "w" fills the W
     * cell but never matches a red code of "W".
     */
    private void showPlayItems(List<PlayItemModel> playItemModels, int lotteryId, boolean showMid, String redItemCode) {
        for (PlayItemModel playItemModel : playItemModels) {
            if (playItemModel != null) {
                if ("W".equalsIgnoreCase(playItemModel.playItemCode)) {
                    boolean isRed = false;
                    if (playItemModel.playItemCode.equals(redItemCode))
                        isRed = true;
                    if (lotteryId == 1) {
                        leftOdd.setText(buildOddText(playItemModel.playItemName, playItemModel.odds, isRed));
                    } else {
                        rightOdd.setText(buildOddText(playItemModel.playItemName, playItemModel.odds, isRed));
                    }
                } else if ("D".equalsIgnoreCase(playItemModel.playItemCode)) {
                    boolean isRed = false;
                    if (playItemModel.playItemCode.equals(redItemCode))
                        isRed = true;
                    midOdd.setText(buildOddText(playItemModel.playItemName, playItemModel.odds, isRed));
                } else if ("L".equalsIgnoreCase(playItemModel.playItemCode)) {
                    boolean isRed = false;
                    if (playItemModel.playItemCode.equals(redItemCode))
                        isRed = true;
                    if (lotteryId == 1) {
                        rightOdd.setText(buildOddText(playItemModel.playItemName, playItemModel.odds, isRed));
                    } else {
                        if (!showMid) {
                            leftOdd.setText(buildOddText(playItemModel.playItemName, playItemModel.odds, isRed));
                        } else {
                            midOdd.setText(buildOddText(playItemModel.playItemName, playItemModel.odds, isRed));
                        }
                    }
                }
            }
        }
    }

    /**
     * The text is the item name followed by the formatted odds. When red, the colour span runs
     * from the end of the name to the end of the text, so only the odds part is tinted. Example:
     * name "Win" spans from index 3.
     */
    public SpannableStringBuilder buildOddText(String playItemName, float odd, boolean isRed) {
        SpannableStringBuilder spannableStringBuilder;
        if (!isRed) {
            spannableStringBuilder = new SpannableStringBuilder(playItemName + AccountUtil.formatFloat(odd));
        } else {
            spannableStringBuilder = new SpannableStringBuilder(playItemName + AccountUtil.formatFloat(odd));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Lottery.getContext().getResources().getColor(R.color.color_match_filter_odd)), playItemName.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }

    @NBSInstrumented
    public class MatchClickListener implements View.OnClickListener {
        Long matchId;
        int lotteryId;
        /**
         * Starts at 0, so the first click always passes. A new listener is created on each bind,
         * so the one-second window restarts whenever the row is rebound.
         */
        long lastClickTime;

        public MatchClickListener(Long matchID, int lotteryId) {
            this.matchId = matchID;
            this.lotteryId = lotteryId;
        }

        @Override
        public void onClick(View v) {
            // Every return path calls onClickEventExit after this enter, so the trace calls stay
            // paired.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            long currentTime = System.currentTimeMillis();
            long constTime = currentTime - lastClickTime;
            // Updated before the check, so a run of taps each under a second apart is entirely
            // ignored after the first, not just the second tap.
            lastClickTime = currentTime;
            // ignore clicks within one second of the previous one
            if (constTime < 1000) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            CompetitionMainFragment.Companion.start(itemView.getContext(), null, matchId, 0);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

}
