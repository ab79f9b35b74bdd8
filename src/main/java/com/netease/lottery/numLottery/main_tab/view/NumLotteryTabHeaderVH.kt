package com.netease.lottery.numLottery.main_tab.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.LotteryConstants
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemNumLotteryTabHeaderVhBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NumLotterySettingEntity
import com.netease.lottery.model.NumLotteryTabModel
import com.netease.lottery.numLottery.details.NumLotteryDetailsFragment
import com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingManager
import com.netease.lottery.util.ImageLoadUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import statistics.StatisticsTracker

/**
 * Header with six lottery entries. Slot i shows settingList[i], resolved against the bound model.
 */
class NumLotteryTabHeaderVH(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {

    private val binding: ItemNumLotteryTabHeaderVhBinding by lazy {
        ItemNumLotteryTabHeaderVhBinding.bind(itemView)
    }
    private val settingList = ArrayList<NumLotterySettingEntity>()
    /**
     * Kept so chart clicks resolve against the most recently bound model.
     */
    private var currentModel: NumLotteryTabModel? = null

    init {
        // Every slot opens details. Only slots 3 to 5 have chart buttons.
        binding.vNumLotteryDetail0.bindDetailClick(0)
        binding.vNumLotteryDetail1.bindDetailClick(1)
        binding.vNumLotteryDetail2.bindDetailClick(2)
        binding.vNumLottery3.bindDetailClick(3)
        binding.vNumLottery4.bindDetailClick(4)
        binding.vNumLottery5.bindDetailClick(5)
        binding.vNumLottery3chart.bindChartClick(3)
        binding.vNumLottery4chart.bindChartClick(4)
        binding.vNumLottery5chart.bindChartClick(5)
    }

    private fun View.bindDetailClick(index: Int) {
        setOnClickListener { onDetailClicked(index, it) }
    }

    private fun View.bindChartClick(index: Int) {
        setOnClickListener { onChartClicked(index, it) }
    }

    private fun onDetailClicked(index: Int, view: View) {
        // getOrNull means a missing slot opens nothing, but the tracking below still fires, with
        // type -1.
        settingList.getOrNull(index)?.type?.let {
            NumLotteryDetailsFragment.start(mFragment.activity, it)
        }
        val type = settingList.getOrNull(index)?.type ?: -1
        StatisticsTracker.track("NumLottery","数字彩-${LotteryConstants.getLotteryName(type)}入口")
        StatisticsTracker.track("numberV2","开奖详情卡片")
    }

    private fun onChartClicked(index: Int, view: View) {
        // Indexes directly, so settingList must already hold this slot, which needs bind to have
        // run with at least six settings.
        val entry = settingList[index]
        val entity = resolveEntity(entry, currentModel) ?: return
        // No chart URL means no navigation and no tracking.
        val url = entity.runChatUrl ?: return
        DefaultWebFragment.start(context, "", url)
        val type = settingList.getOrNull(index)?.type ?: -1
        StatisticsTracker.track("Digital",  "${LotteryConstants.getLotteryName(type)}走势图")
        StatisticsTracker.track("numberV2",  "走势图按钮")
    }

    override fun bind(model: BaseListModel?) {
        // Any other model hides the whole header.
        if (model !is NumLotteryTabModel) {
            itemView.visibility = View.GONE
            return
        }
        settingList.clear()
        // Copies the manager's current list. The cast expects a non-null ArrayList of
        // NumLotterySettingEntity.
        settingList.addAll(NumLotterySettingManager.getSettingList().value as ArrayList<NumLotterySettingEntity>)
        currentModel = model
        bindEntries(model)
    }

    private fun bindEntries(model: NumLotteryTabModel) {
        // Needs at least six settings. Slots 0 to 2 always get setData, even with a null entity.
        binding.vNumLotteryDetail0.setData(resolveEntity(settingList[0], model))
        binding.vNumLotteryDetail1.setData(resolveEntity(settingList[1], model))
        binding.vNumLotteryDetail2.setData(resolveEntity(settingList[2], model))

        val entry3 = resolveEntity(settingList[3], model)
        // Slots 3 to 5 are hidden when their type is unresolved or the manager rejects them.
        if (entry3 != null && NumLotterySettingManager.shouldShow(entry3)) {
            binding.vNumLottery3.visibility = View.VISIBLE
            ImageLoadUtil.loadImage(context, entry3.icon, binding.icon3, R.mipmap.data_service_logo)
            binding.text3.text = entry3.gameName
            // INVISIBLE rather than GONE keeps the row layout aligned when there is no chart.
            binding.vNumLottery3chart.visibility =
                if (entry3.runChatUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            binding.vNumLottery3.visibility = View.GONE
        }

        val entry4 = resolveEntity(settingList[4], model)
        if (entry4 != null && NumLotterySettingManager.shouldShow(entry4)) {
            binding.vNumLottery4.visibility = View.VISIBLE
            ImageLoadUtil.loadImage(context, entry4.icon, binding.icon4, R.mipmap.data_service_logo)
            binding.text4.text = entry4.gameName
            binding.vNumLottery4chart.visibility =
                if (entry4.runChatUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            binding.vNumLottery4.visibility = View.GONE
        }

        val entry5 = resolveEntity(settingList[5], model)
        if (entry5 != null && NumLotterySettingManager.shouldShow(entry5)) {
            binding.vNumLottery5.visibility = View.VISIBLE
            ImageLoadUtil.loadImage(context, entry5.icon, binding.icon5, R.mipmap.data_service_logo)
            binding.text5.text = entry5.gameName
            binding.vNumLottery5chart.visibility =
                if (entry5.runChatUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            binding.vNumLottery5.visibility = View.GONE
        }
    }

    /**
     * Maps a setting type code to the matching model field. Unknown codes, or a null model, give
     * null.
     */
    private fun resolveEntity(
        entry: NumLotterySettingEntity,
        model: NumLotteryTabModel?
    ) = when (entry.type) {
        101 -> model?.doubleBall
        102 -> model?.threeD
        103 -> model?.superLotto
        104 -> model?.fast3
        105 -> model?.fast5
        106 -> model?.kl8
        else -> null
    }

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): NumLotteryTabHeaderVH {
            val v =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_num_lottery_tab_header_vh, parent, false)
            return NumLotteryTabHeaderVH(v, mFragment)
        }
    }
}
