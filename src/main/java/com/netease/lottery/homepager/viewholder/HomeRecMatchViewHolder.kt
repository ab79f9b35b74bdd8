/*
 * Fills the home page's featured-match card from a HomeRecommendIndexModel, showing only its first
 * match. bindData stores the model and that match in fields. bindMatchInfo then fills the shared
 * header, status, time and intel counts, and passes the sport-specific scores, logos and names to
 * the football or basketball binder, chosen by lottery category id. A wrong model type or an
 * unknown category hides the whole item. Tapping the card logs an event and opens the optimization
 * match zone.
 */
package com.netease.lottery.homepager.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemHomepagerRecMatchBinding
import com.netease.lottery.homepager.optimization_match.OptimizationMatchZoneFragment
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.HomeRecommendIndexModel
import com.netease.lottery.util.DateUtil
import com.netease.lottery.util.ImageLoader
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

/**
 * 赛事精选
 */
class HomeRecMatchViewHolder(private var fragment: BaseFragment, itemView: View) :
    BaseViewHolder<BaseModel>(itemView) {

    companion object {
        @JvmStatic
        fun create(mFragment: BaseFragment, parent: ViewGroup): HomeRecMatchViewHolder {
            // attachToRoot is false so the RecyclerView can attach the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_homepager_rec_match, parent,false)
            return HomeRecMatchViewHolder(mFragment, view)
        }
    }

    /**
     * Set by bindData and read by every bind helper, so the helpers must run after it.
     */
    private var recommendIndex: HomeRecommendIndexModel? = null
    private var matchInfo: AppMatchInfoModel? = null
    private val binding: ItemHomepagerRecMatchBinding by lazy { ItemHomepagerRecMatchBinding.bind(itemView) }


    /**
     * Registered once per holder, and reads fragment.activity at tap time rather than at creation.
     */
    init {
        binding.recMatch.setOnClickListener {
            GalaxyTracker.logEvent("index", "赛事优选专区")
            OptimizationMatchZoneFragment.start(fragment.activity)
        }
    }

    /**
     * Compares against now and now plus 24 hours. A match starting tomorrow at 19:30 gives
     * "明天19:30", and one two days away gives a date such as "06.12 19:30".
     */
    private fun formatMatchTime(matchTime: Long): String {
        return when {
            DateUtil.isSameDay(System.currentTimeMillis(), matchTime) -> {
                DateUtil.getDateFromLong(matchTime, "今天HH:mm")
            }
            DateUtil.isSameDay(
                System.currentTimeMillis() + (24 * 60 * 60 * 1000),
                matchTime
            ) -> {
                DateUtil.getDateFromLong(matchTime, "明天HH:mm")
            }
            else -> {
                DateUtil.getDateFromLong(matchTime, "MM.dd HH:mm")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindBasketballMatch() {
        binding.header.setImageResource(R.drawable.ic_homepage_rec_header_basketball)
        binding.category.text = "[篮]"
        // Status 1 shows "VS" with empty scores. Any other status, null included, shows scores,
        // and a missing score becomes a single space.
        if (matchInfo?.matchStatus == 1) {
            binding.score.text = "VS"
            binding.leftScore.text = ""
            binding.rightScore.text = ""
        } else {
            binding.score.text = "-"
            // Basketball puts the guest team on the left and the home team on the right; the
            // football binder does the reverse.
            binding.leftScore.text =
                (matchInfo?.basketballLiveScore?.guestScore ?: " ").toString()
            binding.rightScore.text =
                (matchInfo?.basketballLiveScore?.homeScore ?: " ").toString()
        }
        val context = this.context
        // A null icon URL is passed on as is, and the loader receives the same placeholder for
        // both logos.
        ImageLoader.loadImage(context, matchInfo?.guestTeam?.teamIcon, binding.leftLogo, R.mipmap.competition_logo_114)
        ImageLoader.loadImage(context, matchInfo?.homeTeam?.teamIcon, binding.rightLogo, R.mipmap.competition_logo_114)
        binding.leftName.text = matchInfo?.guestTeam?.teamName ?: ""
        binding.rightName.text = matchInfo?.homeTeam?.teamName ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun bindFootballMatch() {
        binding.header.setImageResource(R.drawable.ic_homepage_rec_header_football)
        binding.category.text = "[足]"
        if (matchInfo?.matchStatus == 1) {
            binding.score.text = "VS"
            binding.leftScore.text = ""
            binding.rightScore.text = ""
        } else {
            binding.score.text = " - "
            binding.leftScore.text =
                (matchInfo?.footballLiveScore?.homeScore ?: " ").toString()
            binding.rightScore.text =
                (matchInfo?.footballLiveScore?.guestScore ?: " ").toString()
        }
        val context = this.context
        ImageLoader.loadImage(context, matchInfo?.homeTeam?.teamIcon, binding.leftLogo, R.mipmap.competition_logo_114)
        ImageLoader.loadImage(context, matchInfo?.guestTeam?.teamIcon, binding.rightLogo, R.mipmap.competition_logo_114)
        binding.leftName.text = matchInfo?.homeTeam?.teamName ?: ""
        binding.rightName.text = matchInfo?.guestTeam?.teamName ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatchInfo() {
        binding.todayNum.text = "今日精选" + recommendIndex?.num.toString() + "场"
        // With a null status the view is not updated and keeps whatever a recycled binding left in
        // it.
        matchInfo?.matchStatus?.let { binding.vStatus.setStatus(it) }
        // A missing match time falls back to 0, which is formatted as a date like any other
        // timestamp.
        binding.matchTime.text = formatMatchTime(matchInfo?.matchTime ?: 0)
        // Categories 1 and 5 go to the football binder and 2 and 6 to the basketball binder. A
        // null or unknown id hides the item, but the header fields set above stay filled.
        when (matchInfo?.lotteryCategoryId) {
            1, 5 -> {
                bindFootballMatch()
            }
            2, 6 -> {
                bindBasketballMatch()
            }
            else -> {
                itemView.visibility = View.GONE
            }
        }
        // A null count counts as 0, so the label is shown only for counts of 1 or more, for
        // example "内幕×3".
        if ((matchInfo?.intelTypeCount?.secretInfoCounts ?: 0) > 0) {
            binding.secretInfoCounts.text = "内幕×" + (matchInfo?.intelTypeCount?.secretInfoCounts
                ?: "")
            binding.secretInfoCounts.visibility = View.VISIBLE
        } else {
            binding.secretInfoCounts.visibility = View.GONE
        }
        if ((matchInfo?.intelTypeCount?.commonInfoCounts ?: 0) > 0) {
            binding.matchInfoCounts.text = "免费情报×" + (matchInfo?.intelTypeCount?.commonInfoCounts
                ?: "")
            binding.matchInfoCounts.visibility = View.VISIBLE
        } else {
            binding.matchInfoCounts.visibility = View.GONE
        }
    }

    override fun bindData(m: BaseModel) {
        // Other model types hide the row instead of failing.
        if (m !is HomeRecommendIndexModel) {
            itemView.visibility = View.GONE
            return
        }
        recommendIndex = m
        // An empty or null list leaves matchInfo null. Its category is then null too, so
        // bindMatchInfo hides the item.
        matchInfo = m.matchList?.getOrNull(0)
        // Reset on every bind because a recycled holder may have been hidden by an earlier bind.
        itemView.visibility = View.VISIBLE
        bindMatchInfo()
    }
}
