/*
 * Fills the header of the five-star index list from a TopInfo. It shows the renewal row, the rate
 * and streak figures, and a row of league tags that is cut to fit the screen width. Three click
 * listeners are attached once, when the holder is built: renew, help dialog and streak page.
 * bindData runs on each bind and rewrites what the current TopInfo controls. Each league tag is
 * built by createLeagueMatchView and opens that league's detail page when tapped.
 */
package com.netease.lottery.dataservice.MacauStar

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.MacauStarHeadViewBinding
import com.netease.lottery.dataservice.DataPayFragment
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.MacauStar.LeagueDetail.MacauStarLeagueFragment
import com.netease.lottery.dataservice.MacauStar.LeagueList.MacauStarLeagueListFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.LeagueMatchInfo
import com.netease.lottery.model.TopInfo
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.QuestionDialog
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import graphics.DensityUtils

class MacauStarHeadViewHolder(private val mAdapter: MacauStarListAdapter,
                              private val mFragment: MacauStarFragment, view: View) :
        BaseViewHolder<TopInfo?>(view) {

    companion object

    private var topInfo: TopInfo? = null

    /**
     * Bound lazily to itemView. The first access is in init, so the views exist before any
     * listener is attached.
     */
    private val binding by lazy { MacauStarHeadViewBinding.bind(itemView) }

    init {
        // Logs the renewal click with both trackers, then opens DataPayFragment with the fixed
        // arguments true and 3.
        binding.expirationDateLayout.setOnClickListener {
            GalaxyTracker.logEvent("Column", "澳彩五星指数-续费")
            DataServiceTracker.renewService("macau_star", "macau_star", null)
            DataPayFragment.start(mFragment.activity, true, 3)
        }
        // Builds a new QuestionDialog on every tap, with two title-and-body pairs that explain the
        // hit rate and the streak count.
        binding.question.setOnClickListener {
            DataServiceTracker.clickHelp("macau_star")
            val questionDialog = QuestionDialog(mFragment.activity, "关于命中率", "五星指数推荐的场次命中概率。",
                    "关于连红数", "指五星指数连续N场比赛推荐结果为“红”。连红数从2场开始计算，若有一个为“黑”，则连红数为0，重新开始计算。")
            questionDialog.show()
        }
        binding.macauStarContinusRedLayout.setOnClickListener {
            GalaxyTracker.logEvent("Column", "澳彩五星连红入口")
            DataServiceTracker.clickContinuousRed("macau_star")
            // The page address is AppConfig.hostUrl with a fixed relative path appended.
            DefaultWebFragment.launchWithoutLink(mFragment.activity, "五星指数连红详情", AppConfig.hostUrl + "vuehtml/macaustar")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createLeagueMatchView(parent: LinearLayout, model: LeagueMatchInfo?): TextView? {
        if (model == null) {
            return null
        }
        val textView = LayoutInflater.from(mFragment.activity).
        inflate(R.layout.expert_good_at_view, parent, false) as TextView
        textView.text = model.leagueMatchName + model.desc
        textView.setOnClickListener {
            val leagueMatchId: Long = model.leagueMatchId
            // The click can arrive after the fragment has left its activity, so both tracking and
            // navigation are skipped in that case.
            if (mFragment.activity != null) {
                DataServiceTracker.openLeagueDetail("macau_star", leagueMatchId)
                MacauStarLeagueFragment.launch(mFragment.activity, leagueMatchId)
            }
        }
        return textView
    }
    override fun bindData(model: TopInfo?) {
        // A null model returns early, so the views keep whatever the previous bind put in them.
        if (model == null) {
            return
        }
        try {
            topInfo = model
            binding.macauStarDesc.text = "五星指数，是来自澳门的职业分析师提供的指数模型，透过指数变化来分析比赛结果的真实可能性，信心级别由星级表示，五星表示最强信心。"

            // The expiry row shows only when orderStatus is 3, and the renew button inside it only
            // when showReminding is 1. Any other orderStatus clears the date and hides the row.
            if (model.orderStatus == 3) {
                binding.expirationDateLayout.visibility = View.VISIBLE
                binding.expirationDate.text = model.expirationDate
                if (model.showReminding == 1) {
                    binding.expirationButton.visibility = View.VISIBLE
                } else {
                    binding.expirationButton.visibility = View.GONE
                }
            } else {
                binding.expirationDate.text = ""
                binding.expirationDateLayout.visibility = View.GONE
            }
            val leagueMatchList = model.leagueMatchList
            if (leagueMatchList.isNullOrEmpty()) {
                binding.goodAtLayout.visibility = View.GONE
            } else {
                binding.goodAtLayout.visibility = View.VISIBLE
            }
            if (!leagueMatchList.isNullOrEmpty()) {
                binding.goodLayout.visibility = View.VISIBLE
                // Holders are rebound, so tags from the previous TopInfo must be removed or they
                // would pile up.
                binding.goodLayout.removeAllViews()
                // The width left for tags is the screen width minus the label's text width minus
                // 46dp. Example: a 1080px screen at density 3 with a 200px label gives 1080 - 200
                // - 138 = 742px.
                val totalWidth = (mFragment.resources.displayMetrics.widthPixels -
                        binding.textDesc.paint.measureText("近期佳绩：") -
                        DensityUtils.dipToPx(mFragment.activity, 46.0)).toInt()
                // At most the first three leagues are tried, however long the list is.
                val maxVisibleItems = if (leagueMatchList.size > 3) 3 else leagueMatchList.size
                var totalWidthOfChildren = 0
                // Add league tags until the row is full
                for (i in 0 until maxVisibleItems) {
                    val aView = createLeagueMatchView(binding.goodLayout, leagueMatchList.getOrNull(i))
                    val paint = aView?.paint
                    // Measures the same name+desc string that createLeagueMatchView displays. A
                    // null entry measures 0 but still adds the 23dp allowance.
                    val tempWidth: Int = aView?.let {
                        paint?.measureText(leagueMatchList.getOrNull(i)?.leagueMatchName + leagueMatchList.getOrNull(i)?.desc)?.toInt()
                    } ?: 0
                    totalWidthOfChildren += tempWidth + DensityUtils.dipToPx(mFragment.activity, 23.0)
                    LogUtil.log("MacauStarHeadViewHolder", "width:$totalWidthOfChildren      totalWidth:$totalWidth")
                    // With 742px available and tags of 300px text plus 69px (23dp), two tags reach
                    // 738px and are added. The third would reach 1107px, so the loop stops there;
                    // later, shorter tags are never tried.
                    if (totalWidthOfChildren > totalWidth) {
                        break
                    }
                    if (aView != null) {
                        binding.goodLayout.addView(aView)
                    }
                }
                // The league-list listener is set again on every bind with a non-empty list, and
                // it also checks that the activity is present.
                binding.moreLeague.setOnClickListener {
                    if (mFragment.activity != null) {
                        GalaxyTracker.logEvent("Column", "澳彩五星指数列表-联赛标签入口")
                        DataServiceTracker.openLeagueDistribute("macau_star")
                        MacauStarLeagueListFragment.launch(mFragment.activity)
                    }
                }
            }
            // When hitRateAndRed is null, every one of these fields receives null, which leaves
            // the TextViews empty.
            binding.macauStarHitRate.text = model.hitRateAndRed?.hitRate
            binding.macauStarHitDesc.text = model.hitRateAndRed?.hitRateDesc
            binding.macauStarHitRateUnit.text = model.hitRateAndRed?.hitRateUnit
            binding.macauStarHitRateDesc.text = model.hitRateAndRed?.hitRateUnitDesc
            binding.macauStarSpelter.text = model.hitRateAndRed?.redNum
            binding.macauStarSpelterDesc.text = model.hitRateAndRed?.redNumDesc
            binding.macauStarSpelterUnit.text = model.hitRateAndRed?.redNumUnit
            binding.macauStarSpelterChangDesc.text = model.hitRateAndRed?.redNumUnitDesc
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
