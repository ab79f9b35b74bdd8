/*
 * Renders one paid recommendation row in the match list and wires its buy button. bindData chooses
 * between a full detail layout and a plain text preview based on the record's purchase, free-day
 * and match status. It hands the detail case to bindVShopInfo, which fills the title, time, team
 * label, matchup, content, odds and amplitude. Each bind sets visibility explicitly for both
 * branches and for every optional section, so a recycled holder keeps nothing from an earlier row.
 * The buy button checks login first and calls the onBuyService callback given at construction only
 * for a logged-in user.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.netease.lottery.databinding.ItemVshopCellBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.RecommendVShopVo
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 比赛模块-比赛列表 vshop模块，recycleview的ViewHolder
 *
 */
class OptimizationMatchInfoVShopViewHolder(itemView: View, private val onBuyService: () -> Unit) :
    BaseViewHolder<BaseListModel>(
        itemView
    ) {

    /**
     * Bound from itemView on first use, so later binds reuse the same view references.
     */
    private val binding by lazy { ItemVshopCellBinding.bind(itemView) }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun bindData(baseListModel: BaseListModel?) {
        // Any other model type returns here, before the click listener below is set.
        if (baseListModel !is RecommendVShopVo) {
            return
        }
        with(baseListModel) {
            // Detail is shown when buyStatus is 3, freeDay is positive, or matchStatus is 3 or 5.
            // A null freeDay counts as 0, so freeDay 0 with buyStatus 1 and matchStatus 1 falls
            // through to the preview.
            if (buyStatus == 3 || (freeDay ?: 0) > 0 || matchStatus == 3 || matchStatus == 5) {
                binding.layoutVShopInfo.visibility = View.VISIBLE
                binding.layoutPreview.visibility = View.GONE
                //方案基本信息
                bindVShopInfo(this)
            } else {
                binding.layoutVShopInfo.visibility = View.GONE
                binding.layoutPreview.visibility = View.VISIBLE
                // Collapses blank-line pairs: "a\n\nb" becomes "a\nb", but "\n\n\n" only shrinks
                // to "\n\n" because replace matches non-overlapping pairs from left to right.
                binding.tvPreviewContent.text = content?.replace("\n\n", "\n")
            }
        }
        //点击购买
        binding.btnBuy.setOnClickListener {
            // A new listener replaces the old one on every bind, so a tap reports the matchInfoId
            // of the row bound last. Both tracking calls fire before the login check.
            GalaxyTracker.logEvent("index", "查看-立即订阅")
            HomeEventTracker.subscribeService()
            //判断用户是否登录
            if (!UserUtil.isLogin()) {
                //没有登录
                HomeEventTracker.clickLogin()
                // When the user is not logged in, this opens login and returns, so onBuyService is
                // not invoked for this tap.
                LoginActivity.LAUNCHER.launch(getContext())
                return@setOnClickListener
            }
            // The cast holds because bindData returned early for any other type before this
            // listener was set.
            HomeEventTracker.clickSubscribeEntry((baseListModel as RecommendVShopVo).matchInfoId)
            //购买
            onBuyService.invoke()
        }
    }

    /**
     * 方案基本信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindVShopInfo(recommendVShopVo: RecommendVShopVo) {
        //标题
        binding.tvTitle.text = recommendVShopVo.title
        // Only null hides the title, so an empty title leaves a visible, blank view.
        binding.tvTitle.visibility = if (recommendVShopVo.title != null) View.VISIBLE else View.GONE
        //日期时间等
        binding.tvPublishTime.text = recommendVShopVo.publishStr
        binding.tvPublishTime.visibility =
            if (recommendVShopVo.publishStr != null) View.VISIBLE else View.GONE
        //所属队伍：主队、客队或中立
        when (recommendVShopVo.belongTeam) {
            // belongTeam values 1 and 2 each get their own label and color; any other value, null
            // included, falls to the neutral branch.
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
        //对阵
        if (!recommendVShopVo.vsShowName.isNullOrEmpty()) {
            binding.tvVsShowName.visibility = View.VISIBLE
            binding.tvVsShowName.text = recommendVShopVo.vsShowName
        } else {
            // isNullOrEmpty hides the view on both null and empty, unlike the title and time
            // checks, which hide it only on null.
            binding.tvVsShowName.visibility = View.GONE
        }
        //方案内容
        binding.tvContent.text = recommendVShopVo.content
        //方案欧赔信息
        if (recommendVShopVo.oddsInfo != null) {
            //折线图
            binding.layoutOddsChart.visibility =
                if (recommendVShopVo.isShowChart == true) {
                    // isShowChart is nullable; only an explicit true shows the chart, and null
                    // hides it just as false does.
                    View.VISIBLE
                } else {
                    View.GONE
                }
            recommendVShopVo.oddsInfo?.apply {
                // Null or empty odds display as "-", while the color logic below still reads the
                // raw strings.
                binding.tvInitialLeft.text = if (initial_left.isNullOrEmpty()) "-" else initial_left
                binding.tvInitialMiddle.text = if (initial_middle.isNullOrEmpty()) "-" else initial_middle
                binding.tvInitialRight.text = if (initial_right.isNullOrEmpty()) "-" else initial_right
                binding.tvCurrentLeft.text = if (current_left.isNullOrEmpty()) "-" else current_left
                binding.tvCurrentMiddle.text = if (current_middle.isNullOrEmpty()) "-" else current_middle
                binding.tvCurrentRight.text = if (current_right.isNullOrEmpty()) "-" else current_right
                // Each current odd is colored against its initial value: higher uses pink, lower
                // uses green1, equal uses text1. A null on either side counts as 0f, so an initial
                // null against a current "1.85" compares 0 < 1.85 and turns pink. A string that
                // toFloat cannot parse, such as "", throws NumberFormatException, and the catch
                // applies a fixed color instead.
                try {
                    binding.tvCurrentLeft.setTextColor(
                        if ((initial_left?.toFloat() ?: 0f) <
                            (current_left?.toFloat() ?: 0f)
                        ) {
                            //即时赔大于初始
                            getContext().getColor(R.color.pink)
                        } else if ((initial_left?.toFloat() ?: 0f) >
                            (current_left?.toFloat() ?: 0f)
                        ) {
                            //即时赔小于初始
                            getContext().getColor(R.color.green1)
                        } else {
                            getContext().getColor(R.color.text1)
                        }
                    )
                } catch (e: Exception) {
                    e.localizedMessage
                    binding.tvCurrentLeft.setTextColor(getContext().getColor(R.color._333333))
                }
                // The middle pair has its own try, so an unparsable left value does not stop this
                // cell from being colored.
                try {
                    binding.tvCurrentMiddle.setTextColor(
                        if ((initial_middle?.toFloat() ?: 0f) <
                            (current_middle?.toFloat() ?: 0f)
                        ) {
                            //即时赔大于初始
                            getContext().getColor(R.color.pink)
                        } else if ((initial_middle?.toFloat() ?: 0f) >
                            (current_middle?.toFloat() ?: 0f)
                        ) {
                            //即时赔小于初始
                            getContext().getColor(R.color.green1)
                        } else {
                            getContext().getColor(R.color.text1)
                        }
                    )
                } catch (e: Exception) {
                    e.localizedMessage
                    binding.tvCurrentMiddle.setTextColor(getContext().getColor(R.color.text1))
                }
                try {
                    binding.tvCurrentRight.setTextColor(
                        if ((initial_right?.toFloat() ?: 0f) <
                            (current_right?.toFloat() ?: 0f)
                        ) {
                            //即时赔大于初始
                            getContext().getColor(R.color.pink)
                        } else if ((initial_right?.toFloat() ?: 0f) >
                            (current_right?.toFloat() ?: 0f)
                        ) {
                            //即时赔小于初始
                            getContext().getColor(R.color.green1)
                        } else {
                            getContext().getColor(R.color.text1)
                        }
                    )
                } catch (e: Exception) {
                    e.localizedMessage
                    binding.tvCurrentRight.setTextColor(getContext().getColor(R.color.text1))
                }
            }
        } else {
            binding.layoutOddsChart.visibility = View.GONE
        }
        //振幅信息
        if (recommendVShopVo.shipmentInfo != null) {
            // diff_value is appended after the fixed prefix, so a diff_value of 12 shows as
            // "振幅+12".
            binding.layoutShipment.visibility = View.VISIBLE
            binding.tvShipmentDiff.text = "振幅+" + recommendVShopVo.shipmentInfo?.diff_value
        } else {
            binding.layoutShipment.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false so the RecyclerView attaches the row itself, while
         * parent still supplies the layout params.
         */
        fun create(parent: ViewGroup, onBuyService: () -> Unit) =
            OptimizationMatchInfoVShopViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_vshop_cell, parent, false),
                onBuyService
            )
    }
}
