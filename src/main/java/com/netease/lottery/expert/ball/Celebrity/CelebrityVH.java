/*
 * Renders one expert row of the celebrity list and handles taps on the row and on its follow
 * button. bindData stores the model and fills the avatar, texts, trend GIF, the split hit-rate
 * pair, and as many league tags as fit on one line. When a logged-out user taps follow, the holder
 * starts login, subscribes itself to the event bus and remembers the expert id; the next
 * LoginEvent unsubscribes it and, if the id still matches the bound model, retries the follow. A
 * follow result for this expert updates model.hasFollowed, redraws the button and posts
 * ExpFollowRefresh for the sport.
 */
package com.netease.lottery.expert.ball.Celebrity;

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
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.event.FollowEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy2.FollowTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.EarningRateModel;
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

/**
 * 竞彩-名人堂
 */

public class CelebrityVH extends BaseViewHolder<EarningRateModel> {
    ImageView avatar;
    TextView nickname;
    TextView slogan;
    TextView tv_follow;
    LinearLayout tv_follow_layout;
    LinearLayout expert_league_layout;

    TextView null_league_tv;
    TextView goodat_league_text;

    ImageView exp_trend_gif;

    TextView vAllRate1;
    TextView vAllRate2;
    View vAllRateLayout;

    private Context context;
    private BaseFragment fragment;
    private EarningRateModel model;
    private int sportType;
    /**
     * Expert id captured when a logged-out user tapped follow; after login it is compared with the
     * currently bound model, so a recycled holder now showing another expert does not follow that
     * expert.
     */
    private long pendingUserId;

    /**
     * ButterKnife.bind must run before any view field is touched, because the listeners and
     * typeface setup below dereference them.
     */
    CelebrityVH(BaseFragment fragment, CelebrityPresenter presenter, View view) {
        super(view);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        this.fragment = fragment;
        this.sportType = presenter.getSportType();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickGalaxyRcc(CelebrityVH.this.fragment.getPageInfo());
                // A null model, or eStatus equal to 1, shows the offline toast instead of opening
                // the profile.
                if (model != null && model.eStatus != 1) {
                    ExpInfoProfileFragment.start(CelebrityVH.this.fragment.getActivity(), CelebrityVH.this.fragment.getPageInfo().createLinkInfo("内容列表区域", ""), model.userId);
                } else {
                    ToastManager.show("该专家已下线");
                }
            }
        });

        tv_follow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });
        Typeface typeface = FontUtil.getTypeface();
        vAllRate1.setTypeface(typeface);
        vAllRate2.setTypeface(typeface);
    }

    @Override
    public void bindData(EarningRateModel model) {
        this.model = model;
        ImageLoader.loadImage(Lottery.getContext(), model.avatar, avatar, R.mipmap.default_avatar_174);
        // Appending an empty string shows a null value as the text "null" rather than as an empty
        // field.
        nickname.setText(model.nickname + "");
        slogan.setText(model.slogan + "");

        // A trend of 0 hides the GIF; any other value is passed as the trend query parameter of
        // the GIF URL built from AppConfig.baseUrl.
        if (model.trend != 0) {
            exp_trend_gif.setVisibility(View.VISIBLE);
            ImageLoader.loadGif(exp_trend_gif.getContext(), AppConfig.baseUrl + "front/expert/trend/gif?trend=" + model.trend, exp_trend_gif);
        } else {
            exp_trend_gif.setVisibility(View.GONE);
        }
        if (setAllRate(model.bAllRate)) {
            vAllRateLayout.setVisibility(View.VISIBLE);
        } else {
            vAllRateLayout.setVisibility(View.GONE);
        }
        expert_league_layout.setVisibility(View.VISIBLE);
        // Clears tags left from a previously bound model, since holders are reused for other rows.
        expert_league_layout.removeAllViews();
        if (model.leagueMatchStats != null && model.leagueMatchStats.size() > 0) {
            null_league_tv.setVisibility(View.GONE);
            // Unspecified specs measure each view at its natural size, independent of the row's
            // current width.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // 联赛标签区域之外占用的固定宽度
            int moreWidth = DisplayUtil.dpToPx(context, 14);
            // The fixed margins add up to 14 + 14 + 50 + 8 + 40 = 126 dp, converted to pixels one
            // piece at a time.
            moreWidth += DisplayUtil.dpToPx(context, 14);
            moreWidth += DisplayUtil.dpToPx(context, 50);
            moreWidth += DisplayUtil.dpToPx(context, 8);
            moreWidth += DisplayUtil.dpToPx(context, 40);
            goodat_league_text.measure(widthSpec, heightSpec);
            int expertWidth = goodat_league_text.getMeasuredWidth()  + DisplayUtil.dpToPx(context, 5);//我擅长文字
            expertWidth += moreWidth;
            // For example, on a 360 dp wide screen with a 50 dp label, expertWidth is 55 + 126 =
            // 181 dp, which leaves 179 dp for tags.
            int maxWidth = DisplayUtil.getScreenWidth(context) - expertWidth;
            int temWidth = 0;
            for (int i = 0; i < model.leagueMatchStats.size(); i++) {
                if (model.leagueMatchStats.get(i) != null) {
                    TextView leagueTV = createLeagueView(expert_league_layout, model.leagueMatchStats.get(i).leagueMatchName);
                    leagueTV.measure(widthSpec, heightSpec);
                    int leagueWidth = 0;
                    leagueWidth += leagueTV.getMeasuredWidth();
                    leagueWidth += DisplayUtil.dpToPx(context, 5);
                    temWidth += leagueWidth;
                    // Stops at the first tag that overflows rather than trying shorter tags later
                    // in the list: with tags of 60, 70 and 60 dp plus 5 dp each, the running total
                    // goes 65, 140, 205, so only the first two fit in 179 dp. Null entries are
                    // skipped and add no width.
                    if (temWidth > maxWidth) {
                        break;
                    } else {
                        expert_league_layout.addView(leagueTV);
                    }
                }
            }
        } else {
            null_league_tv.setVisibility(View.VISIBLE);
        }
        updateFollowView(model.hasFollowed);
    }

    private TextView createLeagueView(LinearLayout expert_league_layout, String text) {
        TextView leagueTV = (TextView) LayoutInflater.from(context).inflate(R.layout.expert_league_tv, expert_league_layout, false);
        leagueTV.setText(text);
        return leagueTV;
    }

    private void updateFollowView(boolean hasFollowed) {
        // Re-enables the button that onFollowClick disables while a request is pending.
        tv_follow.setEnabled(true);
        if (hasFollowed) {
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

    private void onFollowClick() {
        if (model == null) {
            return;
        }
        // 如果没有登录就去登录，登录成功后再关注
        if (!UserUtil.isLogin()) {
            LoginActivity.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("", "4"));
            // The guard avoids registering twice when the user taps follow again before logging
            // in.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            pendingUserId = model.userId;
            LogUtil.debug("followRequest11", "followRequest: " + pendingUserId);
            return;
        }
        // Stays disabled until a matching follow result reaches refreshFollowStatus, whose redraw
        // enables it again.
        tv_follow.setEnabled(false);
        FollowManager.INSTANCE.follow(fragment.getActivity(), model.hasFollowed, model.userId, new FollowManager.FollowListener() {
            @Override
            public void onFollowEvent(FollowEvent result) {
                if (model == null) {
                    return;
                }
                // 过滤类型
                if (result.getType().equals("expert") && result.getId() == model.userId) {
                    refreshFollowStatus(result.getHasFollow());
                }
            }
        });

        // The event name follows model.hasFollowed as read here, so an expert shown as followed is
        // tracked as unfollow.
        if (model.hasFollowed) {
            FollowTracker.track(fragment.getPageInfo(), String.valueOf(model.userId), "unfollow", "内容列表区域");
        } else {
            FollowTracker.track(fragment.getPageInfo(), String.valueOf(model.userId), "follow", "内容列表区域");
        }
    }

    /**
     * sportType 2 maps to the basketball refresh and 1 to the football refresh; any other value
     * posts type 0.
     */
    private void refreshFollowStatus(boolean hasFollowed) {
        LogUtil.debug("refreshFollowStatus", "refreshFollowStatus: " + hasFollowed);
        model.hasFollowed = hasFollowed;
        updateFollowView(model.hasFollowed);
        int type = 0;
        if (sportType == 2) {
            type = ExpFollowRefresh.REFRESH_BASKTBALL_PAPER;
        } else if (sportType == 1) {
            type = ExpFollowRefresh.REFRESH_FOOTBALL_PAPER;
        }
        EventBus.getDefault().post(new ExpFollowRefresh(type));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // 每次只执行一次
        EventBus.getDefault().unregister(this);
        // The unsubscribe above happens even when login failed or was cancelled, so a later login
        // does not resume this follow.
        if (loginEvent.isLogin == null || !loginEvent.isLogin) {
            return;
        }
        // 只有登录前点击关注的专家才继续请求
        if (pendingUserId == model.userId) {
            // Re-enters onFollowClick, which now passes the login check and sends the follow
            // request.
            onFollowClick();
        }
    }

    /**
     * Returns false and leaves the previous texts in place when the rate is empty, is empty after
     * every "近" is removed, or does not split into exactly two parts on "中"; for example, "近10中7"
     * becomes "10" and "7". Because split drops trailing empty strings, "10中" yields one part and
     * is rejected.
     */
    private boolean setAllRate(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return false;
        }
        rate = rate.replace("近", "");
        if (TextUtils.isEmpty(rate)) {
            return false;
        }
        String[] rate1 = rate.split("中");
        if (rate1.length != 2) {
            return false;
        }
        vAllRate1.setText(rate1[0]);
        vAllRate2.setText(rate1[1]);
        return true;
    }
}
