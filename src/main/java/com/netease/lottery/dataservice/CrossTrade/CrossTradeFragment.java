/*
 * Shows a screen inside FragmentContainerActivity that sets a title and a page-tracking type. When
 * its view is created, it inflates its layout, binds four views with ButterKnife and shows the
 * error view in a stopped-service state. It is registered on the default EventBus from onCreate to
 * onDestroy. Pay, pay-service and user-info events call loadData(true), as does a login that
 * carries a user model; a login without one calls showState(3). showState sets the visibility of
 * the error view and the refresh layout by a numeric state.
 */
package com.netease.lottery.dataservice.CrossTrade;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.PayEvent;
import com.netease.lottery.event.PayServiceEvent;
import com.netease.lottery.event.UserInfoEvent;
import com.netease.lottery.model.CrossTradeListModel;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CrossTradeFragment extends BaseFragment implements View.OnClickListener{
    // the state last applied by showState
    private int state = 0;
    private List<CrossTradeListModel> dataList = new ArrayList<>();
    /**
     * Fragments that are created or restored by class name need a public no-argument constructor.
     */
    public CrossTradeFragment(){
    }

    /**
     * Passes only the class name and null arguments, so the fragment starts without an arguments
     * Bundle.
     */
    public static void start(Activity activity) {
        FragmentContainerActivity.launch(activity, CrossTradeFragment.class.getName(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls so registration spans exactly
        // onCreate to onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("交叉赛");
        // The view is inflated with no parent and handed to setContentView. ButterKnife.bind must
        // come after this, and the errorView calls below depend on the fields it fills.
        View v = View.inflate(getActivity(), R.layout.fragment_cross_trade_listview, null);
        setContentView(v, true);
        ButterKnife.bind(this, v);
        // Starts the screen in a stopped-service state. setErrorState gets state 1, two image
        // resources, a message and null for the last two arguments, and then the view is shown.
        errorView.setErrorState(1, R.mipmap.network_error, R.mipmap.stop_service, "不好意思，暂停服务", null, null);
        errorView.setVisibility(View.VISIBLE);
    }

    // every state except 1 ends in a NullPointerException
    private void showState(int state) {
        // state is stored before the switch, so it keeps the requested value even when no case
        // matches, such as 6, in which case no view changes.
        this.state = state;
        switch (state) {
            case 0:
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                listView.setBackgroundResource(com.netease.loginapi.R.color.white);
                throw null;
            case 1:
                // Case 1 shows the error view and hides the refresh layout. Its listener retries
                // through loadData(true) when the view is tapped.
                errorView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
                errorView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                break;
            case 2:
                // Case 2 gives the error view a retry listener but keeps it hidden, shows the
                // refresh layout and sets the list background to the stroke color.
                errorView.setErrorState(1, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                listView.setBackgroundResource(R.color.color_stroke);
                throw null;
            case 3:
                // Cases 3, 4 and 5 set the same views: error view hidden, refresh layout shown,
                // and a white list background taken from another package's R class.
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                listView.setBackgroundResource(com.netease.loginapi.R.color.white);
                throw null;
            case 4:
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                listView.setBackgroundResource(com.netease.loginapi.R.color.white);
                throw null;
            case 5:
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                listView.setBackgroundResource(com.netease.loginapi.R.color.white);
                throw null;

        }
    }

    private int pageNum = 0;

    @Bind(R.id.vListView)
    RecyclerView listView;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;

    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.network_view)
    NetworkErrorView errorView;

    @Override
    public void showLoading(boolean show) {
        // Only toggles loadingView and leaves the error view and refresh layout as they are.
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    // always ends in a NullPointerException
    @Override
    public void loadData(boolean reload) {
        throw null;
    }

    /**
     * With no threadMode given, EventBus delivers on the thread that posted the event, so loadData
     * runs on that thread.
     */
    @Subscribe
    public void receiveRefreshEvent(PayServiceEvent event){
        LogUtil.log("CrossTradeFragment", "receiveRefreshEvent: ");
        loadData(true);
    }

    @Subscribe
    public void updateUserMessage(UserInfoEvent event) {
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        // Reads the clicked view's id without acting on it, and any exception is printed and
        // swallowed.
        try {
            v.getId();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void loginMessage(LoginEvent event) {
        // isLogin is a Boolean object, so it is null-checked before unboxing. Null events and
        // events where isLogin is false do nothing.
        if (event != null && event.isLogin != null && event.isLogin) {
            if (event.userModel != null) {
                loadData(true);
            } else {
                showState(3);
            }
        }
    }
    @Subscribe
    public void onPayEvent(PayEvent event) {
        loadData(true);
    }

    /**
     * 交叉赛界面的页面类型
     */
    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // Runs after the base initPageInfo, so this page type replaces any value set there.
        this.getPageInfo()._pt = "交叉盘";
    }
}
