/*
 * Hosts the earning-rate ranking screen by handing view creation and loading to an
 * EarningRateController built with the ball pager key from the arguments. While the view exists,
 * the fragment is registered on the default EventBus, and any MessageEvent triggers a full reload.
 */
package com.netease.lottery.expert.EarningRate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EarningRateFragment extends BaseFragment {
    private EarningRateController controller;
    private int ballPagerKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set; a missing key yields 0.
        ballPagerKey = getArguments().getInt("BALL_PAGER_KEY");
        controller = new EarningRateController(this, ballPagerKey);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return controller.createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the list first and then registers, so events only arrive once a view exists;
        // unregistering in onDestroyView keeps one registration per view.
        controller.loadData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void updateMessageView(MessageEvent event) {
        controller.loadData();
    }
}
