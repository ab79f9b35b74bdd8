/*
 * Shows one intelligence entry as a row. bindData picks between a full detail layout and a short
 * preview. In either layout the buy button logs an event, then either opens login or runs the
 * onBuyService callback from the adapter. bindDetail fills the title, time, team tag, optional
 * matchup name, content, odds table and shipment block, coloring each current odds value by
 * comparing it with its initial one. The view binding is made lazily, and setLastItem only toggles
 * the b view, which the adapter sets on every bind.
 */
package com.netease.lottery.homepager.optimization_match.viewholder.v_shop

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.databinding.ItemVshopCellBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.RecommendVShopVo
import com.netease.lottery.util.ActivityUtils
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

@StabilityInferred(parameters = 0)
class OptimizationMatchInfoVShopViewHolder(
    itemView: View,
    private val onBuyService: () -> Unit
) : BaseViewHolder<BaseListModel>(itemView) {
    companion object {
        /**
         * 创建ViewHolder
         */
        fun create(
            parent: ViewGroup,
            onBuyService: () -> Unit
        ): OptimizationMatchInfoVShopViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val holder = OptimizationMatchInfoVShopViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_vshop_cell, parent, false),
                onBuyService
            )
            return holder
        }

        /**
         * Shared by all holders, so the clicked holder is passed in to supply its context and
         * callback. A logged-out user is sent to LoginActivity and onBuyService is not called.
         */
        private fun onBuyClick(holder: OptimizationMatchInfoVShopViewHolder, @Suppress("UNUSED_PARAMETER") view: View) {
            GalaxyTracker.logEvent("index", "赛事优选-军机处情报-立即订阅")
            if (!ActivityUtils.isLogin()) {
                LoginActivity.launch(holder.context)
                return
            }
            holder.onBuyService.invoke()
        }
    }

    /**
     * Built once per holder on first access, from the itemView that is already inflated.
     */
    private val binding by lazy { ItemVshopCellBinding.bind(itemView) }

    /**
     * 设置是否是最后一个
     */
    fun setLastItem(isLast: Boolean) {
        // GONE rather than INVISIBLE, so on the last row b takes up no space.
        binding.b.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    /**
     * 绑定详细数据
     */
    private fun bindDetail(itemData: RecommendVShopVo) {
        binding.tvTitle.text = itemData.title
        binding.tvPublishTime.text = itemData.publishStr

        val belongTeam = itemData.belongTeam
        // Only belongTeam 1 and 2 get their own tag and color. Null or any other value falls to
        // the neutral tag.
        when (belongTeam) {
            1 -> {
                binding.tvBelongTeam.text = "[主]"
                binding.tvBelongTeam.setTextColor(Color.parseColor("#FF6E25"))
            }

            2 -> {
                binding.tvBelongTeam.text = "[客]"
                binding.tvBelongTeam.setTextColor(Color.parseColor("#498DFE"))
            }

            else -> {
                binding.tvBelongTeam.text = "[中立]"
                binding.tvBelongTeam.setTextColor(Color.parseColor("#666666"))
            }
        }

        // Hidden for both null and empty. It is made visible again otherwise, since a recycled row
        // may have hidden it.
        if (itemData.vsShowName.isNullOrEmpty()) {
            binding.tvVsShowName.visibility = View.GONE
        } else {
            binding.tvVsShowName.visibility = View.VISIBLE
            binding.tvVsShowName.text = itemData.vsShowName
        }
        binding.tvContent.text = itemData.content
        val oddsInfo = itemData.oddsInfo
        if (oddsInfo != null) {
            // Only an explicit true shows binding.layoutOddsChart; null hides it.
            binding.layoutOddsChart.visibility = if (itemData.isShowChart == true) View.VISIBLE else View.GONE
            // Missing odds show a dash, while the color logic below treats them as 0.
            binding.tvInitialLeft.text = oddsInfo.initial_left ?: "-"
            binding.tvInitialMiddle.text = oddsInfo.initial_middle ?: "-"
            binding.tvInitialRight.text = oddsInfo.initial_right ?: "-"
            binding.tvCurrentLeft.text = oddsInfo.current_left ?: "-"
            binding.tvCurrentMiddle.text = oddsInfo.current_middle ?: "-"
            binding.tvCurrentRight.text = oddsInfo.current_right ?: "-"
            try {
                // A missing value compares as 0, so an initial "2.10" with no current value gives
                // 2.10 > 0 and the green color. A non-numeric string throws here and the text
                // color falls back to _333333.
                val initialLeft = oddsInfo.initial_left?.toFloat() ?: 0f
                val curLeft = oddsInfo.current_left?.toFloat() ?: 0f
                // Worked case: initial 2.10 and current 2.30 gives 2.10 < 2.30, so main_red. Equal
                // values give _333333.
                val color = if (initialLeft < curLeft) {
                    context.getColor(R.color.main_red)
                } else if (initialLeft > curLeft) {
                    context.getColor(R.color.color_green)
                } else {
                    context.getColor(R.color._333333)
                }
                binding.tvCurrentLeft.setTextColor(color)
            } catch (e: Exception) {
                e.localizedMessage
                binding.tvCurrentLeft.setTextColor(context.getColor(R.color._333333))
            }

            // Same comparison as the left column. Each column has its own try, so a bad middle
            // value leaves the left and right colors unaffected.
            try {
                val initialMiddle = oddsInfo.initial_middle?.toFloat() ?: 0f
                val curMiddle = oddsInfo.current_middle?.toFloat() ?: 0f
                val color = if (initialMiddle < curMiddle) {
                    context.getColor(R.color.main_red)
                } else if (initialMiddle > curMiddle) {
                    context.getColor(R.color.color_green)
                } else {
                    context.getColor(R.color._333333)
                }
                binding.tvCurrentMiddle.setTextColor(color)
            } catch (e: Exception) {
                e.localizedMessage
                binding.tvCurrentMiddle.setTextColor(context.getColor(R.color._333333))
            }

            try {
                val initialRight = oddsInfo.initial_right?.toFloat() ?: 0f
                val curRight = oddsInfo.current_right?.toFloat() ?: 0f
                val color = if (initialRight < curRight) {
                    context.getColor(R.color.main_red)
                } else if (initialRight > curRight) {
                    context.getColor(R.color.color_green)
                } else {
                    context.getColor(R.color._333333)
                }
                binding.tvCurrentRight.setTextColor(color)
            } catch (e: Exception) {
                e.localizedMessage
                binding.tvCurrentRight.setTextColor(context.getColor(R.color._333333))
            }
        } else {
            // Without oddsInfo only the chart visibility is set. The six odds text views keep
            // their current text and color.
            binding.layoutOddsChart.visibility = View.GONE
        }

        // 配货信息
        val shipmentInfo = itemData.shipmentInfo
        // Visibility is set in both branches so a recycled row does not keep the previous item's
        // shipment block.
        if (shipmentInfo != null) {
            binding.layoutShipment.visibility = View.VISIBLE
            binding.tvShipmentDiff.text = shipmentInfo.diff_value
        } else {
            binding.layoutShipment.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun bindData(itemData: BaseListModel) {
        // Other model types return at once, leaving the views and the buy listener as they were.
        if (itemData !is RecommendVShopVo) {
            return
        }
        // Full detail shows when buyStatus is 3, freeDay is above 0 (null counts as 0), or
        // matchStatus is 3 or 5. Every other item gets only the preview.
        if (itemData.buyStatus == 3 || (itemData.freeDay ?: 0) > 0 || itemData.matchStatus == 3 || itemData.matchStatus == 5) {
            binding.layoutVShopInfo.visibility = View.VISIBLE
            binding.layoutPreview.visibility = View.GONE

            bindDetail(itemData)
        } else {
            binding.layoutVShopInfo.visibility = View.GONE
            binding.layoutPreview.visibility = View.VISIBLE
            // Collapses each double line break into one. A null content sets the preview text to
            // null.
            binding.tvPreviewContent.text = itemData.content?.replace("\n\n", "\n")
        }
        // Set on every bind, replacing the previous listener, and in both the detail and preview
        // cases.
        binding.btnBuy.setOnClickListener { onBuyClick(this@OptimizationMatchInfoVShopViewHolder, it) }
    }

}
