/*
 * Renders one SelectProjectModel as an expert header, a prize or rate figure and a scheme detail
 * block. Callers fill params first and then call bind, which reads those values at that moment.
 * bind hands the model to three helpers in turn. The expert and detail children get their own
 * params objects and are told to redraw. The figure area is reset and rebuilt here, based on the
 * lottery category id. Click listeners are attached last.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.SchemeItemViewBinding
import com.netease.lottery.model.SelectProjectModel
import com.netease.lotterynews.R

class SchemeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These settings are read only inside bind, so changing them after bind has no effect until
     * the next bind.
     */
    inner class Params {
        var activity: Activity? = null
        var itemClickListener: View.OnClickListener? = null
        var expertClickListener: View.OnClickListener? = null
        var lotteryClickListener: View.OnClickListener? = null
        var page: String? = null
        var linkInfo: LinkInfo? = null
        var detailClickListener: View.OnClickListener? = null
    }

    /**
     * Because attachToRoot is true, inflate adds the layout under this view and returns this view
     * itself, which the lazy binding wraps on first use.
     */
    val view = LayoutInflater.from(context).inflate(R.layout.scheme_item_view, this, true);
    val binding: SchemeItemViewBinding by lazy {
        SchemeItemViewBinding.bind(view)
    }

    val params = Params()

    private var selectedProject: SelectProjectModel? = null

    /**
     * Copies the expert fields plus the shared activity, page, link info and expert listener into
     * expertView's params, then calls render so the child redraws from them.
     */
    private fun bindExpertParams(model: SelectProjectModel) {
        binding.expertView.params.activity = params.activity
        binding.expertView.params.schemeType = model.lotteryCategoryId
        binding.expertView.params.expDetail = model.expert
        binding.expertView.params.winningColours = model.winningColours
        binding.expertView.params.clickListener = params.expertClickListener
        binding.expertView.params.page = params.page
        binding.expertView.params.linkInfo = params.linkInfo
        binding.expertView.render()
    }

    /**
     * Fills schemeView's params from the model, with displayFlag fixed at 1 and the lottery
     * listener taken from params, then calls updateTitle so the child picks them up.
     */
    private fun bindDetailParams(model: SelectProjectModel) {
        binding.schemeView.params.activity = params.activity
        binding.schemeView.params.liveFlag = model.businessTypeId
        binding.schemeView.params.type = model.lotteryCategoryId
        binding.schemeView.params.groupName = model.lotteryCategoryName
        binding.schemeView.params.refundFlag = model.refund
        binding.schemeView.params.timestamp = model.threadId
        binding.schemeView.params.text = model.title
        binding.schemeView.params.match = model.earliestMatch
        binding.schemeView.params.winningColours = model.winningColours
        binding.schemeView.params.displayFlag = 1
        binding.schemeView.params.title = model.xStringOne
        binding.schemeView.params.numLottery = model.numLottery
        binding.schemeView.params.groupon = model.appGrouponVo
        binding.schemeView.params.subType = model.mediaType
        binding.schemeView.params.clickListener = params.lotteryClickListener
        binding.schemeView.params.aiFlag = model.eType
        binding.schemeView.params.liveRoom = model.liveRoomVo
        binding.schemeView.updateTitle()
    }

    @SuppressLint("SetTextI18n")
    private fun bindPrizeText(model: SelectProjectModel) {
        // Everything is cleared and hidden first, so binding a new model onto the same view keeps
        // no text, colour or visibility from the previous one; each branch below only turns on
        // what it needs.
        binding.valueText.text = ""
        binding.unitText.text = ""
        binding.labelText.text = ""

        binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.text_select_project_viewholder_1));
        binding.unitText.setTextColor(ContextCompat.getColor(context, R.color.text_select_project_viewholder_1));
        binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_select_project_viewholder_1));
        binding.rateTagView.visibility = GONE
        binding.rateLayout.visibility = View.GONE
        binding.maxEarningView.visibility = View.GONE

        // For category 3 or 4 the checks run in order: total money of at least 100000 wins over
        // any multiplier, then a multiplier above 10000, then any positive multiplier. If none
        // matches, or winningColours is null, the figure stays blank and hidden.
        if (
            (model.lotteryCategoryId == 3) ||
            (model.lotteryCategoryId == 4)
        ) {
            val colours = model.winningColours
            if (colours != null) {
                if (colours.returnMoney >= 100000) {
                    binding.unitText.text = "万"
                    // Shown in units of 万, so returnMoney 250000 gives 250000 / 10000 = 25 next to
                    // 万, while 99999 skips this branch.
                    binding.valueText.text = (colours.returnMoney / 10000).toString()
                    binding.rateLayout.visibility = View.VISIBLE
                    binding.labelText.text = "总奖金"
                } else if (colours.returnMultiply > 10000) {
                    binding.unitText.text = "万倍"
                    binding.valueText.text = (colours.returnMultiply / 10000).toString()
                    binding.rateLayout.visibility = View.VISIBLE
                    binding.labelText.text = "平均回报"
                } else if (colours.returnMultiply > 0) {
                    binding.unitText.text = "倍"
                    binding.valueText.text = colours.returnMultiply.toString()
                    binding.rateLayout.visibility = View.VISIBLE
                    binding.labelText.text = "平均回报"
                }
            }
        } else if (
            (model.lotteryCategoryId == 1) ||
            (model.lotteryCategoryId == 2) ||
            (model.lotteryCategoryId == 5) ||
            (model.lotteryCategoryId == 6)
        ) {
            // For categories 1, 2, 5 and 6 the figure comes from the expert, and nothing is shown
            // when expert is null.
            model.expert?.let { winningInfo ->
                if (!TextUtils.isEmpty(winningInfo.maxEarningStr) && winningInfo.maxMatchesEarningRate > 0) {
                    binding.maxEarningView.setData(
                        winningInfo.maxEarningStr,
                        (winningInfo.maxMatchesEarningRate * 100).toInt().toString()
                    )
                    binding.maxEarningView.visibility = View.VISIBLE
                    binding.rateLayout.visibility = View.GONE

                } else {
                    // A null bAllRate falls back to 命中率, but an empty one leaves the label empty;
                    // the tag shows only for a non-empty value.
                    binding.labelText.text = winningInfo.bAllRate ?: "命中率"
                    if (!winningInfo.bAllRate.isNullOrEmpty()) {
                        binding.rateTagView.visibility = VISIBLE
                    }
                    binding.unitText.text = "%"
                    // The rate layout stays hidden unless showHitRate is set; hitRate 0.456 shows
                    // as 45 because toInt drops the fraction.
                    if (winningInfo.showHitRate) {
                        binding.rateLayout.visibility = View.VISIBLE
                        binding.valueText.text = "${(winningInfo.hitRate * 100).toInt()}"
                    }
                }
            }
        }

        // A non-empty guideBuy overrides every branch above: it hides the rate layout and the
        // max-earning badge and shows the guide-buy layout instead.
        if (!TextUtils.isEmpty(model.guideBuy)) {
            binding.rateLayout.visibility = View.GONE
            binding.maxEarningView.visibility = View.GONE
            binding.guideBuyLayout.visibility = View.VISIBLE
        } else {
            binding.guideBuyLayout.visibility = View.GONE
        }
    }

    /**
     * A null model is ignored and leaves the previous content in place.
     */
    fun bind(m: SelectProjectModel?) {
        if (m == null) return
        selectedProject = m;
        bindExpertParams(m)
        bindPrizeText(m)
        bindDetailParams(m)

        // Without an item listener the guide-buy layout is made non-clickable; otherwise
        // setOnClickListener also makes it clickable.
        if (params.itemClickListener == null) {
            binding.guideBuyLayout.isClickable = false
        } else {
            binding.guideBuyLayout.setOnClickListener(params.itemClickListener)
        }

        if (params.detailClickListener == null) {
            binding.rateLayout.isClickable = false
            binding.maxEarningView.isClickable = false
        } else {
            binding.rateLayout.setOnClickListener(params.detailClickListener)
            binding.maxEarningView.setOnClickListener(params.detailClickListener)
        }
    }

}
