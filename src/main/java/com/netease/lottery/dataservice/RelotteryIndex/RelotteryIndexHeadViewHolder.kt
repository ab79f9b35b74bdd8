/*
 * Binds the header row of the index list: a subscription expiry notice with a renew action, a help
 * dialog, a continuous-red entry, a row of league chips, and hit-rate and streak figures. The init
 * block wires the fixed click handlers once per holder. bindData refreshes the views from an
 * AppEloMatchListTopVo each time the adapter rebinds. League chips are built by createLeagueView
 * and are added to goodLayout only while their total measured width fits the screen. Clicks open
 * further screens through mFragment.activity.
 */
package com.netease.lottery.dataservice.RelotteryIndex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.RelotteryIndexHeadViewBinding
import com.netease.lottery.dataservice.DataPayFragment
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail.RelotteryIndexLeagueFragment
import com.netease.lottery.dataservice.RelotteryIndex.LeagueList.RelotteryIndexLeagueListFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AppEloMatchListTopVo
import com.netease.lottery.model.LeagueMatchInfo
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.QuestionDialog
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import graphics.DensityUtils

/**
 * mAdapter is stored but never read here; mFragment supplies the activity, resources and display
 * metrics used for inflation, measuring and navigation.
 */
class RelotteryIndexHeadViewHolder(
    private val mAdapter: RelotteryIndexListAdapter,
    private val mFragment: RelotteryIndexFragment,
    view: View) : BaseViewHolder<AppEloMatchListTopVo>(view) {
    companion object {
        /**
         * Caps how many leagues the chip loop will even consider, before the width check applies.
         */
        private const val VISIBLE_LIMIT = 3;
    }

    /**
     * Binding is created lazily on first use, which is the init block, so it always wraps this
     * holder's itemView.
     */
    private val binding by lazy {
        RelotteryIndexHeadViewBinding.bind(itemView)
    }

    private var topInfo: AppEloMatchListTopVo? = null

    /**
     * These listeners do not depend on bound data, so they are set once here rather than on every
     * bindData call.
     */
    init {
        binding.expirationDateLayout.setOnClickListener {
            GalaxyTracker.logEvent("Column", "红彩指数-续费")
            DataServiceTracker.renewService("relottery_index","relottery_index",null)
            DataPayFragment.start(mFragment.activity, true, 6);
        }
        binding.question.setOnClickListener {
            DataServiceTracker.clickHelp("relottery_index")
            QuestionDialog(mFragment.activity, "关于命中率", "红彩指数推荐的场次命中概率。", "关于连红数", "指红彩指数连续N场比赛推荐结果为“红”。连红数从2场开始计算，若有一个为“黑”，则连红数为0，重新开始计算。").show()
        }
        binding.macauStarContinusRed.setOnClickListener {
            GalaxyTracker.logEvent("Column", "红彩指数连红入口")
            DataServiceTracker.clickContinuousRed("relottery_index")
            DefaultWebFragment.launchWithoutLink(mFragment.activity, "红彩指数连红详情", AppConfig.HOST_URL + "vuehtml/elored")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createLeagueView(parent: LinearLayout, leagueMatchInfo: LeagueMatchInfo?): TextView? {
        if (leagueMatchInfo == null)
            return null
        val leagueView = LayoutInflater.from(mFragment.activity).inflate(R.layout.expert_good_at_view, parent, false) as TextView
        leagueView.text = leagueMatchInfo.leagueMatchName + "${leagueMatchInfo.desc}"
        leagueView.setOnClickListener {
            val leagueMatchId = leagueMatchInfo.leagueMatchId
            // The activity is checked at click time because the fragment may have detached since
            // the chip was bound.
            if (mFragment.activity != null) {
                GalaxyTracker.logEvent("Column", "红彩指数联赛数据入口")
                DataServiceTracker.selectLeagueFilter("relottery_index",leagueMatchInfo.leagueMatchName,leagueMatchId)
                RelotteryIndexLeagueFragment.launch(mFragment.activity, leagueMatchId);
            }
        }
        return leagueView
    }

    override fun bindData(data: AppEloMatchListTopVo?) {
        // Local helper, so it captures this holder's mFragment; it is used only by the moreLeague
        // listener below.
        fun leagueListClick(view: View?) {
            if (mFragment.activity != null) {
                GalaxyTracker.logEvent("Column", "红彩指数联赛数据入口")
                DataServiceTracker.openLeagueDistribute("relottery_index")
                RelotteryIndexLeagueListFragment.launch(mFragment.activity);
            }
        }
        // A null item leaves every view showing whatever the previous bind put there.
        if (data == null)
            return
        // Any exception aborts the rest of the bind and is only printed, so later views keep their
        // old values.
        try {
            topInfo = data
            binding.textDesc.text = "红彩指数是基于等级分系统开发的一种竞彩辅助工具，通过数万场比赛建模，机器智能学习，找出长期能够盈利的比赛，大幅度提高盈利水平。"
            if (data.subscribeStatus?.orderStatus == 3) {
                binding.expirationDateLayout.visibility = View.VISIBLE
                binding.expirationDate.text = data.subscribeStatus?.expirationDate
                if (data.subscribeStatus?.showReminding == 1) {
                    binding.expirationButton.visibility = View.VISIBLE
                } else {
                    binding.expirationButton.visibility = View.GONE
                }
            } else {
                // The date is cleared as well as hidden, so a recycled holder cannot show a stale
                // expiry.
                binding.expirationDate.text = ""
                binding.expirationDateLayout.visibility = View.GONE
            }
            val leagueListInfo = data.leagueMatchList
            if (leagueListInfo.isNullOrEmpty()) {
                binding.goodAtLayout.visibility = View.GONE
            } else {
                binding.goodAtLayout.visibility = View.VISIBLE
                binding.goodLayout.visibility = View.VISIBLE
                // Views are cleared first because holders are recycled; without this, chips from
                // earlier binds would pile up.
                binding.goodLayout.removeAllViews()
                val screenWidth = mFragment.resources.displayMetrics.widthPixels
                val textDescWidth = binding.textDesc.paint.measureText("近期佳绩：")
                val marginWidth = 46.0
                // Example: a 1080 px screen, a 150 px label and 138 px from dipToPx give 792 px
                // available.
                val totalWidth = (screenWidth - textDescWidth - DensityUtils.dipToPx(mFragment.activity,marginWidth)).toInt()
                var widthCount = 0
                //最多取3个联赛，超出可用宽度时停止添加
                val leagueListSize = if (leagueListInfo.size<=VISIBLE_LIMIT) leagueListInfo.size else VISIBLE_LIMIT
                for (index in 0 until leagueListSize) {
                    val league = leagueListInfo.getOrNull(index)
                    val leagueView = createLeagueView(binding.goodLayout, league)
                    // A null league yields a null view and a width of 0, but the 23 dp spacing
                    // below is still added.
                    val desireSize = leagueView?.paint?.measureText(leagueListInfo.getOrNull(index)?.leagueMatchName+""+leagueListInfo.getOrNull(index)?.desc)?.toInt()?:0
                    widthCount += (desireSize + DensityUtils.dipToPx(mFragment.activity,23.0))
                    LogUtil.log("RelotteryIndexHeadViewHolder","width:"+widthCount +"      totalWidth:"+totalWidth)
                    // The check comes after adding, so the chip that would overflow is dropped.
                    // With 200 px text, 69 px spacing and 792 px available, the third chip reaches
                    // 807 and stops the loop, leaving two chips.
                    if( widthCount > totalWidth){
                        break
                    }
                    if (leagueView != null) {
                        binding.goodLayout.addView(leagueView)
                    }
                }
                // Reassigned on each bind; it is only set when the league list is non-empty, and
                // that section is hidden otherwise.
                binding.moreLeague.setOnClickListener {
                    leagueListClick(it)
                }
            }
            //命中率
            binding.macauStarHitRate.text = data.hitRateAndRed?.hitRate
            binding.macauStarHitDesc.text = data.hitRateAndRed?.hitRateDesc
            binding.macauStarHitRateUnit.text = data.hitRateAndRed?.hitRateUnit
            binding.macauStarHitRateDesc.text = data.hitRateAndRed?.hitRateUnitDesc
            //连红数
            binding.macauStarSpelter.text = data.hitRateAndRed?.redNum
            binding.macauStarSpelterDesc.text = data.hitRateAndRed?.redNumDesc
            binding.macauStarSpelterUnit.text = data.hitRateAndRed?.redNumUnit
            binding.macauStarSpelterChangDesc.text = data.hitRateAndRed?.redNumUnitDesc

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
