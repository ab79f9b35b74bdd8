/*
 * Runs the home page's top image carousel and its exposure tracking. bindData builds one tracking
 * cell per slide into the adapter's shared map, storing each with the negated slide index, and
 * then passes the slides to the adapter. Page changes record the current position, mark that
 * slide's cell selected and deselect the others. getFullItems and getListItems give the
 * GalaxyViewHolder base either all cells or just the current one. A banner click logs tracking
 * events and then opens the screen named by the slide's type.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.topbanner

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.HomeTopBannerBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.galaxy2.list.GalaxyItemTrack
import com.netease.lottery.galaxy2.list.GalaxyViewHolder
import com.netease.lottery.manager.popup.celebrity.kt.CelebrityActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.HeadPictureModel
import com.netease.lottery.model.HomePagerTopPictureModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.player.NewUserPlayerFragment
import com.netease.lottery.util.DensityUtil2
import com.netease.lotterynews.R
import com.youth.banner.listener.OnPageChangeListener

import java.util.concurrent.ConcurrentHashMap

import app.analytics2.GalaxyTracker

/**
 * ClassName: TopBannerVH
 */
@StabilityInferred(parameters = 0)
class TopBannerVH(mFragment: LazyLoadBaseFragment, view: View) : GalaxyViewHolder<BaseModel>(mFragment, view) {
    /**
     * Readable so that the static click handler can reach the fragment's page info and activity.
     */
    var fragment: LazyLoadBaseFragment = mFragment
        private set

    val binding by lazy {
        HomeTopBannerBinding.bind(itemView)
    }
    private val adapter by lazy {
        ImageAdapter(fragment)
    }
    private var topPictureModel: HomePagerTopPictureModel? = null
    /**
     * The last page reported by onPageSelected. It starts at 0 and bindData does not reset it.
     */
    private var currentPosition: Int = 0

    override fun getFullItems(): Map<String, GalaxyItemTrack> {
        return adapter.itemEventCells
    }

    /**
     * Returns a one-entry map holding only the current slide's cell, or null when no cell matches
     * currentPosition, for example before the first bind.
     */
    override fun getListItems(): Map<String, GalaxyItemTrack>? {
        val currentSelected = findCellByPosition(currentPosition)
        return if (currentSelected == null) {
            null
        } else {
            val selected = ConcurrentHashMap<String, GalaxyItemTrack>()
            selected[currentSelected.key()] = currentSelected
            selected
        }
    }

    /**
     * Cells are built with -index as their position, so page 2 is matched by the cell whose
     * position() is -2. Returns null for a page that has no cell.
     */
    private fun findCellByPosition(position: Int): GalaxyItemTrack? {
        return adapter.itemEventCells.values.firstOrNull {
            it.position() == -position
        }
    }

    /**
     * Does nothing while the banner is not on screen. Otherwise it marks the matched cell selected
     * and deselects the rest, comparing cells by key.
     */
    fun updateSelection(position: Int) {
        if (itemView.isShown) {
            val selectedCell = findCellByPosition(position)
            adapter.itemEventCells.values.forEach {
                if (selectedCell?.key() === it.key()) {
                    it.setSelected(true)
                } else {
                    it.deselect()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(mFragment: LazyLoadBaseFragment, parent: ViewGroup): TopBannerVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_top_banner, parent, false)
            return TopBannerVH(mFragment, view)
        }

        /**
         * Takes the holder as a parameter because it lives in the companion object. It ignores
         * data that is not a HeadPictureModel and slides with no type, then records the click
         * against that page's cell before routing.
         */
        private fun onBannerClick(vh: TopBannerVH, data: Any?, position: Int) {
            if (data !is HeadPictureModel) return
            if (data.type == null) return
            vh.clickGalaxyRcc(vh.fragment.pageInfo, vh.findCellByPosition(position))
            GalaxyTracker.logEvent("Column", "首页")
            // Clicked slide index plus one; only the first five slides log a
            // frame.
            when (position + 1) {
                1 -> {
                    GalaxyTracker.logEvent("index", "banner图第一帧")
                }
                2 -> {
                    GalaxyTracker.logEvent("index", "banner图第二帧")
                }
                3 -> {
                    GalaxyTracker.logEvent("index", "banner图第三帧")
                }
                4 -> {
                    GalaxyTracker.logEvent("index", "banner图第四帧")
                }
                5 -> {
                    GalaxyTracker.logEvent("index", "banner图第五帧")
                }
            }
            // Id-based types parse redirectUrl as a Long and return silently when it does not
            // parse; by then the click events are already logged. An unknown type is logged but
            // opens nothing.
            when (data.type) {
                // url链接
                "url" -> {
                    // The redirect URL is passed as given, without parsing.
                    DefaultWebFragment.launchWithoutLink(
                        vh.context,
                        "",
                        data.redirectUrl
                    )
                }

                // 比赛
                "match" -> {
                    val competitionId = data.redirectUrl?.toLongOrNull() ?: return
                    CompetitionMainFragment.start(
                        vh.fragment.activity,
                        vh.fragment.pageInfo.createLinkInfo("banner", null),
                        competitionId,
                        0
                    )
                }

                // 专家主页
                "expert" -> {
                    val expertId = data.redirectUrl?.toLongOrNull() ?: return
                    ExpInfoProfileFragment.start(
                        vh.context,
                        vh.fragment.pageInfo.createLinkInfo("banner", null),
                        expertId,
                        accountType = 0
                    )
                }

                // 贴子
                "thread" -> {
                    val threadId = data.redirectUrl?.toLongOrNull() ?: return
                    NewSchemeDetailFragment.start(
                        vh.context as Activity,
                        vh.fragment.pageInfo.createLinkInfo("banner", null),
                        threadId,
                        0,
                        0
                    )
                }

                // 视频
                "video" -> {
                    // Logged in addition to the generic click events above.
                    GalaxyTracker.logEvent("index", "新手攻略")
                    NewUserPlayerFragment.start(vh.context, vh.fragment.pageInfo.createLinkInfo(), data.redirectUrl)
                }

                // ai专家
                "ai_expert" -> {
                    val expertId = data.redirectUrl?.toLongOrNull() ?: return
                    // Opens the same screen as "expert", but with accountType 3 instead of 0.
                    ExpInfoProfileFragment.start(
                        vh.context,
                        vh.fragment.pageInfo.createLinkInfo("banner", null),
                        expertId,
                        accountType = 3
                    )
                }

                // ai帖子
                "ai_thread" -> {
                    val aiThreadId = data.redirectUrl?.toLongOrNull() ?: return
                    // Same call as "thread" except for the last argument, which is 2 instead of 0.
                    NewSchemeDetailFragment.start(
                        vh.context as Activity,
                        vh.fragment.pageInfo.createLinkInfo("banner", null),
                        aiThreadId,
                        0,
                        2
                    )
                }

                "celebrity" -> {
                    // Needs no id, so redirectUrl is not read.
                    CelebrityActivity.start(vh.fragment.activity)
                }
            }
        }
    }

    /**
     * Runs once per holder. The banner follows the fragment's view lifecycle, gets an indicator
     * with 3 dp spacing and uses the shared adapter. Selection changes and clicks are routed
     * through the listeners below.
     */
    init {
        val bannerView = binding.banner
        //绑定生命周期
        bannerView.addBannerLifecycleObserver(fragment.viewLifecycleOwner)
        binding.indicator.indicatorConfig.setIndicatorSpace(DensityUtil2.dp2px(3))
        bannerView.setIndicator(binding.indicator, false)
        bannerView.setAdapter(adapter)

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Stored first, so getListItems reports the new page even when updateSelection
                // skips because the banner is hidden.
                currentPosition = position
                updateSelection(position)
            }
        })

        binding.banner.setOnBannerListener { data, position ->
            onBannerClick(this, data, position)
        }
    }

    /**
     * Ignores other model types. Otherwise it rebuilds the tracking map from scratch, so cells
     * from an earlier list do not linger.
     */
    override fun bindData(model: BaseModel?) {
        if (model !is HomePagerTopPictureModel) return
        topPictureModel = model
        adapter.itemEventCells.clear()
        // A null entry still gets a cell, with a null refresh id and a null id.
        model.headList?.forEachIndexed { index, it ->
            val galaxyItemTrack = GalaxyItemTrack(
                "banner",
                it?.refreshId,
                it?.id,
                "pic",
                -index,
                "H"
            )
            adapter.itemEventCells[galaxyItemTrack.key()] = galaxyItemTrack
            // Only the first slide's cell keeps its initial state; all the others start
            // deselected.
            if (index != 0) {
                galaxyItemTrack.deselect()
            }
        }
        // The cells are filled before setDatas, so the adapter's tag lookup can find them.
        adapter.setDatas(model.headList)
        // Reapplies selection for the page kept from before the rebind, which may differ from the
        // first-slide default set above.
        updateSelection(currentPosition)
    }
}
