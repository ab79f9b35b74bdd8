/*
 * Lazily loaded expert list for one ball type, with its view and loading handed to an
 * ExpListAdapter. onCreate registers on the default EventBus and builds the adapter, onCreateView
 * returns the adapter's own view, and the first lazy load calls refresh. A LoginEvent with a
 * non-null user schedules another refresh two seconds later through a Handler, and onDestroy
 * unregisters from the bus.
 */
package com.netease.lottery.expert;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.base.LazyFragment;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.expert.list.ExpListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpBallFragment extends LazyFragment {

    public static String TAG = "ExpBallFragment";

    protected ExpListAdapter listAdapter;
    protected int pageIndex = 0;
    protected int pageSize = 10;
    protected int ballType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 订阅主事件总线
        EventBus.getDefault().register(this);

        // 初始化参数
        {
            // getBallType is read only once, here, so ballType or a subclass override must already
            // give the right value at onCreate; later changes never reach the adapter.
            listAdapter = new ExpListAdapter(this, getBallType(), getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter builds and owns the list view, so onCreateView depends on onCreate having
        // created listAdapter first.
        return listAdapter.createView(inflater, container);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected int getBallType() {
        return ballType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 反订阅主事件栈
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void loginEvent(final LoginEvent loginEvent) {
        // 登录后延迟刷新列表
        if (loginEvent.user != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs two seconds after the login event, on the looper of the thread that
                    // delivered it.
                    listAdapter.refresh();
                }
            }, 2000);
        }
    }

    @Override
    protected void onLazyLoad() {
        listAdapter.refresh();
    }
}
