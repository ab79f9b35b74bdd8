/*
 * A RecyclerView row for a group-buy scheme. bindData accepts only a SelectProjectModel, stores it
 * in selectProject, and passes it to the countdown header, the embedded scheme item view and the
 * bottom bar. Each click handler reads selectProject when the click happens, so it acts on the
 * model most recently bound. A handler fires clickGalaxyRcc first, then routes by
 * lotteryCategoryId to a web page, scheme detail, match, profile or hit-rate screen, and may
 * finish with a list event named after page. refresh, from Refreshable, reruns the countdown so an
 * outside caller can tick it without rebinding.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.analytics2.GalaxyTracker

import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.SchemeGroupBuyVhBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.sfc.sfc_hit_detail_statistics.SfcHitDetailStatisticsFragment
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * page is a label supplied by the caller. It decides whether homepage tracking runs and is
 * prefixed into list event names, so a null or empty page skips the trailing list event in every
 * handler.
 */
class SchemeGroupBuyVH(val fragment: BaseFragment, view: View, private val page: String?) : BaseViewHolder<BaseListModel>(view), Refreshable {

    companion object factory {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself; mPage
         * defaults to null.
         */
        fun create(fragment: BaseFragment, parent: ViewGroup, mPage: String? = null): SchemeGroupBuyVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.scheme_group_buy_vh, parent, false)
            return SchemeGroupBuyVH(fragment, view, mPage)
        }
    }

    private var selectProject: SelectProjectModel? = null

    /**
     * The binding is first accessed in the init block, so it exists before any bind or click.
     */
    private val bindingLazy = lazy { SchemeGroupBuyVhBinding.bind(itemView) }
    val binding: SchemeGroupBuyVhBinding
        get() = bindingLazy.value

    /**
     * Built once per holder from the fragment's page info and getPM(), then reused for every
     * navigation and handed to the scheme item view, so rebinding to another model does not
     * rebuild it.
     */
    private val linkInfoLazy = lazy { fragment.pageInfo.createLinkInfo(getPM(), null) }
    private val linkInfo: LinkInfo
        get() = linkInfoLazy.value

    /**
     * Listeners are kept in fields so the same instances are handed to schemeItemView on every
     * bind.
     */
    private var schemeClick = View.OnClickListener {
        this.onSchemeAreaClick(it)
    }

    private var hitRateClick = View.OnClickListener {
        this.onHitRateClick(it)
    }

    private var avatarClick = View.OnClickListener {
        this.onAvatarClick(it)
    }

    private var matchClick = View.OnClickListener {
        this.onMatchClick(it)
    }

    init {
        binding.root.setOnClickListener {
            this.onRootClick(it)
        }
    }

    private fun onRootClick(v: View) {
        clickGalaxyRcc(fragment.pageInfo)
        GalaxyTracker.logEvent(
                "index",
                "首页拼团点击"
        )

        // The open and scheme-area events are recorded only when page equals the homepage list
        // value.
        if (page == "首页方案列表-") {
            HomeEventTracker.openGroupBuy(selectProject?.threadId)
            HomeEventTracker.clickHomeSchemeArea("scheme", selectProject?.threadId)
        }

        // Category 100 opens a hosted web page built from AppConfig.hostUrl with threadId in the
        // query, and logs no list event.
        if (selectProject?.lotteryCategoryId == 100) {
            DefaultWebFragment.launch(fragment.activity, linkInfo, "",
                    AppConfig.hostUrl + "offline/numberlotterydetail.html?navhidden=1&threadId=${selectProject?.threadId}")
        } else {
            NewSchemeDetailFragment.openDetail(fragment.activity, linkInfo, selectProject?.threadId,
                    lotteryCategoryId = selectProject?.lotteryCategoryId, eType = selectProject?.eType)
            if (!TextUtils.isEmpty(page)) {
                // On the homepage list, categories 3 and 4 return before the list event. Example:
                // with the homepage page, category 3 opens the detail with no list event, while
                // category 1 logs page plus the area suffix.
                when (page) {
                    "首页方案列表-" -> {
                        if (selectProject?.lotteryCategoryId == 3 ||
                                selectProject?.lotteryCategoryId == 4)
                            return
                    }
                }
                GalaxyTracker.logEvent(
                        "list",
                        "${page}方案区域"
                )
            }
        }
    }

    /** 点击整个方案区域 */
    private fun onSchemeAreaClick(v: View) {
        clickGalaxyRcc(fragment.pageInfo)
        if (page == "首页方案列表-") {
            HomeEventTracker.clickHomeSchemeArea("scheme", selectProject?.threadId)
        }
        NewSchemeDetailFragment.openDetail(fragment.activity, linkInfo, selectProject?.threadId,
                lotteryCategoryId = selectProject?.lotteryCategoryId, eType = selectProject?.eType)
    }

    /** 打开赛事详情 */
    private fun onMatchClick(v: View) {
        clickGalaxyRcc(fragment.pageInfo)
        // Returns without navigating if the fragment has no activity or there is no earliest
        // match; clickGalaxyRcc has already fired by then.
        val activity = fragment.activity ?: return
        if (selectProject?.earliestMatch == null) return
        if (page == "首页方案列表-") {
            HomeEventTracker.clickHomeSchemeArea("match", selectProject?.threadId)
        }
        // Categories 1, 2, 5 and 6 open the competition for the earliest match's matchInfoId at
        // index 0; other categories fall back to the scheme detail.
        when (selectProject?.lotteryCategoryId) {
            1, 2, 5, 6 -> CompetitionMainFragment.openCompetition(activity, linkInfo, selectProject?.earliestMatch?.matchInfoId, 0)
            else -> NewSchemeDetailFragment.openDetail(activity, linkInfo, selectProject?.threadId,
                    lotteryCategoryId = selectProject?.lotteryCategoryId, eType = selectProject?.eType)
        }
        if (!TextUtils.isEmpty(page)) {
            when (page) {
                "首页方案列表-" -> {
                    if (selectProject?.lotteryCategoryId == 3 ||
                            selectProject?.lotteryCategoryId == 4)
                        return
                }
            }
            GalaxyTracker.logEvent(
                "list",
                "${page}赛事区域"
            )
        }
    }

    /** 打开个人主页 */
    private fun onAvatarClick(v: View) {
        clickGalaxyRcc(fragment.pageInfo)
        val activity = fragment.activity ?: return
        if (selectProject?.expert == null) return
        // Category 100 rows open no profile and log nothing after clickGalaxyRcc.
        if (selectProject?.lotteryCategoryId == 100) {
            return
        }

        if (page == "首页方案列表-") {
            HomeEventTracker.clickHomeSchemeArea("avatar", selectProject?.expert?.userId)
        }
        // A null userId skips the profile without notice, but the list event below is still
        // logged.
        selectProject?.expert?.userId?.let {
            ExpInfoProfileFragment.start(activity, linkInfo, it,
                    accountType = selectProject?.expert?.accountType)
        }
        if (!TextUtils.isEmpty(page)) {
            when (page) {
                "首页方案列表-" -> {
                    if (selectProject?.lotteryCategoryId == 3 ||
                            selectProject?.lotteryCategoryId == 4)
                        return
                }
            }
            GalaxyTracker.logEvent(
                "list",
                "${page}头像区域"
            )
        }
    }

    /** 点击命中率区域 */
    private fun onHitRateClick(v: View) {
        clickGalaxyRcc(fragment.pageInfo)
        if (selectProject == null || selectProject?.expert == null) return

        if (page == "首页方案列表-") {
            HomeEventTracker.clickHomeSchemeArea("hit_rate", selectProject?.expert?.userId)
        }
        // Categories 3 and 4 open the expert's hit statistics by userId; all others open the
        // scheme detail.
        when (selectProject?.lotteryCategoryId) {
            3, 4 -> selectProject?.expert?.let {
                SfcHitDetailStatisticsFragment.launch(fragment.activity, it.userId)
            }
            else -> NewSchemeDetailFragment.openDetail(fragment.activity, linkInfo, selectProject?.threadId,
                    lotteryCategoryId = selectProject?.lotteryCategoryId, eType = selectProject?.eType)
        }
        if (!TextUtils.isEmpty(page)) {
            when (page) {
                "首页方案列表-" -> {
                    if (selectProject?.lotteryCategoryId == 3 ||
                            selectProject?.lotteryCategoryId == 4)
                        return
                }
            }
            GalaxyTracker.logEvent(
                "list",
                "${page}命中率区域"
            )
        }
    }

    override fun refresh() {
        updateCountdown()
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdown() {
        // A hidden time view means either no endTime was bound or the countdown already ran out,
        // so nothing is recomputed.
        if (binding.time.visibility == View.GONE) {
            return
        }
        val time = selectProject?.appGrouponVo?.endTime
        if (time != null) {
            // endTime is compared with currentTimeMillis, so it is read as epoch milliseconds.
            // Once it has passed, both views hide and millis is clamped to 0, so the text is set a
            // last time for zero remaining and later refreshes stop at the check above.
            var millis = time - System.currentTimeMillis()
            if (millis < 0L) {
                binding.time.visibility = View.GONE
                binding.timeIcon.visibility = View.GONE
                millis = 0
            }
            val res = UserUtil.formatRemainingTime(millis)
            binding.time.text = "仅剩 $res"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel?) {
        m ?: return
        // Other list model types are ignored, which leaves the previous selectProject and views in
        // place.
        if (m !is SelectProjectModel) {
            return
        }
        val model = m

        selectProject = model

        // Clears showTitleIcon on the model object itself before the child views read it.
        m.appGrouponVo?.showTitleIcon = false

        // selectProject must already be set here, because bindGroupBuyInfo reads endTime through
        // it rather than through model.
        bindGroupBuyInfo(model)

        bindSchemeItem(model)

        bindBottomBar(model)
    }

    private fun bindGroupBuyInfo(model: SelectProjectModel) {
        // updateCountdown later checks this visibility. It is reset on each bind, so a recycled
        // row that had expired shows its timer again when the new model has an endTime.
        binding.time.visibility = if (selectProject?.appGrouponVo?.endTime == null) View.GONE else View.VISIBLE
        binding.timeIcon.visibility = if (selectProject?.appGrouponVo?.endTime == null) View.GONE else View.VISIBLE
        binding.tips.text = model.appGrouponVo?.tips
        updateCountdown()
    }

    private fun bindBottomBar(model: SelectProjectModel) {
        binding.schemeGroupBuyBottomBar.params.grouponVo = model.appGrouponVo
        // publishTime is passed in as the bar's title.
        binding.schemeGroupBuyBottomBar.params.title = model.publishTime
        binding.schemeGroupBuyBottomBar.params.showType = model.showType
        binding.schemeGroupBuyBottomBar.params.price = model.price
        // All params are filled first, and updateViews then applies them together.
        binding.schemeGroupBuyBottomBar.updateViews()
    }

    private fun bindSchemeItem(model: SelectProjectModel) {
        binding.schemeItemView.params.activity = fragment.activity
        binding.schemeItemView.params.page = page
        binding.schemeItemView.params.linkInfo = linkInfo
        binding.schemeItemView.params.itemClickListener = schemeClick
        binding.schemeItemView.params.detailClickListener = hitRateClick
        binding.schemeItemView.params.expertClickListener = avatarClick
        binding.schemeItemView.params.lotteryClickListener = matchClick
        // Listeners and linkInfo are set before bind, so the item view has them when it renders
        // the model.
        binding.schemeItemView.bind(model)
    }
}
