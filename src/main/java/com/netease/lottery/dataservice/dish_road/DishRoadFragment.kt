/*
 * Hosts the dish-road list. Its view comes from a lazily created adapter, so there is one adapter
 * per fragment instance. A reload starts right after the view is built, and initPageInfo sets the
 * page title that holders use when building link info.
 */
package com.netease.lottery.dataservice.dish_road

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.LazyLoadBaseFragment

class DishRoadFragment : LazyLoadBaseFragment() {

    private val adapter: DishRoadAdapter by lazy {
        DishRoadAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The adapter inflates the list into rootLayout, and each onCreateView then starts a fresh
        // load through reload().
        val view = adapter.createView(LayoutInflater.from(activity), rootLayout)
        adapter.reload()
        return view
    }


    companion object {}

    override fun initPageInfo() {
        super.initPageInfo()
        this.pageInfo._pt = "盘路榜"
    }

}
