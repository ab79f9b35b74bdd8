/*
 * A header view that shows the draw details of one number lottery. It inflates its layout into
 * itself and gives the three ratio values a shared typeface. bindEntity hides the whole view for
 * unsupported games; otherwise it fills in the name, issue and time, pool, drawn numbers, hot and
 * cold numbers, and a game-specific ratio row. It also wires the chart and filter buttons to open
 * web pages and log analytics events.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.app.LotteryConfig
import com.netease.lottery.databinding.ItemNumLotteryTabHeaderVhDetailBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.NumLotteryEntity
import com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingManager
import com.netease.lottery.util.FontUtil
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

/**
 * 数字彩头部布局 - 开奖详情专用
 */
class HeaderNumLotterDetailLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated children become children of this layout, and the
     * binding attaches to them.
     */
    private val contentView = LayoutInflater.from(context)
        .inflate(R.layout.item_num_lottery_tab_header_vh_detail, this, true)
    /**
     * The first access happens in init, which creates the binding as soon as the view is built.
     */
    private val binding by lazy { ItemNumLotteryTabHeaderVhDetailBinding.bind(contentView) }

    init {
        // All three ratio value views get the same typeface, whichever ratio set is shown.
        FontUtil.getTypeface().let {
            binding.tvRatioValue1.typeface = it
            binding.tvRatioValue2.typeface = it
            binding.tvRatioValue3.typeface = it
        }
    }

    // 设置底部三个指标比例，ratios1Enable为true时，底部三个比例依次为三区比、大小比、奇偶比，否则为大小比、奇偶比、质合比
    private fun setRatioTexts(ratios1Enable: Boolean, entity: NumLotteryEntity) {
        // The ratio strings are spaced out around the colon. For example, "2:1:2" becomes "2 : 1 :
        // 2". A missing redData or ratio leaves the text null.
        if (ratios1Enable) {
            binding.tvRatioTitle1.text = "三区比"
            binding.tvRatioValue1.text = entity.redData?.tripleRatio?.replace(":", " : ")
            binding.tvRatioTitle2.text = "大小比"
            binding.tvRatioValue2.text = entity.redData?.magnitudeRatio?.replace(":", " : ")
            binding.tvRatioTitle3.text = "奇偶比"
            binding.tvRatioValue3.text = entity.redData?.parityRatio?.replace(":", " : ")
            // This visibility does not last. bindEntity sets filterTool again later from
            // filterUrl, and that later value wins.
            binding.filterTool.visibility = VISIBLE
        } else {
            binding.tvRatioTitle1.text = "大小比"
            binding.tvRatioValue1.text = entity.redData?.magnitudeRatio?.replace(":", " : ")
            binding.tvRatioTitle2.text = "奇偶比"
            binding.tvRatioValue2.text = entity.redData?.parityRatio?.replace(":", " : ")
            binding.tvRatioTitle3.text = "质合比"
            binding.tvRatioValue3.text = entity.redData?.primeCompositeRatio?.replace(":", " : ")
            binding.filterTool.visibility = GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindEntity(entity: NumLotteryEntity?) {
        // An unsupported entity hides the view and returns early, so the child views keep whatever
        // the previous bind set.
        if (!NumLotterySettingManager.isSupportedGameType(entity)) {
            visibility = GONE
            return
        } else {
            // VISIBLE is set explicitly because an earlier bind may have hidden this view.
            visibility = VISIBLE
        }

        // 彩种名称
        binding.tvGameName.text = entity?.gameName
        // 期号和开奖时间
        binding.tvDegree.text = "${entity?.degree}  ${entity?.prizeTime}"
        // 奖池
        entity?.poolMoney.let {
            // let is called without a safe call, so the block itself handles a null pool by hiding
            // the view.
            if (it == null) {
                binding.tvPoolMoney.visibility = GONE

            } else {
                binding.tvPoolMoney.visibility = VISIBLE
                // Missing parts print as empty. For example, num "5.2" with unit "亿" gives
                // "奖池:5.2亿", and a null unit gives "奖池:5.2".
                binding.tvPoolMoney.text = "奖池:${it.num ?: ""}${it.unit ?: ""}"
            }
        }
        // 开奖号码
        binding.lotteryNumbers.setNumbers(entity?.red, entity?.blue)
        // 下次开奖
        binding.tvNextPrizeTime.text = Html.fromHtml(entity?.nextPrizeTime?.toString() ?: "")

        // A gameType match here implies entity is non-null, which lets the branches pass entity
        // directly. Types not listed have no branch, so their ratio views and tvTestNum are left
        // as they were.
        when (entity?.gameType) {
            101 -> {
                // 三区比、大小比、奇偶比
                setRatioTexts(true, entity)
                // 隐藏试机号
                binding.tvTestNum.visibility = GONE
            }
            // Only this game type can show a test number. It is shown first and then hidden again
            // if testNum is null or empty.
            102 -> {
                // 大小比、奇偶比、质合比
                setRatioTexts(false, entity)
                // 显示试机号
                binding.tvTestNum.visibility = VISIBLE
                // When testNum is null or empty, tvTestNum is hidden.
                if (!entity.testNum.isNullOrEmpty()) {
                    binding.tvTestNum.text = "试机号:${entity.testNum}"
                } else {
                    binding.tvTestNum.visibility = GONE
                }
            }
            103 -> {
                // 三区比、大小比、奇偶比
                setRatioTexts(true, entity)
                // 隐藏试机号
                binding.tvTestNum.visibility = GONE
            }
            104 -> {
                // 大小比、奇偶比、质合比
                setRatioTexts(false, entity)
                // 隐藏试机号
                binding.tvTestNum.visibility = GONE
            }
            105 -> {
                // 大小比、奇偶比、质合比
                setRatioTexts(false, entity)
                // 隐藏试机号
                binding.tvTestNum.visibility = GONE
            }
        }
        // 最热号码
        binding.hotNumbers.setNumbers(entity?.totalData?.hot?.red, entity?.totalData?.hot?.blue)
        // 最冷号码
        binding.coldNumbers.setNumbers(entity?.totalData?.cold?.red, entity?.totalData?.cold?.blue)
        // 走势图
        binding.runChart.visibility = if (!entity?.runChatUrl.isNullOrEmpty()) VISIBLE else GONE
        // 缩水工具
        binding.filterTool.visibility = if (!entity?.filterUrl.isNullOrEmpty()) VISIBLE else GONE
        // 响应事件
        binding.runChart.setOnClickListener { view ->
            entity?.let {
                // The listener captures the entity from this bind, and each bind replaces it. A
                // null URL opens nothing, but the event below is still logged.
                it.runChatUrl?.let {
                    DefaultWebFragment.launchWithoutLink(context, "", it)
                }
            }
            // The event label is the game name from LotteryConfig, with -1 as the game type when
            // entity is null, followed by the "走势图" suffix.
            GalaxyTracker.logEvent("Digital", "${LotteryConfig.getGameName(entity?.gameType ?: -1)}走势图")
        }
        // This follows the chart handler, but it uses filterUrl and the "缩水工具" event suffix.
        binding.filterTool.setOnClickListener { view ->
            entity?.let {
                it.filterUrl?.let {
                    DefaultWebFragment.launchWithoutLink(context, "", it)
                }
            }
            GalaxyTracker.logEvent("Digital", "${LotteryConfig.getGameName(entity?.gameType ?: -1)}缩水工具")
        }
    }
}
