/*
 * Holds one expert row of the popularity ranking list. The constructor binds the views with
 * ButterKnife, reads paperType from the helper, and sets two click handlers: the row opens the
 * expert's profile, and the follow button calls requestFollow. bindData fills the rank badge,
 * avatar, texts, trend GIF, labels, the good-at-league tags that fit the row width, and the follow
 * button. When no user is logged in, a follow tap opens login and keeps the expert's id;
 * onLoginEvent then retries the follow if the row still shows that expert. A follow result updates
 * the model and button and posts ExpFollowRefresh, which PopularityFragment uses to reload.
 */
package com.netease.lottery.expert.ball.Popularity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.event.FollowEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy2.FollowTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.PopularityModel;
import follow.FollowManager;
import com.netease.lottery.util.DisplayUtil;
import com.netease.lottery.util.FontUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularityViewHolder extends BaseViewHolder<PopularityModel> {
    ImageView num;
    ImageView avatar;
    TextView nickname;
    TextView slogan;
    TextView popularity;
    TextView label_text1;
    TextView label_text2;
    TextView newlyFollowerNum_tv;
    LinearLayout tv_follow_layout;
    TextView tv_follow;
    LinearLayout expert_league_layout;
    TextView null_league_tv;
    LinearLayout popularity_goodat_league_layout;
    TextView goodat_league_text;
    ImageView exp_trend_gif;


    /**
     * Stays null until bindData first runs; both click paths check it.
     */
    private PopularityModel model;
    private Context context;
    private PopularityFragment fragment;
    /**
     * The userId of the row tapped while logged out. onLoginEvent compares it with the current
     * model to find out whether the holder was rebound to another expert meanwhile.
     */
    private long pendingFollowUserId;
    /**
     * A value of 2 hides the league section and picks the basketball refresh type; 1 picks the
     * football refresh type.
     */
    private int paperType;

    PopularityViewHolder(PopularityFragment fragment, PopularityHelper helper, View itemView) {
        super(itemView);
        // Binding must come before the listeners are set, because tv_follow_layout is only
        // assigned here.
        ButterKnife.bind(PopularityViewHolder.this, itemView);
        this.context = itemView.getContext();
        this.fragment = fragment;
        this.paperType = helper.getPaperType();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracking call runs even when no model is bound; only navigation needs one.
                clickGalaxyRcc(fragment.getPageInfo());
                if (model != null) {
                    ExpInfoProfileFragment.start(PopularityViewHolder.this.fragment.getActivity(), fragment.getPageInfo().createLinkInfo("内容列表区域", ""), model.userId);
                }
            }
        });

        tv_follow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestFollow();
            }
        });
    }

    @Override
    public void bindData(PopularityModel item) {
        this.model = item;

        // position is 0-based, so position 2 gives pos 3 and the popularity_3 badge. Rows below
        // the top three clear the image with resource 0, so a recycled holder does not keep an old
        // badge.
        int pos = this.position + 1;
        if (pos == 1) {
            num.setImageResource(R.mipmap.popularity_1);
        } else if (pos == 2) {
            num.setImageResource(R.mipmap.popularity_2);
        } else if (pos == 3) {
            num.setImageResource(R.mipmap.popularity_3);
        } else {
            num.setImageResource(0);
        }
        ImageLoader.loadImage(Lottery.getContext(), item.avatar, avatar, R.mipmap.default_avatar_174);
        nickname.setText(item.nickname + "");
        slogan.setText(item.slogan + "");

        //专家趋势动图
        if (item.trend != 0) {
            exp_trend_gif.setVisibility(View.VISIBLE);
            ImageLoader.loadGif(exp_trend_gif.getContext(), AppConfig.BASE_URL + "front/expert/trend/gif?trend=" + item.trend, exp_trend_gif);
        } else {
            exp_trend_gif.setVisibility(View.GONE);
        }
        //设置字体
        Typeface typeFace = FontUtil.getTypeface();
        popularity.setTypeface(typeFace);

        popularity.setText("" + item.popularity);
        // A null or empty bAllRate hides the first label.
        if (!TextUtils.isEmpty(item.bAllRate)) {
            label_text1.setVisibility(View.VISIBLE);
            label_text1.setText(item.bAllRate + "");
        } else {
            label_text1.setVisibility(View.GONE);
        }

        // A streak is shown only from 2 up; for example, maxWin 3 gives the text "3连红".
        if (item.maxWin >= 2) {
            label_text2.setVisibility(View.VISIBLE);
            label_text2.setText(item.maxWin + "连红");
        } else {
            label_text2.setVisibility(View.GONE);
        }
        newlyFollowerNum_tv.setText("新增粉丝 " + item.newlyFollowerNum);
        if (paperType == 2) {
            //不显示擅长联赛
            popularity_goodat_league_layout.setVisibility(View.GONE);
        } else {
            popularity_goodat_league_layout.setVisibility(View.VISIBLE);
            //动态设置联赛个数展示
            expert_league_layout.removeAllViews();
            if (model.leagueMatchStats == null || model.leagueMatchStats.isEmpty()) {
                null_league_tv.setVisibility(View.VISIBLE);
            } else {
                // Measuring with 0 (UNSPECIFIED) gives the label's natural width before layout.
                goodat_league_text.measure(0, 0);
                int leagueLayoutW = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 14.0F);
                // The fixed parts add up to 141 dp, plus the label's width. If dip2px scales by
                // density 3, a 1080 px screen leaves 1080 − 423 = 657 px, less the label's width,
                // for tags.
                leagueLayoutW = leagueLayoutW - DisplayUtil.dip2px(context, 14.0F) - DisplayUtil.dip2px(context, 50.0F) - DisplayUtil.dip2px(context, 8.0F) - goodat_league_text.getMeasuredWidth() - DisplayUtil.dip2px(context, 5.0F) - DisplayUtil.dip2px(context, 50.0F);

                //擅长联赛
                null_league_tv.setVisibility(View.GONE);
                // Holds each tag's measured width plus 5 dp of spacing. The first tag that would
                // go past leagueLayoutW ends the loop, so only the leading tags that fit are
                // shown. Null entries are skipped.
                int totalViewW = 0;
                for (int i = 0; i < model.leagueMatchStats.size(); i++) {
                    if (model.leagueMatchStats.get(i) == null) {
                        continue;
                    }
                    TextView leagueTv = createLeagueTextView(expert_league_layout, model.leagueMatchStats.get(i).leagueMatchName);
                    leagueTv.measure(0, 0);
                    totalViewW += (leagueTv.getMeasuredWidth() + DisplayUtil.dip2px(context, 5.0F));
                    if (totalViewW > leagueLayoutW) {
                        break;
                    } else {
                        expert_league_layout.addView(leagueTv);
                    }
                }
            }
        }


        // The button follows model.hasFollowed on every bind, which also re-enables it.
        updateFollowButton(model.hasFollowed);
    }

    private TextView createLeagueTextView(LinearLayout linearLayout, String text) {
        // The tag is inflated with the parent's layout params but not attached, because bindData
        // adds it only if it fits.
        TextView leagueTv = (TextView) LayoutInflater.from(context).inflate(R.layout.expert_league_tv, linearLayout, false);
        leagueTv.setText(text);
        return leagueTv;
    }


    private void updateFollowButton(boolean hasFollow) {
        // Undoes the disabling done in requestFollow once a state is shown.
        tv_follow.setEnabled(true);
        if (hasFollow) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Lottery.mContext.getResources().getColor(R.color.color_text_13));
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_follow_layout.setBackgroundResource(R.drawable.shape_exp_list_follow_true_white);
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(Lottery.mContext.getResources().getColor(R.color.white));
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exp_list_follow_false, 0, 0, 0);
            tv_follow_layout.setBackgroundResource(R.drawable.shape_exp_list_follow_false);
        }
    }

    private void requestFollow() {
        if (model == null)
            return;
        if (!UserUtil.isLogin()) {
            LoginActivity.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("", "4"));
            // EventBus throws when the same object is registered twice, so repeated taps while
            // logged out register the holder only once.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            pendingFollowUserId = model.userId;
            LogUtil.log("followRequest11", "followRequest: " + pendingFollowUserId);
            return;
        }
        // Disabled to block repeated taps until refreshFollowStatus calls updateFollowButton.
        tv_follow.setEnabled(false);
        // The current hasFollowed is passed, so the request follows or unfollows depending on it.
        // The callback acts only on expert events whose id matches the model bound when the
        // callback runs.
        FollowManager.INSTANCE.follow(fragment.getActivity(), model.hasFollowed, model.userId, new FollowManager.FollowListener() {
            @Override
            public void onFollowEvent(FollowEvent event) {
                if (model == null)
                    return;
                if (event.getType().equals("expert")) {
                    if (event.getId() == model.userId) {
                        refreshFollowStatus(event.getHasFollow());
                    }
                }
            }
        });
        // The tracked action is read from hasFollowed at the time of the tap: "unfollow" if
        // already following.
        if (model.hasFollowed) {
            FollowTracker.trackFollow(fragment.getPageInfo(), String.valueOf(model.userId), "unfollow", "内容列表区域");
        } else {
            FollowTracker.trackFollow(fragment.getPageInfo(), String.valueOf(model.userId), "follow", "内容列表区域");
        }
    }


    private void refreshFollowStatus(boolean hasFoll) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: " + hasFoll);
        //强制刷新关注信息
        model.hasFollowed = hasFoll;
        updateFollowButton(model.hasFollowed);

        int newType = 0;
        if (paperType == 2) {
            newType = ExpFollowRefresh.REFRESH_BASKTBALL_PAPER;
        } else if (paperType == 1) {
            newType = ExpFollowRefresh.REFRESH_FOOTBALL_PAPER;
        }
        // Basketball pages post REFRESH_BASKTBALL_PAPER, football pages REFRESH_FOOTBALL_PAPER,
        // and any other paperType posts 0. PopularityFragment.updateFollowStatus receives this
        // event and reloads the list.
        EventBus.getDefault().post(new ExpFollowRefresh(newType));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Unregistering first makes each pending follow fire at most once. A null or false isLogin
        // then drops it.
        EventBus.getDefault().unregister(this);
        if (event.isLogin == null || !event.isLogin) {
            return;
        }
        // The follow is retried only when the holder still shows the expert tapped before login.
        if (pendingFollowUserId == model.userId) {
            LogUtil.log("followRequest22", "followRequest: " + pendingFollowUserId);
            requestFollow();
        }
    }

}
