/*
 * Shows one play type of a scheme: its name, concede text, a list of option cells and an overall
 * hit badge. bindResult fills the header texts and rebuilds the option list from itemVoList
 * through createItemView. It then asks computeHitResult for a three-state flag. The flag becomes a
 * visible hit image, a visible miss image, or an invisible badge. The option cells follow the same
 * hit, odds and color rules as the any-nine row, plus a main-recommend mark.
 */
package com.netease.lottery.scheme.view.bet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.R
import com.netease.lottery.model.BetItemModel
import com.netease.lottery.model.BetModel
import com.netease.lottery.model.MatchModel

/**
 * 方案玩法投注结果
 */
class BetResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_scheme_bet, this, true)
    }

    fun bindResult(betModel: BetModel?, matchModel: MatchModel?, keepStatus: Int?) {
        // A null argument returns before anything is cleared, so content from an earlier bind
        // stays on screen.
        if (betModel == null || matchModel == null || keepStatus == null) {
            return
        }
        // 玩法名称
        findViewById<TextView>(R.id.vPlayName)!!.text = betModel.playName
        // 让球数
        findViewById<TextView>(R.id.vPlayConcede)!!.text = betModel.concede
        // 具体玩法
        findViewById<LinearLayout>(R.id.vItemVoList)!!.removeAllViews()
        betModel.itemVoList?.let {
            for (itemModel in it) {
                val itemView = createItemView(itemModel, matchModel)
                findViewById<LinearLayout>(R.id.vItemVoList)!!.addView(itemView)
            }
        }
        // 方案命中标识：false 未中；true 命中；null 无标识
        val hitFlag = computeHitResult(betModel, matchModel)
        val vHitFlag = findViewById<ImageView>(R.id.vHitFlag)
        if (hitFlag == true) {
            vHitFlag!!.visibility = View.VISIBLE
            vHitFlag!!.setImageResource(R.mipmap.hit_true)
        } else if (hitFlag == false) {
            vHitFlag!!.visibility = View.VISIBLE
            vHitFlag!!.setImageResource(R.mipmap.hit_false)
        } else {
            // INVISIBLE rather than GONE keeps the badge's space reserved when there is no flag.
            vHitFlag!!.visibility = View.INVISIBLE
        }
    }

    private fun createItemView(itemModel: BetItemModel, matchModel: MatchModel): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_scheme_bet_play_view, findViewById<LinearLayout>(R.id.vItemVoList), false)
        // 是否命中
        val vBetResult = itemView.findViewById<ImageView>(R.id.vBetResult)
        if (itemModel.isMatchResult == 1) {
            vBetResult!!.visibility = View.VISIBLE
        } else {
            vBetResult!!.visibility = View.GONE
        }
        // 玩法文案
        val oddStr = if (itemModel.odds > 0) String.format("%.2f", itemModel.odds) else "一"
        val vBetName = itemView.findViewById<TextView>(R.id.vBetName)
        vBetName!!.text = itemModel.playItemName + "\n" + oddStr
        // 文案颜色
        val colorResId: Int = if (itemModel.isRecommend == 1) {
            R.color.white
        } else if (itemModel.isMatchResult == 1 || matchModel.matchStatus != 3) {
            R.color._333333
        } else {
            R.color._999999
        }
        vBetName!!.setTextColor(ContextCompat.getColor(context, colorResId))
        // 背景
        val vBetLayout = itemView.findViewById<LinearLayout>(R.id.vBetLayout)
        // The background goes on the wrapping layout, not the text, and has no position-based edge
        // variants.
        val bgResId = if (itemModel.isRecommend == 1) {
            R.drawable.bg_bet_true
        } else {
            R.drawable.bg_bet_false
        }
        vBetLayout!!.setBackgroundResource(bgResId)
        // 主推标识
        val vMainRec = itemView.findViewById<ImageView>(R.id.vMainRec)
        // The main-recommend mark shows only when isMRecommend is exactly 1; any other value hides
        // it.
        if (itemModel.isMRecommend == 1) {
            vMainRec!!.visibility = View.VISIBLE
        } else {
            vMainRec!!.visibility = View.GONE
        }
        return itemView
    }

    /**
     * 方案命中标识：false 未中；true 命中；null 无标识
     */
    private fun computeHitResult(betModel: BetModel, matchModel: MatchModel): Boolean? {
        // 比赛未结束
        if (matchModel.matchStatus != 3) {
            return null
        }
        // The result stays null unless some recommended item is seen.
        var result: Boolean? = null
        // 免费、已购买或盘口锁定
        if (!matchModel.isfree && matchModel.purchased != 1 && matchModel.plock != 3) {
            // This return is reached only when the scheme is not free, purchased is not 1 and
            // plock is not 3.
            return null
        }
        // Trace: recommended items [miss, hit] give true, [miss] gives false, and no recommended
        // items give null; non-recommended items never affect the result.
        for (itemModel in betModel.itemVoList) {
            if (itemModel.isRecommend == 1) {
                if (itemModel.isMatchResult == 1) {
                    return true
                } else {
                    result = false
                    // Continuing lets a later recommended hit still return true after earlier
                    // recommended misses.
                    continue
                }
            }
        }
        return result
    }
}
