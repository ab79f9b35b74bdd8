/*
 * Binds a lottery detail model into a list header that shows the latest draw, per-game statistics,
 * prize tiers and entry links to web tools and draw history. The Factory inflates the holder, and
 * init wires every click listener once. bindData then routes each model: a NumLotteryDetailModel
 * is stored in detailModel and drawn by bindDetail, while any other model hides the item. For game
 * type 106, a ten-option grid filters prize rows by their order field, and the chosen option lives
 * in selectedOption. Click handlers read detailModel when clicked, so they act on the model bound
 * last.
 */
package com.netease.lottery.numLottery.details

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemNumLotteryDetailsHeaderVhBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NumLotteryDetailModel
import com.netease.lottery.model.PrizeInfoItemModel
import com.netease.lottery.numLottery.historyprize.prize.HistoryPrizeFragment
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.DividerGridItemDecoration
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import stat.StatTracker
import app.analytics2.GalaxyTracker

/**
 * Header row for a number-lottery detail list; the same holder may be rebound to models of
 * different game types, so bindDetail sets each view's visibility both ways.
 */
class NumLotteryDetailsHeaderVH(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {
    /**
     * Although lazy, the binding is created during construction, because defaultInfoTitles reads
     * binding.value when the holder is built.
     */
    private val binding: Lazy<ItemNumLotteryDetailsHeaderVhBinding> = lazy {
        ItemNumLotteryDetailsHeaderVhBinding.bind(
            itemView
        )
    }

    /**
     * Must match an entry of optionNameList (it is the first one) so the grid can highlight a real
     * cell after a reset.
     */
    private val defaultOptionName = "选十"
    /**
     * Stays null until bindData receives a NumLotteryDetailModel; the URL-launching handlers skip
     * their launch while it is null but still send their tracking events.
     */
    private var detailModel: NumLotteryDetailModel? = null
    /**
     * Compared with each prize item's order to pick the rows shown, and with a tapped option so
     * that re-tapping the current choice is not tracked again.
     */
    private var selectedOption: String = defaultOptionName
    /**
     * The grid's click position indexes straight into this list, so the adapter's list (set in
     * init from this same list) must keep this order.
     */
    private val optionNameList =
        arrayListOf("选十", "选九", "选八", "选七", "选六", "选五", "选四", "选三", "选二", "选一")

    /**
     * One adapter instance is reused across binds; bindData attaches it to vHappy8Option only for
     * game type 106.
     */
    private val happy8Adapter: NumLotteryHappy8Adapter = NumLotteryHappy8Adapter()

    // The layout's own labels for titles 1-5, kept so games 101/103 can restore them after a rebind.
    private val defaultInfoTitles: List<CharSequence> = binding.value.run {
        listOf(vTitle1.text, vTitle2.text, vTitle3.text, vTitle4.text, vTitle5.text)
    }

    init {
        binding.value.run {
            // Opens runChatUrl with an empty title when it is present; the tracking calls run
            // either way, and bindDetail hides this entry when the URL is null or empty.
            vRunChatUrl.setOnClickListener {
                detailModel?.runChatUrl?.let {
                    DefaultWebFragment.launchWithoutLink(this@NumLotteryDetailsHeaderVH.context, "", it)
                }
                StatTracker.trackTrendChartEntry(detailModel?.gameType)
                GalaxyTracker.logEvent("Num_Details", "${detailModel?.gameName}走势图入口")
            }
            // Same pattern as the trend entry, using filterUrl and its own tracking event.
            vFilter.setOnClickListener {
                detailModel?.filterUrl?.let {
                    DefaultWebFragment.launchWithoutLink(this@NumLotteryDetailsHeaderVH.context, "", it)
                }
                StatTracker.trackFilterToolEntry(detailModel?.gameType)
                GalaxyTracker.logEvent("Num_Details", "${detailModel?.gameName}缩水工具入口")
            }
            // Tapping the header opens the draw history, passing the game type as a string.
            vHeader.setOnClickListener {
                HistoryPrizeFragment.launch(this@NumLotteryDetailsHeaderVH.context,detailModel?.gameType.toString())
                StatTracker.trackHistoryPrizeEntry(detailModel?.gameType)
                GalaxyTracker.logEvent("Num_Details", "${detailModel?.gameName}历史开奖")
            }
            happy8Adapter.run {
                setList(optionNameList)
                // On a tap, the handler tracks a change of option, stores it, redraws the grid,
                // then refilters the prize rows for the new option.
                setOnItemClickListener { adapter, _, position ->
                    val tempOptionName = optionNameList[position]
                    if (tempOptionName != selectedOption) {
                        StatTracker.trackHappy8Option(tempOptionName)
                    }
                    selectedOption = tempOptionName
                    (adapter as? NumLotteryHappy8Adapter)?.setSelectedOption(tempOptionName)
                    // A full refresh is used so the previously selected cell also redraws without
                    // its highlight.
                    happy8Adapter.notifyDataSetChanged()

                    // Keeps only the items whose order equals the option; for example, position 3
                    // gives "选七", so only "选七" rows are shown. With no award data or null items,
                    // the prize view keeps its old rows.
                    detailModel?.let { detail ->
                        detail.numGameAwardVo?.let {
                            it.items?.let {
                                val tempPrizeInfoList: ArrayList<PrizeInfoItemModel> = ArrayList()
                                it.forEach { awardItem ->
                                    if (awardItem.order == selectedOption) {
                                        tempPrizeInfoList.add(awardItem)
                                    }
                                }
                                binding.value.vHisPrizeView.showPrizes(
                                    tempPrizeInfoList,
                                    detail.gameType
                                )
                            }
                        }
                    }
                }
            }
            vHappy8Option.run {
                // Five columns lay the ten options out as two rows of five.
                layoutManager = GridLayoutManager(this@NumLotteryDetailsHeaderVH.context, 5)
                // Added once here; adding it on each bind would stack another divider every time
                // the holder is rebound.
                addItemDecoration(DividerGridItemDecoration(DeviceUtil.dpToPx(this@NumLotteryDetailsHeaderVH.context, 5f)))
            }
        }
    }

    /**
     * Fills the common header, the statistics sections chosen by gameType, the award block and the
     * selection label from one model.
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetail(model: NumLotteryDetailModel) {
        //普通头部信息
        binding.value.run {
            GlideUtil.loadImageWithPlaceholder(context, model.icon, vIcon, R.mipmap.data_service_logo)
            vAwardTip.text = model.awardTip
            this.vNextPrizeTime.text = model.nextPrizeTime
            // Red only when the text is exactly "今日开奖"; any other value, including null, is grey.
            this.vNextPrizeTime.setTextColor(if (model.nextPrizeTime == "今日开奖") Color.parseColor("#fe4144") else Color.parseColor(
                "#999999"
            ))
            this.vDegree.text = model.degree ?: ""
            this.PrizeTime.text = model.prizeTime ?: ""
            // Both parts fall back to empty, so num "1.2" with unit "亿" gives "奖池:1.2亿", and a
            // missing unit gives just "奖池:1.2".
            if (model.poolMoney == null) {
                this.vPoolMoney.visibility = View.GONE
            } else {
                val num = model.poolMoney?.num ?: ""
                val unit = model.poolMoney?.unit ?: ""
                this.vPoolMoney.text = "奖池:$num$unit"
                this.vPoolMoney.visibility = View.VISIBLE
            }
            vRedAndBlueLayout.setNumbers(
                model.red,
                model.blue
            )
            // Only visibility depends on testNum; the label text is set regardless, and a null
            // value is shown only inside a hidden view.
            if (model.testNum.isNullOrEmpty()) {
                vTestNum.visibility = View.GONE
            } else {
                vTestNum.visibility = View.VISIBLE
            }
            vTestNum.text = "试机号：${model.testNum}"

            //分界线以下信息
            when (model.gameType) {
                // Games 101 and 103 show all three sections; titles 1-5 are restored here because
                // the else branch overwrites them with its own labels.
                103, 101 -> {
                    vInfo1.visibility = View.VISIBLE
                    vInfo2.visibility = View.VISIBLE
                    vInfo3.visibility = View.VISIBLE
                    // 103 is labelled front/back area, 101 red/blue ball.
                    this.vTitleInfo.text = if (model.gameType != 101) "前区" else "红球"
                    vBlueBall.text = if (model.gameType != 101) "后区" else "蓝球"
                    vTitle1.text = defaultInfoTitles[0]
                    vTitle2.text = defaultInfoTitles[1]
                    vTitle3.text = defaultInfoTitles[2]
                    vTitle4.text = defaultInfoTitles[3]
                    vTitle5.text = defaultInfoTitles[4]
                    vTitle6.visibility = View.VISIBLE
                    vValue6.visibility = View.VISIBLE
                    // Colons are spaced out for display, e.g. "2:1:2" becomes "2 : 1 : 2".
                    vValue1.text = model.redData?.tripleRatio?.replace(":", " : ")
                    vValue2.text = model.redData?.magnitudeRatio?.replace(":", " : ")
                    vValue3.text = model.redData?.parityRatio?.replace(":", " : ")
                    vValue4.text = model.redData?.primeCompositeRatio?.replace(":", " : ")
                    vValue5.text = model.redData?.span.toString()
                    vValue6.text = model.redData?.sumNum.toString()
                    //info2 蓝球部分
                    vMagnitude.text = model.blueBallStatsVo?.magnitude
                    vParity.text = model.blueBallStatsVo?.parity
                    vPrimeComposite.text = model.blueBallStatsVo?.primeComposite
                    //info3 热温冷分布
                    vHotLayout.setNumbers(
                        model.totalData?.hot?.red,
                        model.totalData?.hot?.blue
                    )
                    vCoolLayout.setNumbers(
                        model.totalData?.cold?.red,
                        model.totalData?.cold?.blue
                    )
                }
                // Game 106 shows none of the three statistics sections; its prizes are filtered
                // through the option grid instead.
                106 -> {
                    vInfo1.visibility = View.GONE
                    vInfo2.visibility = View.GONE
                    vInfo3.visibility = View.GONE
                }
                else -> {
                    vInfo1.visibility = View.VISIBLE
                    vInfo2.visibility = View.GONE
                    vInfo3.visibility = View.VISIBLE
                    vTitle6.visibility = View.GONE
                    vValue6.visibility = View.GONE
                    this.vTitleInfo.text = "本期"
                    vTitle1.text = "大小比"
                    vTitle2.text = "奇偶比"
                    vTitle3.text = "质合比"
                    vTitle4.text = "跨度"
                    vTitle5.text = "和值"
                    vValue1.text = model.redData?.magnitudeRatio?.replace(":", " : ")
                    vValue2.text = model.redData?.parityRatio?.replace(":", " : ")
                    vValue3.text = model.redData?.primeCompositeRatio?.replace(":", " : ")
                    vValue4.text = model.redData?.span.toString()
                    vValue5.text = model.redData?.sumNum.toString()
                    vHotLayout.setNumbers(
                        model.totalData?.hot?.red,
                        null
                    )
                    vCoolLayout.setNumbers(
                        model.totalData?.cold?.red,
                        null
                    )
                }
            }
            // Each entry is shown only when its URL is non-empty, matching the null checks in the
            // click handlers.
            vRunChatUrl.visibility = if (model.runChatUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            vFilter.visibility = if (model.filterUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The award block is hidden as a whole when numGameAwardVo is null; otherwise pool and
            // sales figures are filled in from it.
            if (model.numGameAwardVo == null) {
                vNumGameAwardLayout.visibility = View.GONE
            } else {
                vNumGameAwardLayout.visibility = View.VISIBLE
                model.numGameAwardVo?.let {
                    // The pool row and its divider are hidden or shown together.
                    if (it.poolMoney == null) {
                        vPoolMoneyLayout.visibility = View.GONE
                        vDivView2.visibility = View.GONE
                    } else {
                        vPoolMoneyLayout.visibility = View.VISIBLE
                        vDivView2.visibility = View.VISIBLE
                        binding.value.vPoolMoneyNum.text = it.poolMoney?.num
                        binding.value.vPoolMoneyUnit.text = it.poolMoney?.unit
                    }
                    binding.value.vSalesNum.text = it.sales?.num
                    binding.value.vSalesUnit.text = it.sales?.unit
                    // Other games list every prize item, while 106 resets the grid to "选十" and
                    // lists only those rows, so a rebind discards a user's earlier choice.
                    if (model.gameType != 106) {
                        it.items?.let {
                            binding.value.vHisPrizeView.showPrizes(it, model.gameType)
                        }
                    } else {
                        selectedOption = defaultOptionName
                        happy8Adapter.setSelectedOption(selectedOption)
                        it.items?.let {
                            val tempPrizeInfoList: ArrayList<PrizeInfoItemModel> = ArrayList()
                            it.forEach { awardItem ->
                                if (awardItem.order == selectedOption) {
                                    tempPrizeInfoList.add(awardItem)
                                }
                            }
                            binding.value.vHisPrizeView.showPrizes(tempPrizeInfoList, model.gameType)
                        }
                    }
                }
            }
            // A null selection or count counts as 0, so 3 gives "精选方案(3)" and 0 gives plain
            // "精选方案"; the label shows only when threadVos is non-empty.
            val selectScheme = model.selection?.notOverCount ?: 0
            this.vSelectedText.text = if (selectScheme > 0) "精选方案(${model.selection?.notOverCount})" else "精选方案"
            this.vSelectedText.visibility =
                if (model.selection?.threadVos != null && model.selection?.threadVos?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Models of any other type hide the whole row and stop; the steps below run only after a
     * detail model has been stored.
     */
    override fun bindData(model: BaseListModel) {
        if (model is NumLotteryDetailModel) {
            detailModel = model
            bindDetail(model)
        } else {
            itemView.visibility = View.GONE
            return
        }

        // Shows and attaches the option grid and sets the pool caption for game 106; every other
        // game hides the grid and uses the cumulative-pool caption.
        detailModel?.let {
            if (it.gameType == 106) {
                //快乐8
                binding.value.run {
                    vHappy8Option.visibility = View.VISIBLE
                    vHappy8Option.adapter = happy8Adapter
                }
                binding.value.vPoolMoneyText.text = "“选十中十”奖金累计金额"
            } else {
                binding.value.run {
                    vHappy8Option.visibility = View.GONE
                }
                binding.value.vPoolMoneyText.text = "奖池累积(元)"
            }
            return
        }




    }

    companion object Factory {
        /**
         * Inflates against the parent for its layout params but does not attach, since the list
         * attaches the view itself.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): NumLotteryDetailsHeaderVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_num_lottery_details_header_vh, parent, false)
            return NumLotteryDetailsHeaderVH(view, mFragment)
        }
    }
}
