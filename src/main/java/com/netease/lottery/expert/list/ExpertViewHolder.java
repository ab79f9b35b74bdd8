/*
 * Renders one expert row in a recycler list and handles following or unfollowing that expert. The
 * constructor binds the views and, for dataType 0, shrinks the avatar and text and hides the
 * divider. bind fills the avatar, name, slogan, hit rate and follow state, then attaches click
 * handlers to the follow area and to the whole row. A follow tap goes to toggleFollow; when logged
 * out it opens login and waits on EventBus, and onLoginEvent retries the follow after a successful
 * login. Network results go to updateFollowStatus, which updates the model, redraws the row only
 * if it still shows that model, and posts a RefreshEvent.
 */
package com.netease.lottery.expert.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.RefreshEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Description:专家列表item viewholder
 */
public class ExpertViewHolder extends BaseRecyclerViewHolder<ExpItemModel> {

    /*头像*/
    @Bind(R.id.iv_head)
    ImageView headView;

    /*名称*/
    @Bind(R.id.tv_exp_name)
    TextView nameView;

    /*擅长标签*/
    @Bind(R.id.tv_exp_label)
    TextView labelView;

    /*命中率*/
    @Bind(R.id.tv_hit_radio)
    TextView hitView;

    /*推荐列表中分割线*/
    @Bind(R.id.exp_divider)
    View divider;

    /*关注按钮*/
    @Bind(R.id.tv_follow)
    TextView followView;

    //专家列表类型
    private int dataType;

    /*关注状态*/
    private boolean followed;

    /**
     * Model from the latest non-null bind; the click listeners and onLoginEvent read it at the
     * time they run, not when they were created.
     */
    private ExpItemModel expert;

    /**
     * Id of the expert whose follow tap was made while logged out; onLoginEvent compares it with
     * the bound expert so a recycled row does not follow someone else.
     */
    private long expertUserId;

    /**
     * dataType picks both the styling and the tracking labels: 0 is the recommend style, 1
     * football and 2 basketball, going by the branch comments.
     */
    public ExpertViewHolder(View itemView, int dataType) {
        super(itemView);
        this.dataType = dataType;
        // Must run before the styling below, which reads the bound views.
        ButterKnife.bind(this, itemView);

        if (dataType == 0) {//推荐样式：缩小头像与字号，隐藏分割线
            int headSize = DensityUtil.dip2px(itemView.getContext(), 39.0F);
            ((View) headView.getParent()).getLayoutParams().height = DensityUtil.dip2px(itemView.getContext(), 69.0F);
            // Width and height get the same converted size, so the avatar stays square.
            headView.getLayoutParams().width = headSize;
            headView.getLayoutParams().height = headSize;
            nameView.setTextSize(15);
            labelView.setTextSize(11);
            labelView.setTextColor(0xff999999);
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(ExpItemModel expert) {
        // A null expert leaves the previous content and listeners in place.
        if (expert != null) {
            this.expert = expert;
            ImageLoader.loadImage(headView.getContext(), this.expert.avatar, headView, R.mipmap.default_avatar_150);
            nameView.setText(this.expert.nickname);

            labelView.setText(this.expert.slogan);

            // Hidden in recommend style or when the rate is zero or below; otherwise shown as a
            // truncated percent, e.g. 0.756 becomes (int)75.6 = 75, giving "75%命中率".
            if (dataType == 0 || expert.getHitRate() <= 0) {
                hitView.setVisibility(View.GONE);
            } else if (expert.getHitRate() > 0) {
                hitView.setVisibility(View.VISIBLE);
                hitView.setText(String.format("%d%%命中率", (int)(expert.getHitRate() * 100)));
            }

            // Also stores the followed flag that the follow click reads later.
            updateFollowView(this.expert.getHasFollowed());

            ((View)followView.getParent().getParent()).setOnClickListener(new View.OnClickListener() {
                // The listener sits on the follow text's grandparent, so the whole follow area is
                // tappable.
                @Override
                public void onClick(final View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (dataType == 2) {//篮球专家列表
                        GalaxyTracker.track("Follow", "蓝球专家列表关注");
                    } else if (dataType == 1) {//足球专家列表
                        GalaxyTracker.track("Follow", "足球专家列表关注");
                    } else {
                        GalaxyTracker.track("Follow", "方案详情关注");
                    }

                    // Disabled for 200 ms so a quick double tap cannot send two requests for the
                    // same toggle.
                    view.setEnabled(false);

                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setEnabled(true);
                        }
                    }, 200);
                    // true sends a cancel request and false sends an attach request.
                    toggleFollow(followed);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (dataType == 2) {//篮球专家列表上报
                        GalaxyTracker.track("Column", "专家-篮球-全部");
                    } else if (dataType == 1) {//足球专家列表上报
                        GalaxyTracker.track("Column", "专家-足球-全部");
                        // Football and recommend rows also record a Follow event when the row
                        // itself is tapped.
                        GalaxyTracker.track("Follow", "足球专家列表关注");
                    } else {//方案详情专家推荐
                        GalaxyTracker.track("Column", "文章详情");
                        GalaxyTracker.track("Follow", "方案详情关注");
                    }

                    // Reads the holder's current expert, so the profile opened is the one bound
                    // most recently.
                    ExpInfoProfileFragment.start(v.getContext(), null, ExpertViewHolder.this.expert.userId, 0, null);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Unregisters first, so each logged-out tap waits for exactly one login event, whatever
        // its outcome.
        EventBus.getDefault().unregister(this);

        // Retries only for a true success flag, when the row still shows the pending expert and it
        // is not yet followed; toggleFollow(false) then sends an attach request.
        if (loginEvent.success != null && loginEvent.success && expertUserId == expert.userId && !followed) {
            Logger.debug("followRequest22", "followRequest: " + expertUserId);
            toggleFollow(followed);
        }
    }

    /**
     * 切换关注状态
     */
    private void toggleFollow(final boolean isFollowed) {
        if (AccountUtil.isLogin()) {
            // Captured so the callbacks update the model that was tapped even if the row is
            // rebound before the reply arrives.
            final ExpItemModel target = expert;
            if (isFollowed) {
                // On error only a toast is shown and the follow state stays as it was.
                Call<ApiBase> mCancelAttach = ApiClient.getInstance().cancelAttach(expert.userId, "expert");
                mCancelAttach.enqueue(new ApiCallback<ApiBase>() {
                    @Override
                    public void onError(String reason) {
                        ToastUtil.show("取消关注失败");
                    }

                    @Override
                    public void onSuccess(ApiBase result) {
                        ToastUtil.show("取消关注成功");
                        updateFollowStatus(target, !isFollowed);
                    }
                });
            } else {
                Call<ApiBase> mAttachCall = ApiClient.getInstance().attach(expert.userId, "expert");
                mAttachCall.enqueue(new ApiCallback<ApiBase>() {
                    @Override
                    public void onError(String reason) {
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        Logger.debug("onFailure", "onFailure: " + !isFollowed);
                        String toastMessage = "关注失败";
                        // A server message replaces the default text for CODE_SHOW_MESSAGE and for
                        // 42219; 42219 also switches the row to followed, just as a success does.
                        if (errorCode == ErrorCodes.CODE_SHOW_MESSAGE) {
                            toastMessage = message;
                        } else if (errorCode == 42219) {
                            toastMessage = message;
                            updateFollowStatus(target, !isFollowed);
                        }
                        ToastUtil.show(toastMessage);
                    }

                    @Override
                    public void onSuccess(ApiBase result) {
                        ToastUtil.show("关注成功");
                        Logger.debug("onSuccess", "onSuccess: " + !isFollowed);
                        updateFollowStatus(target, !isFollowed);
                    }

                });
            }
        } else {//未登陆，登陆之后再关注
            // Registration is guarded because EventBus rejects registering the same subscriber
            // twice when the user taps again before logging in.
            LoginActivity.start(Lottery.getContext());
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Remembered so onLoginEvent can check that the row still shows this expert.
            expertUserId = expert.userId;
            Logger.debug("followRequest11", "followRequest: " + expertUserId);
        }
    }

    /**
     * 根据关注状态修改view显示状态
     */
    private void updateFollowView(boolean followed) {
        // Swaps the text, the parent's background, the left icon and the text colour between the
        // followed and unfollowed looks.
        if (followed) {
            followView.setText("已关注");
            ((View)followView.getParent()).setBackgroundResource(R.drawable.shape_followed);
            followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exp_has_attach, 0, 0, 0);
            followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.color_text_8));
        } else {
            followView.setText("关注");
            ((View)followView.getParent()).setBackgroundResource(R.drawable.shape_not_follow);
            followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_exp_follow, 0, 0, 0);
            followView.setTextColor(Lottery.mContext.getResources().getColor(R.color.white));
        }
        // The next follow tap sends the opposite request, based on this flag.
        this.followed = followed;
    }

    /**
     * 更新关注状态
     */
    public void updateFollowStatus(boolean isFollowed) {
        // Applies the new state to whichever expert is currently bound.
        updateFollowStatus(this.expert, isFollowed);
    }

    private void updateFollowStatus(ExpItemModel target, boolean isFollowed) {
        Logger.debug("refreshFollowStatus", "refreshFollowStatus: " + isFollowed);

        // The model is always updated, even when the row has moved on to another expert.
        target.setHasFollowed(isFollowed);
        // This is an identity check, so a recycled row now showing another model keeps its own
        // look.
        if (target == this.expert) {
            updateFollowView(target.getHasFollowed());
        }
        // Maps dataType 2 to the basketball type and 1 to the football type; any other value posts
        // type 0.
        int typ = 0;
        if (dataType == 2) {
            typ = RefreshEvent.TYPE_BASKETBALL;
        } else if (dataType == 1) {
            typ = RefreshEvent.TYPE_FOOTBALL;
        }
        //更新关注列表
        EventBus.getDefault().post(new RefreshEvent(typ));
    }
}
