/*
 * Renders one Elo prediction detail card in a list: match-status badges, a "now" odds block and an
 * "initial" odds block. bindData stores the model in detailModel and calls bindDetail, which fills
 * each block from nowInfo or initInfo. For each block, bindDetail fills the average and theory
 * European odds rows, then passes the reference odds to bindAsiaOdds and bindEuOdds, each drawing
 * one shared five-cell odds row layout. The initial block is hidden behind a fold toggle whenever
 * a now block exists, and the click listener set in init flips it afterwards.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.lotterynews.R
import com.netease.lottery.databinding.EloSchemeLinearLayoutBinding
import com.netease.lottery.databinding.ItemFiveOddsBinding
import com.netease.lottery.model.EloDetailModel
import com.netease.lottery.model.ReferAsiaOddsVoModel
import com.netease.lottery.model.ReferEuOddsVoModel
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import java.text.DecimalFormat

/**
 * Keeps the fragment reference passed in at construction and the last bound model; every view
 * update goes through the lazily created binding.
 */
class EloSchemeViewHolder(view: View, private val mFragment: Fragment) :
    BaseViewHolder<EloDetailModel>(view) {

    /**
     * Binds the row layout to itemView on first access, so the init block and every later bind
     * share one binding instance.
     */
    private val bindingLazy: Lazy<EloSchemeLinearLayoutBinding> = lazy {
        EloSchemeLinearLayoutBinding.bind(itemView)
    }

    /**
     * Gives at least one fractional digit and no forced integer digit; for example, 12.34 formats
     * as 12.3.
     */
    private val decimalFormat = DecimalFormat("######.0")

    /**
     * Set by bindData before bindDetail runs; bindDetail reads every status and odds field from
     * here.
     */
    private var detailModel: EloDetailModel? = null

    init {
        // Toggles only the initial block. The rotation (180 when collapsed, 0 when expanded) and
        // the label stay in step with it. bindDetail resets all three on each bind, so a recycled
        // row does not keep a previous expansion.
        binding.vFold.setOnClickListener {
            if (binding.vInitLayout.visibility == View.VISIBLE) {
                binding.vInitLayout.visibility = View.GONE
                binding.vFoldText.text = "展开更多"
                binding.vFoldImg.rotation = 180f
            } else {
                binding.vInitLayout.visibility = View.VISIBLE
                binding.vFoldText.text = "收起"
                binding.vFoldImg.rotation = 0f
            }
        }
    }

    /**
     * Getter with no backing field; each read returns the single lazily created binding.
     */
    private val binding: EloSchemeLinearLayoutBinding
        get() = bindingLazy.value

    /**
     * A null item returns early and leaves the views showing whatever was bound before. Any
     * exception during binding is printed and swallowed, so the row can be left partly updated.
     */
    override fun bindData(itemData: EloDetailModel?) {
        if (itemData == null) {
            return
        }
        try {
            detailModel = itemData
            bindDetail()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills one five-cell row for Asian odds: win and negative cells plus the concede cell, with
     * the draw cell hidden. A null model hides the whole row.
     */
    private fun bindAsiaOdds(binding: ItemFiveOddsBinding, model: ReferAsiaOddsVoModel?) {
        if (model == null) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        binding.name.text = "亚盘"

        // Null hides the flag, while 0, 1 and 2 each pick an icon. Any other value leaves the flag
        // as the previous bind set it.
        val hit = model.isAsiaHit
        when {
            hit == null -> binding.hitFlag.visibility = View.GONE
            hit == 0 -> {
                binding.hitFlag.setImageResource(R.drawable.hit_false)
                binding.hitFlag.visibility = View.VISIBLE
            }
            hit == 1 -> {
                binding.hitFlag.setImageResource(R.drawable.hit_true)
                binding.hitFlag.visibility = View.VISIBLE
            }
            hit == 2 -> {
                binding.hitFlag.setImageResource(R.mipmap.icon_working_feel)
                binding.hitFlag.visibility = View.VISIBLE
            }
        }

        // w marks the actual result, shown by the betResult mark. bw marks the suggested pick,
        // shown by the darker background and white text. The two are independent, so a cell can
        // show either, both or neither.
        val w = model.asiaResultItem == 1
        val bw = model.suggestAsiaItem == 1
        binding.win.root.setBackgroundResource(if (bw) R.drawable.shape_gray_left_round_rect else R.drawable.shape_light_gray_left_round_rect)
        binding.win.betResult.visibility = if (w) View.VISIBLE else View.GONE
        binding.win.oddName.text = "主赔"
        binding.win.oddName.setTextColor(context.getColor(if (bw) R.color.text_white1 else R.color.text1))
        binding.win.oddCount.text = model.asiaUpOddsStr
        binding.win.oddCount.setTextColor(context.getColor(if (bw) R.color.text_white1 else R.color.text1))

        // The Asian row uses the middle give cell for the handicap text and hides the draw cell;
        // bindEuOdds does the reverse, so each call must set both.
        binding.give.root.visibility = View.VISIBLE
        binding.flat.root.visibility = View.GONE
        binding.give.vOddCount.text = model.asiaConcedeStr

        // Same result-versus-suggestion scheme as the win cell, keyed on -1 for the away side.
        val n = model.asiaResultItem == -1
        val bn = model.suggestAsiaItem == -1
        binding.negative.root.setBackgroundResource(if (bn) R.drawable.shape_gray_right_round_rect else R.drawable.shape_light_gray_right_round_rect)
        binding.negative.betResult.visibility = if (n) View.VISIBLE else View.GONE
        binding.negative.oddName.text = "客赔"
        binding.negative.oddName.setTextColor(context.getColor(if (bn) R.color.text_white1 else R.color.text1))
        binding.negative.oddCount.text = model.asiaDownOddsStr
        binding.negative.oddCount.setTextColor(context.getColor(if (bn) R.color.text_white1 else R.color.text1))
    }

    /**
     * Fills the same five-cell layout for European win/draw/loss odds. Here the draw cell replaces
     * the give cell. A null model hides the row.
     */
    private fun bindEuOdds(binding: ItemFiveOddsBinding, model: ReferEuOddsVoModel?) {
        if (model == null) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        binding.name.text = "欧赔"

        val hit = model.isEuropeHit
        when {
            hit == null -> binding.hitFlag.visibility = View.GONE
            hit == 0 -> {
                binding.hitFlag.setImageResource(R.drawable.hit_false)
                binding.hitFlag.visibility = View.VISIBLE
            }
            hit == 1 -> {
                binding.hitFlag.setImageResource(R.drawable.hit_true)
                binding.hitFlag.visibility = View.VISIBLE
            }
            hit == 2 -> {
                binding.hitFlag.setImageResource(R.mipmap.icon_working_feel)
                binding.hitFlag.visibility = View.VISIBLE
            }
        }

        val w = model.euResultItem == 1
        val bw = model.suggestEuropeItem == 1
        binding.win.root.setBackgroundResource(if (bw) R.drawable.shape_gray_left_round_rect else R.drawable.shape_light_gray_left_round_rect)
        binding.win.betResult.visibility = if (w) View.VISIBLE else View.GONE
        binding.win.oddName.text = "胜"
        binding.win.oddName.setTextColor(context.getColor(if (bw) R.color.text_white1 else R.color.text1))
        binding.win.oddCount.text = model.euWinOddsStr
        binding.win.oddCount.setTextColor(context.getColor(if (bw) R.color.text_white1 else R.color.text1))

        val f = model.euResultItem == 0
        // The draw cell is highlighted when the suggestion is a draw, or when isDoubleSelection is
        // 1, whatever the suggested item is. With a double selection, both the draw cell and the
        // suggested side's cell can be highlighted.
        val bf = (model.suggestEuropeItem == 0) || (model.isDoubleSelection == 1)
        binding.give.root.visibility = View.GONE
        binding.flat.root.visibility = View.VISIBLE
        // The draw cell sits in the middle, so it uses flat colours rather than the left or right
        // rounded shapes of the outer cells.
        binding.flat.root.setBackgroundColor(context.getColor(if (bf) R.color.grey_blue1 else R.color.card_bg1))
        binding.flat.betResult.visibility = if (f) View.VISIBLE else View.GONE
        binding.flat.oddName.text = "平"
        binding.flat.oddName.setTextColor(context.getColor(if (bf) R.color.text_white1 else R.color.text1))
        binding.flat.oddCount.text = model.euDrawOddsStr
        binding.flat.oddCount.setTextColor(context.getColor(if (bf) R.color.text_white1 else R.color.text1))

        val n = model.euResultItem == -1
        val bn = model.suggestEuropeItem == -1
        binding.negative.root.setBackgroundResource(if (bn) R.drawable.shape_gray_right_round_rect else R.drawable.shape_light_gray_right_round_rect)
        binding.negative.betResult.visibility = if (n) View.VISIBLE else View.GONE
        binding.negative.oddName.text = "负"
        binding.negative.oddName.setTextColor(context.getColor(if (bn) R.color.text_white1 else R.color.text1))
        binding.negative.oddCount.text = model.euLossOddsStr
        binding.negative.oddCount.setTextColor(context.getColor(if (bn) R.color.text_white1 else R.color.text1))
    }

    /**
     * Sets the status badges, then the now block, then the initial block. The initial block must
     * come last because its fold state depends on whether nowInfo exists.
     */
    private fun bindDetail() {
        // Colour string inserted into the font tags of the tips and diff suffixes.
        val highColor = ThemeHelper.getColorHex(context, "text_red1")
        // Cleared first so it is only shown by the "not a good time" branch below, even on a
        // recycled row.
        binding.vNotBetGoodTimeTextLayout.visibility = View.GONE
        // Status 1 or 2 shows the betting-time badge and hides the win badge; any other status,
        // including null, shows the win badge instead.
        if (detailModel?.matchStatus == 1 || detailModel?.matchStatus == 2) {
            // Null isBetGoodTime hides the badge, 0 shows the grey heart with the explanatory
            // text, and any other value shows the red heart.
            if (detailModel?.isBetGoodTime == null) {
                binding.vIsBetGoodTime.visibility = View.GONE
            } else if (detailModel?.isBetGoodTime == 0) {
                binding.vIsBetGoodTime.text = "时机未到"
                binding.vIsBetGoodTime.setTextColor(context.getColor(R.color.text4))
                binding.vIsBetGoodTime.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.heart_gray,
                    0,
                    0,
                    0
                )
                binding.vIsBetGoodTime.visibility = View.VISIBLE
                binding.vNotBetGoodTimeTextLayout.visibility = View.VISIBLE
                binding.vNotBetGoodTimeText.text = detailModel?.notBetGoodTimeText
            } else {
                binding.vIsBetGoodTime.text = "适合投注"
                binding.vIsBetGoodTime.setTextColor(context.getColor(R.color.text_red1))
                binding.vIsBetGoodTime.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.heart_red,
                    0,
                    0,
                    0
                )
                binding.vIsBetGoodTime.visibility = View.VISIBLE
            }
            binding.vIsWinStatus.visibility = View.GONE
        } else {
            // Only 0 gives the grey badge; any other value, including null, gives the red one.
            if (detailModel?.isWin == 0) {
                binding.vIsWinStatus.text = "黑"
                binding.vIsWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_gray)
            } else {
                binding.vIsWinStatus.text = "红"
                binding.vIsWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_red)
            }
            binding.vIsWinStatus.visibility = View.VISIBLE
            binding.vIsBetGoodTime.visibility = View.GONE
        }

        // A null nowInfo hides the whole now block; otherwise every field is rewritten, so nothing
        // is left over from an earlier bind.
        val nowInfo = detailModel?.nowInfo
        if (nowInfo != null) {
            binding.vNowPredictTime.text = nowInfo.predictTime

            binding.vNowAverW.text = nowInfo.averOdds?.euWinOdds
            binding.vNowAverD.text = nowInfo.averOdds?.euDrawOdds
            binding.vNowAverL.text = nowInfo.averOdds?.euLossOdds

            binding.vNowTheoryW.text = nowInfo.theoryOdds?.euWinOdds
            binding.vNowTheoryD.text = nowInfo.theoryOdds?.euDrawOdds
            binding.vNowTheoryL.text = nowInfo.theoryOdds?.euLossOdds

            // Each reference odds model may be null independently, and the helper then hides only
            // its own row.
            bindAsiaOdds(binding.vNowAsia, nowInfo.referAsiaOddsVo)
            bindEuOdds(binding.vNowEu, nowInfo.referEuOddsVo)

            // averOddsDisplayPosition picks which average cell gets the diff suffix: 1 win, 0
            // draw, -1 loss. Any other value leaves diffTv null, so only the tip text is written.
            var diffTv: TextView? = null
            if (nowInfo.averOddsDisplayPosition == 1) {
                diffTv = binding.vNowAverW
            } else if (nowInfo.averOddsDisplayPosition == 0) {
                diffTv = binding.vNowAverD
            } else if (nowInfo.averOddsDisplayPosition == -1) {
                diffTv = binding.vNowAverL
            }
            // A null rate counts as 0 and takes the lower branch. For example, a rate of 0.123
            // takes this branch and becomes 12.3 before formatNumber.
            if ((nowInfo.averOddsDiffRate ?: 0f) > 0f) {
                binding.vNowTips.text =
                    Html.fromHtml("百家平均欧赔即时赔率比理论赔率<font color='$highColor'>高${
                        UserUtil.formatNumber(
                            decimalFormat.format(
                                (nowInfo.averOddsDiffRate
                                    ?: 0f) * 100f
                            )
                        )
                    }%</font>，有投注价值。投注时机有限，请参考即时赔率变化。")
                // Appends to the odds text set a few lines above in this same bind, so the suffix
                // appears only once per bind.
                if (diffTv != null) {
                    diffTv.text =
                        Html.fromHtml(diffTv.text.toString() + "<font color='$highColor'>(↑${
                            UserUtil.formatNumber(
                                decimalFormat.format(
                                    (nowInfo.averOddsDiffRate
                                        ?: 0f) * 100f
                                )
                            )
                        }%)</font>")
                }
            } else {
                // The rate is negated so that a drop shows as a positive size. For example, -0.08
                // gives 8.0, shown with the down arrow.
                binding.vNowTips.text =
                    Html.fromHtml("百家平均欧赔即时赔率比理论赔率<font color='$highColor'>低${
                        UserUtil.formatNumber(
                            decimalFormat.format(
                                -(nowInfo.averOddsDiffRate
                                    ?: 0f) * 100f
                            )
                        )
                    }%</font>，有投注价值。投注时机有限，请参考即时赔率变化。")
                if (diffTv != null) {
                    diffTv.text =
                        Html.fromHtml(diffTv.text.toString() + "<font color='$highColor'>(↓${
                            UserUtil.formatNumber(
                                decimalFormat.format(
                                    -(nowInfo.averOddsDiffRate
                                        ?: 0f) * 100f
                                )
                            )
                        }%)</font>")
                }
            }
            binding.vNowLayout.visibility = View.VISIBLE
        } else {
            binding.vNowLayout.visibility = View.GONE
        }

        // Mirrors the now block with the initial odds fields and the initial tip wording.
        val initInfo = detailModel?.initInfo
        if (initInfo != null) {
            binding.vInitPredictTime.text = initInfo.predictTime

            binding.vInitAverW.text = initInfo.averOdds?.euWinOdds
            binding.vInitAverD.text = initInfo.averOdds?.euDrawOdds
            binding.vInitAverL.text = initInfo.averOdds?.euLossOdds

            binding.vInitTheoryW.text = initInfo.theoryOdds?.euWinOdds
            binding.vInitTheoryD.text = initInfo.theoryOdds?.euDrawOdds
            binding.vInitTheoryL.text = initInfo.theoryOdds?.euLossOdds

            bindAsiaOdds(binding.vInitAsia, initInfo.referAsiaOddsVo)
            bindEuOdds(binding.vInitEu, initInfo.referEuOddsVo)

            var diffTv: TextView? = null
            if (initInfo.averOddsDisplayPosition == 1) {
                diffTv = binding.vInitAverW
            } else if (initInfo.averOddsDisplayPosition == 0) {
                diffTv = binding.vInitAverD
            } else if (initInfo.averOddsDisplayPosition == -1) {
                diffTv = binding.vInitAverL
            }
            if ((initInfo.averOddsDiffRate ?: 0f) > 0f) {
                binding.vInitTips.text =
                    Html.fromHtml("百家平均欧赔初赔比理论赔率<font color='$highColor'>高${
                        UserUtil.formatNumber(
                            decimalFormat.format(
                                (initInfo.averOddsDiffRate
                                    ?: 0f) * 100f
                            )
                        )
                    }%</font>，有投注价值。投注时机有限，请参考即时赔率变化。")
                if (diffTv != null) {
                    diffTv.text =
                        Html.fromHtml(diffTv.text.toString() + "<font color='$highColor'>(↑${
                            UserUtil.formatNumber(
                                decimalFormat.format(
                                    (initInfo.averOddsDiffRate
                                        ?: 0f) * 100f
                                )
                            )
                        }%)</font>")
                }
            } else {
                binding.vInitTips.text =
                    Html.fromHtml("百家平均欧赔初赔比理论赔率<font color='$highColor'>低${
                        UserUtil.formatNumber(
                            decimalFormat.format(
                                -(initInfo.averOddsDiffRate
                                    ?: 0f) * 100f
                            )
                        )
                    }%</font>，有投注价值。投注时机有限，请参考即时赔率变化。")
                if (diffTv != null) {
                    diffTv.text =
                        Html.fromHtml(diffTv.text.toString() + "<font color='$highColor'>(↓${
                            UserUtil.formatNumber(
                                decimalFormat.format(
                                    -(initInfo.averOddsDiffRate
                                        ?: 0f) * 100f
                                )
                            )
                        }%)</font>")
                }
            }

            // Without a now block, the initial block is shown open with no fold control. Otherwise
            // it starts collapsed behind the fold control, which matches the collapsed label and
            // rotation used by the click handler.
            if (detailModel?.nowInfo == null) {
                binding.vInitLayout.visibility = View.VISIBLE
                binding.vFold.visibility = View.GONE
            } else {
                binding.vInitLayout.visibility = View.GONE
                binding.vFold.visibility = View.VISIBLE
                binding.vFoldText.text = "展开更多"
                binding.vFoldImg.rotation = 180f
            }
        } else {
            // With no initial data, both the block and its fold control are hidden, so the click
            // handler has nothing to toggle.
            binding.vInitLayout.visibility = View.GONE
            binding.vFold.visibility = View.GONE
        }
    }

}
