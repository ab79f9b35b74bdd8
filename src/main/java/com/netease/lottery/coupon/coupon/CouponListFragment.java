/*
 * Shows one coupon list whose kind comes from the "type" argument, handing view creation and
 * loading to CouponListPresenter. The fragment is registered on the default EventBus from onCreate
 * to onDestroy, and each MyCouponEvent reloads the list.
 */
package com.netease.lottery.coupon.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.MyCouponEvent;

import presenter.CouponListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的优惠券 页面
 */
public class CouponListFragment extends BaseFragment {

    private int type;
    private CouponListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments carrying "type" before onCreate; CouponPagerAdapter supplies 2 for
        // the used tab and 3 for the expired tab.
        type = getArguments().getInt("type");
        presenter = new CouponListPresenter(this, type);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = presenter.createView(inflater, container);
        // Each time the view is recreated, the presenter loads again.
        presenter.loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateCouponView(MyCouponEvent event) {
        presenter.loadData();
    }
}
