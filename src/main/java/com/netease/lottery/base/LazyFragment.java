/*
 * Runs onLazyLoad at most once: at the first moment the view is ready and the fragment is visible.
 * onActivityCreated and setUserVisibleHint each call lazyLoad, because either one may come last.
 */
package com.netease.lottery.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.netease.lottery.util.LogUtil;

@Deprecated
public abstract class LazyFragment extends BaseFragment {

    //判断当前是否可见
    protected boolean isVisibleToUser = false;
    //标志位，懒加载已执行
    protected boolean isLoaded = false;

    /**
     * 懒加载
     * isVisibleToUser 这个boolean值表示 :该Fragment的UI 用户是否可见
     */

    public void lazyLoad() {
        // isLoaded is set after the load so that later visibility changes do not repeat it.
        if (loaded && isVisibleToUser && !isLoaded) {
            onLazyLoad();
            isLoaded = true;
        }
    }

    protected abstract void onLazyLoad();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log("LazyFragment", "onCreatedActivity11: ");
        //View初始化完成,修改标记位
        loaded = true;
        // Covers a fragment that was already visible before its view was ready, since
        // setUserVisibleHint found loaded still false then.
        if (getUserVisibleHint()) {
            LogUtil.log("LazyFragment", "onCreatedActivity22: ");
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.log("LazyFragment", "setUserVisibleHint: ");
        this.isVisibleToUser = isVisibleToUser;
        //setUserVisibleHint 在onActivityCreated之前调用，因此这里要先判断View是否初始化完成
        lazyLoad();
    }
}
