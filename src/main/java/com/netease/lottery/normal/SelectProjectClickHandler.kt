/*
 * Routes taps on the regions of a SelectProjectViewHolder row to screens chosen from the
 * SelectProjectModel's lotteryCategoryId, expert and match data. Each non-empty handler first
 * reports the click through clickGalaxyRcc with the fragment's pageInfo. Some handlers stop early
 * with an offline-expert toast when expert.eStatus is 1. Four handlers then log a "list" event
 * named page plus a region label; they skip it when page is empty, and also skip it for categories
 * 3 and 4 when page is exactly "首页方案列表-".
 */
package com.netease.lottery.normal

import android.text.TextUtils
import app.analytics2.GalaxyTracker
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.sfc.sfc_hit_detail_statistics.SfcHitDetailStatisticsFragment

open class SelectProjectClickHandler {

    /**
     * 条目区域
     */
    open fun clickItemArea(viewHolder: SelectProjectViewHolder, fragment: BaseFragment, model: SelectProjectModel?, page: String?, linkInfo: LinkInfo) {
        viewHolder.clickGalaxyRcc(fragment.pageInfo)
        // A null model skips this check and still opens the detail page with null ids.
        if (model != null && model.expert?.eStatus == 1) {
            ToastHelper.showToast("该专家已下线")
            return
        }
        // The last argument is true only when the model has a liveRoomVo.
        NewSchemeDetailFragment.open(fragment.activity, linkInfo, model?.threadId, model?.lotteryCategoryId, model?.eType, model?.liveRoomVo != null)
    }

    /**
     * 命中率区域
     */
    open fun clickHitRateArea(viewHolder: SelectProjectViewHolder, fragment: BaseFragment, model: SelectProjectModel?, page: String?, linkInfo: LinkInfo) {
        viewHolder.clickGalaxyRcc(fragment.pageInfo)
        // Without a model and an expert, nothing opens and nothing is logged.
        if (model == null || model?.expert == null) {
            return
        }
        if (model.expert?.eStatus == 1) {
            ToastHelper.showToast("该专家已下线")
            return
        }
        // Categories 3 and 4 open the expert's hit statistics by userId instead of the scheme
        // detail. For example, category 4 with an expert goes to SfcHitDetailStatisticsFragment.
        if(model.lotteryCategoryId == 3||model.lotteryCategoryId==4){
            model.expert?.let {
                SfcHitDetailStatisticsFragment.launch(fragment.activity,it.userId)
            }
        }else{
            NewSchemeDetailFragment.open(fragment.activity, linkInfo, model?.threadId, model?.lotteryCategoryId, model?.eType,model.liveRoomVo!=null)
        }
        if (!TextUtils.isEmpty(page)) {
            // For example, page "首页方案列表-" with category 3 logs nothing, while any other non-empty
            // page with category 3 logs page + "命中率区域".
            if (page != "首页方案列表-" || (model.lotteryCategoryId != 3 && model.lotteryCategoryId != 4)) {
                GalaxyTracker.logEvent("list", page + "命中率区域")
            }
        }
    }

    /**
     * 方案区域
     */
    open fun clickSchemeArea(viewHolder: SelectProjectViewHolder, fragment: BaseFragment, model: SelectProjectModel?, page: String?, linkInfo: LinkInfo) {
        viewHolder.clickGalaxyRcc(fragment.pageInfo)
        // Category 100 opens numberlotterydetail.html under AppConfig.hostUrl for the thread, with
        // navhidden=1 and an empty title argument. It returns before logging.
        if (model != null && model.lotteryCategoryId == 100) {
            val url = AppConfig.hostUrl + "offline/numberlotterydetail.html?navhidden=1&threadId=" + model.threadId
            DefaultWebFragment.start(fragment.activity, linkInfo, "", url)
            return
        } else {
            NewSchemeDetailFragment.open(fragment.activity, linkInfo, model?.threadId, model?.lotteryCategoryId, model?.eType,model?.liveRoomVo!=null)
        }
        if (!TextUtils.isEmpty(page)) {
            // With a null model both category comparisons are true, so the event is still logged.
            if (page != "首页方案列表-" || (model?.lotteryCategoryId != 3 && model?.lotteryCategoryId != 4)) {
                GalaxyTracker.logEvent("list", page + "方案区域")
            }
        }
    }

    /**
     * 头像区域
     */
    open fun clickAvatarArea(viewHolder: SelectProjectViewHolder, fragment: BaseFragment, model: SelectProjectModel?, page: String?, linkInfo: LinkInfo) {
        viewHolder.clickGalaxyRcc(fragment.pageInfo)

        // The offline check runs before the activity check, so the toast can show even when the
        // activity is null.
        if (model != null &&model?.expert?.eStatus == 1) {
            ToastHelper.showToast("该专家已下线")
            return
        }
        if (fragment.activity == null) {
            return
        }
        // Without an expert, nothing opens and nothing is logged. Category 100 also returns before
        // opening or logging.
        if (model?.expert != null) {
            if (model.lotteryCategoryId == 100) {
                return
            }
            // A live thread id together with liveRoomStatus 2 opens the live room. Any other
            // combination opens the expert profile with the expert's accountType.
            if (model?.expert?.liveThreadId != null && model.expert?.liveRoomStatus == 2) {
                LiveFragment.start(viewHolder.context, model.expert?.liveThreadId)
            } else {
                model?.expert?.let {
                    ExpInfoProfileFragment.start(fragment.activity, linkInfo, it.userId, accountType = model.expert?.accountType)
                }
            }
            if (!TextUtils.isEmpty(page)) {
                if (page != "首页方案列表-" || (model?.lotteryCategoryId != 3 && model?.lotteryCategoryId != 4)) {
                    GalaxyTracker.logEvent("list", page + "头像区域")
                }
            }
        }
    }
    /**
     * 弹出比赛详情
     */
    open fun clickMatchArea(viewHolder: SelectProjectViewHolder, fragment: BaseFragment, model: SelectProjectModel?, page: String?, linkInfo: LinkInfo) {
        viewHolder.clickGalaxyRcc(fragment.pageInfo)

        if (fragment.activity == null) {
            return
        }
        // With no earliest match, nothing opens and nothing is logged. Categories 1, 2, 5 and 6
        // open the earliest match's competition with 0 as the last argument; other categories fall
        // back to the scheme detail.
        if (model?.earliestMatch != null) {
            if (model.lotteryCategoryId == 1 || model.lotteryCategoryId == 2 || model.lotteryCategoryId == 5 || model.lotteryCategoryId == 6) {
                CompetitionMainFragment.openCompetition(fragment.activity, linkInfo, model.earliestMatch?.matchInfoId, 0)
            } else {
                NewSchemeDetailFragment.open(fragment.activity, linkInfo, model?.threadId, model?.lotteryCategoryId, model?.eType,model.liveRoomVo!=null)
            }
            if (!TextUtils.isEmpty(page)) {
                if (page != "首页方案列表-" || (model.lotteryCategoryId != 3 && model.lotteryCategoryId != 4)) {
                    GalaxyTracker.logEvent("list", page + "赛事区域")
                }
            }
        }
    }

    /**
     * Empty by default, so taps routed here do nothing unless a subclass overrides this method.
     */
    open fun clickDefaultArea(viewHolder: SelectProjectViewHolder, fragment: BaseFragment, data: SelectProjectModel?, page: String?, linkInfo: LinkInfo) {
    }
}
