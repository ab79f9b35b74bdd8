/*
 * Shows a mixed list of optimization-match rows in a RecyclerView, with one kind of view holder
 * for each model type. getItemViewType maps a row's model class to a fixed number,
 * onCreateViewHolder maps that number back to a holder, and onBindViewHolder passes the row's
 * model to that holder's bindData. The two mappings must stay in step: a number added to one but
 * not the other falls through to the no-data holder. setData replaces the whole list and redraws
 * every row.
 */
package com.netease.lottery.homepager.optimization_match

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationDivLongVH
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationDivVH
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationHotspotTitleVH
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationMatchInfoDeepAnalyzeTitleVH
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationMatchInfoDeepAnalyzeViewHolder
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationMatchInfoImportantTitleVH
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationMatchInfoImportantViewHolder
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationMatchInfoTitleVH
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationMatchInfoVShopViewHolder
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationNoDataViewHolder
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationVShopInfoTitleVH
import com.netease.lottery.homepager.optimization_match.viewholder.OptimizationVShopSecretTitleVH
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationDiv
import com.netease.lottery.model.OptimizationDivLong
import com.netease.lottery.model.OptimizationHotspot
import com.netease.lottery.model.OptimizationMatchDeepAnalyzeModel
import com.netease.lottery.model.OptimizationMatchDeepAnalyzeTitle
import com.netease.lottery.model.OptimizationMatchImportantAnalyzeModel
import com.netease.lottery.model.OptimizationMatchImportantTitle
import com.netease.lottery.model.OptimizationMatchTitle
import com.netease.lottery.model.OptimizationVShopInfo
import com.netease.lottery.model.OptimizationVShopSecret
import com.netease.lottery.model.RecommendVShopVo
import com.netease.lottery.widget.recycleview.BaseViewHolder

/**
 * onBuyService is handed only to the holder for type 5, and the fragment only to the holder for
 * type 8.
 */
class OptimizationMatchZoneAdapter(
    private val mFragment: BaseFragment,
    private val onBuyService: () -> Unit
) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    companion object

    /**
     * Backing list, refilled only by setData; getItem, getItemCount and getItemViewType all read
     * it.
     */
    private val items = ArrayList<BaseListModel>()

    /**
     * Throws for a position outside the list, unlike getItemViewType, which tolerates it.
     */
    fun getItem(position: Int): BaseListModel {
        return items[position]
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // For example, an OptimizationDiv row gets type 11 from getItemViewType and so an
        // OptimizationDivVH here; type 1 and any other unmatched number get the no-data holder.
        return when (viewType) {
            // 热点
            2 -> OptimizationHotspotTitleVH.create(parent)
            // 比赛推荐-专家秘密标题
            3 -> OptimizationVShopSecretTitleVH.create(parent)
            // 比赛推荐-专家信息
            4 -> OptimizationVShopInfoTitleVH.create(parent)
            // 比赛推荐-专家信息榜
            5 -> OptimizationMatchInfoVShopViewHolder.create(parent, onBuyService)
            // 标题--赛事信息
            6 -> OptimizationMatchInfoTitleVH.create(parent)
            // 标题--英超足球丨热刺vs谢菲尔德
            7 -> OptimizationMatchInfoDeepAnalyzeTitleVH.create(parent)
            // 赛事信息
            8 -> OptimizationMatchInfoDeepAnalyzeViewHolder.create(mFragment, parent)
            // 标题--重大变盘赛事提醒
            9 -> OptimizationMatchInfoImportantTitleVH.create(parent)
            // 重大变盘赛事提醒
            10 -> OptimizationMatchInfoImportantViewHolder.create(parent)
            // 分割线
            11 -> OptimizationDivVH.create(parent)
            // 长分割线
            12 -> OptimizationDivLongVH.create(parent)

            else -> OptimizationNoDataViewHolder.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null, which falls to the else branch and
        // yields 1.
        val item = items.getOrNull(position)
        return when (item) {
            is OptimizationHotspot -> {  // 热点数据
                2
            }

            is OptimizationVShopInfo -> {  // 比赛推荐-专家信息
                4
            }

            is RecommendVShopVo -> {  // 比赛推荐-专家信息榜
                5
            }

            is OptimizationVShopSecret -> { // 比赛推荐-专家秘密标题
                3
            }

            is OptimizationMatchTitle -> { // 标题--赛事信息
                6
            }

            is OptimizationMatchDeepAnalyzeTitle -> { // 标题--英超足球｜热刺vs谢菲尔德
                7
            }

            is OptimizationMatchDeepAnalyzeModel -> { // 赛事信息
                8
            }

            is OptimizationMatchImportantTitle -> { // 标题--重大变盘赛事提醒
                9
            }

            is OptimizationMatchImportantAnalyzeModel -> { // 重大变盘赛事提醒
                10
            }

            is OptimizationDiv -> { // 分割线
                11
            }

            is OptimizationDivLong -> { // 长分割线
                12
            }

            else -> 1
        }
    }

    /**
     * A null list empties the adapter instead of keeping old rows, and notifyDataSetChanged
     * rebinds every visible row because no per-item change is tracked.
     */
    fun setData(list: List<BaseListModel>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

}
