/*
 * Renders one expert row of a list: avatar, name, slogan, hit-rate and odds text, a row of league
 * chips, a small hit-rate line chart and a follow or reminder button. create inflates the row, and
 * the constructor binds the views through ButterKnife, resizes the row for listType 0 and installs
 * the click handlers. bindData then stores each item in the item field, which every later handler
 * and async callback reads, checking the expert id so a reused row ignores replies meant for an
 * earlier item. Button taps go through followExpert or pushFollow, whose callbacks update item and
 * redraw through refreshFollowButton, while updateFollowState also posts an ExpFollowRefresh on
 * EventBus. A follow tap made while logged out registers the holder on EventBus and is retried
 * when a LoginEvent arrives.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.netease.lottery.R;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.event.FollowEvent;
import com.netease.lottery.event.FollowExpertEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.expert.follow.ExpertFollowFragment;
import com.netease.lottery.galaxy.Analytics;
import com.netease.lottery.galaxy2.FollowTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ExpAllItemModel;
import com.netease.lottery.model.ExpFollowItemModel;
import com.netease.lottery.model.ExpItemInfoModel;
import com.netease.lottery.model.TacticStatModel;
import com.netease.lottery.my.setting.MyPushActivity;
import follow.PushSwitchApi;
import follow.FollowManager;
import com.netease.lottery.util.DisplayUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.util.SpHelper;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows are reused across items, so each bind must reset every widget it touches, and each async
 * callback compares ids with the item bound at reply time.
 */
public class ExpertViewHolder extends BaseViewHolder<ExpAllItemModel> {

    /**
     * These fields are filled by the ViewBinder when ButterKnife.bind runs in the constructor and
     * are null before that call.
     */
    ImageView headView;
    TextView nameView;
    TextView labelView;
    TextView hitView;
    LinearLayout followViewLayout;
    TextView followView;
    View divider;
    View div_view;
    LineChart mChart;
    TextView chart_no_data;
    TextView avgOdds_tv;
    LinearLayout expert_league_layout;
    TextView exp_scheme_descrip_tv;
    TextView null_league_tv;
    LinearLayout exp_ball_league_layout;
    TextView goodat_league_text;
    ImageView mNewerIV;
    ImageView exp_trend_gif;

    /**
     * Last item passed to bindData; it stays null until the first bind, which is why the handlers
     * and callbacks check it.
     */
    private ExpAllItemModel item;
    private final BaseFragment fragment;
    /**
     * The code treats 0 as a compact row, 1 and 2 as the football and basketball lists named in
     * the analytics labels, and 4 as the list that shows reminder buttons and scheme text.
     */
    private int listType;
    /**
     * Expert id recorded when a follow tap had to go through login first; onLoginEvent retries
     * only if the row still shows this expert.
     */
    private long pendingLoginUserId;
    private Context context;

    /**
     * Holder-owned copy of the item's tactic stats that feeds the chart and the x-axis formatter;
     * bindChartData may append placeholder entries here without touching the item's own list.
     */
    private List<TacticStatModel> tacticStats = new ArrayList<>();

    private ExpertViewHolder(View itemView, BaseFragment fragment, int listType) {
        super(itemView);
        // Binding must come first, since every line below reads widget fields that are null until
        // it runs.
        ButterKnife.bind(this, this.itemView);
        this.fragment = fragment;
        this.listType = listType;
        this.context = this.itemView.getContext();
        // listType 0 compacts the row: the avatar's parent gets a 69dp height, the avatar becomes
        // a 39dp square, text sizes shrink and the divider is hidden.
        if (this.listType == 0) {
            int itemHeight = DisplayUtil.dp2px(itemView.getContext(), 39);
            View view = (View) headView.getParent();
            view.getLayoutParams().height = DisplayUtil.dp2px(itemView.getContext(), 69);
            headView.getLayoutParams().width = itemHeight;
            headView.getLayoutParams().height = itemHeight;
            nameView.setTextSize(15);
            labelView.setTextSize(11);
            labelView.setTextColor(0xFF999999);
            divider.setVisibility(View.GONE);
        }
        followViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values of listType other than 1 and 2, including 0 and 4, log the scheme-detail
                // label.
                if (listType == 2) {
                    Analytics.onEvent("Follow", "篮球专家列表关注");
                } else if (listType == 1) {
                    Analytics.onEvent("Follow", "足球专家列表关注");
                } else {
                    Analytics.onEvent("Follow", "方案详情关注");
                }
                if (item.eStatus == 1) {//专家下线，点击按钮只能是取消关注
                    followExpert();
                } else {
                    // For an online expert, listType 4 toggles push reminders instead of changing
                    // the follow state.
                    if (listType == 4) {
                        pushFollow();
                    } else {
                        followExpert();
                    }
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is tracked with the fragment's page info before the column event and
                // before any navigation.
                clickGalaxyRcc(fragment.getPageInfo());
                if (listType == 2) {
                    Analytics.onEvent("Column", "专家-篮球-全部");
                } else if (listType == 1) {
                    Analytics.onEvent("Column", "专家-足球-全部");
                }

                if (item != null) {
                    // An offline expert (eStatus 1) gets only a toast; the profile opens only for
                    // online experts, keyed by the item's userId.
                    if (item.eStatus == 1) {
                        ToastManager.show("该专家已下线");
                        return;
                    }
                    ExpInfoProfileFragment.start(view.getContext(), fragment.getPageInfo().createLinkInfo("内容列表区域", ""),  item.userId);
                }
            }
        });

    }

    /**
     * Inflates item_exp_ball with attachToRoot false so it gets the parent's layout params while
     * the list attaches it later, then runs the private constructor.
     */
    public static ExpertViewHolder create(ViewGroup parent, BaseFragment fragment,  int listType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_ball, parent, false);
        return new ExpertViewHolder(itemView, fragment,  listType);
    }

    @Override
    public void bindData(ExpAllItemModel item) {
        // A null item returns early and leaves the row showing whatever it displayed last.
        if (item == null) {
            return;
        }
        this.item = item;

        ImageLoader.load(headView.getContext(), this.item.avatar, this.headView, R.mipmap.default_avatar_150);

        nameView.setText(this.item.nickname);
        labelView.setText(this.item.slogan);
        if (this.item.eStatus == 1) {//专家下线
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._999999));
            hitView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._999999));
            avgOdds_tv.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._999999));
            goodat_league_text.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._999999));
            null_league_tv.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._999999));
        } else {//专家上线
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._333333));
            hitView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._333333));
            avgOdds_tv.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._333333));
            goodat_league_text.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._333333));
            null_league_tv.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._333333));
        }
        // The slogan gets the highlight colour only when eType is 1 and the expert is online;
        // every other combination gets the grey colour.
        if (this.item.eType == 1 && this.item.eStatus == 0) {
            labelView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._FF65AFFF));
        } else {
            labelView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color._999999));
        }
        // A non-zero trend is sent as the trend query parameter to the GIF endpoint under
        // AppConfig.baseUrl; zero hides the image so a reused row does not keep an old GIF.
        if (this.item.trend != 0) {
            exp_trend_gif.setVisibility(View.VISIBLE);
            ImageLoader.load(exp_trend_gif.getContext(), AppConfig.baseUrl + "front/expert/trend/gif?trend=" + this.item.trend, exp_trend_gif);
        } else {
            exp_trend_gif.setVisibility(View.GONE);
        }
        // hitRate is a fraction: 0.756 becomes (int) 75.6 = 75 and is shown as 75%, with %% giving
        // a literal percent sign; zero or a negative value shows the no-data text.
        if (this.item.hitRate <= 0) {
            hitView.setVisibility(View.VISIBLE);
            hitView.setText("近期命中 暂无");
        } else {
            hitView.setVisibility(View.VISIBLE);
            hitView.setText(String.format("近期命中 %d%%", (int) (this.item.hitRate * 100)));
        }
        // avgOdds is appended with Java's default number-to-string conversion, with no rounding or
        // fixed decimals.
        if (this.item.avgOdds > 0) {
            avgOdds_tv.setText("平均赔率 " + this.item.avgOdds);
        } else {
            avgOdds_tv.setText("平均赔率 暂无");
        }

        // Basketball rows (listType 2) hide the whole league area.
        if (listType == 2) {
            exp_ball_league_layout.setVisibility(View.GONE);
        } else {
            exp_ball_league_layout.setVisibility(View.VISIBLE);
            // Chips from the previous bind are removed first because the holder is reused.
            expert_league_layout.removeAllViews();
            if (this.item.leagueMatchStats == null || this.item.leagueMatchStats.isEmpty()) {
                null_league_tv.setVisibility(View.VISIBLE);
            } else {
                // measure(0, 0) passes UNSPECIFIED specs, giving the label's natural width before
                // any layout pass has run.
                goodat_league_text.measure(0, 0);
                // Space left for chips is the screen width minus 220dp of fixed widths and margins
                // and the label width; on a 1080px screen at density 3 with a 120px label that is
                // 1080 - 660 - 120 = 300px.
                int layoutWith = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 13) - DisplayUtil.dp2px(context, 60) - DisplayUtil.dp2px(context, 12) - DisplayUtil.dp2px(context, 120) - DisplayUtil.dp2px(context, 10) - goodat_league_text.getMeasuredWidth() - DisplayUtil.dp2px(context, 5);
                null_league_tv.setVisibility(View.GONE);
                int lwith = 0;
                // Each non-null league costs its natural width plus a 5dp gap; the first chip that
                // pushes the running total past the limit is dropped and the loop stops, so
                // shorter names after it are not tried. With 300px free and 90px chips plus 15px
                // gaps, two fit at 210px and the third would reach 315px and is left out.
                for (int i = 0; i < this.item.leagueMatchStats.size(); i++) {
                    if (this.item.leagueMatchStats.get(i) != null) {
                        TextView textView = createLeagueView(expert_league_layout, this.item.leagueMatchStats.get(i).leagueMatchName);
                        textView.measure(0, 0);
                        lwith += textView.getMeasuredWidth() + DisplayUtil.dp2px(context, 5);
                        if (lwith > layoutWith) {
                            break;
                        }
                        expert_league_layout.addView(textView);
                    }
                }
            }
        }
        // The button and the chart are rebuilt from the new item on every bind.
        refreshFollowButton();

        refreshChart();

        // The scheme description shows only on listType 4, only for an ExpFollowItemModel with
        // non-empty text, and the divider follows its visibility.
        if (listType == 4 && item instanceof ExpFollowItemModel) {
            ExpFollowItemModel model = (ExpFollowItemModel) item;
            if (!TextUtils.isEmpty(model.threadDescribe)) {
                exp_scheme_descrip_tv.setVisibility(View.VISIBLE);
                exp_scheme_descrip_tv.setText(model.threadDescribe);
                // Each bind replaces the previous listener; it reads ExpertViewHolder.this.item at
                // click time and opens that expert's profile with 3 and null as the extra
                // arguments.
                exp_scheme_descrip_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickGalaxyRcc(fragment.getPageInfo());
                        if (listType == 2) {
                            Analytics.onEvent("Column", "专家-篮球-全部");
                        } else if (listType == 1) {
                            Analytics.onEvent("Column", "专家-足球-全部");
                        }
                        if (ExpertViewHolder.this.item != null) {
                            ExpInfoProfileFragment.start(view.getContext(), fragment.getPageInfo().createLinkInfo("内容列表区域", ""), ExpertViewHolder.this.item.userId, 3, null);
                        }
                    }
                });
                divider.setVisibility(View.VISIBLE);
            } else {
                exp_scheme_descrip_tv.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        } else {
            // div_view is hidden in this branch; no path in this method makes it visible.
            exp_scheme_descrip_tv.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            div_view.setVisibility(View.GONE);
        }
        // The mNewerIV badge shows only on lists 1 and 2 and only for an ExpItemInfoModel whose
        // isNewer is 1; every other case hides it so a reused row does not keep a stale badge.
        if ((listType == 1 || listType == 2)) {
            if (item instanceof ExpItemInfoModel) {
                ExpItemInfoModel expItemInfoModel = (ExpItemInfoModel) item;
                if (expItemInfoModel.isNewer == 1) {
                    mNewerIV.setVisibility(View.VISIBLE);
                } else {
                    mNewerIV.setVisibility(View.GONE);
                }
            } else {
                mNewerIV.setVisibility(View.GONE);
            }
        } else {
            mNewerIV.setVisibility(View.GONE);
        }

    }

    /**
     * The chip is inflated against the target layout without being attached, so it carries that
     * parent's layout params; bindData measures it and decides whether to add it.
     */
    private TextView createLeagueView(LinearLayout father, String leagueName) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.expert_league_tv, father, false);
        textView.setText(leagueName);
        return textView;
    }

    /**
     * Active only while a follow tap waits for login; it unregisters on the first LoginEvent
     * whatever the outcome, so a cancelled login drops the pending follow and a later tap must
     * register again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        EventBus.getDefault().unregister(this);
        if (item == null) {
            return;
        }
        if (event.isLogin == null) {
            return;
        }
        // Retries only when the login succeeded and the row still shows the expert that was
        // tapped, since the holder may have been rebound in the meantime.
        if (event.isLogin && pendingLoginUserId == item.userId) {
            followExpert();
        }
    }

    private void pushFollow() {
        if (item == null) {
            return;
        }
        // Reads the push setting, treating an unset key as enabled.
        boolean openPush = SpHelper.getBoolean("push_open", true);
        if (!openPush) {//没有开启推送
            // With push turned off, the dialog only offers a route to the push settings screen,
            // and the reminder state is left unchanged whichever button is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("您尚未开启消息推送");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Analytics.onEvent("Column", "专家-关注-设置专家推送");
                    MyPushActivity.start(context);
                }
            }).create().show();
        } else {
            Analytics.onEvent("Column", "专家-关注-开启专家推送");
            // The current openPush is passed along; the callback writes the new value back only
            // when the event id matches the expert still bound, then redraws the button.
            PushSwitchApi.togglePush(item.userId, item.openPush, new PushSwitchApi.PushListener() {
                @Override
                public void onPushChanged(com.netease.lottery.event.FollowExpertPushEvent event) {
                    if (item == null) {
                        return;
                    }
                    if (event.getId() == item.userId) {
                        item.openPush = event.getOpenPush();
                        refreshFollowButton();
                    }
                }
            });
        }
    }

    /**
     * Changes the follow state of the bound expert, routing through login first when the user is
     * logged out.
     */
    private void followExpert() {
        if (item == null) {
            return;
        }
        // Opens the login screen and parks the request until onLoginEvent retries it; the
        // isRegistered check stops repeated taps from registering the holder twice.
        if (!UserUtil.isLogin()) {
            LoginActivity.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("内容列表区域", "4"));
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            pendingLoginUserId = item.userId;
            return;
        }
        // The button stays disabled until refreshFollowButton runs again, either from the follow
        // callback or from the next bind.
        followView.setEnabled(false);
        // The current hasFollowed is passed along; the tracking below treats true as an unfollow
        // request and false as a follow request.
        FollowManager.INSTANCE.follow(fragment.getActivity(), item.hasFollowed, item.userId, new FollowManager.FollowListener() {
            @Override
            public void onFollowEvent(FollowEvent event) {
                if (item == null) {
                    return;
                }
                // Events for another type or another id are ignored, which also covers a row
                // rebound to a different expert before the reply arrives.
                if (event.getType().equals("expert") && event.getId() == item.userId) {
                    updateFollowState(event.getHasFollow());
                    //如果关注的是下线的专家
                    //只有专家关注列表,才会删除一条数据
                    if (item.eStatus == 1 && !event.getHasFollow()) {
                        if (fragment instanceof ExpertFollowFragment) {
                            ((ExpertFollowFragment) fragment).reloadList();
                        }

                    }
                }
            }
        });
        // Tracking runs right after the request is issued and reads hasFollowed before the
        // callback changes it, so it records the requested action, not the result.
        if (item.hasFollowed) {
            FollowTracker.track(fragment.getPageInfo(), String.valueOf(item.userId), "unfollow", "内容列表区域");
        } else {
            FollowTracker.track(fragment.getPageInfo(), String.valueOf(item.userId), "follow", "内容列表区域");
        }
    }

    private void refreshFollowButton() {
        // Re-enables the button that followExpert disabled while its request was pending.
        followView.setEnabled(true);
        ViewGroup.LayoutParams layoutParams = followViewLayout.getLayoutParams();
        if (item.eStatus == 1) {//专家下线
            // An offline row always shows the cancel-follow text on a 60dp button, whatever
            // hasFollowed holds; online rows use a 50dp button.
            followView.setText("取消关注");
            followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.main_red));
            followView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            followViewLayout.setBackgroundResource(R.drawable.shape_exp_list_follow_false_down);
            layoutParams.width = DisplayUtil.dp2px(followViewLayout.getContext(), 60);
            followViewLayout.setLayoutParams(layoutParams);
        } else {//专家上线
            layoutParams.width = DisplayUtil.dp2px(followViewLayout.getContext(), 50);
            followViewLayout.setLayoutParams(layoutParams);
            // On listType 4 the button reflects openPush, and on every other list it reflects
            // hasFollowed; each branch sets text, colour, left icon and background so nothing
            // carries over from the row's previous item.
            if (listType == 4) {
                if (item.openPush) {
                    followView.setText("已提醒");
                    followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.color_text_13));
                    followView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    followViewLayout.setBackgroundResource(R.drawable.shape_exp_list_follow_true_white);
                } else {
                    followView.setText("提醒");
                    followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.white));
                    followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.push_bell_exp_item, 0, 0, 0);
                    followViewLayout.setBackgroundResource(R.drawable.shape_exp_list_follow_false);
                }
            } else {
                if (item.hasFollowed) {
                    followView.setText("已关注");
                    followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.color_text_13));
                    followView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    followViewLayout.setBackgroundResource(R.drawable.shape_exp_list_follow_true_white);
                } else {
                    followView.setText("关注");
                    followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.white));
                    followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exp_list_follow_false, 0, 0, 0);
                    followViewLayout.setBackgroundResource(R.drawable.shape_exp_list_follow_false);
                }
            }
        }

    }

    /**
     * Writes the new follow state into the bound item, redraws the button, then posts a refresh
     * event for other pages over EventBus.
     */
    private void updateFollowState(boolean hasFollow) {
        if (item == null) {
            return;
        }
        item.hasFollowed = hasFollow;
        refreshFollowButton();

        // listType 0 and any other value not matched below post the event with both codes left at
        // 0.
        int whichType = 0;
        int fromType = 0;
        if (listType == 2) {
            whichType = ExpFollowRefresh.REFRESH_BASKTBALL_PAPER;
            fromType = ExpFollowRefresh.FROM_BASKTBALL_ALL_PAGE;
        } else if (listType == 1) {
            whichType = ExpFollowRefresh.REFRESH_FOOTBALL_PAPER;
            fromType = ExpFollowRefresh.FROM_FOOTBALL_ALL_PAGE;
        } else if (listType == 4) {
            whichType = ExpFollowRefresh.REFRSH_FOLLOW_AND_BALL_PAPER;
            fromType = ExpFollowRefresh.FROM_FOLLOW_EXP_PAGE;
        }

        EventBus.getDefault().post(new ExpFollowRefresh(whichType, fromType));

    }

    /**
     * Rebuilds the chart from scratch for the current item.
     */
    private void refreshChart() {
        if (item == null) {
            return;
        }
        // Copying into the holder's list keeps the placeholder entries that bindChartData may add
        // out of the item's tacticStatList.
        tacticStats.clear();
        if (item.tacticStatList != null && !item.tacticStatList.isEmpty()) {
            tacticStats.addAll(item.tacticStatList);
        }
        // Clearing drops the previous item's data before the chart is configured and filled again.
        mChart.clear();
        initChart();
        bindChartData();
    }

    private void initChart() {

        mChart.getAxisRight().setEnabled(false); // 不显示右侧Y轴
        mChart.getAxisLeft().setEnabled(false); // 不显示左侧Y轴
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);// 不显示小标题
        // 视图交互
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        // Extra offsets are 0 on the left and 3dp on top, right and bottom, leaving room inside
        // the view around the line and the marker.
        mChart.setExtraOffsets(0, DisplayUtil.dp2px(fragment.getActivity(), 3), DisplayUtil.dp2px(fragment.getActivity(), 3), DisplayUtil.dp2px(fragment.getActivity(), 3));
    }

    private void bindChartData() {
        boolean isNoData = false;
        // With no stats, four placeholder stats are added so the grid and x labels still draw, the
        // no-data label shows, and isNoData later makes the line transparent and skips the
        // highlight.
        if (tacticStats == null || tacticStats.isEmpty()) {
            tacticStats.add(new TacticStatModel(0, "", 7));
            tacticStats.add(new TacticStatModel(0, "", 5));
            tacticStats.add(new TacticStatModel(0, "", 3));
            tacticStats.add(new TacticStatModel(0, "", 2));
            chart_no_data.setVisibility(View.VISIBLE);
            isNoData = true;
        } else {
            chart_no_data.setVisibility(View.GONE);
        }
        ArrayList<Entry> entryArrayList = new ArrayList<>();
        int maxIndex = 0;
        // Each non-null stat becomes an entry whose x is its list index, so a skipped null leaves
        // a gap in x. maxIndex follows the highest hit rate with a strict comparison, so ties keep
        // the earlier index: rates 40, 60, 60, 20 give 1.
        for (int i = 0; i < tacticStats.size(); i++) {
            if (tacticStats.get(i) != null) {
                Entry entry = new Entry(i, tacticStats.get(i).getMatchesHitRate());
                entryArrayList.add(entry);
                if (tacticStats.get(maxIndex) == null || tacticStats.get(maxIndex).getMatchesHitRate() < tacticStats.get(i).getMatchesHitRate()) {
                    maxIndex = i;
                }
            }
        }
        LineDataSet mLineDataSet = new LineDataSet(entryArrayList, "命中率");
        // 0x0000 is fully transparent, so placeholder data draws no visible line while the fill
        // stays enabled.
        mLineDataSet.setColor(isNoData ? 0x0000 : 0xFFFF514D);
        mLineDataSet.setDrawCircles(false);//不用原点标定
        mLineDataSet.setLineWidth(1f);//点连接的线的宽度
        mLineDataSet.setCircleRadius(1f);//点的半径
        mLineDataSet.setCircleHoleRadius(1f);
        mLineDataSet.setFillAlpha(255);
        mLineDataSet.setDrawFilled(true);//设置是否显示图表填充区域
        mLineDataSet.setCircleColor(0xFFFF514D);
        mLineDataSet.setDrawCircleHole(false);//设置点是否空心
        mLineDataSet.setHighLightColor(0xFFFF2222);// 设置点击交点后显示交高亮线的颜色；焦点参考线
        mLineDataSet.setHighlightLineWidth(1f);// 设置点击交点后显示交高亮线宽
        mLineDataSet.setDrawVerticalHighlightIndicator(false);
        mLineDataSet.setDrawHorizontalHighlightIndicator(false);
        mLineDataSet.setDrawValues(false);
        // Drawable fills are used only on API 18 and above; older devices get a plain black fill
        // colour.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.hit_rate_bg);
            mLineDataSet.setFillDrawable(drawable);
        } else {
            mLineDataSet.setFillColor(Color.BLACK);
        }


        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(mLineDataSet);
        LineData lineData = new LineData(iLineDataSets);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true); // 是否显示格网线
        leftAxis.setDrawAxisLine(false); // 是否绘制轴线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(0x33768098);
        // The left axis is fixed to 0 through 100 and its labels are blanked by the formatter, so
        // only the dashed grid lines show.
        leftAxis.setAxisMinimum(0f);// 最小值
        leftAxis.setAxisMaximum(100f);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });


        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(0x33768098);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextSize(5f);
        xAxis.setTextColor(0xFF666666);
        // Labels each x position from tacticStats at draw time, returning an empty string for a
        // negative or out-of-range index or a null entry; placeholder stats are labelled the same
        // way.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int realIndex = (int) value;
                if (tacticStats == null || tacticStats.isEmpty()) {
                    return "";
                }
                if (realIndex < 0 || realIndex >= tacticStats.size()) {
                    return "";
                }
                if (tacticStats.get(realIndex) == null) {
                    return "";
                }
                return "近 " + tacticStats.get(realIndex).getxMatches();
            }
        });

        // A new marker is attached on each bind to draw the highlighted point.
        XYMarkerView mv = new XYMarkerView(itemView.getContext()); // 点击显示视图
        mv.setChartView(mChart); // 关联线图控件
        mChart.setMarker(mv);

        Legend legend = mChart.getLegend(); // 图例
        legend.setEnabled(false); // 不显示图例


        // Data is set before highlighting; highlightValue uses maxIndex as x because entry x
        // values equal list indexes, and it is skipped for placeholder data so an empty chart
        // shows no marker.
        mChart.setData(lineData);
        mChart.invalidate();
        if (tacticStats != null &&tacticStats.get(maxIndex) != null && !isNoData) {
            mChart.highlightValue(maxIndex, tacticStats.get(maxIndex).getMatchesHitRate(), 0);
        }

    }


    /**
     * Marker drawn at the highlighted entry: a red dot with a white centre beneath a text bubble
     * showing the hit rate.
     */
    public class XYMarkerView extends MarkerView {

        private TextView contentView;

        public XYMarkerView(Context context) {
            super(context, R.layout.custom_marker_view_3);

            contentView = (TextView) findViewById(R.id.tvContent);
        }

        // 设置当前点内容
        @Override
        public void refreshContent(Entry e, Highlight highlight) {


            // The text comes from the entry's y value passed through UserUtil.formatRate, and the
            // base call then updates the marker for the new content.
            contentView.setText("命中率" + UserUtil.formatRate(e.getY()) + "%");

            super.refreshContent(e, highlight);
        }


        // 绘制高亮圆点和气泡
        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            // Draws a filled red circle of radius 8px and a white circle of radius 3px at the
            // point, then the bubble over them through the base draw; a new Paint is created on
            // every draw.
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(0xFFF22222);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(posX, posY, 8, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(posX, posY, 3, mPaint);
            super.draw(canvas, posX, posY);

        }

        /**
         * 设置背景的偏移量，是为了防止覆盖折线图的点
         *
         */
        @Override
        public MPPointF getOffset() {

            // Shifts the bubble left by half its width and up by its full height, so its bottom
            // centre sits on the point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

    }


}
