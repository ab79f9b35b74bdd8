/*
 * Shows the header card for one number-lottery entity inside a ConstraintLayout that inflates its
 * own child layout. bindData hides the whole card for unsupported game types; otherwise it fills
 * the name, draw number and time, prize pool, drawn numbers, per-game ratio rows, hot and cold
 * numbers and the two link buttons. bindRatios chooses which three red-ball ratios fill the rows.
 * The click handlers open the entity's trend or filter URL in a web fragment and log analytics
 * events.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.databinding.ItemNumLotteryTabHeaderVhDetailBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.NumLotteryEntity
import com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingManager
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import stat.StatTracker

class HeaderNumLotteryDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; binding
     * then binds lazily to the view that inflate returns.
     */
    private val contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.item_num_lottery_tab_header_vh_detail, this, true)

    private val binding: ItemNumLotteryTabHeaderVhDetailBinding by lazy {
        ItemNumLotteryTabHeaderVhDetailBinding.bind(contentView)
    }

    /**
     * True shows triple, magnitude and parity ratios; false shows magnitude, parity and
     * prime-composite. Colons get spaces, so "3:2:1" becomes "3 : 2 : 1", and a missing ratio
     * leaves the text null.
     */
    private fun bindRatios(isSSQRatio: Boolean, model: NumLotteryEntity) {
        if (isSSQRatio) {
            binding.title1.text = "三区比"
            binding.value1.text = model.redData?.tripleRatio?.replace(":", " : ")

            binding.title2.text = "大小比"
            binding.value2.text = model.redData?.magnitudeRatio?.replace(":", " : ")

            binding.title3.text = "奇偶比"
            binding.value3.text = model.redData?.parityRatio?.replace(":", " : ")

            // This filter visibility does not last, because bindData sets it again from filterUrl
            // after the game-type switch.
            binding.filter.visibility = VISIBLE
        } else {
            binding.title1.text = "大小比"
            binding.value1.text = model.redData?.magnitudeRatio?.replace(":", " : ")

            binding.title2.text = "奇偶比"
            binding.value2.text = model.redData?.parityRatio?.replace(":", " : ")

            binding.title3.text = "质合比"
            binding.value3.text = model.redData?.primeCompositeRatio?.replace(":", " : ")

            binding.filter.visibility = GONE
        }
    }

    /**
     * With no runChatUrl nothing opens, but both analytics events are still logged; a null game
     * type is passed to getLotteryName as -1.
     */
    private fun onTrendClick(model: NumLotteryEntity?, layout: HeaderNumLotteryDetailLayout, view: View) {
        model?.runChatUrl?.run {
            DefaultWebFragment.launchWithoutLink(layout.context, "", this)
        }
        StatTracker.trackTrendChartClick(model?.gameType)
        GalaxyTracker.logEvent(
            "Digital",
            "${ErrorCodes.LotteryNames.getLotteryName(model?.gameType ?: -1)}走势图"
        )
        GalaxyTracker.logEvent("numberV2", "走势图按钮")
    }

    /**
     * Like onTrendClick, but it uses filterUrl and the filter-tool tracking events.
     */
    private fun onFilterClick(model: NumLotteryEntity?, layout: HeaderNumLotteryDetailLayout, view: View) {
        model?.filterUrl?.run {
            DefaultWebFragment.launchWithoutLink(layout.context, "", this)
        }
        StatTracker.trackFilterToolClick(model?.gameType)
        GalaxyTracker.logEvent(
            "Digital",
            "${ErrorCodes.LotteryNames.getLotteryName(model?.gameType ?: -1)}缩水工具"
        )
        GalaxyTracker.logEvent("numberV2", "缩水工具按钮")
    }

    @SuppressLint("SetTextI18n")
    fun bindData(model: NumLotteryEntity?) {
        // Unsupported entities hide the card and leave every child view as it was.
        if (!NumLotterySettingManager.isSupportedGameType(model)) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        binding.gameName.text = model?.gameName
        // The two fields are joined by two spaces; a null model or field is rendered as the text
        // "null".
        binding.degreePrizeTime.text = "${model?.degree}  ${model?.prizeTime}"

        if (model?.poolMoney == null) {
            binding.poolMoney.visibility = GONE
        } else {
            binding.poolMoney.visibility = VISIBLE
            // A pool whose num or unit is null still shows, with the missing part left empty.
            val text = (model.poolMoney?.num ?: "") + (model.poolMoney?.unit ?: "")
            binding.poolMoney.text = "奖池:$text"
        }
        binding.redAndBlueLayout.setNumbers(model?.red, model?.blue)
        // nextPrizeTime is parsed as HTML markup; null gives empty text.
        binding.nextPrizeTime.text = Html.fromHtml(model?.nextPrizeTime?.toString() ?: "")

        // Any game type not listed here, including null, leaves the ratio rows, info and
        // test-number views as they were before this call.
        when (model?.gameType) {
            101 -> {
                bindRatios(true, model)
                binding.info.visibility = VISIBLE
                binding.testNum.visibility = GONE
            }

            102 -> {
                bindRatios(false, model)
                binding.info.visibility = VISIBLE
                binding.testNum.visibility = VISIBLE
                // For type 102 the test-number view is hidden when testNum is empty.
                if (!model.testNum.isNullOrEmpty()) {
                    binding.testNum.text = "试机号:${model.testNum}"
                } else {
                    binding.testNum.visibility = GONE
                }
            }

            103 -> {
                bindRatios(true, model)
                binding.info.visibility = VISIBLE
                binding.testNum.visibility = GONE
            }

            // Types 104 and 105 are bound identically.
            104, 105 -> {
                bindRatios(false, model)
                binding.info.visibility = VISIBLE
                binding.testNum.visibility = GONE
            }

            // Type 106 skips bindRatios and hides the whole info section.
            106 -> {
                binding.info.visibility = GONE
                binding.testNum.visibility = GONE
            }
        }

        val hotLayout = binding.hotLayout
        hotLayout.setNumbers(model?.totalData?.hot?.red, model?.totalData?.hot?.blue)
        val coolLayout = binding.coolLayout
        coolLayout.setNumbers(model?.totalData?.cold?.red, model?.totalData?.cold?.blue)

        // The two button visibilities are decided after the switch, so URL presence alone controls
        // them and overrides what bindRatios set for filter.
        binding.runChatUrl.visibility = if (model?.runChatUrl.isNullOrEmpty()) GONE else VISIBLE
        binding.filter.visibility = if (model?.filterUrl.isNullOrEmpty()) GONE else VISIBLE
        // Listeners are set again on each bind, so they always capture the latest model.
        binding.runChatUrl.setOnClickListener { view -> onTrendClick(model, this, view) }
        binding.filter.setOnClickListener { view -> onFilterClick(model, this, view) }
    }
}
