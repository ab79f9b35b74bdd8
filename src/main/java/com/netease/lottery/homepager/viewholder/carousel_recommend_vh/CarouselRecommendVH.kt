/*
 * Binds one home-feed row that shows a banner carousel above up to two recommended matches, and
 * routes clicks on them. bindData checks that the model is a HomeCarouselAndRecommendModel, keeps
 * it in the model field and binds the banner, then the matches. The model field is the only state
 * the handlers share. Banner page changes write the selected page back into it, so the next bind
 * can restart on that page. The click handlers read its recommendIndexList, and refresh re-binds
 * only the matches when the model's updateFlag is set.
 */
package com.netease.lottery.homepager.viewholder.carousel_recommend_vh

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.ItemCarouselRecommendVhBinding
import com.netease.lottery.databinding.ItemCarouselRecommendVhMatchBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.HomePagerFragment
import com.netease.lottery.homepager.optimization_match.OptimizationMatchZoneFragment
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HeadPictureModel
import com.netease.lottery.model.HomeCarouselAndRecommendModel
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import com.youth.banner.listener.OnPageChangeListener

/**
 * 首页 banner轮播图+足球篮球精选赛事的viewholder
 */
class CarouselRecommendVH(view: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(view), Refreshable {
    /**
     * Null until the first successful bindData. Until then the click handlers find no matches and
     * launch with id 0.
     */
    private var model: HomeCarouselAndRecommendModel? = null
    /**
     * Lazy, but the init block reads it first, so it is created during construction.
     */
    private val binding by lazy { ItemCarouselRecommendVhBinding.bind(itemView) }
    private val adapter: ImageAdapter by lazy { ImageAdapter(mFragment) }

    init {
        binding.banner.apply {
            addBannerLifecycleObserver(mFragment.viewLifecycleOwner)

            binding.indicator.indicatorConfig.setIndicatorSpace(dpToPxInt(3))
            setIndicator(binding.indicator, false)
            setAdapter(this@CarouselRecommendVH.adapter)
            setOnBannerListener(::onBannerClick)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    // Stored one-based to match the default of 1 that bindBanner passes to
                    // setStartPosition. For example, selecting page 2 stores 3, and the next
                    // bindBanner starts from 3.
                    model?.bannerCurrentItem = position + 1
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        binding.vMatch1.root.setOnClickListener(::onFirstMatchClick)
        binding.vMatch2.root.setOnClickListener(::onSecondMatchClick)
        binding.check.setOnClickListener(::onMoreMatchClick)
    }

    private fun onBannerClick(item: Any?, position: Int) {
        // Ignores clicks on items that are not HeadPictureModel or that have a null type, so
        // nothing is logged or opened for them.
        if (item !is HeadPictureModel) {
            return
        }
        val headPictureModel: HeadPictureModel? =
            item
        if (headPictureModel?.type == null) {
            return
        }
        GalaxyTracker.logEvent("IndexV2", "头图")
        // position is zero-based, so the first frame is logged as "第1帧".
        GalaxyTracker.logEvent("index", "banner图" + "第" + (position + 1) + "帧")
        HomeEventTracker.clickBanner(
            headPictureModel.hId.toString(),
            "banner图" + "第" + (position + 1) + "帧"
        )
        OpenNativeActivityUtil.openNativeActivity(
            mFragment.activity,
            headPictureModel.redirectType,
            headPictureModel.redirectUrl
        )
    }

    private fun onFirstMatchClick(view: View) {
        GalaxyTracker.logEvent("IndexV2", "赛事优选")
        GalaxyTracker.logEvent("index", "查看")
        // getOrNull keeps a short or null list from throwing. The tracker then gets a null id, and
        // the launcher falls back to 0.
        HomeEventTracker.openMatchSelection(model?.recommendIndexList?.getOrNull(0)?.matchInfoId)
        OptimizationMatchZoneFragment.LAUNCHER.launch(
            mFragment.activity,
            model?.recommendIndexList?.getOrNull(0)?.matchInfoId ?: 0
        )
    }

    /**
     * Same as onFirstMatchClick, but for the second recommended match.
     */
    private fun onSecondMatchClick(view: View) {
        GalaxyTracker.logEvent("IndexV2", "赛事优选")
        GalaxyTracker.logEvent("index", "查看")
        HomeEventTracker.openMatchSelection(model?.recommendIndexList?.getOrNull(1)?.matchInfoId)
        OptimizationMatchZoneFragment.LAUNCHER.launch(
            mFragment.activity,
            model?.recommendIndexList?.getOrNull(1)?.matchInfoId ?: 0
        )
    }

    private fun onMoreMatchClick(view: View) {
        // apply is inline, so the return inside it leaves onMoreMatchClick. With no matches,
        // nothing is logged or launched. Otherwise the zone opens on the first match's id, and the
        // tracker is called without an id.
        model?.recommendIndexList.apply {
            if (this == null || this.isEmpty()) {
                return
            }
            GalaxyTracker.logEvent("IndexV2", "赛事优选")
            GalaxyTracker.logEvent("index", "查看")
            HomeEventTracker.openMatchSelection()
            OptimizationMatchZoneFragment.LAUNCHER.launch(
                mFragment.activity,
                model?.recommendIndexList?.getOrNull(0)?.matchInfoId ?: 0
            )
        }
    }

    /**
     * 86400000 ms is 24 hours. A time on today's calendar day gets "今天HH:mm", one on the same day
     * as now plus 24 hours gets "明天HH:mm", and anything else gets "MM.dd HH:mm". A matchTime of 0
     * falls into the last case.
     */
    private fun formatMatchTime(matchTime: Long): String {
        val format = when {
            DateFormatUtil.isSameDay(System.currentTimeMillis(), matchTime) -> "今天HH:mm"
            DateFormatUtil.isSameDay(
                System.currentTimeMillis() + 86400000,
                matchTime
            ) -> "明天HH:mm"
            else -> "MM.dd HH:mm"
        }
        return DateFormatUtil.format(matchTime, format)
    }

    private fun bindBanner(headList: List<HeadPictureModel>?) {
        // An empty or null list shows the default banner drawable. Passing 0 clears that drawable
        // once real images arrive.
        if (headList.isNullOrEmpty()) {
            binding.banner.setBackgroundResource(R.drawable.bg_home_banner_default_new)
        } else {
            binding.banner.setBackgroundResource(0)
        }

        // The start position is set before setDatas, so the banner can reopen on the page saved by
        // onPageSelected instead of the default 1.
        binding.banner.setStartPosition(model?.bannerCurrentItem ?: 1)
        binding.banner.setDatas(headList)
    }

    @SuppressLint("SetTextI18n")
    private fun bindBasketballMatch(
        matchBinding: ItemCarouselRecommendVhMatchBinding,
        model: AppMatchInfoModel
    ) {
        // In basketball rows the guest team is on the left and the home team on the right.
        // Football rows use the opposite order.
        matchBinding.category.text = "[篮]"
        when (model.matchStatus) {
            // Statuses 2 and 3 show live scores, with a missing score shown as 0. Any other status
            // shows "VS" and clears both scores.
            2, 3 -> {
                matchBinding.score.text = "-"
                matchBinding.leftScore.text = (model.basketballLiveScore?.guestScore ?: 0).toString()
                matchBinding.rightScore.text = (model.basketballLiveScore?.homeScore ?: 0).toString()
            }
            else -> {
                matchBinding.score.text = "VS"
                matchBinding.leftScore.text = ""
                matchBinding.rightScore.text = ""
            }
        }
        GlideUtil.loadImageWithPlaceholder(context, model.guestTeam?.teamIcon, matchBinding.leftLogo, R.mipmap.competition_logo_114)
        GlideUtil.loadImageWithPlaceholder(context, model.homeTeam?.teamIcon, matchBinding.rightLogo, R.mipmap.competition_logo_114)
        matchBinding.leftName.text = model.guestTeam?.teamName ?: ""
        matchBinding.rightName.text = model.homeTeam?.teamName ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun bindFootballMatch(
        matchBinding: ItemCarouselRecommendVhMatchBinding,
        model: AppMatchInfoModel
    ) {
        // In football rows the home team is on the left, with its score, logo and name.
        matchBinding.category.text = "[足]"
        when (model.matchStatus) {
            2, 3 -> {
                matchBinding.score.text = "-"
                matchBinding.leftScore.text = (model.footballLiveScore?.homeScore ?: 0).toString()
                matchBinding.rightScore.text = (model.footballLiveScore?.guestScore ?: 0).toString()
            }
            else -> {
                matchBinding.score.text = "VS"
                matchBinding.leftScore.text = ""
                matchBinding.rightScore.text = ""
            }
        }
        GlideUtil.loadImageWithPlaceholder(context, model.homeTeam?.teamIcon, matchBinding.leftLogo, R.mipmap.competition_logo_114)
        GlideUtil.loadImageWithPlaceholder(context, model.guestTeam?.teamIcon, matchBinding.rightLogo, R.mipmap.competition_logo_114)
        matchBinding.leftName.text = model.homeTeam?.teamName ?: ""
        matchBinding.rightName.text = model.guestTeam?.teamName ?: ""
    }

    /**
     * Three layouts result: no first match shows only noData; one match shows vMatch1 with noMore;
     * two matches show both rows. The check link and arrow appear whenever a first match exists.
     */
    private fun bindMatches(recommendIndexList: List<AppMatchInfoModel>?) {
        // 第一个
        val first = recommendIndexList?.getOrNull(0)
        if (first == null) {
            binding.vMatch1.root.visibility = View.GONE
            binding.vMatch2.root.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
            binding.noMore.visibility = View.GONE
            binding.check.visibility = View.GONE
            binding.arrow.visibility = View.GONE
            return
        }

        this.bindMatch(binding.vMatch1, first)
        binding.vMatch1.root.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.noData.visibility = View.GONE
        binding.check.visibility = View.VISIBLE
        binding.arrow.visibility = View.VISIBLE

        // 第二个
        val second = recommendIndexList.getOrNull(1)
        if (second != null) {
            this.bindMatch(binding.vMatch2, second)
            binding.vMatch2.root.visibility = View.VISIBLE
            binding.noMore.visibility = View.GONE
        } else {
            binding.vMatch2.root.visibility = View.GONE
            binding.noMore.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatch(
        matchBinding: ItemCarouselRecommendVhMatchBinding,
        model: AppMatchInfoModel
    ) {
        // A null matchStatus leaves the status view as it was, which may be from a recycled
        // earlier binding.
        model.matchStatus?.toInt()?.also { matchBinding.vStatus.setStatus(it) }
        matchBinding.matchTime.text = formatMatchTime(model.matchTime ?: 0)
        // Category ids 1 and 5 take the football layout, and 2 and 6 the basketball layout. Any
        // other id hides the whole item view, not just this match row.
        when (model.lotteryCategoryId) {
            1, 5 -> bindFootballMatch(matchBinding, model)
            2, 6 -> bindBasketballMatch(matchBinding, model)
            else -> itemView.visibility = View.GONE
        }

        // 打标签、内幕、情报
        if (!model.operationLabel?.title.isNullOrEmpty()) {
            matchBinding.operationLabel.text = model.operationLabel?.title
            matchBinding.operationLabel.visibility = View.VISIBLE
        } else {
            matchBinding.operationLabel.visibility = View.GONE
        }
        // The secret-info tag appears only for a count above zero. For example, a count of 3 shows
        // "内幕×3".
        if ((model.intelTypeCount?.secretInfoCounts
                ?: 0) > 0
        ) {
            matchBinding.secretInfoCounts.text =
                "内幕×${model.intelTypeCount?.secretInfoCounts ?: ""}"
            matchBinding.secretInfoCounts.visibility = View.VISIBLE
        } else {
            matchBinding.secretInfoCounts.visibility = View.GONE
        }

        // At most two tags are shown. When both the operation label and the secret-info tag are
        // visible, the common-info count is hidden even if it is positive.
        if (matchBinding.operationLabel.visibility == View.VISIBLE && matchBinding.secretInfoCounts.visibility == View.VISIBLE) {
            matchBinding.matchInfoCounts.visibility = View.GONE
        } else {
            if ((model.intelTypeCount?.commonInfoCounts ?: 0) > 0) {
                matchBinding.matchInfoCounts.text =
                    "情报×${model.intelTypeCount?.commonInfoCounts ?: ""}"
                matchBinding.matchInfoCounts.visibility = View.VISIBLE
            } else {
                matchBinding.matchInfoCounts.visibility = View.GONE
            }
        }
    }

    /**
     * Re-binds only the matches, from the stored model, and only when its updateFlag is true. The
     * banner is left as it is.
     */
    override fun refresh() {
        if (model?.updateFlag == true) {
            bindMatches(model?.recommendIndexList)
        }
    }

    companion object Factory {
        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
         */
        fun create(
            parent: ViewGroup,
            fragment: HomePagerFragment
        ) = CarouselRecommendVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_carousel_recommend_vh, parent, false), fragment
        )
    }

    override fun bindData(m: BaseListModel?) {
        // Any other model type hides the root, and the stored model keeps its previous value.
        if (m !is HomeCarouselAndRecommendModel) {
            binding.root.visibility = View.GONE
            return
        }

        this.model = m
        binding.root.visibility = View.VISIBLE
        this.bindBanner(m.headList)
        this.bindMatches(m.recommendIndexList)
    }
}
