/*
 * Basketball variant of the expert list. It fixes the sport type at 2, which selects the
 * basketball title, analytics label, adapter and presenter behaviour, and adds an all column to
 * the page info.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.event.ExpFollowRefresh;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 篮球专家列表
 */
public class ExpBasketballFragment extends ExpBallFragment {

    @Override
    public void initPageInfo() {
        super.initPageInfo();

        getPageInfo().appendColumn("全部");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe
    public void updateFollowStatus(ExpFollowRefresh followRefresh) {
        // Follow changes from any page other than the basketball all page reload this list from
        // scratch; changes made on that page itself are skipped.
        if (followRefresh.fromepager != ExpFollowRefresh.FROM_BASKTBALL_ALL_PAGE) {
            if(listHelper!=null){
                listHelper.sendRefreshEvent(true, true,"pull");
            }
            loadData(true);
        }
    }

    @Override
    protected int getSportType() {
        return 2;
    }
}
