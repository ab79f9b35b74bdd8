/*
 * Shows one recommended expert: bindData fills the avatar, name, slogan, description and follow
 * button from an ExpRecommendItemModel kept in expertModel. Tapping the follow area records an
 * analytics event and calls requestFollow. If the user is not logged in, requestFollow opens login
 * and remembers pendingUserId; otherwise it disables the button and asks FollowManager to change
 * the follow state. The matching callback reaches onFollowChanged, which updates the model and
 * button and posts an ExpFollowRefresh on EventBus whose kind depends on sportType. Tapping
 * anywhere else on the row opens the expert profile with link info from the host fragment.
 */
package com.netease.lottery.expert.follow.ExpCare.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.event.FollowEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.expert.ball.ExpertBallFragment;
import com.netease.lottery.expert.follow.ExpCare.ExpCareFragment;
import com.netease.lottery.galaxy.Analytics;
import com.netease.lottery.galaxy2.FollowTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.ExpRecommendItemModel;
import follow.FollowManager;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐关注专家
 */
public class RecommendExpertViewHolder extends BaseViewHolder<BaseModel>{
    /**
     * These six view fields are package-private so that RecommendExpertViewHolder$$ViewBinder can
     * assign them during ButterKnife.bind.
     */
    ImageView headView;
    TextView nameTv;
    TextView sloganTv;
    TextView desTv;
    TextView followView;
    LinearLayout followViewLayout;

    private Context context;

    /**
     * Set to the expert's userId when a follow tap is diverted to login.
     */
    private long pendingUserId;

    private ExpRecommendItemModel expertModel;
    private final BaseFragment fragment;

    /**
     * Taken from the adapter's pageType. 1 and 2 select the football and basketball labels and
     * refresh constants, 4 selects the follow-experts refresh, and any other value takes the
     * fallback branches.
     */
    private int sportType;

    public static RecommendExpertViewHolder create(ViewGroup parent, ExpCareFragment fragment, int showTag) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_recommend, parent, false);
        return new RecommendExpertViewHolder(view, fragment, showTag);
    }

    private RecommendExpertViewHolder(View itemView, ExpCareFragment fragment, int showTag) {
        super(itemView);
        // Must run before the listeners below, which use followViewLayout and the other bound
        // views.
        ButterKnife.bind(this, itemView);

        this.fragment = fragment;
        this.sportType = showTag;
        this.context = itemView.getContext();

        followViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any sportType other than 2 or 1, including 4, records the third label.
                if (sportType == 2) {
                    Analytics.trackEvent("Follow", "篮球专家列表关注");
                } else if (sportType == 1) {
                    Analytics.trackEvent("Follow", "足球专家列表关注");
                } else {
                    Analytics.trackEvent("Follow", "方案详情关注");
                }
                requestFollow();
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sportType == 2) {
                    Analytics.trackEvent("Column", "专家-篮球-全部");
                } else if (sportType == 1) {
                    Analytics.trackEvent("Column", "专家-足球-全部");
                }

                // A tap before any bindData has stored a model opens nothing.
                if (expertModel != null) {
                    // The host's concrete type decides whose getPageInfo supplies the profile's
                    // link info.
                    BaseFragment hostFragment = RecommendExpertViewHolder.this.fragment;
                    if (hostFragment instanceof ExpCareFragment) {
                        ExpInfoProfileFragment.start(v.getContext(),
                                ((ExpCareFragment) hostFragment).getPageInfo().createLinkInfo("内容列表区域", ""),
                                expertModel.userId);
                    } else if (hostFragment instanceof ExpertBallFragment) {
                        ExpInfoProfileFragment.start(v.getContext(),
                                ((ExpertBallFragment) hostFragment).getPageInfo().createLinkInfo("内容列表区域", ""),
                                expertModel.userId);

                    } else {
                        ExpInfoProfileFragment.start(v.getContext(),
                                ((ExpertBallFragment) hostFragment).getPageInfo().createLinkInfo("内容列表区域", ""),
                                expertModel.userId);
                    }
                }
            }
        });
    }

    @Override
    public void bindData(BaseModel model) {
        // A model of another type leaves the previous expert's content and expertModel in place.
        if (model instanceof ExpRecommendItemModel) {
            this.expertModel = (ExpRecommendItemModel) model;
            ImageLoader.loadImage(headView.getContext(), expertModel.avatar, headView, R.mipmap.default_avatar_150);
            nameTv.setText(expertModel.nickname);

            sloganTv.setText(expertModel.slogan);
            desTv.setText(expertModel.description);
            // updateFollowView also re-enables the button, so a recycled holder whose button was
            // disabled by an earlier request becomes clickable again.
            updateFollowView(expertModel.hasFollowed);
        }
    }

    private void requestFollow() {
        // A tap before the first bind does nothing, because every step below reads expertModel.
        if (expertModel == null) {
            return;
        }
        // When logged out, the login screen opens with link info from the host fragment, and no
        // follow request is sent.
        if (!UserUtil.isLoggedIn()) {
            if (fragment instanceof ExpCareFragment) {
                LoginActivity.start(
                        fragment.getActivity(),
                        ((ExpCareFragment) fragment).getPageInfo().createLinkInfo("专家-关注-关注的专家", "4"));
            } else if (fragment instanceof ExpertBallFragment) {
                LoginActivity.start(
                        fragment.getActivity(),
                        ((ExpertBallFragment) fragment).getPageInfo().createLinkInfo("专家-球类", "4"));
            } else {
                LoginActivity.start(
                        fragment.getActivity(),
                        ((ExpertBallFragment) fragment).getPageInfo().createLinkInfo("专家-球类", "4"));
            }

            pendingUserId = expertModel.userId;
            LogUtil.log("followRequest11", "followRequest: " + pendingUserId);
            return;
        }

        // The button stays disabled until onFollowChanged calls updateFollowView or the holder is
        // bound again, which blocks repeated taps while the request is in flight.
        followView.setEnabled(false);
        // The manager receives the current hasFollowed together with the expert's userId.
        FollowManager.INSTANCE.follow(
                fragment.getActivity(),
                expertModel.hasFollowed,
                expertModel.userId,
                new FollowManager.FollowListener() {
                    @Override
                    public void onFollowEvent(FollowEvent event) {
                        if (expertModel == null) {
                            return;
                        }

                        // The check reads expertModel when the event arrives, so if the holder has
                        // been rebound to another expert meanwhile, an event for the earlier
                        // expert is ignored.
                        if (event.getType().equals("expert")
                                && event.getId() == expertModel.userId) {
                            onFollowChanged(event.getHasFollow());
                        }
                    }
                });

        // The label comes from the state before the change: an expert already followed is tracked
        // as "unfollow", one not followed as "follow".
        if (expertModel.hasFollowed) {
            FollowTracker.trackFollow(fragment.getPageInfo(), String.valueOf(this.expertModel.userId), "unfollow", "内容列表区域");
        } else {
            FollowTracker.trackFollow(fragment.getPageInfo(), String.valueOf(this.expertModel.userId), "follow", "内容列表区域");
        }


    }

    /**
     * 描述：更新关注按钮状态
     */
    private void updateFollowView(boolean hasFollowed) {
        // Enabling here undoes the disabling done in requestFollow.
        followView.setEnabled(true);

        if (hasFollowed) {
            followView.setText("已关注");
            followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.color_text_13));
            followViewLayout.setBackgroundResource(R.drawable.shape_exp_list_follow_true_white);
        } else {
            followView.setText("关注");
            followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.white));
            followViewLayout.setBackgroundResource(R.drawable.shape_exp_list_follow_false);
        }
    }

    /**
     * 描述：关注或取消关注事件回调
     */
    private void onFollowChanged(boolean hasFollowed) {
        // Writing the result back into the model keeps the button correct when the row is rebound
        // after scrolling.
        expertModel.hasFollowed = hasFollowed;
        updateFollowView(expertModel.hasFollowed);
        // Both stay 0 when sportType is not 1, 2 or 4. For example, sportType 4 posts
        // REFRSH_FOOTBALL_BASKETBALL_PAPER with FROM_FOLLOW_EXP_PAGE.
        int refreshType = 0;
        int fromType = 0;
        if (sportType == 2) {
            refreshType = ExpFollowRefresh.REFRESH_BASKTBALL_PAPER;
            fromType = ExpFollowRefresh.FROM_BASKTBALL_ALL_PAGE;
        } else if (sportType == 1) {
            refreshType = ExpFollowRefresh.REFRESH_FOOTBALL_PAPER;
            fromType = ExpFollowRefresh.FROM_FOOTBALL_ALL_PAGE;
        } else if (sportType == 4) {
            refreshType = ExpFollowRefresh.REFRSH_FOOTBALL_BASKETBALL_PAPER;
            fromType = ExpFollowRefresh.FROM_FOLLOW_EXP_PAGE;
        }

        EventBus.getDefault().post(new ExpFollowRefresh(refreshType, fromType));
    }
}
