/*
 * Shows one followed expert as a row in a RecyclerView: avatar, name, plan-count label and push
 * switch, plus one plan's title, earliest match and price when the expert has published plans. The
 * adapter builds the holder with itself, the row view and a context, and the constructor binds the
 * views through ButterKnife. bindModel then runs on each reuse: it closes the swipe menu, clears
 * the row click, fills the views and sets new listeners. A tap on the header opens the expert
 * profile, a tap on the row opens the plan detail, and the right menu button calls the adapter's
 * switchPush with the model and position saved by the latest bindModel.
 */
package com.netease.lottery.expert.paper;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.AttachProjectModel;
import com.netease.lottery.model.LatestMatchModel;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.RedTipTextView;
import com.netease.recyclerview.swipe.SwipeMenuLayout;

/**
 * The row view is cast to SwipeMenuLayout in bindModel and in the right button's listener, so the
 * layout's root must be that type.
 */
public class ExpFollowHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_head) public ImageView headView;
    @Bind(R.id.is_push_open_image) public ImageView isPushOpenImage;
    @Bind(R.id.tv_exp_name) public TextView expName;
    @Bind(R.id.rl_exp_info) public RelativeLayout expInfo;

    @Bind(R.id.tv_content) public TextView content;
    @Bind(R.id.rl_game_info) public RelativeLayout gameInfo;
    @Bind(R.id.rl_scheme) public LinearLayout articleParent;

    @Bind(R.id.div) View divView;
    @Bind(R.id.view_div) View articleDiv;
    @Bind(R.id.view_div_right) View articleDivRight;

    @Bind(R.id.iv_exp_arrow) ImageView arrawView;

    @Bind(R.id.competition_host) TextView hostName;
    @Bind(R.id.competition_guest) TextView guestName;
    @Bind(R.id.competition_vs) TextView matchStatus;

    @Bind(R.id.competition_name) public TextView teamName;
    @Bind(R.id.competition_name_type) public TextView teamType;
    @Bind(R.id.tv_game_time) public TextView gameTime;
    @Bind(R.id.tv_exp_article_time) public TextView expArticleTime;
    @Bind(R.id.tv_article_cost) public TextView articleCount;
    /**
     * The red tip is set to 1 when the expert's getShowRedpoint is true, and to 2 otherwise and
     * when the header is tapped.
     */
    @Bind(R.id.tv_recommend_count) public RedTipTextView recommedCount;

    /**
     * Used for image loading, strings and colors, and cast to Activity when the plan detail is
     * launched, so a row tap fails unless this is an Activity.
     */
    private Context context;

    @Bind(R.id.right_text_view) public TextView rightView;

    /**
     * projectModel and position are overwritten on each bindModel, and the right button reads
     * these fields, so it always acts on the row's current model.
     */
    private AttachProjectModel projectModel;
    private int position;
    private ExpCareAdapter adapter;

    public ExpFollowHolder(ExpCareAdapter expCareReAdapter, View itemView, Context context) {
        super(itemView);
        // The bound fields stay null until this call, so it must run before any bindModel.
        ButterKnife.bind(this, itemView);
        this.context = context;
        adapter = expCareReAdapter;
    }

    /**
     * Set on every bind of bindModel. When model.expert is null it is false, so the article
     * section is hidden.
     */
    private boolean hasRecommend;//标识，是否推荐过方案

    /**
     * showLine decides which divider views are shown, and position is saved for the push toggle.
     */
    public void bindModel(final AttachProjectModel model, final boolean showLine, final int position) {
        this.projectModel = model;
        this.position = position;
        if (itemView != null) {
            ((SwipeMenuLayout) itemView).smoothCloseMenu();//复用时收起侧滑菜单
        }
        // Starts false so that a null expert leaves the plan section hidden.
        hasRecommend = false;
        // The row click is set again below only for a plan with an earliest match.
        this.itemView.setOnClickListener(null);
        //专家头像，昵称
        if (model.expert != null) {
            ImageLoader.loadImage(context, model.expert.avatar, headView, R.mipmap.default_avatar_174);
            expName.setText(model.expert.nickname);

            String recommendStr = "";
            // With no thread the label reads 新入驻暂无方案 and there is no plan section. Otherwise
            // plansCanBet "3" gives 3个最新方案, while "0" gives an empty label but still shows the
            // plan section.
            if (!model.hasThread) {
                recommendStr = "新入驻暂无方案";
                hasRecommend = false;
            } else {
                if (!model.expert.plansCanBet.equals("0")) {
                    recommendStr = model.expert.plansCanBet + "个最新方案";
                }
                hasRecommend = true;
            }
            recommedCount.setText(recommendStr);
            // An empty label hides both the count and the arrow, and the red tip is left
            // untouched.
            if (TextUtils.isEmpty(recommendStr)) {
                recommedCount.setVisibility(View.GONE);
                arrawView.setVisibility(View.GONE);
            } else {
                recommedCount.setVisibility(View.VISIBLE);
                arrawView.setVisibility(View.VISIBLE);
                if (model.expert.getShowRedpoint()) {
                    recommedCount.setRedTipVisibility(1);
                } else {
                    recommedCount.setRedTipVisibility(2);
                }
            }

            // The button text offers the opposite of the current push state, and the small icon is
            // visible only while push is on.
            if (!model.expert.getOpenPush()) {
                rightView.setText("开启专家推送");
                isPushOpenImage.setVisibility(View.GONE);
            } else {
                rightView.setText("关闭专家推送");
                isPushOpenImage.setVisibility(View.VISIBLE);
            }

            // The tip is set to 2 at once, before the profile opens with the expert's userId.
            expInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GalaxyTracker.trackEvent("Column", "专家-关注");
                    recommedCount.setRedTipVisibility(2);
                    ExpInfoProfileFragment.start(context, null, model.expert.userId, 0, null);
                }
            });
        }


        if (hasRecommend) {
            //文章标题
            articleParent.setVisibility(View.VISIBLE);
            divView.setVisibility(View.GONE);
            // With a plan, divView is hidden and showLine drives articleDiv and articleDivRight.
            // Without one, showLine drives divView and articleDivRight, and articleDiv is left as
            // it was.
            if (showLine) {
                articleDiv.setVisibility(View.VISIBLE);
                articleDivRight.setVisibility(View.VISIBLE);
            } else {
                articleDiv.setVisibility(View.GONE);
                articleDivRight.setVisibility(View.GONE);
            }
            if (model.refund == 1) {
                // The tag and the title are joined into one string before Html.fromHtml, so any
                // markup in the title is also read as HTML.
                content.setText(Html.fromHtml("<font color=\"#FF6056\">[不中退] </font>" + model.getTitle()));
            } else {
                content.setText(model.getTitle());
            }

            //最早场次比赛
            LatestMatchModel match = model.earliestMatch;
            // With no earliest match, the match fields and price label keep what this recycled
            // view showed last.
            if (match != null) {
                String competitionType = "";
                String teamHostName = "";
                String teamGuestName = "";
                // A categoryId other than 1 or 2 leaves the type and names empty and the score at
                // 0:0.
                Integer teambeforeScore = 0;
                Integer teamAfterScore = 0;
                //足球
                if (match.categoryId == 1) {
                    competitionType = "[足]";
                    teamHostName = match.homeName;
                    teamGuestName = match.guestName;
                    teambeforeScore = match.homeScore;
                    teamAfterScore = match.guestScore;
                }
                //篮球
                if (match.categoryId == 2) {
                    competitionType = "[篮]";
                    teamHostName = match.guestName;
                    teamGuestName = match.homeName;
                    teambeforeScore = match.guestScore;
                    teamAfterScore = match.homeScore;
                }
                teamType.setText(competitionType);
                teamName.setText(match.leagueName);
                String teamStatus = "VS";

                //比赛状态允许时显示比分
                if (match.matchStatus != null && AccountUtil.isScoreVisible(match.matchStatus)) {
                    teamStatus = teambeforeScore + ":" + teamAfterScore;
                }

                hostName.setText(teamHostName);
                guestName.setText(teamGuestName);
                matchStatus.setText(teamStatus);
                gameTime.setText(match.matchTime);

                expArticleTime.setText(model.publishTime);
                //方案模式，showType == 1 显示查看，==2 显示免费，==3 显示价格
                if (model.showType == 1) {
                    articleCount.setText(context.getString(R.string.look));
                    // Clearing the drawables removes a red_dot icon left over from an earlier
                    // showType 3 row.
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    articleCount.setTextColor(context.getResources().getColor(R.color.color_text_6));
                } else if (model.showType == 2) {
                    articleCount.setText(context.getString(R.string.free));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    articleCount.setTextColor(context.getResources().getColor(R.color.color_text_3));
                } else if (model.showType == 3) {
                    // For example, price 10 reads as 10 followed by the red_dot string, with the
                    // red_dot icon at the end.
                    articleCount.setText(model.price + context.getString(R.string.red_dot));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.red_dot, 0);
                    articleCount.setTextColor(context.getResources().getColor(R.color.color_text_6));
                }

                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GalaxyTracker.trackEvent("Column", "专家-关注");
                        //方案详情
                        NewSchemeDetailFragment.launch((Activity) context, null, model.threadId, model.lotteryCategoryId, 0);
                    }
                });
            }
        } else {
            articleParent.setVisibility(View.GONE);
            if (showLine) {
                divView.setVisibility(View.VISIBLE);
                articleDivRight.setVisibility(View.VISIBLE);
            } else {
                divView.setVisibility(View.GONE);
                articleDivRight.setVisibility(View.GONE);
            }
        }

        if (model != null) {
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the fields rather than the captured parameters, which gives the same
                    // values only while this row has not been rebound.
                    adapter.switchPush(projectModel,position);
                    if(itemView != null) {
                        ((SwipeMenuLayout) itemView).smoothCloseMenu();//如果点击，恢复
                    }
                }
            });
        }
    }
}
