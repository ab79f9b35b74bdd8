/*
 * Pages the user's followed experts from the API into a list and lets each row switch push
 * notifications for one expert. The list base class drives paging through requestPage and builds
 * rows through onCreateViewHolder. The owning fragment embeds the list view this adapter creates.
 * Each row's view holder calls back into togglePush with its model and position. A toggle result
 * updates that model in place, redraws that one row, and posts an event so other listeners can
 * refresh.
 */
package com.netease.lottery.my.setting.follow_expert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.event.FollowExpertPushEvent;
import com.netease.lottery.model.ApiFollowExpertList;
import com.netease.lottery.model.FollowExpertModel;
import com.netease.lottery.my.MyPageTracker;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;
import org.greenrobot.eventbus.EventBus;
import app.list.BaseListFragment;
import follow.PushSwitchApi;

import retrofit2.Call;

class FollowExpertAdapter extends BaseListFragment<FollowExpertModel, ApiFollowExpertList, FollowExpertViewHolder> {

    public FollowExpertAdapter(BaseFragment fragment) {
        super(fragment, true, true, 20);
    }

    @Override
    public Call<ApiFollowExpertList> requestPage(boolean refresh, int page, int count) {
        // Page and count come from the base class. The Retrofit call is returned without being
        // executed here, so the caller decides how to run it.
        return RetrofitClient.getApiService().getFollowExpertList(page, count);
    }

    @Override
    public int getItemViewType(FollowExpertModel model) {
        // Every row uses the same layout, so a single view type of 0 is enough.
        return 0;
    }

    @Override
    public FollowExpertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_follow_expert_item, parent, false);
        return new FollowExpertViewHolder(this, itemView);
    }

    public void togglePush(FollowExpertModel model, int position) {
        try {
            if (model == null) {
                return;
            }

            setLoadingVisible(true);
            GalaxyTracker.logEvent("Setting", "设置-专家方案推送");
            // The expert's current openPush value is passed along with the id. The state kept
            // afterwards is whatever the result event reports, not a locally flipped value.
            PushSwitchApi.INSTANCE.togglePush(model.expertId, model.openPush, new PushSwitchApi.PushListener() {
                @Override
                public void onPushChanged(FollowExpertPushEvent event) {
                    // This is posted before the fragment check, so the refresh event goes out even
                    // if this screen is no longer usable.
                    EventBus.getDefault().post(new ExpFollowRefresh(ExpFollowRefresh.REFRESH_FOLLOW_PAPER));
                    // The loading indicator, model and row are touched only while the fragment is
                    // still valid. Otherwise the model keeps its old openPush value.
                    if (!UserUtil.isFragmentInvalid(fragment)) {
                        setLoadingVisible(false);
                        model.openPush = event.getOpenPush();
                        MyPageTracker.trackToggleExpertPushWithId(event.getOpenPush(), model.expertId);
                        // The position was captured when the row was tapped, and only that row is
                        // rebound.
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        MyPageTracker.trackLoadMoreExpertList(adapter.getItemCount());
    }

    @Override
    public void onErrorRetry() {
        MyPageTracker.trackRetryExpertPush();
    }

    @Override
    public void onLoadMore() {
        MyPageTracker.trackPullRefreshExpertPush();
    }
}
