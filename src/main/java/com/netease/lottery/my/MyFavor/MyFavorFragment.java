/*
 * Shows the user's favourited schemes as a list page with a title from a string resource, opened
 * through FragmentContainerActivity. The list view is added to the content in onViewCreated,
 * loaded for the first time in onFirstVisible, and reloaded whenever a SchemeFavorEvent arrives on
 * EventBus.
 */
package com.netease.lottery.my.MyFavor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.lottery.R;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.ListBaseFragment;
import com.netease.lottery.event.SchemeFavorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFavorFragment extends ListBaseFragment {
    public static final String TAG = "MyFavorFragment";

    private ListHelper listHelper;

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        getPageInfo()._pt = "我的收藏";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置EventBus
        EventBus.getDefault().register(this);

        //列表
        listHelper = new ListHelper(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //主标题
        setTitleRes(R.string.my_favor);

        View listView = listHelper.createView(LayoutInflater.from(getActivity()), rootLayout);
        addContentView(listView, true);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        //刷新列表
        listHelper.refresh();
    }

    public static void start(Activity activity, LinkInfo info) {
        // With a null activity nothing is started. The link info travels under the "LINK_INFO"
        // key, and a null info is still put into the bundle.
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("LINK_INFO", info);
        FragmentContainerActivity.start(activity, MyFavorFragment.class.getName(), bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //取消收藏的时候，刷新列表
    @Subscribe
    public void cancelFavor(SchemeFavorEvent schemeFavorEvent) {
        // Any SchemeFavorEvent triggers a full reload, whatever scheme it concerns.
        listHelper.refresh();
    }
}
