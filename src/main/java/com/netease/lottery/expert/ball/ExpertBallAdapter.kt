/*
 * Renders a mixed list of BaseListModel rows and picks a view holder for each row from its model
 * class; for experts it also uses modelType and userId. getItemViewType produces an integer code
 * and onCreateViewHolder turns that code into a holder, so the two mappings must stay in step.
 * onBindViewHolder then hands the row to that holder. New lists are diffed through the callback
 * below.
 */
package com.netease.lottery.expert.ball

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.expert.ball.viewholder.CelebrityVH
import com.netease.lottery.expert.ball.viewholder.EarningRateVH
import com.netease.lottery.expert.ball.viewholder.ExpertAllVH
import com.netease.lottery.expert.ball.viewholder.LeagueNameDividerVH
import com.netease.lottery.expert.ball.viewholder.LeagueVH
import com.netease.lottery.expert.ball.viewholder.LiveExpVH
import com.netease.lottery.expert.ball.viewholder.PackServiceVH
import com.netease.lottery.expert.ball.viewholder.PopularityVH
import com.netease.lottery.expert.ball.viewholder.PureJoyServiceVH
import com.netease.lottery.expert.ball.viewholder.TrustHeaderVH
import com.netease.lottery.expert.ball.viewholder.TrustVH
import com.netease.lottery.expert.follow.NoDataVH
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.model.ExpertNoDataModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.model.TrustHeaderModel
import com.netease.lottery.normal.NoMoreDataVH
import com.netease.lottery.widget.recycleview.BaseViewHolder

class ExpertBallAdapter(private val fragment: BaseFragment, private val categoryType: Int) :
    ListAdapter<BaseListModel, BaseViewHolder<BaseListModel>>(diffCallback) {

    companion object {
        /**
         * Only rows with equal ids count as the same item. Any pair that is not two ExpertAllInfo
         * objects always reports changed contents, so such rows are rebound on every submitted
         * list.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListModel>() {
            override fun areItemsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
                // 通过 id 判断是否为同一项
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
                // 对于专家项，比较整个对象内容
                return if (oldItem is ExpertAllInfo && newItem is ExpertAllInfo) {
                    oldItem.equals(newItem)
                } else {
                    false
                }
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // A position outside currentList binds nothing, and the holder keeps its previous content.
        currentList.getOrNull(position)?.let { model ->
            holder.bindData(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        // Codes 0 to 9 come straight from an expert's modelType, and 10 to 12 from the fixed model
        // types. Any other code, such as a modelType of 13, falls to NoDataVH. Only four holders
        // receive categoryType.
        return when (viewType) {
            0 -> {
                CelebrityVH.create(parent, fragment)
            }

            1 -> {
                EarningRateVH.create(parent, fragment)
            }

            2 -> {
                PopularityVH.create(parent, fragment, categoryType)
            }

            3 -> {
                LeagueVH.create(parent, fragment)
            }

            4 -> {
                LeagueNameDividerVH.create(parent)
            }

            5 -> {
                PackServiceVH.create(parent, fragment, categoryType)
            }

            6 -> {
                PureJoyServiceVH.create(parent, fragment, categoryType)
            }

            7 -> {
                LiveExpVH.create(parent, fragment)
            }

            8 -> {
                ExpertAllVH.create(parent, fragment, categoryType)
            }

            9 -> {
                TrustVH.create(parent, fragment)
            }

            10 -> {
                TrustHeaderVH.create(parent)
            }

            12 -> {
                NoMoreDataVH.create(parent)
            }

            11 -> {
                NoDataVH.create(parent)
            }

            else -> {
                NoDataVH.create(parent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val model = currentList.getOrNull(position)
        return when (model) {
            is ExpertAllInfo -> {
                // A null or zero userId forces the divider code 4 whatever modelType says; for
                // example, userId 0 with modelType 8 gives 4. A real userId with a null modelType
                // gives 0.
                if (model.userId == null || (model.userId != null && model.userId == 0L)) {
                    4
                } else {
                    model.modelType ?: 0
                }
            }

            is TrustHeaderModel -> {
                10
            }

            is ExpertNoDataModel -> {
                11
            }

            is NoMoreDataModel -> {
                12
            }

            else -> {
                11
            }
        }
    }
}
