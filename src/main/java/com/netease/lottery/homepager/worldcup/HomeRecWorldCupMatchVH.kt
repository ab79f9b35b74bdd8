/*
 * Drives the home page World Cup banner: a horizontal ViewPager2 of match cards, plus a header
 * showing the selected match's time and state, tip texts, an action button and a deadline notice.
 * bindData hands the model's match list to WorldCupDataManager and feeds the adapter from that
 * manager, so pages and refresh read one list. Selecting a page records currentPosition and
 * rewrites the header. refresh redraws only when that entry's updateFlag is set. Tapping the
 * bottom background logs an event and opens the model's url.
 */
package com.netease.lottery.homepager.worldcup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.ItemHomepagerRecWorldCupMatchBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.WorldCupMatchIndexModel
import com.netease.lottery.util.DateFormatter
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

class HomeRecWorldCupMatchVH(mFragment: BaseFragment, itemView: View) :
    BaseViewHolder<BaseModel>(itemView), Refreshable {
    companion object {
        @JvmStatic
        fun create(mFragment: BaseFragment, parent: ViewGroup): HomeRecWorldCupMatchVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_homepager_rec_world_cup_match, parent, false)
            return HomeRecWorldCupMatchVH(mFragment, view)
        }
    }

    //当前位置
    private var currentPosition: Int = 0
    private var indexModel: WorldCupMatchIndexModel? = null
    private var fragment: BaseFragment = mFragment
    private val bindingLazy = lazy {
        ItemHomepagerRecWorldCupMatchBinding.bind(itemView)
    }

    private fun refreshCurrentItem(position: Int) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the holder
        // lookup returns null when that page is not laid out, and then nothing is redrawn.
        val recyclerView = binding.vMatchVP[0] as RecyclerView
        val viewHolder =
            recyclerView.findViewHolderForAdapterPosition(position) as? WorldCupMatchVH
        viewHolder?.refresh()
    }

    private fun getStatusText(status: Int): String {
        // Codes 1 to 5 map to status labels; any other code, including the 0 used for a null
        // status, gives an empty string.
        return when (status) {
            1 -> "未开始"
            2 -> "进行中"
            3 -> "已结束"
            4 -> "已延期"
            5 -> "已取消"
            else -> ""
        }
    }

    /**
     * Initializers run in declaration order, so binding and adapter exist before the init block
     * uses them, and adapter can read fragment set above.
     */
    private val binding by bindingLazy
    val adapter = WorldCupMatchAdapter(fragment)

    override fun refresh() {
        // A missing entry or a null flag counts as false, so nothing is redrawn.
        val needRefresh = (WorldCupDataManager.getMatchList()
            .getOrNull(currentPosition) as AppMatchInfoModel?)?.updateFlag
            ?: false
        if (!needRefresh) {
            return
        }
        // Redraws the visible card and the header, then clears the flag so later refreshes skip
        // this entry until the flag is set again.
        refreshCurrentItem(currentPosition)
        updateMatchInfo(currentPosition)
        (WorldCupDataManager.getMatchList().getOrNull(currentPosition) as AppMatchInfoModel?)?.updateFlag =
            false
    }

    init {
        binding.apply {
            vMatchVP.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vMatchVP.adapter = adapter
            vMatchVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    LogUtil.debug("match ViewPager", "ViewPager onPageSelected $position")
                    //拿到现在要显示的数据
                    val model = adapter.getModels()?.getOrNull(position) ?: return
                    // Entries that are not match models leave currentPosition and the header
                    // unchanged.
                    if (model is AppMatchInfoModel) {
                        //记录一下当前位置
                        currentPosition = position
                        updateMatchInfo(position)
                    }
                }
            })
            bottomBg.setOnClickListener {
                onActionClick()
            }
        }
    }

    private fun updateMatchInfo(position: Int) {
        val model = adapter.getModels()?.getOrNull(position) ?: return

        if (model is AppMatchInfoModel) {
            binding.matchTime.text =
                DateFormatter.formatTime(model.matchTime ?: 0L)
            binding.matchState.text = getStatusText(model.matchStatus ?: 0)
        }
    }

    override fun bindData(model: BaseModel?) {
        if (model !is WorldCupMatchIndexModel) return
        indexModel = model
        // The adapter takes its list back from WorldCupDataManager, the same source refresh reads
        // flags from.
        WorldCupDataManager.setMatchList(model.matchInfoVo)
        adapter.setModels(WorldCupDataManager.getMatchList())
        binding.indicator.setViewPager2(binding.vMatchVP)
        //设置数据
        binding.apply {
            tips1.text = model.tipsUp ?: ""
            tips2.text = model.tipsDown ?: ""
            // A guessOrDraw of 2 shows the draw label with a count, e.g. drawNum 3 appends ×3 and
            // null appends ×0; any other value shows the guess label.
            vToWap.text = if (model.guessOrDraw == 2) {
                "去抽奖×" + (model.drawNum ?: 0)
            } else {
                "立即竞猜"
            }
            deadLineTips.visibility = if (model.endTimeTip == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The header is filled for the stored position before the pager is set to page 0; later
        // page changes update it through onPageSelected.
        updateMatchInfo(currentPosition)
        adapter.notifyDataSetChanged()
        binding.vMatchVP.currentItem = 0
    }

    private fun onActionClick() {
        //埋点
        if (binding.vToWap.text.contains("去抽奖")) {
            GalaxyTracker.logEvent("activity", "2022世界杯腰封-抽奖")
        } else if (binding.vToWap.text.contains("立即竞猜")) {
            GalaxyTracker.logEvent("activity", "2022世界杯腰封-竞猜")
        }
        // Nothing opens when no model has been bound or its url is null.
        indexModel?.url?.let {
            DefaultWebFragment.launchWithoutLink(context, "", it)
        }
    }
}
