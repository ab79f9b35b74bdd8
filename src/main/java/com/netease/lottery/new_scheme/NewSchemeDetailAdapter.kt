/*
 * Feeds the RecyclerView of a scheme detail screen. Each BaseListModel item is mapped by its
 * runtime class to an integer view type, and onCreateViewHolder turns that code into the matching
 * view holder, most of them tied to the hosting fragment. setItems only swaps the list reference
 * and calls no notify method here. Binding simply passes the model to the holder's bindData. Two
 * singleton callbacks forward plan clicks to ThreadDetailTracker, one with the thread id and one
 * with the earliest match id.
 */
package com.netease.lottery.new_scheme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.ApiSchemeDetail
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CategoryTitleSchemeModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.ExpPlanModel
import com.netease.lottery.model.GrouponModel
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.new_scheme.groupon.SchemeGrouponViewHolder
import com.netease.lottery.new_scheme.viewholder.CategoryTitleViewHolder
import com.netease.lottery.new_scheme.viewholder.NewSchemeDetailErrorPageViewHolder
import com.netease.lottery.new_scheme.viewholder.SchemeDetailContentVH
import com.netease.lottery.new_scheme.viewholder.SchemeHeaderViewHolder
import com.netease.lottery.new_scheme.viewholder.SchemeMatchVH
import com.netease.lottery.new_scheme.viewholder.SchemeProtectionPlanVH
import com.netease.lottery.new_scheme.viewholder.SchemeVipGuideTipsViewHolder
import com.netease.lottery.normal.ArticleIntroItemViewHolder
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NewSchemeDetailAdapter(
    private val fragment: NewSchemeDetailFragment,
    private val recyclerView: RecyclerView?
) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    /**
     * Built from the fragment's activity and used for the error-page and groupon layouts. The
     * other holders inflate from the parent's context instead.
     */
    private val inflater = LayoutInflater.from(fragment.activity)
    /**
     * Null until setItems is called. A null list counts as zero items.
     */
    private var items: List<BaseListModel>? = null

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseListModel>,
        position: Int
    ) {
        // Nothing is bound when the list is null or the slot holds null.
        items?.get(position)?.let { model ->
            holder.bindData(model)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // These codes must stay in step with getItemViewType. Any code not handled here, including
        // 0, gets a NullViewHolder.
        return when (viewType) {
            1 -> {
                SchemeHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_scheme_header,
                        parent,
                        false
                    ), fragment
                )
            }
            2 -> {
                // Plan rows get a link info labelled "其他方案", built from the fragment's page info
                // (null when there is none), plus the two tracking callbacks defined below.
                ArticleIntroItemViewHolder.createWithCallbacks(
                    parent, fragment.activity, fragment.pageInfo,
                    linkInfo = fragment.pageInfo?.createLinkInfo("其他方案", ""),
                    ThreadIdSetter, MatchInfoIdSetter
                )
            }
            3 -> {
                CategoryTitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.selection_title_layout, parent, false)
                )
            }
            4 -> {
                NewSchemeDetailErrorPageViewHolder(
                    fragment,
                    inflater.inflate(R.layout.scheme_detail_list_error_page, parent, false)
                )
            }
            5 -> {
                SchemeGrouponViewHolder(
                    inflater.inflate(R.layout.layout_groupon_enter, parent, false),
                    fragment
                )
            }
            6 -> {
                SchemeDetailContentVH.create(parent, fragment)
            }
            7 -> {
                SchemeMatchVH.create(parent, fragment)
            }
            8 -> {
                SchemeVipGuideTipsViewHolder.create(parent, fragment)
            }
            9 -> {
                SchemeProtectionPlanVH.create(parent, fragment)
            }
            else -> {
                NullViewHolder.create(parent, fragment.context)
            }
        }
    }

    /**
     * Reports the plan's threadId, or null when the model itself is null.
     */
    object ThreadIdSetter : (ExpPlanModel?) -> Unit {
        override fun invoke(model: ExpPlanModel?) {
            ThreadDetailTracker.trackOpenThreadDetailFromPlan(model?.threadId)
        }
    }

    /**
     * Reports the id of the plan's earliest match, or null when the model or its earliest match is
     * missing.
     */
    object MatchInfoIdSetter : (ExpPlanModel?) -> Unit {
        override fun invoke(model: ExpPlanModel?) {
            ThreadDetailTracker.trackOpenMatchDetailFromPlan(model?.earliestMatch?.matchInfoId)
        }
    }

    fun setItems(data: List<BaseListModel>?) {
        this.items = data
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The first matching check wins, and an unmatched class or a null item yields 0. The codes
        // do not follow the check order: VipGuideTips is checked before SchemeContent but gets 8,
        // while SchemeContent gets 6.
        val elem: BaseListModel? = items?.get(position)
        if (elem is ApiSchemeDetail.MatchHeaderModel) {
            return 1
        } else if (elem is ExpPlanModel) {
            return 2
        } else if (elem is CategoryTitleSchemeModel) {
            return 3
        } else if (elem is ErrorStatusModel) {
            return 4
        } else if (elem is GrouponModel) {
            return 5
        }else if (elem is SchemeDetailModel.VipGuideTips) {
            return 8
        }else if (elem is SchemeDetailModel.SchemeMatch) {
            return 7
        }else if (elem is SchemeDetailModel.SchemeContent) {
            return 6
        } else if(elem is GuaranteeVo){
            return 9
        }
        return 0
    }

    companion object
}
