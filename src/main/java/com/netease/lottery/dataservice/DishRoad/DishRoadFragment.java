/*
 * Hosts a list screen whose view creation and data loading are delegated to a DishRoadController
 * built in onCreate; onCreateView asks that controller for its view and starts a refresh each time
 * a view is created.
 */
package com.netease.lottery.dataservice.DishRoad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.base.LazyLoadBaseFragment;

/**
 * 盘路排行榜
 */
public class DishRoadFragment extends LazyLoadBaseFragment{
    private DishRoadController controller;

    //=============================================
    // Life Cycle
    //=============================================
    @Override
    public void onCreate(Bundle savedInstanceStateounds) {
        super.onCreate(savedInstanceStateounds);
        controller = new DishRoadController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStateounds) {
        View rootView = controller.createView(LayoutInflater.from(getActivity()), container);
        // Runs on every view creation, so coming back after the fragment's view was destroyed
        // reloads the data too.
        controller.refresh();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // Sets the page label in the page info; the row holder builds its click link info from
        // this same page info.
        getPageInfo()._pt = "盘路榜";
    }
}
