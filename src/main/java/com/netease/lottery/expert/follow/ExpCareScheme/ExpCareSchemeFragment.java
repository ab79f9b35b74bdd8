/*
 * Shows the list of schemes from followed experts as a page column, and reloads it whenever a
 * follow-change event arrives, a login event arrives or the page is refreshed. The fragment
 * registers on the default EventBus in onCreate and unregisters in onDestroy, so the two
 * subscriber methods only fire between those calls. Each reload takes the same two steps: if the
 * base class supplies a list helper, it is told to send a pull refresh, and then the fragment's
 * own ListHelper reloads its data.
 */
package com.netease.lottery.expert.follow.ExpCareScheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.ListBaseFragment;
import com.netease.lottery.event.ExpCountEvent;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpCareSchemeFragment extends ListBaseFragment {
    private ListHelper listHelper;

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        getPageInfo().appendColumn("关注的专家方案");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置EventBus
        EventBus.getDefault().register(this);

        //列表
        listHelper = new ListHelper(this, true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tracker is handed over each time the view is built. getListHelper() may be null,
        // which the handlers below check.
        listHelper.setRefreshTracker(getListHelper());
        return listHelper.createView(inflater, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefreshEvent(ExpFollowRefresh expFollowRefresh) {
        //刷新列表
        if (getListHelper() != null) {
            getListHelper().sendRefreshEvent(true, true, "pull");
        }
        listHelper.refresh();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // A login event whose isLogin is null is dropped without reloading anything.
        if (event.isLogin == null) {
            return;
        }

        if (getListHelper() != null) {
            getListHelper().sendRefreshEvent(true, true, "pull");
        }

        listHelper.refresh();
    }

    public void postExpCountEvent() {
        EventBus.getDefault().post(new ExpCountEvent());
    }

    @Override
    public void refresh() {
        super.refresh();

        //刷新列表
        if (getListHelper() != null) {
            getListHelper().sendRefreshEvent(true, true, "pull");
        }

        listHelper.refresh();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns null only if called before onCreate has built the helper.
        if (listHelper != null) {
            return listHelper.recycleView;
        }

        return null;
    }
}
