/*
 * Binds one EarningRateModel row of the ranking. It shows a badge for the top three positions, the
 * avatar, texts, trend GIF and optional labels, as many league tags as fit on one line, and a
 * follow button. Tapping the row opens ExpInfoProfileFragment for model.userId. Tapping follow
 * while logged in toggles the follow state through FollowManager, updates the button and posts
 * ExpFollowRefresh, which the fragment answers by reloading the list. When logged out, it opens
 * login, registers on EventBus, remembers the expert id and retries the follow in onLoginEvent.
 */
package com.netease.lottery.expert.ball.EarningRate;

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

public class EarningRateViewHolder extends BaseViewHolder<EarningRateModel> {
    private Context context;
    ImageView num;                                          // 排名
    ImageView avatar;                                       // 头像
    TextView nickname;                                      // 昵称
    TextView slogan;                                        // 签名
    TextView earningrate;                                   // 盈利率
    TextView label_text1;
    TextView label_text2;                                   // 连红数
    TextView avgOdds_tv;                                    // 平均赔率

    LinearLayout tv_follow_layout;
    TextView tv_follow;
    LinearLayout expert_league_layout;                      // 擅长大类容器
    TextView null_league_tv;
    TextView goodat_league_text;                            // 擅长标签
    ImageView exp_trend_gif;                                // 走势动图

    /**
     * Replaced on each bindData call and read by the click handlers. It stays null until the first
     * bind, which both handlers check for.
     */
    private EarningRateModel model;
    /**
     * The expert id saved when a follow tap needed a login. onLoginEvent compares it with the
     * currently bound model.
     */
    private long followUserId;
    private EarningRateFragment fragment;
    /**
     * Copied from the presenter once at construction, and used to pick the refresh code posted
     * after a follow change.
     */
    private int tabType;

    EarningRateViewHolder(EarningRateFragment fragment,
                          EarningRatePresenter presenter,
                          View itemView) {
        super(itemView);
        // Must run before the listeners below, because it fills tv_follow_layout and the other
        // view fields.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        this.fragment = fragment;
        this.tabType = presenter.getTabType();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs on every row tap, while the profile opens only once a model is
                // bound.
                clickGalaxyRcc(EarningRateViewHolder.this.fragment.getPageInfo());
                if (model != null) {
                    ExpInfoProfileFragment.start(EarningRateViewHolder.this.fragment.getActivity(),
                            EarningRateViewHolder.this.fragment.getPageInfo().createLinkInfo("内容列表区域", ""), model.userId);
                }
            }
        });
        tv_follow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });
    }

    @Override
    public void bindData(EarningRateModel itemData) {
        model = itemData;
        // position is zero-based, so position 0 shows popularity_1, position 2 shows popularity_3,
        // and position 3 onward takes the last branch.
        if (position + 1 == 1) {
            num.setImageResource(R.mipmap.popularity_1);
        } else if (position + 1 == 2) {
            num.setImageResource(R.mipmap.popularity_2);
        } else if (position + 1 == 3) {
            num.setImageResource(R.mipmap.popularity_3);
        } else {
            num.setImageResource(0x00000000);
        }

        ImageLoader.loadImage(Lottery.getContext(), model.avatar, avatar, R.mipmap.default_avatar_174);
        // String concatenation renders a null nickname or slogan as the text "null" instead of
        // throwing.
        nickname.setText("" + model.nickname);
        slogan.setText("" + model.slogan);
        // A trend of 0 hides the GIF. Any other value, including a negative one, is sent as the
        // trend query parameter.
        if (model.trend != 0) {
            exp_trend_gif.setVisibility(View.VISIBLE);
            ImageLoader.loadGif(exp_trend_gif.getContext(), AppConfig.baseUrl + "front/expert/trend/gif?trend=" + model.trend, exp_trend_gif);
        } else {
            exp_trend_gif.setVisibility(View.GONE);
        }
        Typeface typeface = FontUtil.getTypeface();
        earningrate.setTypeface(typeface);
        earningrate.setText("" + model.earningRate);

        // A null or empty bAllRate hides the label, because TextUtils.isEmpty treats both the
        // same.
        if (!TextUtils.isEmpty(model.bAllRate)) {
            label_text1.setVisibility(View.VISIBLE);
            label_text1.setText("" + model.bAllRate);
        } else {
            label_text1.setVisibility(View.GONE);
        }

        // A streak shows only from 2 upward: maxWin 3 displays "3连红", and 1 hides the label.
        if (model.maxWin >= 2) {
            label_text2.setVisibility(View.VISIBLE);
            label_text2.setText(model.maxWin + "连红");
        } else {
            label_text2.setVisibility(View.GONE);
        }

        // Zero or negative odds show the fallback text instead of a number.
        if (model.avgOdds > 0) {
            avgOdds_tv.setText("平均赔率 " + model.avgOdds);
        } else {
            avgOdds_tv.setText("平均赔率 暂无");
        }
        expert_league_layout.setVisibility(View.VISIBLE);
        // Holders are recycled, so tags from the previously bound row are removed before new ones
        // are added.
        expert_league_layout.removeAllViews();
        if (model.leagueMatchStats != null && !model.leagueMatchStats.isEmpty()) {

            //擅长大类名称view的度量width
            goodat_league_text.measure(0, 0);
            int goodat_league_width = goodat_league_text.getMeasuredWidth();
            //获取屏幕宽度，并去掉一些外边距
            int leagueMax_width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 14) - DisplayUtil.dip2px(context, 14) - DisplayUtil.dip2px(context, 50) - DisplayUtil.dip2px(context, 8) - goodat_league_width - DisplayUtil.dip2px(context, 5) - DisplayUtil.dip2px(context, 40);

            null_league_tv.setVisibility(View.GONE);
            //字段级联总宽度
            int text_line_width = 0;
            //遍历擅长大类总数，逐个拼接小类，拼接总宽度超过width为止
            for (int i = 0; i < model.leagueMatchStats.size(); i++) {
                if (model.leagueMatchStats.get(i) != null) {
                    TextView tv = createLeagueTag(expert_league_layout, model.leagueMatchStats.get(i).leagueMatchName);
                    //对擅长大类单独度量width
                    tv.measure(0, 0);
                    //获取一个名称总宽度作为结束条件判断
                    text_line_width += (tv.getMeasuredWidth() + DisplayUtil.dip2px(context, 5));
                    if (text_line_width > leagueMax_width) {
                        break;
                    }
                    expert_league_layout.addView(tv);
                }
            }
        } else {
            null_league_tv.setVisibility(View.VISIBLE);
        }
        updateFollowButton(model.hasFollowed);
    }

    private TextView createLeagueTag(LinearLayout container, String text) {
        // attachToRoot is false so the layout params come from the container but the tag is
        // attached only if the width loop adds it.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.expert_league_tv, container, false);
        tv.setText(text);
        return tv;
    }

    private void updateFollowButton(boolean hasFollowed) {
        // Re-enables the button that onFollowClick disabled while its request was in flight.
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
        if (!UserUtil.isLogin()) {
            LoginActivity.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("", "4"));
            // The isRegistered check prevents a second registration, which EventBus rejects with
            // an exception, when the user taps follow again before logging in.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            followUserId = model.userId;
            LogUtil.d("followRequest11", "followRequest: " + followUserId);
            return;
        }
        // The button stays disabled until updateFollowButton runs again, either from
        // refreshFollowStatus or from a later bindData.
        tv_follow.setEnabled(false);
        FollowManager.INSTANCE.follow(fragment.getActivity(), model.hasFollowed, model.userId, new FollowManager.FollowListener() {
            @Override
            public void onFollowEvent(FollowEvent event) {
                if (model == null) {
                    return;
                }
                // The holder may have been rebound to another expert before the event arrives, so
                // only events of type expert whose id matches the current model update this row.
                if (event.getType().equals("expert") && event.getId() == model.userId) {
                    refreshFollowStatus(event.getHasFollow());
                }
            }
        });
        // The tracked action uses hasFollowed from before the request: true records unfollow and
        // false records follow.
        if (model.hasFollowed) {
            FollowTracker.trackFollow(fragment.getPageInfo(), String.valueOf(model.userId), "unfollow", "内容列表区域");
        } else {
            FollowTracker.trackFollow(fragment.getPageInfo(), String.valueOf(model.userId), "follow", "内容列表区域");
        }
    }

    private void refreshFollowStatus(boolean hasFollow) {
        LogUtil.d("refreshFollowStatus", "refreshFollowStatus: "+hasFollow);
        model.hasFollowed = hasFollow;
        updateFollowButton(model.hasFollowed);

        // tabType 2 selects the basketball code, 1 selects the football code, and any other value
        // posts 0. Posting the event makes EarningRateFragment reload the whole list.
        int refreshCode = 0;
        if (tabType == 2) {
            refreshCode = ExpFollowRefresh.REFRESH_BASKTBALL_PAPER;
        } else if (tabType == 1) {
            refreshCode = ExpFollowRefresh.REFRESH_FOOTBALL_PAPER;
        }
        EventBus.getDefault().post(new ExpFollowRefresh(refreshCode));
    }

    /**
     * Delivered on the main thread because a retried follow touches views. The holder unregisters
     * first, so it handles only one login event per follow attempt. The follow is retried only
     * when login succeeded and the holder still shows the expert that was tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        EventBus.getDefault().unregister(this);
        if (event.isLogin != null && event.isLogin && followUserId == model.userId) {
            onFollowClick();
        }
    }
}
