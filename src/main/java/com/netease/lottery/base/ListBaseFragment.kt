/*
 * Attaches an ExposureController to the lazy-loading fragment. The controller is created in
 * onCreate with a host that points back to this fragment, its RecyclerView and its page info; its
 * cache is created then and released in onDestroyView. Subclasses supply the list through
 * getRecyclerView, loadData and refresh.
 */
package com.netease.lottery.base

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.galaxy2.list.ExposureController
import com.netease.lottery.galaxy2.list.ExposureManager

open class ListBaseFragment : LazyLoadBaseFragment() {

    @JvmField
    protected var listHelper: ExposureController? = null

    private fun createListHelper(): ExposureController {
        // The host calls back into this fragment on every query, so a subclass's getRecyclerView
        // override is seen even though the controller is built before any view exists.
        return ExposureController(object : ExposureManager.ExposureHost {
            override fun getFragment(): BaseFragment = this@ListBaseFragment
            override fun getRecyclerView(): RecyclerView? = this@ListBaseFragment.getRecyclerView()
            override fun getPageInfo(): PageInfo = this@ListBaseFragment.getPageInfo()
        })
    }

    override fun onInvisible() {
        super.onInvisible()
        listHelper?.onResume()
    }

    /**
     * The default of null means the controller has no list to work on.
     */
    open fun getRecyclerView(): RecyclerView? {
        return null
    }

    open fun getListHelper(): ExposureController? {
        return listHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listHelper = createListHelper()
        listHelper?.createCache()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listHelper?.releaseCache()
    }

    /** Loads the list; subclasses fill it in. */
    override fun loadData(isRefresh: Boolean) {}

    /** Reloads the list; subclasses fill it in. */
    open fun refresh() {}

    override fun onFragmentResume() {
        super.onFragmentResume()
        listHelper?.onPause()
    }
}
