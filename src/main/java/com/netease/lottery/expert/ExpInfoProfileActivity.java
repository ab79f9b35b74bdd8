/*
 * Shows one expert's profile and plans in a pull-to-refresh ListView, with a header view above the
 * plans. loadData requests the profile. On success it stores the expert detail, follow flag and
 * follower count in fields, binds the header and hands the in-sale plans followed by the
 * out-of-sale plans to the adapter. A failure before anything has loaded shows the error view with
 * retry; later failures keep the content and only toast. toggleFollow and onClick change the
 * follow fields and views in place without reloading.
 */
package com.netease.lottery.expert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.BaseActivity;
import com.netease.lottery.event.FollowEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.ApiExpProfile;
import com.netease.lottery.model.ExpDetailModel;
import com.netease.lottery.model.ExpPlanListModel;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

import app.share.ExpertShare;
import app.share.SharePopup;
import follow.FollowManager;

/**
 * Old expert profile screen: the expert of the ExpInfoProfileFragment id extra, loaded from the
 * expert-profile endpoint, with an {@link ExpPersonHeadView} as the list header and the expert's
 * plans ({@link ExpInfoAdapter}) below it; follow and unfollow go through FollowManager.
 */
public class ExpInfoProfileActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.listView)
    ListView mlistView;
    @Bind(R.id.toolbar)
    TitleToolBar toolbar;
    @Bind(R.id.tv_follow)
    TextView followExp;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.expName)
    TextView nameView;
    @Bind(R.id.bt_share)
    ImageView share;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.network_view)
    NetworkErrorView errorView;
    @Bind(R.id.ll_followed)
    LinearLayout followedParent;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;

    /**
     * Null until the first successful load. Several steps test it to tell a first load from a
     * refresh: the loader, failure handling and sharing.
     */
    ExpDetailModel expModel;
    long expertId;
    /**
     * Kept in step with followed by toggleFollow, never below 0.
     */
    int followCount;
    boolean followed;
    private ExpPersonHeadView headView;
    private ExpInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exp_info_profile_old);
        ButterKnife.bind(this);
        // A missing extra gives expert id 0, which is still requested.
        expertId = getIntent().getLongExtra(ExpInfoProfileFragment.Companion.getExpIdKey(), 0L);
        headView = new ExpPersonHeadView(this);
        // The header goes in before setAdapter, so it is row 0 ahead of every plan.
        mlistView.addHeaderView(headView);
        adapter = new ExpInfoAdapter(this);
        mlistView.setAdapter(adapter);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        followExp.setOnClickListener(this);
        followedParent.setOnClickListener(this);
        // Load-more is off, so only pull-down refresh calls loadData again.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // The full-screen loader shows only while no expert has loaded; refreshes rely on the pull
        // indicator.
        if (expModel == null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Every call sends the same expertId, 0 and 10, so a refresh requests the same data again.
        RetrofitClient.getApiService().getExpProfile(expertId, 0, 10).enqueue(new BaseCallback<ApiExpProfile>() {
            @Override
            public void onSuccess(ApiExpProfile result) {
                // The callback can arrive after the activity is destroyed; its views are then left
                // alone.
                if (ActivityUtils.isDestroyed(ExpInfoProfileActivity.this)) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                refreshLayout.finishRefreshing();
                ExpPlanListModel data = result == null ? null : result.data;
                // A reply without data or without expert detail counts as an error even on
                // refresh, hiding any shown content behind the error view.
                if (data == null || data.getExpertDetail() == null) {
                    showError();
                    return;
                }
                expModel = data.getExpertDetail();
                // Follow state is copied into fields so toggleFollow can change it locally without
                // a reload.
                followed = expModel.getHasFollowed();
                followCount = expModel.getFollower();
                nameView.setText(expModel.nickname);
                // The header is bound only after expModel and the follow fields are set.
                headView.bindData();
                updateFollowViews();
                // In-sale plans come first, then out-of-sale ones, and a null list adds nothing; 2
                // and 3 plans give 5 rows below the header.
                List<ExpPlanModel> plans = new ArrayList<>();
                if (data.getInSalePlanList() != null) {
                    plans.addAll(data.getInSalePlanList());
                }
                if (data.getOutSalePlanList() != null) {
                    plans.addAll(data.getOutSalePlanList());
                }
                adapter.updatePlans(plans, true);
                // A success after an earlier error swaps the error view back out for the list.
                errorView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailureMessage(String message) {
                if (ActivityUtils.isDestroyed(ExpInfoProfileActivity.this)) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                refreshLayout.finishRefreshing();
                // Only a screen with no loaded expert falls back to the error view; otherwise the
                // content stays and a toast appears.
                if (expModel == null) {
                    showError();
                } else {
                    ToastUtil.show(R.string.default_network_error);
                }
            }
        });
    }

    private void showError() {
        // The retry calls loadData again, which shows the loader only if no expert was ever
        // loaded.
        errorView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        errorView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the follow button and the followed group is visible at a time.
     */
    private void updateFollowViews() {
        followExp.setVisibility(followed ? View.GONE : View.VISIBLE);
        followedParent.setVisibility(followed ? View.VISIBLE : View.GONE);
    }

    /**
     * Follows or unfollows the expert; once the request succeeds, flips followed, moves followCount
     * by one and tells the header. Signed out, FollowManager opens the login page instead.
     */
    void toggleFollow() {
        // The current followed flag goes along with the expert id, so FollowManager receives the
        // state being changed from.
        FollowManager.follow(this, followed, expertId, new FollowManager.FollowListener() {
            @Override
            public void onFollowEvent(FollowEvent event) {
                // An event that matches the current state, or one arriving after the activity is
                // destroyed, changes nothing.
                if (event.getHasFollow() == followed || ActivityUtils.isDestroyed(ExpInfoProfileActivity.this)) {
                    return;
                }
                followed = event.getHasFollow();
                // Clamped at 0; an unfollow with a count of 0 stays at 0 rather than going to -1.
                followCount = Math.max(0, followCount + (followed ? 1 : -1));
                updateFollowViews();
                headView.notifyFollowChanged();
            }
        });
    }

    /**
     * The follow button and the followed group both call toggleFollow, so tapping the followed
     * group unfollows.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bt_share) {
            // Sharing waits until a profile has loaded, and the popup is anchored to the back
            // button.
            if (expModel != null) {
                new SharePopup(this, new ExpertShare(this, expModel), false).show(back);
            }
        } else if (id == R.id.tv_follow || id == R.id.ll_followed) {
            toggleFollow();
        }
    }
}
