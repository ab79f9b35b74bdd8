/*
 * Hosts one plan list whose kind comes from the type argument: "3" builds a MatchPlanAdapter for
 * the given match, and any other value builds a FreePlanAdapter. The adapter is created in
 * onCreate, supplies the view in onCreateView and is reloaded on first visibility. Because both
 * adapters are null until onCreate runs, calling reloadPlans before then does nothing.
 */
package com.netease.lottery.homepager.free.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.ListBaseFragment

class PlanListFragment : ListBaseFragment() {
    private val type: String by lazy { arguments?.getString("type") ?: "1" } //数据类型：默认为1，3是赛事方案
    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when there are no arguments
     * at all.
     */
    private val matchId: Long? by lazy { arguments?.getLong("match_id") }

    private var planAdapter: FreePlanAdapter? = null // 非赛事方案
    private var matchPlanAdapter: MatchPlanAdapter? = null // 赛事方案

    fun reloadPlans() {
        if (type == "3") {
            matchPlanAdapter?.reload()
        } else {
            planAdapter?.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (type == "3") {
            matchPlanAdapter = MatchPlanAdapter(this, true, true, type, matchId)
        } else {
            planAdapter = FreePlanAdapter(this, true, true, type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (type == "3") {
            matchPlanAdapter?.createErrorScrollView(inflater, container)
        } else {
            planAdapter?.createView(inflater, container)
        }
    }

    override fun onFirstVisible() = reloadPlans()

    override fun initPageInfo() {
        super.initPageInfo()
        setStatEnabled(false)
    }

    companion object
}
