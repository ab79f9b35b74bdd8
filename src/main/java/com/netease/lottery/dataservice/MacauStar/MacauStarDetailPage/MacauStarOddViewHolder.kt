/*
 * Renders one odds row of the detail list: a name and date, then one child row per
 * HandicapInfoModel added to the odds container. For each entry, the hits and modelRecommend
 * integers are read as bit flags, one per column, and they set the hit markers and the highlighted
 * backgrounds. Child rows are rebuilt from scratch on every bind.
 */
package com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.netease.lotterynews.R
import com.netease.lottery.databinding.ItemFiveOddsBinding
import com.netease.lottery.databinding.ItemFiveStarOddBinding
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.HandicapInfoModel
import com.netease.lottery.model.HandicapModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder

open class MacauStarOddViewHolder(view: View) : BaseViewHolder<BaseModel>(view) {
    private val binding: ItemFiveStarOddBinding by lazy {
        ItemFiveStarOddBinding.bind(itemView)
    }

    override fun bindData(model: BaseModel?) {
        // Input that is not a HandicapModel leaves the row as it was.
        val oddModel = model as? HandicapModel ?: return
        // A recycled holder still carries the previous model's child rows, and setData would
        // otherwise append to them.
        if (binding.odds.childCount > 0) {
            binding.odds.removeAllViews()
        }

        binding.oddName.text = oddModel.name
        binding.oddTime.text = oddModel.date
        setData(oddModel)
    }

    private fun setData(oddModel: HandicapModel) {
        if (oddModel.handicapInfoList.isNullOrEmpty()) {
            return
        }
        val inflater = LayoutInflater.from(itemView.context)
        val length: Int = (oddModel.handicapInfoList?.size ?: 0)
        var i = 0
        while (i < length) {
            val info: HandicapInfoModel? = oddModel.handicapInfoList?.getOrNull(i)
            // Null entries are skipped; i must be advanced before continue, or the while loop
            // would never end.
            if (info == null) {
                i++
                continue
            }
            // The row is inflated without a parent, so it has no layout params until addView
            // supplies the container's defaults.
            val itemBinding = ItemFiveOddsBinding.inflate(inflater, null, false)

            // The value of area also switches the win and loss captions set further down.
            itemBinding.name.text = if (info.area == 1) "亚盘" else "欧赔"
            // A hitStatus of 0 hides the flag, 1 and 2 pick the true and false images, and any
            // other value shows the working icon.
            if (info.hitStatus == 0) {
                itemBinding.hitFlag.visibility = View.GONE
            } else {
                itemBinding.hitFlag.visibility = View.VISIBLE
                if (info.hitStatus == 1) {
                    itemBinding.hitFlag.setImageResource(R.drawable.hit_true)
                } else if (info.hitStatus == 2) {
                    itemBinding.hitFlag.setImageResource(R.drawable.hit_false)
                } else {
                    itemBinding.hitFlag.setImageResource(R.mipmap.icon_working_feel)
                }
            }

            // hits and modelRecommend are bit flags, padded to at least three binary digits
            var hitStr: String = Integer.toBinaryString(info.hits)
            // Padding keeps the columns aligned: hits 2 gives "10", which is padded to "010", so
            // only the middle column is marked.
            while (hitStr.length < 3) {
                hitStr = "0$hitStr"
            }
            val hitqq: CharArray = hitStr.toCharArray()

            var reStr: String = Integer.toBinaryString(info.modelRecommend)
            while (reStr.length < 3) {
                reStr = "0$reStr"
            }
            val recommendqq: CharArray = reStr.toCharArray()

            // Index 2 is the lowest bit and drives the win cell, index 1 drives the middle cell
            // and index 0 the loss cell, so hits 5 ("101") marks win and loss. Indices follow the
            // hits string: a value of 8 or more gives extra digits, and those indices also fall
            // into the else branch. Past the end of a shorter recommend string, getOrNull yields
            // null, which reads as false.
            for (index in hitqq.size - 1 downTo 0) {
                val hitq = hitqq.getOrNull(index)
                val recommendq = recommendqq.getOrNull(index)

                val hitBool = hitq == '1'
                val recommendFlag = recommendq == '1'

                when (index) {
                    2 -> {
                        itemBinding.win.root.setBackgroundResource(if (recommendFlag) R.drawable.shape_gray_left_round_rect else R.drawable.shape_light_gray_left_round_rect)
                        itemBinding.win.betResult.visibility = if (hitBool) View.VISIBLE else View.GONE
                        itemBinding.win.oddName.setText(if (info.area == 1) "主赔" else "胜")
                        itemBinding.win.oddName.setTextColor(getContext().getColor(if (recommendFlag) R.color.text_white1 else R.color.text1))
                        itemBinding.win.oddCount.setText(info.winsOdds)
                        itemBinding.win.oddCount.setTextColor(getContext().getColor(if (recommendFlag) R.color.text_white1 else R.color.text1))
                    }
                    1 -> {
                        // A concede that is neither empty nor "0" shows the give cell with that
                        // value instead of the draw cell, and this column's hit and recommend
                        // flags are then not shown.
                        if (info.concede != "0" && !TextUtils.isEmpty(info.concede)) {
                            itemBinding.give.root.visibility = View.VISIBLE
                            itemBinding.flat.root.visibility = View.GONE
                            itemBinding.give.vOddCount.text = info.concede
                        } else {
                            itemBinding.give.root.visibility = View.GONE
                            itemBinding.flat.root.visibility = View.VISIBLE
                            // A set recommend bit switches the cell background and turns its text
                            // to text_white1; the win and loss cells follow the same rule.
                            itemBinding.flat.root.setBackgroundResource(if (recommendFlag) R.color.grey_blue1 else R.color.card_bg1)
                            itemBinding.flat.betResult.visibility = if (hitBool) View.VISIBLE else View.GONE
                            itemBinding.flat.oddName.setText("平")
                            itemBinding.flat.oddName.setTextColor(getContext().getColor(if (recommendFlag) R.color.text_white1 else R.color.text1))
                            itemBinding.flat.oddCount.setText(info.drawsOdds)
                            itemBinding.flat.oddCount.setTextColor(getContext().getColor(if (recommendFlag) R.color.text_white1 else R.color.text1))
                        }
                    }
                    else -> {
                        itemBinding.negative.root.setBackgroundResource(if (recommendFlag) R.drawable.shape_gray_right_round_rect else R.drawable.shape_light_gray_right_round_rect)
                        itemBinding.negative.betResult.visibility = if (hitBool) View.VISIBLE else View.GONE
                        itemBinding.negative.oddName.setText(if (info.area == 1) "客赔" else "负")
                        itemBinding.negative.oddName.setTextColor(getContext().getColor(if (recommendFlag) R.color.text_white1 else R.color.text1))
                        itemBinding.negative.oddCount.setText(info.lossesOdds)
                        itemBinding.negative.oddCount.setTextColor(getContext().getColor(if (recommendFlag) R.color.text_white1 else R.color.text1))
                    }
                }
            }

            binding.odds.addView(itemBinding.root)
            // Only the last index gets the 10dp top margin. A single entry gets it too, and if the
            // last entry is null no row gets it. This runs after addView, so the params exist and
            // are LinearLayout params.
            if (i == length - 1) {
                val layoutParams: ViewGroup.LayoutParams = itemBinding.root.layoutParams
                (layoutParams as LinearLayout.LayoutParams).setMargins(0, DeviceUtil.dpToPx(itemView.context, 10f), 0, 0)
            }
            i++
        }
    }
}
