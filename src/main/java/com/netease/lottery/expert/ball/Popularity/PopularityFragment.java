/*
 * Shows a weekly popularity ranking list and hands view building and data loading to a
 * PopularityHelper. onCreate registers the fragment on EventBus and creates the helper with
 * pagerKey, and onCreateView gives it the listHelper before building the view. The first time the
 * page is visible, and on login, message or follow-refresh events, it runs the same reload: report
 * a pull refresh through listHelper, then call loadData. onDestroy unregisters the fragment from
 * EventBus.
 */
package com.netease.lottery.expert.ball.Popularity;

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

public class PopularityFragment extends ListBaseFragment {
    private PopularityHelper popularityHelper;
    private int pagerKey;

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // Without arguments, pagerKey stays 0 and the column name is not appended.
        if (getArguments() == null) {
            return;
        }
        pagerKey = getArguments().getInt("BALL_PAGER_KEY");
        getPageInfo().appendColumn("周人气榜");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three @Subscribe methods below receive events only between this register and the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The helper gets whatever pagerKey holds at this point, which is 0 unless initPageInfo
        // has already read it from the arguments.
        popularityHelper = new PopularityHelper(this, pagerKey);
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is given the listHelper before it builds the view.
        popularityHelper.setListHelper(listHelper);
        return popularityHelper.createView(inflater, container);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        popularityHelper.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void loginEvent(LoginEvent event) {
        // A null isLogin ends the handler, but both login and logout lead to the delayed reload.
        if (event.isLogin == null) {
            return;
        }
        // 登录状态变化后延迟刷新列表
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (listHelper != null) {
                    listHelper.sendRefreshEvent(true, true, "pull");
                }
                popularityHelper.loadData();
            }
        }, 1000);

    }

    @Subscribe
    public void updateMessageView(MyMessageEvent event) {
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        popularityHelper.loadData();
    }

    @Subscribe
    public void updateFollowStatus(ExpFollowRefresh event) {
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        popularityHelper.loadData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Until onCreate has created the helper, the base class's list is returned.
        if (popularityHelper != null) {
            return popularityHelper.recycleView;
        } else {
            return super.getRecyclerView();
        }
    }
}
