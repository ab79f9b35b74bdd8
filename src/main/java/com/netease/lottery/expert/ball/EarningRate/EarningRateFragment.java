/*
 * Shows a weekly ranked list of experts, with the list view and data loading handed to
 * EarningRatePresenter. The pager key comes from the fragment arguments in initPageInfo and is
 * passed to the presenter built in onCreate, and onCreateView gives that presenter the inherited
 * listHelper. The fragment reloads the list when it first becomes visible and on login, message
 * and follow-refresh events. Each reload starts a pull-style refresh on listHelper and then calls
 * presenter.refreshData. The fragment is registered on EventBus from onCreate until onDestroy.
 */
package com.netease.lottery.expert.ball.EarningRate;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.ListBaseFragment;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.MyMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EarningRateFragment extends ListBaseFragment {
    private int pagerKey;
    private EarningRatePresenter presenter;

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // Without arguments, pagerKey keeps its default of 0 and no column is added to the page
        // info.
        if (getArguments() == null) {
            return;
        }
        pagerKey = getArguments().getInt("BALL_PAGER_KEY");
        getPageInfo().appendColumn("周盈利榜");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The presenter gets whatever pagerKey holds at this point.
        presenter = new EarningRatePresenter(this, pagerKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter must already exist here, which the Fragment lifecycle ensures because
        // onCreate runs before onCreateView.
        presenter.setListHelper(listHelper);
        return presenter.createView(inflater, container);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        presenter.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void loginEvent(LoginEvent event) {
        // Only a null isLogin is ignored, so both login and logout events trigger a reload.
        if (event.isLogin == null) {
            return;
        }

        // A Handler built with no arguments uses the current thread's Looper, and the reload runs
        // 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listHelper != null) {
                    listHelper.sendRefreshEvent(true, true, "pull");
                }
                presenter.refreshData();
            }
        }, 1000);
    }

    @Subscribe
    public void updateMessageView(MyMessageEvent event) {
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        presenter.refreshData();
    }

    @Subscribe
    public void updateFollowStatus(ExpFollowRefresh refresh) {
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        presenter.refreshData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Before onCreate the presenter is null, so the base class supplies the RecyclerView.
        if(presenter!=null){
            return presenter.recycleView;
        }
        return super.getRecyclerView();
    }

}
