/*
 * Recycler view holder that shows one followed expert's latest plan from an AttachProjectModel and
 * sends taps to the expert profile, match detail or plan detail screens. The constructor binds the
 * views through ButterKnife and then installs three click listeners. Those listeners read the
 * model stored by the latest bindData call, so a recycled holder acts on the row it currently
 * shows. bindData fills the expert header and decides whether the article block is visible. It
 * then formats the title by lottery category and fills the match and price lines from the earliest
 * match.
 */
package com.netease.lottery.expert.follow.ExpCareScheme;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.AttachProjectModel;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.ImageLoadUtils;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class ExpFollowHolder extends BaseViewHolder<AttachProjectModel> {

    public LinearLayout expInfo;
    public ImageView headView; //专家头像
    public TextView expName; //专家昵称

    public LinearLayout articleParent;
    public TextView content;//文章内容
    public LinearLayout gameInfo;
    public TextView teamName; //联赛名称
    public TextView teamType;//联赛类型
    public TextView gameTime;//比赛时间
    public TextView more_tv;

    public TextView expArticleTime; //专家发文时间
    public TextView articleCount;//文章出售情况
    /**
     * The package-private fields here and below are still filled by the binder, which sits in the
     * same package.
     */
    View articleDiv;

    TextView hostName;//主队名字
    TextView guestName;//客队名字
    TextView matchStatus;//比赛比分
    TextView expert_dec_tv;//专家简介

    private OnTapListener adapter;
    /**
     * Taken once from the fragment at construction, so it may be null if the fragment had no
     * activity then; the game-info listener checks for that.
     */
    private Activity activity;
    private ExpCareSchemeFragment careSchemeFragment;
    /**
     * Reset on every bind and set only when the model has an expert, so a model without one
     * shows no article block.
     */
    private boolean hasArticle;
    /**
     * Model from the most recent bindData. The listeners read this field at tap time instead of
     * capturing a model, so a reused holder opens the row now on screen.
     */
    private AttachProjectModel attachModel;
    ImageView exp_trend_gif; //专家动态


    public ExpFollowHolder(OnTapListener adapter, View convertView, ExpCareSchemeFragment careSchemeFragment) {
        super(convertView);
        // Must run before the listeners are set below, because gameInfo and expInfo stay null
        // until the binder assigns them.
        ButterKnife.bind(this, convertView);
        activity = careSchemeFragment.getActivity();
        this.careSchemeFragment = careSchemeFragment;
        this.adapter = adapter;

        gameInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when no model has been bound yet or there is no activity to start
                // a screen from.
                if (activity == null || attachModel == null) {
                    return;
                }
                // Categories 1, 2, 5 and 6 open the match detail of the earliest match and do
                // nothing when it is absent. Any other category opens the plan detail by threadId,
                // the same screen the row tap opens.
                if (attachModel.lotteryCategoryId == 1 || attachModel.lotteryCategoryId == 2
                        || attachModel.lotteryCategoryId == 5 || attachModel.lotteryCategoryId == 6) {
                    if (attachModel.earliestMatch != null) {
                        CompetitionMainFragment.Companion.start(activity, careSchemeFragment.getPageInfo().createLinkInfo("内容列表区域", ""), attachModel.earliestMatch.matchInfoId, 0);
                    }
                } else {
                    NewSchemeDetailFragment.Companion.launch(activity, careSchemeFragment.getPageInfo().createLinkInfo("内容列表区域", ""), attachModel.threadId, attachModel.lotteryCategoryId, 0);
                }
            }
        });

        expInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is tracked even when no expert is bound and nothing opens.
                GalaxyTracker.track("Column","专家-关注");
                if (attachModel != null && attachModel.expert != null) {
                    ExpInfoProfileFragment.start(activity, careSchemeFragment.getPageInfo().createLinkInfo("内容列表区域", ""), attachModel.expert.userId);
                }
            }
        });

        // Taps on gameInfo and expInfo are consumed by their own listeners, so this listener
        // handles taps on the rest of the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tracking calls run before the null check, so a tap is reported even when no
                // model is bound and nothing opens.
                clickGalaxyRcc(careSchemeFragment.getPageInfo());
                GalaxyTracker.track("Column","专家-关注");
                if (attachModel != null) {
                    NewSchemeDetailFragment.Companion.launch(activity, careSchemeFragment.getPageInfo().createLinkInfo("内容列表区域", ""), attachModel.threadId, attachModel.lotteryCategoryId, 0);
                }
            }
        });
    }

    @Override
    public void bindData(final AttachProjectModel attachModel) {
        this.attachModel = attachModel;
        hasArticle = false;
        if (attachModel.expert != null) {
            ImageLoadUtils.loadAvatar(activity, attachModel.expert.avatar, headView,
                    R.mipmap.default_avatar_174);

            expName.setText(attachModel.expert.nickname);//专家名称
            expert_dec_tv.setText(attachModel.expert.slogan);//专家简介

            // A trend of 0 hides the animated image. Any other value shows it and loads a GIF from
            // imgBaseUrl with the trend as a query value; for example, trend 3 requests
            // front/expert/trend/gif?trend=3 after the base URL. Setting visibility in both
            // branches keeps a reused row from showing a stale GIF.
            if (attachModel.expert.trend==0){//隐藏动图
                exp_trend_gif.setVisibility(View.GONE);
            }else{//显示动图
                exp_trend_gif.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadGif(exp_trend_gif.getContext(),
                        AppConfig.imgBaseUrl + "front/expert/trend/gif?trend=" + attachModel.expert.trend,
                        exp_trend_gif);
            }

            // hasThread alone decides whether the article block is shown for this expert.
            if (!attachModel.hasThread) {
                hasArticle = false;
            } else {
                String plans = "";
                if (attachModel.expert.plansCanBet.equals("0")) {
                    plans = "";
                } else {
                    plans = attachModel.expert.plansCanBet + "个最新方案";
                }
                hasArticle = true;
            }
        }
        if (hasArticle) {
            articleParent.setVisibility(View.VISIBLE);
            // For these categories the title gets coloured tags in a fixed order: the refund tag
            // when refund is 1, the on-site tag when businessTypeId is 1, then xStringOne in
            // brackets when it is not null. For example, refund 1, businessTypeId 0 and xStringOne
            // null give only the refund tag followed by the title.
            if (attachModel.lotteryCategoryId == 1 || attachModel.lotteryCategoryId == 2 || attachModel.lotteryCategoryId == 5 || attachModel.lotteryCategoryId == 6) {
                StringBuilder HTMLStrBuilder = new StringBuilder();
                if (attachModel.refund == 1) {
                    HTMLStrBuilder.append("<font color=\"#65AFFF\">[不中退]</font>");
                }
                if (attachModel.businessTypeId == 1) {
                    HTMLStrBuilder.append("<font color=\"#65AFFF\">[临场]</font>");
                }
                if (attachModel.xStringOne != null) {
                    HTMLStrBuilder.append("<font color=\"#65AFFF\">[");
                    HTMLStrBuilder.append(attachModel.xStringOne);
                    HTMLStrBuilder.append("]</font>");
                }
                HTMLStrBuilder.append(attachModel.getTitle());
                content.setText(Html.fromHtml(HTMLStrBuilder.toString()));
                more_tv.setVisibility(View.GONE);
            } else if(attachModel.lotteryCategoryId == 3 || attachModel.lotteryCategoryId == 4){
                if (attachModel.winningColours != null && !TextUtils.isEmpty(attachModel.winningColours.bettingMoney)) {
                    content.setText(Html.fromHtml("<font color=\"#666666\">" + attachModel.winningColours.bettingMoney + "</font>" + attachModel.getTitle()));
                } else {
                    content.setText(attachModel.getTitle());
                }
                more_tv.setVisibility(View.VISIBLE);
            }else {
                content.setText(attachModel.getTitle());
                more_tv.setVisibility(View.GONE);
            }
            // Without an earliest match, the team, score, match time and price views are cleared.
            if (attachModel.earliestMatch != null) {
                String hostName = "";
                String guestName = "";
                // Names default to empty and scores to 0. These defaults are what gets displayed
                // when categoryId is neither 1 nor 2.
                Integer homeScore = 0;
                Integer guestScore = 0;
                if (attachModel.earliestMatch.categoryId == 1) {
                    hostName = attachModel.earliestMatch.homeName;
                    guestName = attachModel.earliestMatch.guestName;
                    homeScore = attachModel.earliestMatch.homeScore;
                    guestScore = attachModel.earliestMatch.guestScore;
                }
                // Category 2 swaps the sides, so the guest appears in the host slot. For example,
                // home A scoring 3 and guest B scoring 1 shows B first, A second and, once
                // started, 1:3.
                if (attachModel.earliestMatch.categoryId == 2) {
                    hostName = attachModel.earliestMatch.guestName;
                    guestName = attachModel.earliestMatch.homeName;
                    homeScore = attachModel.earliestMatch.guestScore;
                    guestScore = attachModel.earliestMatch.homeScore;
                }
                teamType.setText(attachModel.earliestMatch.categoryName);//联赛类型
                teamName.setText(attachModel.earliestMatch.leagueName);//联赛名称

                String scoreStatus = "VS";
                // The score replaces VS only when matchStatus is known and ActivityUtil reports
                // the match as started; for example, scores 2 and 1 give 2:1.
                if (attachModel.earliestMatch.matchStatus != null && ActivityUtil.isMatchStarted(attachModel.earliestMatch.matchStatus)) {
                    scoreStatus = homeScore + ":" + guestScore;
                }
                // The this. prefix is needed because the local hostName and guestName variables
                // shadow the view fields.
                this.hostName.setText(hostName);//主队名字
                this.guestName.setText(guestName);//客队名字
                matchStatus.setText(scoreStatus);//比赛比分
                gameTime.setText(attachModel.earliestMatch.matchTime);//比赛时间
                expArticleTime.setText(attachModel.publishTime);//专家发文时间

                // Types 1 and 2 clear the left icon. Type 3 shows the price followed by the
                // red_dot text, with the icon. Any other value clears the text and icon.
                if (attachModel.showType == 1) {
                    articleCount.setText(activity.getString(R.string.look));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    articleCount.setTextColor(activity.getResources().getColor(R.color.color_text_6));
                } else if (attachModel.showType == 2) {
                    articleCount.setText(activity.getString(R.string.free));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    articleCount.setTextColor(activity.getResources().getColor(R.color.color_text_10));
                } else if (attachModel.showType == 3) {
                    articleCount.setText(attachModel.price + activity.getString(R.string.red_dot));
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.red_dot, 0, 0, 0);
                    articleCount.setTextColor(activity.getResources().getColor(R.color.color_text_6));
                } else {
                    articleCount.setText("");
                    articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                teamType.setText("");
                teamName.setText("");
                this.hostName.setText("");
                this.guestName.setText("");
                matchStatus.setText("");
                gameTime.setText("");
                // The publish time is still shown even when there is no earliest match.
                expArticleTime.setText(attachModel.publishTime);//专家发文时间
                articleCount.setText("");
                articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // Hiding the parent hides all the content, match and price views inside it, so they
            // are not reset here.
            articleParent.setVisibility(View.GONE);
        }
        // The divider is made visible on every bind, whether or not the article block shows.
        articleDiv.setVisibility(View.VISIBLE);
    }

}
