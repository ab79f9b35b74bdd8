/*
 * Binds a list header holding six lottery entries: three detail cards and three rows, each with an
 * icon, a name and a trend-chart button. On each bind it copies the current settings list from
 * NumLotterySettingManager and keeps the model. resolveEntity pairs each setting's type code with
 * the matching model field. Click handlers set up once in init read those two saved values by
 * position, so a tap uses whatever the last bind stored. Detail taps open
 * NumLotteryDetailsFragment, chart taps open a web page, and both send GalaxyTracker events.
 */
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
import app.analytics2.GalaxyTracker

class NumLotteryTabHeaderVH(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {

    private val binding: ItemNumLotteryTabHeaderVhBinding by lazy {
        ItemNumLotteryTabHeaderVhBinding.bind(itemView)
    }
    /**
     * Refilled on every bind; positions 0 to 5 line up with detail0–detail2 and layout3–layout5,
     * and bindEntries reads all six by index, so the settings list must hold at least six entries.
     */
    private val settingList = ArrayList<NumLotterySettingEntity>()
    /**
     * Kept so chart clicks can resolve the entity after bind has returned.
     */
    private var currentModel: NumLotteryTabModel? = null

    /**
     * Listeners are attached once per holder and read settingList at click time, so a reused
     * holder follows its latest bind.
     */
    init {
        binding.detail0.bindDetailClick(0)
        binding.detail1.bindDetailClick(1)
        binding.detail2.bindDetailClick(2)
        binding.layout3.bindDetailClick(3)
        binding.layout4.bindDetailClick(4)
        binding.layout5.bindDetailClick(5)
        binding.chart3.bindChartClick(3)
        binding.chart4.bindChartClick(4)
        binding.chart5.bindChartClick(5)
    }

    private fun View.bindDetailClick(index: Int) {
        setOnClickListener { onDetailClicked(index, it) }
    }

    private fun View.bindChartClick(index: Int) {
        setOnClickListener { onChartClicked(index, it) }
    }

    private fun onDetailClicked(index: Int, view: View) {
        // Navigation happens only when the setting at this position exists and has a non-null
        // type; the events below are logged either way, with -1 as the type when the position is
        // missing.
        settingList.getOrNull(index)?.type?.let {
            NumLotteryDetailsFragment.start(mFragment.activity, it)
        }
        val type = settingList.getOrNull(index)?.type ?: -1
        GalaxyTracker.logEvent("NumLottery","数字彩-${LotteryConstants.getLotteryName(type)}入口")
        GalaxyTracker.logEvent("numberV2","开奖详情卡片")
    }

    private fun onChartClicked(index: Int, view: View) {
        val entry = settingList[index]
        // Returns before launching or logging if the type maps to no model field or the entity has
        // no runChatUrl, so the chart events are only sent after a page has been opened.
        val entity = resolveEntity(entry, currentModel) ?: return
        val url = entity.runChatUrl ?: return
        DefaultWebFragment.launchWithoutLink(context, "", url)
        val type = settingList.getOrNull(index)?.type ?: -1
        GalaxyTracker.logEvent("Digital",  "${LotteryConstants.getLotteryName(type)}走势图")
        GalaxyTracker.logEvent("numberV2",  "走势图按钮")
    }

    override fun bind(model: BaseListModel?) {
        // Any other model hides the whole header, so no earlier content stays on screen.
        if (model !is NumLotteryTabModel) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        settingList.clear()
        // addAll copies the current entries into this holder's own list, so later changes to the
        // settings show only after the next bind.
        settingList.addAll(NumLotterySettingManager.instance.settingsLiveData.value as ArrayList<NumLotterySettingEntity>)
        currentModel = model
        bindEntries(model)
    }

    private fun bindEntries(model: NumLotteryTabModel) {
        // The three detail cards receive the entity even when it is null; bindData decides what an
        // empty card shows.
        binding.detail0.bindData(resolveEntity(settingList[0], model))
        binding.detail1.bindData(resolveEntity(settingList[1], model))
        binding.detail2.bindData(resolveEntity(settingList[2], model))

        val entry3 = resolveEntity(settingList[3], model)
        // Rows 3 to 5 are shown only when their type resolves and isSupportedGameType accepts the
        // entity; otherwise GONE removes the row from the layout.
        if (entry3 != null && NumLotterySettingManager.isSupportedGameType(entry3)) {
            binding.layout3.visibility = View.VISIBLE
            ImageLoadUtil.loadImage(context, entry3.icon, binding.icon3, R.mipmap.data_service_logo)
            binding.text3.text = entry3.gameName
            // INVISIBLE rather than GONE keeps the button's space in the row when a game has no
            // chart URL.
            binding.chart3.visibility =
                if (entry3.runChatUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            binding.layout3.visibility = View.GONE
        }

        val entry4 = resolveEntity(settingList[4], model)
        if (entry4 != null && NumLotterySettingManager.isSupportedGameType(entry4)) {
            binding.layout4.visibility = View.VISIBLE
            ImageLoadUtil.loadImage(context, entry4.icon, binding.icon4, R.mipmap.data_service_logo)
            binding.text4.text = entry4.gameName
            binding.chart4.visibility =
                if (entry4.runChatUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            binding.layout4.visibility = View.GONE
        }

        val entry5 = resolveEntity(settingList[5], model)
        if (entry5 != null && NumLotterySettingManager.isSupportedGameType(entry5)) {
            binding.layout5.visibility = View.VISIBLE
            ImageLoadUtil.loadImage(context, entry5.icon, binding.icon5, R.mipmap.data_service_logo)
            binding.text5.text = entry5.gameName
            binding.chart5.visibility =
                if (entry5.runChatUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        } else {
            binding.layout5.visibility = View.GONE
        }
    }

    /**
     * Maps a setting's type code to the model field holding that game's data; for example, a
     * setting of type 103 yields model.superLotto, while an unknown code or a null model gives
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
        /**
         * Passes parent only so the root's layout params resolve; attachToRoot false leaves
         * attaching the view to the caller.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): NumLotteryTabHeaderVH {
            val v =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_num_lottery_tab_header_vh, parent, false)
            return NumLotteryTabHeaderVH(v, mFragment)
        }
    }
}
