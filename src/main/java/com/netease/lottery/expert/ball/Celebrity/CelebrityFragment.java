/*
 * Shows the daily celebrity expert list for one sport, chosen by the integer in the BALL_PAGER_KEY
 * argument. The order of creation matters: initPageInfo reads pager, onCreate builds the presenter
 * with it and registers on the event bus, and onCreateView hands listHelper to the presenter
 * before the presenter creates the view. The same refresh runs the first time the page becomes
 * visible and on message, follow and login events: the list helper reports a pull refresh and the
 * presenter reloads.
 */
package com.netease.lottery.expert.ball.Celebrity;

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

/**
 * 竞彩-每日红人榜 Pager=1:足球  2:篮球
 */

public class CelebrityFragment extends ListBaseFragment {

    /**
     * 1:足球  2:篮球
     */
    private int pager;
    private CelebrityPresenter presenter;

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // Without arguments, pager stays 0 and the column name is not appended.
        if (getArguments() == null)
            return;
        pager = getArguments().getInt("BALL_PAGER_KEY");
        getPageInfo().appendColumn("每日红人榜");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Copies pager by value, so the presenter gets whatever value pager holds at this moment.
        presenter = new CelebrityPresenter(this, pager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setListHelper(listHelper);
        return presenter.createView(inflater, container);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void loginEvent(LoginEvent loginEvent) {
        // Only a null isLogin is ignored; a false value still triggers the delayed refresh.
        if (loginEvent.isLogin == null) {
            return;
        }
        // Runs the refresh 1000 ms later through a Handler on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listHelper != null) {
                    listHelper.sendRefreshEvent(true, true, "pull");
                }
                presenter.refresh();
            }
        }, 1000);

    }

    @Override
    public RecyclerView getRecyclerView() {
        // Before onCreate has built the presenter, this falls back to the base class's list.
        if (presenter != null){
            return presenter.recycleView;
        }
        return super.getRecyclerView();
    }

    @Subscribe
    public void updateMessageView(MyMessageEvent myMessageEvent) {
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        presenter.refresh();
    }

    @Subscribe
    public void updateFollowStatus(ExpFollowRefresh message) {
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        presenter.refresh();
    }

}
