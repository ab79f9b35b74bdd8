/*
 * Shows one expert plan as a list row: its title, the earliest match it covers, the publish time,
 * a price or access label, and a result badge. The constructor binds the views and keeps the
 * item's context. bind then copies fields from an ExpPlanModel into those views and makes the
 * whole row open the plan's detail page when clicked. Because rows are recycled, any view a branch
 * does not touch keeps whatever it showed for an earlier model.
 */
package com.netease.lottery.expert.paper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.model.LatestMatchModel;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ExpLeagueViewHolder extends BaseRecyclerViewHolder<ExpPlanModel> {
    @Bind(R.id.tv_content)
    TextView expContent;
    @Bind(R.id.competition_name)
    TextView teamName;
    @Bind(R.id.competition_name_type)
    TextView teamType;
    @Bind(R.id.competition_host)
    TextView competitionHost;
    @Bind(R.id.competition_vs)
    TextView competitionVS;
    @Bind(R.id.competition_guest)
    TextView competitionGuest;
    @Bind(R.id.tv_game_time)
    TextView gameTime;
    @Bind(R.id.tv_exp_article_time)
    TextView articleTime;
    @Bind(R.id.tv_article_cost)
    TextView articleCount;
    @Bind(R.id.tv_article_hit_rate_value)
    TextView articleHitRateValue;
    @Bind(R.id.tv_article_status)
    TextView articleStatus;
    @Bind(R.id.ll_match_status)
    LinearLayout matchStatus;

    /**
     * Taken from the item view in the constructor and used by bind for strings, colors and
     * drawables.
     */
    private Context context;

    public ExpLeagueViewHolder(View itemView) {
        super(itemView);
        // Views are bound and context is set only when the object is exactly this class. A
        // subclass skips both steps here.
        if (getClass() == ExpLeagueViewHolder.class) {
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void bind(final ExpPlanModel model) {
        // A null model leaves the row as it is and sets no click listener.
        if (model != null) {
            expContent.setText(model.title);
            // 比赛信息
            LatestMatchModel matchModel = model.earliestMatch;
            // Without a match, nothing below is updated except the click listener. This includes
            // the label and the status badge.
            if (matchModel != null) {
                String type = "";
                // Category 1 shows home against guest, with the score as home:guest. Any category
                // other than 1 or 2 leaves the team and score views unchanged and sets an empty
                // type tag.
                if (matchModel.categoryId == 1) {
                    type = "[足]";
                    competitionHost.setText(matchModel.homeName);
                    if (matchModel.matchStatus != null && AccountUtil.hasScore(matchModel.matchStatus.intValue())) {
                        competitionVS.setText(matchModel.homeScore + ":" + matchModel.guestScore);
                    } else {
                        competitionVS.setText("VS");
                    }
                    competitionGuest.setText(matchModel.guestName);
                }
                // Category 2 flips the order: guest is shown first and the score reads guest:home.
                // For example, homeScore 90 and guestScore 85 show as "85:90", between guestName
                // and homeName.
                if (matchModel.categoryId == 2) {
                    type = "[篮]";
                    competitionHost.setText(matchModel.guestName);
                    if (matchModel.matchStatus != null && AccountUtil.hasScore(matchModel.matchStatus.intValue())) {
                        competitionVS.setText(matchModel.guestScore + ":" + matchModel.homeScore);
                    } else {
                        competitionVS.setText("VS");
                    }
                    competitionGuest.setText(matchModel.homeName);
                }
                teamType.setText(type);
                teamName.setText(matchModel.leagueName);
                gameTime.setText(matchModel.matchTime);
                // 计划玩法/显示
                articleTime.setText(model.publishTime);

                // showType 1 and 2 show a fixed label with no icon. showType 3 shows the price
                // followed by the red_dot string, with the red_dot image on the right. Any other
                // value leaves the label, icon and color from the previous bind.
                if (model.showType == 1) {
                    articleCount.setText(context.getString(R.string.look));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    articleCount.setTextColor(context.getResources().getColor(R.color.color_text_6));
                } else if (model.showType == 2) {
                    articleCount.setText(context.getString(R.string.free));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    articleCount.setTextColor(context.getResources().getColor(R.color.color_text_3));
                } else if (model.showType == 3) {
                    // The icon set here has to be cleared by the other branches, which is why they
                    // pass all zeros.
                    articleCount.setText(model.price + context.getString(R.string.red_dot));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.red_dot, 0);
                    articleCount.setTextColor(context.getResources().getColor(R.color.color_text_6));
                }
                // 比赛状态
                if (model.plock != 0) {
                    // A plock of 3 shows the win or loss badge with the hit rate. A plock of 2
                    // shows an in-progress badge with the hit rate blanked. Any other value,
                    // including 0, hides the whole status block. When plock is 3 and isWin is
                    // neither 1 nor 0, the block is shown but the badge keeps its old background
                    // and text.
                    if (model.plock == 3) {
                        if (model.isWin == 1) {
                            articleStatus.setBackground(context.getResources().getDrawable(R.mipmap.icon_match_red));
                            articleStatus.setText("红");
                        } else if (model.isWin == 0) {
                            articleStatus.setBackground(context.getResources().getDrawable(R.mipmap.icon_match_black));
                            articleStatus.setText("黑");
                        }
                        articleHitRateValue.setText(model.hitRateValue);
                        matchStatus.setVisibility(View.VISIBLE);
                    } else if (model.plock == 2) {
                        articleStatus.setBackgroundResource(R.drawable.competition_status_background_1);
                        articleStatus.setText("进行中");
                        articleHitRateValue.setText("");
                        matchStatus.setVisibility(View.VISIBLE);
                    } else {
                        matchStatus.setVisibility(View.GONE);
                    }
                } else {
                    matchStatus.setVisibility(View.GONE);
                }
            }
            // 查看详情
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The click opens the detail screen with the plan's threadId and
                    // lotteryCategoryId, and passes null and 0 for the other arguments. The
                    // NBSEventTraceEngine calls bracket the handler for click tracing.
                    NewSchemeDetailFragment.launch(v.getContext(), null, model.threadId, model.lotteryCategoryId, 0);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
