/*
 * Shows one match row in the real-time match list and routes its taps. The constructor binds the
 * views, stores the adapter, a pos value and needDecoration, and sets the score font. bindData
 * must run before any tap is handled. It stores the model that both click paths read, then fills
 * in time, league, status, the push icon, teams and score. Depending on hasFilterOdds it shows
 * either a single filter-odds line or a three-column odds row, built by bindPlayOdds,
 * bindPlayItems and buildOddsText. Row taps pass through a debouncing listener, and taps on the
 * scheme count or push icon go to onClick.
 */
package com.netease.lottery.competition.sub.CompetitionRealTime;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.base.BaseWebViewActivity;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.model.FilterOddsVo;
import com.netease.lottery.model.LeagueMatchModel;
import com.netease.lottery.model.PlayItemModel;
import com.netease.lottery.model.PlayModel;
import com.netease.lottery.model.RealTimeModel;
import com.netease.lottery.model.TeamModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description: 实时ViewHolder
 */
@NBSInstrumented
public class CompetitionRealTimeViewHolder extends BaseRecyclerViewHolder<RealTimeModel> implements View.OnClickListener {

    @Bind(R.id.competition_time)
    TextView matchTime;
    @Bind(R.id.competition_status)
    TextView mStatusView;
    @Bind(R.id.competition_organization)
    TextView leagueName;
    @Bind(R.id.fav_push_status)
    ImageView favPushStatus;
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
    @Bind(R.id.filter_odds)
    TextView filterOdds;
    @Bind(R.id.play_odds)
    LinearLayout playOdds;
    @Bind(R.id.tv_refund)
    TextView refund;
    @Bind(R.id.tv_match_schemes)
    TextView mThreadCount;
    @Bind(R.id.line)
    View line;

    /**
     * Set on every bindData call and read later by both click paths, so a tap always acts on the
     * last item bound.
     */
    private RealTimeModel model;
    private CompetitionRealTimeAdapter adapter;
    /**
     * Fixed at construction and never changed by bindData. A value of 1 hides the status text and
     * the divider line.
     */
    int position = 0;
    /**
     * When true, the row shows only "HH:mm" on the short background. Otherwise it shows matchDate
     * plus the time on the long background.
     */
    boolean needDecoration;

    public CompetitionRealTimeViewHolder(CompetitionRealTimeAdapter adapter,View itemView, int pos, boolean needDecoration) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        this.position = pos;
        this.needDecoration = needDecoration;
        // The font is loaded from assets once per holder here, not on every bind.
        mScoreView.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/ALTGOT2N.TTF"));
    }

    @Override
    public void bindData(RealTimeModel d) {
        model = d;
        // A null item still gets a row listener, but the listener opens nothing because model is
        // null. The other views keep whatever an earlier bind left in them.
        if (model == null) {
            itemView.setOnClickListener(new DebouncedClickListener());
            return;
        }
        if (needDecoration) {
            matchTime.setText(new java.text.SimpleDateFormat("HH:mm").format(model.matchTime));
            matchTime.setBackgroundResource(R.mipmap.ic_match_time_bg);
        } else {
            matchTime.setText(model.matchDate + " " + new java.text.SimpleDateFormat("HH:mm").format(model.matchTime));
            matchTime.setBackgroundResource(R.mipmap.ic_match_time_long_bg);
        }

        LeagueMatchModel leagueMatch = model.leagueMatch;
        if (leagueMatch != null) {
            leagueName.setText(leagueMatch.leagueName);
        }

        // Statuses 4 and 5 only change the text and leave the color as last set on this view. Any
        // other value leaves both text and color unchanged.
        if (model.matchStatus == 1) {
            mStatusView.setText("未开始");
            mStatusView.setTextColor(mStatusView.getResources().getColor(R.color.color_match_ready_bg));
        } else if (model.matchStatus == 2) {
            mStatusView.setText("进行中");
            mStatusView.setTextColor(mStatusView.getResources().getColor(R.color.color_match_ing_bg));
        } else if (model.matchStatus == 3) {
            mStatusView.setText("已结束");
            mStatusView.setTextColor(mStatusView.getResources().getColor(R.color.color_match_over_bg));
        } else if (model.matchStatus == 4) {
            mStatusView.setText("已延期");
        } else if (model.matchStatus == 5) {
            mStatusView.setText("已取消");
        }
        // This is the constructor's pos, not the adapter position, so every row built with pos 1
        // hides these views.
        if (position == 1) {
            mStatusView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            mStatusView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // Value 3 hides the icon. Any other value outside 1 to 3 leaves its visibility and image
        // as they were.
        if (model.favPushStatus == 1) {
            favPushStatus.setVisibility(View.VISIBLE);
            favPushStatus.setImageResource(R.mipmap.fav_push_status_on);
        } else if (model.favPushStatus == 2) {
            favPushStatus.setVisibility(View.VISIBLE);
            favPushStatus.setImageResource(R.mipmap.fav_push_status_off);
        } else if (model.favPushStatus == 3) {
            favPushStatus.setVisibility(View.GONE);
        }
        favPushStatus.setOnClickListener(this);

        TeamModel leftTeam;
        TeamModel rightTeam;
        String scoreText;

        // lotteryCategoryId 为 1 时主队在左，否则客队在左
        if (model.lotteryCategoryId == 1) {
            // The score follows the same left-right order as the teams. With home 2 and guest 1,
            // category 1 shows "2 : 1" and any other category shows "1 : 2".
            leftTeam = model.homeTeam;
            rightTeam = model.guestTeam;
            scoreText = model.homeScore + " : " + model.guestScore;
        } else {
            leftTeam = model.guestTeam;
            rightTeam = model.homeTeam;
            scoreText = model.guestScore + " : " + model.homeScore;
        }

        if (null != leftTeam) {
            // The border overlay is turned on only when the icon string is empty. The loader is
            // also given competition_logo_75 as its placeholder.
            mLeftLogo.setBorderOverlay(TextUtils.isEmpty(leftTeam.getTeamIcon()));
            ImageLoader.loadImage(Lottery.getContext(), leftTeam.getTeamIcon(), mLeftLogo,R.mipmap.competition_logo_75);
            mLeftName.setText(leftTeam.teamName);
        }

        if (null != rightTeam) {
            mRightLogo.setBorderOverlay(TextUtils.isEmpty(rightTeam.getTeamIcon()));
            ImageLoader.loadImage(Lottery.getContext(), rightTeam.getTeamIcon(), mRightLogo,R.mipmap.competition_logo_75);
            mRightName.setText(rightTeam.teamName);
        }

        // Only in-progress (2) and finished (3) matches show digits. Every other status shows
        // "VS".
        if (model.matchStatus == 3 || model.matchStatus == 2) {
            mScoreView.setText(scoreText);
        } else {
            mScoreView.setText("VS");
        }


        //hasFilterOdds 是否有赔率筛选 1：有 2：没有
        if (model.hasFilterOdds == 1) {
            // When hasFilterOdds is neither 1 nor 2, nothing is rebound and both views keep their
            // previous visibility.
            bindFilterOdds();
            filterOdds.setVisibility(View.VISIBLE);
            playOdds.setVisibility(View.GONE);
        } else if (model.hasFilterOdds == 2) {
            bindPlayOdds();
            filterOdds.setVisibility(View.GONE);
            playOdds.setVisibility(View.VISIBLE);
        }

        if (model.refund == 1) {
            refund.setVisibility(View.VISIBLE);
        } else {
            refund.setVisibility(View.GONE);
        }

        if (model.threadCount == 0) {
            // INVISIBLE keeps the view's space in the layout, which GONE would not.
            mThreadCount.setVisibility(View.INVISIBLE);
        } else {
            mThreadCount.setVisibility(View.VISIBLE);
            mThreadCount.setText(Lottery.getContext().getString(R.string.total_scheme_count, model.threadCount));
        }

        mThreadCount.setOnClickListener(this);
         // A new listener is created on every bind, so lastClickTime starts at 0 again and the
         // first tap after a rebind always gets through.
         DebouncedClickListener mClickListener= new DebouncedClickListener();
        itemView.setOnClickListener(mClickListener);
    }

    /**
     * Builds one line: company name, "即", wins odds, concede, losses odds. A bracket with an arrow
     * and highlightValue goes after wins (place 1), concede (2) or losses (3). For example, place
     * 2 with wins 1.9, concede -0.5, losses 2.0, up, value 0.1 gives "A   即  1.9  -0.5 (↑0.1)
     * 2.0".
     */
    private void bindFilterOdds() {

        if (null != model.filterOddsVo) {


            FilterOddsVo filterOddsVo = model.filterOddsVo;

            // If highlightPlace is not 1, 2 or 3, odds stays empty and the view shows no text.
            String odds = "";
            String updown;
            // Any upOrLow value other than 1 gets the down arrow.
            if (filterOddsVo.upOrLow == 1) {
                updown = "↑";
            } else {
                updown = "↓";
            }

            if (filterOddsVo.highlightPlace == 1) {
                odds = filterOddsVo.companyName + "   即  " + filterOddsVo.winsOdds + " (" + updown + filterOddsVo.highlightValue
                        + ")  " + filterOddsVo.concede + "  " + filterOddsVo.lossesOdds;
            } else if (filterOddsVo.highlightPlace == 2) {
                odds = filterOddsVo.companyName + "   即  " + filterOddsVo.winsOdds + "  " + filterOddsVo.concede + " (" + updown + filterOddsVo.highlightValue
                        + ")  " + filterOddsVo.lossesOdds;
            } else if (filterOddsVo.highlightPlace == 3) {
                odds = filterOddsVo.companyName + "   即  " + filterOddsVo.winsOdds + "  " + filterOddsVo.concede + "  " + filterOddsVo.lossesOdds + " (" + updown + filterOddsVo.highlightValue + ") ";

            }

            SpannableString spStr = new SpannableString(odds);
            // The span runs from the first '(' through the first ')' in the whole string, closing
            // bracket included. Its color depends only on whether upOrLow is 1.
            if (odds.indexOf('(') >= 0) {
                spStr.setSpan(new ForegroundColorSpan(filterOddsVo.upOrLow == 1 ? 0xFFF96154 : 0xFF73B05D), odds.indexOf('('), odds.indexOf(')') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            filterOdds.setText(spStr);

        } else {
            filterOdds.setText("");
        }


    }


    @NBSInstrumented
   public class DebouncedClickListener implements View.OnClickListener {
       long lastClickTime;

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            long now = System.currentTimeMillis();
            long timeInterval = now - lastClickTime;
            lastClickTime = now;
            if (timeInterval < 1000) {
                // Exit is also called before this early return, so every enter call has a matching
                // exit on every path.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (model != null) {
                if (model.hasFilterOdds == 1) {
                    if (null != model.filterOddsVo) {
                        // For example, matchInfoId 123 and companyId 7 give BASE_URL +
                        // "vuehtml/zhishu/odds/detail/123/7/YaPan". Without a filterOddsVo the tap
                        // does nothing.
                        String url = AppConfig.BASE_URL + "vuehtml/zhishu/odds/detail/" + model.matchInfoId + "/" + model.filterOddsVo.companyId + "/YaPan";
                        BaseWebViewActivity.start(itemView.getContext(), "赔率详情", url);
                    }
                }else if(model.hasFilterOdds ==2){
                    // Opens the match page for matchInfoId, passing null and 0 as the other
                    // arguments.
                    CompetitionMainFragment.Companion.start(itemView.getContext(), null, model.matchInfoId, 0);
                }

            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }



    /**
     * All three odds views become visible once play exists. With an empty item list their texts
     * are cleared.
     */
    private void bindPlayOdds() {
        PlayModel play = model.play;

        if (null != play) {
            leftOdd.setVisibility(View.VISIBLE);
            midOdd.setVisibility(View.VISIBLE);
            rightOdd.setVisibility(View.VISIBLE);

            List<PlayItemModel> it = play.playItemList;

            if (it != null && !it.isEmpty()) {

                boolean showMidFlag = true;

                // A null concede also reaches the first branch, because equalsIgnoreCase(null)
                // returns false, and leftOdd then gets null text. Only "0" hides the middle column
                // and sends the L item to the left column.
                if (model.lotteryCategoryId == 2) {
                    if (!"0".equalsIgnoreCase(play.concede)) {
                        leftOdd.setText(play.concede);
                        midOdd.setVisibility(View.VISIBLE);
                    } else {
                        midOdd.setVisibility(View.GONE);
                        showMidFlag = false;

                    }
                } else {
                    midOdd.setVisibility(View.VISIBLE);
                }
                bindPlayItems(it, model.lotteryCategoryId, showMidFlag, play.redItemCode);
            } else {
                leftOdd.setText("");
                midOdd.setText("");
                rightOdd.setText("");
            }
        } else {
            // With no play at all, every odds column is hidden, not just cleared.
            leftOdd.setVisibility(View.GONE);
            midOdd.setVisibility(View.GONE);
            rightOdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_match_schemes:
                if (model != null) {
                    CompetitionMainFragment.Companion.start(itemView.getContext(), null, model.matchInfoId, 0);
                }
                break;
            case R.id.fav_push_status:
                adapter.onFavPushStatusClick(getAdapterPosition(), model);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 胜平负 对阵队伍 左 中 右 如无平场 赔率前两个
     *
     * @param categoryId 形态 普通或者让球
     */
    private void bindPlayItems(List<PlayItemModel> playItemList, int categoryId, boolean showMidFlag, String redItemCode) {
        // Category 1 maps W to left, D to middle and L to right. Other categories map W to right,
        // D to middle, and L to middle, or to left when showMidFlag is false. Items are written in
        // list order, so when two items share a view the later one wins.
        for (PlayItemModel chid : playItemList) {
            if (chid == null) {
                continue;
            }

            boolean showRedFlag = false;
            // The code is matched case-insensitively, but the red check uses case-sensitive
            // equals. So "w" is placed as W but is not highlighted when redItemCode is "W".
            if ("W".equalsIgnoreCase(chid.playItemCode)) {
                if (chid.playItemCode.equals(redItemCode)) {
                    showRedFlag = true;
                }

                if (categoryId == 1) {
                    leftOdd.setText(buildOddsText(chid.playItemName, chid.odds, showRedFlag));
                } else {
                    rightOdd.setText(buildOddsText(chid.playItemName, chid.odds, showRedFlag));
                }

            } else if ("D".equalsIgnoreCase(chid.playItemCode)) {
                if (chid.playItemCode.equals(redItemCode)) {
                    showRedFlag = true;
                }
                midOdd.setText(buildOddsText(chid.playItemName, chid.odds, showRedFlag));
            } else if ("L".equalsIgnoreCase(chid.playItemCode)) {
                if (chid.playItemCode.equals(redItemCode)) {
                    showRedFlag = true;
                }

                if (categoryId == 1) {
                    rightOdd.setText(buildOddsText(chid.playItemName, chid.odds, showRedFlag));
                } else {
                    if (!showMidFlag) {
                        leftOdd.setText(buildOddsText(chid.playItemName, chid.odds, showRedFlag));
                    } else {
                        midOdd.setText(buildOddsText(chid.playItemName, chid.odds, showRedFlag));
                    }
                }
            }
        }
    }

    /**
     * 获取赔率Text
     */
    public SpannableStringBuilder buildOddsText(String playItemName, float odds, boolean showRedFlag) {
        // Both branches build the same text: playItemName followed by formatOdds(odds). The red
        // branch colors only the odds part, from playItemName.length() to the end. For example, a
        // two-character name with odds text "1.85" gets a span over indexes 2 to 6.
        SpannableStringBuilder spannableString;
        if (!showRedFlag) {
            spannableString = new SpannableStringBuilder(playItemName + AccountUtil.formatOdds(odds));
        } else {
            spannableString = new SpannableStringBuilder(playItemName + AccountUtil.formatOdds(odds));
            spannableString.setSpan(
                    new ForegroundColorSpan(Lottery.getContext().getResources().getColor(R.color.color_match_filter_odd)),
                    playItemName.length(),
                    spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
