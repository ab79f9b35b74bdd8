/*
 * Shows the plans published by experts the user follows, as a paged list that loads 10 items per
 * request from getAttachProjectList. Pull-to-refresh resets page to 0 and replaces projectList,
 * while load-more moves to the next page and appends to it. On a refresh with nothing to show (not
 * logged in, following no experts, or no plans), an empty state with a grid of recommended experts
 * replaces the list. A failed refresh with no items loaded shows a retry screen instead. The
 * fragment listens on the default EventBus from onCreate to onDestroy and reloads on a
 * RefreshEvent, or on a LoginEvent that carries user info.
 */
package com.netease.lottery.homepager.free;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.RefreshEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.ApiAttachProjectList;
import com.netease.lottery.model.AttachProjectModel;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class AttachExpertProjectFragment extends BaseFragment {
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AttachProjectAdapter adapter;
    private RelativeLayout emptyLayout;
    private LinearLayout emptyTipLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private LinearLayout recommendLayout;
    private GridLayout gridLayout;
    private LinearLayout loadLayout;

    /**
     * Zero-based page index shared by the refresh listener and the request callbacks; the request
     * offset is page * 10, so page 2 asks for items 20 to 29.
     */
    private int page = 0;
    /**
     * Accumulates items across load-more calls; the adapter is handed this same list instance, so
     * it is cleared and refilled rather than replaced.
     */
    private List<AttachProjectModel> projectList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the @Subscribe handlers stop receiving events
        // once the fragment is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.attach_expert_project);
        android.view.ViewGroup rootView = rootLayout;

        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.attach_expert_project_layout, rootView, false);
        // The content must be installed under rootLayout before the findViewById calls below,
        // because they search rootView for these ids.
        setContentView(layoutView, true);

        refreshLayout = (TwinklingRefreshLayout) rootView.findViewById(R.id.id_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty_layout);
        emptyTipLayout = (LinearLayout) rootView.findViewById(R.id.empty_tip_layout);
        emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        recommendLayout = (LinearLayout) rootView.findViewById(R.id.recommend_layout);
        gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
        loadLayout = (LinearLayout) rootView.findViewById(R.id.load_layout);

        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 0 ;
                loadData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back so a failed
                // load-more retries the same offset.
                page++;
                loadData(false);
            }
        });

        // Initial load, done as a refresh so the empty and login states can be chosen.
        loadData(true);
    }

    public void loadData(final boolean refresh) {
        if (refresh) {
            page = 0;
        }
        showLoading(true);
        // Offset and page size are both tied to 10; the end-of-list test in onSuccess uses the
        // same 10.
        Call<ApiAttachProjectList> call = ApiClient.getInstance().getAttachProjectList(page * 10, 10);
        call.enqueue(new ApiCallback<ApiAttachProjectList>() {
            @Override
            public void onError(String msg) {
                showLoading(false);
                finishRefresh();
                // Rolls back the increment from onLoadMore; the page > 0 guard keeps the index
                // from going negative.
                if (!refresh && page > 0) {
                    page--;
                }

                // Items already on screen are kept as they are; the error screen is shown only for
                // a refresh with nothing loaded, and a failed load-more on an empty list changes
                // nothing.
                if (projectList.size() > 0) {
                } else if (refresh) {
                    showNetworkError();
                }
            }

            @Override
            public void onSuccess(ApiAttachProjectList result) {
                showLoading(false);
                finishRefresh();

                // A response with null data only hides the loading view and ends the refresh,
                // leaving the current UI untouched.
                if (result.data != null) {
                    List<AttachProjectModel> list = result.data.expertPlan;
                    List<ExpItemModel> recommendExperts = result.data.recommendExpert;
                    if (refresh) {
                        // The checks run in order (login, follow count, plan list), and each one
                        // that matches returns early, so the load-more switch below is not updated
                        // for empty states.
                        if (!AccountUtil.isLogin()) {
                            showEmptyState("您还未登录，点击进行登录", recommendExperts, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LoginActivity.start(getActivity());
                                }
                            });
                            return;
                        } else if (result.data.followExpertCount <= 0) {
                            showEmptyState("还未关注任何专家", recommendExperts, null);
                            return;
                        } else if (list == null || list.size() < 1) {
                            showEmptyState("您关注的专家暂时无方案", recommendExperts, null);
                            return;
                        } else {
                            // Clear and addAll keep the list instance the adapter already holds.
                            projectList.clear();
                            projectList.addAll(list);
                            showProjects(projectList);
                        }
                    } else {
                        //加载更多
                        if (list != null) {
                            // A null page on load-more appends nothing, but the list is still
                            // re-rendered.
                            projectList.addAll(list);
                        }
                        showProjects(projectList);
                    }

                    // A short page marks the end: 7 items disables load-more, while exactly 10
                    // leaves it on, and the next request returning 0 then disables it.
                    if (list == null || list.size() < 10) {
                        refreshLayout.setEnableLoadmore(false);
                    } else {
                        refreshLayout.setEnableLoadmore(true);
                    }
                }
            }
        });
    }

    /**
     * Makes the list visible and hides the empty layout; the adapter is created on first use, and
     * later calls pass the list again and notify a full change.
     */
    private void showProjects(List<AttachProjectModel> list) {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        if (adapter == null) {
            adapter = new AttachProjectAdapter();
            adapter.setData(list);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides both the list and the recommend grid; tapping the tip area triggers a full refresh.
     */
    private void showNetworkError() {
        refreshLayout.setVisibility(View.GONE);
        recommendLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.mipmap.network_error);
        emptyText.setText("点击重新加载");
        emptyText.setBackgroundResource(R.drawable.network_error_background);
        emptyTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(true);
            }
        });
    }

    /**
     * Passing a null listener also clears any retry or login listener left on the tip area by an
     * earlier state.
     */
    private void showEmptyState(String tip, List<ExpItemModel> recommendExperts, View.OnClickListener onClickListener) {
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        recommendLayout.setVisibility(View.VISIBLE);

        emptyImage.setImageResource(R.mipmap.icon_exp_empty);
        emptyText.setText(tip);
        emptyTipLayout.setOnClickListener(onClickListener);

        showRecommendExperts(recommendExperts);
    }

    //显示推荐专家列表
    private void showRecommendExperts(final List<ExpItemModel> list){
        if (list != null) {
            // Old cells are removed first so repeated empty states do not stack duplicates; a null
            // list leaves the previous cells in place.
            gridLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                final ExpItemModel expert = list.get(i);
                View view = LayoutInflater.from(Lottery.getContext()).inflate(R.layout.item_exp_recommend, null);
                CircleImageView avatarImg = (CircleImageView) view.findViewById(R.id.iv_head);
                TextView nameText = (TextView) view.findViewById(R.id.tv_exp_name);

                ImageLoader.loadAvatar(getActivity(), expert.avatar, avatarImg, R.mipmap.default_avatar_150);
                nameText.setText(expert.nickname);

                // UNDEFINED positions let GridLayout place cells in order, and weight 1 on both
                // axes spreads the free space evenly among them.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the expert's profile by userId; expert is captured per iteration,
                        // so each cell opens its own expert.
                        ExpInfoProfileFragment.start(getContext(), null, expert.userId);
                    }
                });
                gridLayout.addView(view, i, params);
            }
        }
    }

    /**
     * Ends whichever indicator is active, since one callback serves both refresh and load-more.
     */
    private void finishRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefreshing();
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showLoading(boolean b) {
        if (b) {
            loadLayout.setVisibility(View.VISIBLE);
        } else {
            loadLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        loadData(true);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // Only a login event that carries user info triggers a reload.
        if (loginEvent.userInfo != null) {
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Opens this fragment inside FragmentContainerActivity by class name, with no arguments.
     */
    public static void start(Activity activity) {
        FragmentContainerActivity.start(activity, AttachExpertProjectFragment.class.getName(), null);
    }

}
