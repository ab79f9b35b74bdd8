/*
 * Hosts a full-screen Compose layer of live-remind tips on top of each started BaseActivity, all
 * driven by one shared list held in this singleton. onActivityStarted adds the layer once per
 * activity, tagged with a fixed id, and createView builds it so that it reads the shared state
 * while composing. setTips swaps the list, which redraws every attached layer. Tapping a tip opens
 * CompetitionMainFragment for that tip's match.
 */
package com.netease.lottery.competition.LiveRemind

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.model.LiveRemindTipsModel
import com.netease.lotterynews.R

object LiveRemindTipsHost : Application.ActivityLifecycleCallbacks {

    // 1. 核心状态：这行代码一旦变，UI 就会变
    private val tipsState = mutableStateOf<List<LiveRemindTipsModel>>(emptyList())

    // 2. 创建全局 ComposeView（带点击回调）
    fun createView(activity: BaseActivity): ComposeView {
        val view = ComposeView(activity)
        // onActivityStarted looks for this id to tell whether the activity already has a layer.
        view.id = R.id.toast_compose_layer // 给个固定 ID

        view.setContent {
            // 使用全局状态渲染组件
            LiveRemindTipsView(
                list = getTips(),
                launchCompetitionMainFragment = { model ->
                    CompetitionMainFragment.start(
                        activity,

                        linkInfo = (activity as? BaseActivity)?.getLinkInfo(), model.appMatchInfoModel?.matchInfoId,
                        1000
                    )
                }
            )
        }

        return view
    }

    fun getTips(): List<LiveRemindTipsModel> = tipsState.value

    // 3. 更新提示列表
    fun setTips(list: List<LiveRemindTipsModel>) {
        // Replaces the whole list. With the default mutableStateOf policy, assigning a list equal
        // to the current one causes no recomposition.
        tipsState.value = list
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Runs every time an activity comes back to the foreground, so the id check keeps it to one
     * layer per activity. Activities that are not BaseActivity get no layer.
     */
    override fun onActivityStarted(activity: Activity) {

        // 简单的去重检查，防止重复添加
        if (activity is BaseActivity) {
            // 3. 检查是否已经添加过了，避免重复 addContentView
            if (activity.findViewById<View>(R.id.toast_compose_layer) == null) {

                // 4. 塞入根布局
                // MATCH_PARENT: 宽高都撑满
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // addContentView places the layer above the existing content rather than replacing
                // it.
                activity.addContentView(createView(activity), params)
            }
        }

    }

    override fun onActivityPostCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {

    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
