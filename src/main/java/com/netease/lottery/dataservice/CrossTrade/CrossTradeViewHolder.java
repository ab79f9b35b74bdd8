/*
 * Renders one company's card in the cross-trade list. bindData writes the company name, then
 * rebuilds the inner LinearLayout by inflating one row per match through createMatchView. Each row
 * shows the date, status, league, teams with logos, the score or VS, the handicap result, instant
 * and original odds, and a plan count. Clicking a row or its plan count opens the competition
 * detail page through the fragment passed to the constructor. Exceptions during binding are
 * printed rather than thrown, so a bad record leaves the card partly filled.
 */
package com.netease.lottery.dataservice.CrossTrade;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.app.Lottery;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.model.CrossTradeListModel;
import com.netease.lottery.model.MatchListModel;
import com.netease.lottery.model.OddsAsiaResultModel;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.FontUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

class CrossTradeViewHolder extends BaseViewHolder<CrossTradeListModel> {
    @Bind(R.id.cross_trade_company_name)
    TextView mCompanyName;

    @Bind(R.id.cross_trade_match_list)
    LinearLayout mMatchList;

    /**
     * Host fragment, used at click time to reach the activity and page info.
     */
    private CrossTradeFragment fragment;

    /**
     * Inflates and fills a fresh row for one match; last hides the bottom divider. Each row is
     * newly inflated, so visibility changes never need to be undone.
     */
    private View createMatchView(final MatchListModel match, boolean last) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the root layout attributes, so the full-width params
        // built above are set explicitly.
        View itemView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.item_cross_trade_match, null);
        itemView.setLayoutParams(params);
        // If any lookup or setter throws, the trace is printed and the partly filled row is still
        // returned and added.
        try {
            TextView matchTime = (((TextView) itemView.findViewById(R.id.ct_match_date)));
            TextView status = (((TextView) itemView.findViewById(R.id.ct_match_status)));
            TextView league = (((TextView) itemView.findViewById(R.id.ct_league_name)));
            TextView home = (((TextView) itemView.findViewById(R.id.ct_home_name)));
            ImageView homeIcon = ((ImageView) itemView.findViewById(R.id.ct_home_icon));
            TextView score = ((TextView) itemView.findViewById(R.id.ct_score));
            TextView asiaResult = ((TextView) itemView.findViewById(R.id.ct_match_result));
            ImageView guestIcon = ((ImageView) itemView.findViewById(R.id.ct_guest_icon));
            TextView guest = ((TextView) itemView.findViewById(R.id.ct_guest_name));
            TextView instantOddsW = ((TextView) itemView.findViewById(R.id.ct_instant_odds_w));
            TextView instantOddsD = ((TextView) itemView.findViewById(R.id.ct_instant_odds_d));
            TextView instantOddsL = ((TextView) itemView.findViewById(R.id.ct_instant_odds_l));
            TextView originOddsW = ((TextView) itemView.findViewById(R.id.ct_original_odds_w));
            TextView originOddsD = ((TextView) itemView.findViewById(R.id.ct_original_odds_d));
            TextView originOddsL = ((TextView) itemView.findViewById(R.id.ct_original_odds_l));
            LinearLayout instantOddsLayout = ((LinearLayout) itemView.findViewById(R.id.instant_odds_layout));
            LinearLayout originOddsLayout = ((LinearLayout) itemView.findViewById(R.id.origin_odds_layout));
            TextView threadCount = ((TextView) itemView.findViewById(R.id.ct_thread_count));
            LinearLayout threadCountLayout = (LinearLayout) itemView.findViewById(R.id.ct_thread_count_layout);
            View end = itemView.findViewById(R.id.ct_end);

            score.setTypeface(FontUtil.getTypeface());
            matchTime.setText(match.matchDate + " " + match.matchTime);


            // The text is drawsConcede followed by a suffix chosen by resultStatus: -1 gives 输, 0
            // gives 走, 1 gives 赢. For example, "0.5" with status 1 shows "0.5赢". Any other status
            // leaves the layout's default text.
            OddsAsiaResultModel s = match.oddsAsiaResult;
            if (s != null) {
                if (s.resultStatus == -1) {
                    asiaResult.setText(match.oddsAsiaResult.drawsConcede + "输");
                    asiaResult.setTextColor(Color.rgb(115, 176, 93));
                } else if (s.resultStatus == 0) {
                    asiaResult.setText(match.oddsAsiaResult.drawsConcede + "走");
                    asiaResult.setTextColor(Color.rgb(118, 150, 193));
                } else if (s.resultStatus == 1) {
                    asiaResult.setText(match.oddsAsiaResult.drawsConcede + "赢");
                    asiaResult.setTextColor(Color.rgb(249, 97, 84));
                }
            } else {
                asiaResult.setText("");
            }

            // Status 1, 2 and 3 map to not started, in progress and finished, each with its own
            // color resource. Any other value keeps the layout's default.
            if (match.matchStatus == 1) {
                status.setTextColor(status.getResources().getColor(R.color.status_text_no_start));
                status.setText("未开始");
            } else if (match.matchStatus == 2) {
                status.setTextColor(status.getResources().getColor(R.color.status_text_in_process));
                status.setText("进行中");
            } else if (match.matchStatus == 3) {
                status.setTextColor(status.getResources().getColor(R.color.status_text_finish));
                status.setText("已结束");
            }

            league.setText(match.leagueName);
            home.setText(match.home);
            ImageLoader.loadImage(Lottery.getContext(), match.homeIcon, homeIcon, R.mipmap.competition_logo_114);

            // A match that has not started shows VS. Otherwise both scores are joined, so 2 and 1
            // become "2 : 1", even when a score field is missing.
            if (match.matchStatus == 1) {
                score.setText("VS");
            }else{
                score.setText(match.homeScore+" : "+match.guestScore);
            }
            ImageLoader.loadImage(Lottery.getContext(), match.guestIcon, guestIcon, R.mipmap.competition_logo_114);
            guest.setText(match.guest);
            // A missing odds object hides its whole row instead of showing blank cells.
            if (match.instantOdds != null) {
                instantOddsW.setText(match.instantOdds.getW());
                instantOddsD.setText(match.instantOdds.getD());
                instantOddsL.setText(match.instantOdds.getL());
            } else {
                instantOddsLayout.setVisibility(View.GONE);
            }
            if (match.originalOdds != null) {
                originOddsW.setText(match.originalOdds.getW());
                originOddsD.setText(match.originalOdds.getD());
                originOddsL.setText(match.originalOdds.getL());
            } else {
                originOddsLayout.setVisibility(View.GONE);
            }

            // A count of 3 shows "3个方案". Zero or a negative count hides the layout and blanks the
            // text.
            if (match.threadCount > 0) {
                threadCount.setText(match.threadCount + "个方案");
                threadCountLayout.setVisibility(View.VISIBLE);
            } else {
                threadCount.setText("");
                threadCountLayout.setVisibility(View.GONE);
            }

            // Launches the detail page with the same arguments as the whole-row click below.
            threadCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment is checked when the click happens, because the row can outlive
                    // its fragment.
                    if (!ActivityUtils.isFragmentUnavailable(getFragment(CrossTradeViewHolder.this))) {
                        CompetitionMainFragment.Companion.launch(getFragment(CrossTradeViewHolder.this).getActivity(), getFragment(CrossTradeViewHolder.this).getPageInfo().createLinkInfo("交叉盘-列表", ""), match.matchInfoId, 0);
                    }

                }
            });

            // the last match in the list has no divider below it
            if (last) {
                end.setVisibility(View.GONE);
            } else {
                end.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ActivityUtils.isFragmentUnavailable(getFragment(CrossTradeViewHolder.this)) && match != null) {
                        CompetitionMainFragment.Companion.launch(getFragment(CrossTradeViewHolder.this).getActivity(), getFragment(CrossTradeViewHolder.this).getPageInfo().createLinkInfo("交叉盘-列表", ""), match.matchInfoId, 0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    /**
     * A null model returns early and leaves the previous card content in place. Otherwise every
     * row is removed and rebuilt, so no view from an earlier bind survives.
     */
    @Override
    public void bindData(CrossTradeListModel data) {
        if (data == null)
            return;

        try {
            mCompanyName.setText(data.company);
            mMatchList.removeAllViews();
            if (data.matchList != null && !data.matchList.isEmpty()) {
                for (int i = 0; i < data.matchList.size(); i++) {
                    // Only the final index gets last=true. With three matches, indices 0 and 1
                    // keep their divider and index 2 hides it.
                    if (i < data.matchList.size() - 1) {
                        mMatchList.addView(createMatchView(data.matchList.get(i), false));
                    } else {
                        mMatchList.addView(createMatchView(data.matchList.get(i), true));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor used by the anonymous click listeners to read the host fragment.
     */
    static CrossTradeFragment getFragment(CrossTradeViewHolder viewHolder) {
        return viewHolder.fragment;
    }

    /**
     * The ButterKnife bind must run after super so that the annotated fields are set before any
     * bindData call.
     */
    protected CrossTradeViewHolder(CrossTradeFragment fragment, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
    }
}
