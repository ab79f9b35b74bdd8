/*
 * Shows a screen where the user picks leagues to filter a match list, by sport category and
 * lottery-type tab, then posts the chosen MatchFilter on EventBus and finishes its activity. The
 * incoming MatchFilter comes from the fragment arguments. After the views are built, a nonzero
 * category triggers a network load. On success every league is marked selected, the previous
 * selection is reapplied, and selectTab shows that tab's list. The fields jcType, filtrate,
 * loadStatus and allSelected are shared by the view-state, tab and selection methods.
 * refreshSelectionState must run after any selection change so the select-all button, match count
 * and confirm button stay in step.
 */
package com.netease.lottery.competition.main_tab2.filter

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentMatchFilterLayout1Binding
import com.netease.lottery.event.MatchFilter
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.ApiFiltrateModel
import com.netease.lottery.model.FiltrateModel
import com.netease.lottery.model.LeagueMatchModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.dpToPx
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.netease.lotterynews.R

class MatchFilterFragment : BaseFragment() {
    override fun initPageInfo() {
        super.initPageInfo()
        // Reads the filter passed under the key match_filter. With no filter, the category falls
        // back to 0 and day stays null.
        matchFilter = arguments?.getSerializable("match_filter") as MatchFilter?
        mCategory = matchFilter?.mCategory ?: 0
        day = matchFilter?.mDay
    }

    private lateinit var binding: FragmentMatchFilterLayout1Binding
    /**
     * Mirrors the last status given to updateViewState and is reset to 0 after a successful load.
     * selectTab reads value 1 to keep offering a retry on an empty tab.
     */
    private var loadStatus = 0
    private var filtrate: FiltrateModel? = null
    /**
     * Recomputed by refreshSelectionState from the adapter's current list only, not from every
     * tab.
     */
    private var allSelected = false
    private var adapter: MatchFilterAdapter? = null

    private var mCategory = 0
    private var day: String? = null
    private var matchFilter: MatchFilter? = null
    /**
     * Tab index 0..3, which matches getTabKey and the list chosen in selectTab. onConfirmClick
     * stores it per category.
     */
    private var jcType = 0

    /**
     * Set by confirm so that onDestroyView does not also report a close.
     */
    private var filterApplied = false

    /**
     * Category 0 gives null, so every tracking call guarded by this key is skipped for that
     * category.
     */
    private fun getSportKey(): String? {
        return when (mCategory) {
            1 -> "football"
            2 -> "basketball"
            else -> null
        }
    }

    private fun getTabKey(index: Int): String? {
        return when (index) {
            0 -> "all"
            1 -> "jc"
            2 -> "bj"
            3 -> "jc_bd"
            else -> null
        }
    }

    private fun setupIndicator(magicIndicator: MagicIndicator, list: List<String>) {
        val commonNavigator = CommonNavigator(magicIndicator.context)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(magicIndicator.context, R.color.text5)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(magicIndicator.context, R.color.text1)
                simplePagerTitleView.text = list.getOrNull(index) ?: ""
                simplePagerTitleView.setPadding(0, 0, 0, dpToPxInt(2))
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                simplePagerTitleView.setOnClickListener {
                    // Only a switch to a different tab is reported. Clicking the current tab still
                    // runs selectTab, which rebuilds the view state.
                    if (index != jcType) {
                        getSportKey()?.let { sport ->
                            getTabKey(index)?.let { tabKey ->
                                FilterTrackReporter.reportFilterTypeSwitch(sport, tabKey)
                            }
                        }
                    }
                    selectTab(index)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.roundRadius = dpToPx(3f)
                indicator.setVerticalPadding(dpToPxInt(6))
                indicator.setHorizontalPadding(dpToPxInt(6))
                indicator.fillColor =
                    ContextCompat.getColor(magicIndicator.context, R.color.text_red1)
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
    }

    private fun initViews() {
        // Status 0 matches no branch in updateViewState, so this only resets loadStatus.
        updateViewState(0)
        when (mCategory) {
            0 -> setTitle("关注筛选")
            1 -> setTitle("足球筛选")
            2 -> setTitle("篮球筛选")
        }
        adapter = MatchFilterAdapter(this)
        binding.recyclerView.adapter = adapter
        // All three label sets keep the same order (all, single type, BJ, combined), so a title
        // index always maps to the same jcType.
        val list = if (SwitchManager.isSpecialChannel) {
            when (mCategory) {
                1 -> listOf("全部", "竞足", "北单", "竞足+北单")
                2 -> listOf("全部", "竞篮", "北单", "竞篮+北单")
                else -> listOf("全部", "竞彩", "北单", "竞彩+北单")
            }
        } else {
            listOf("全部", "竞彩", "北单", "竞彩+北单")
        }

        setupIndicator(binding.vIncludeMagicIndicator.vMagicIndicator, list)
        binding.allOptions.setOnClickListener(::onSelectAllClick)
        binding.confirm.setOnClickListener(::onConfirmClick)
        // The adapter has no data yet, so allSelected becomes true, the count shows 0 and confirm
        // is disabled.
        refreshSelectionState()
    }

    private fun onSelectAllClick(view: View) {
        // The toggle only changes leagues in the currently shown tab's list.
        allSelected = !allSelected
        adapter?.data?.forEach {
            it.isSelect = allSelected
        }
        adapter?.notifyDataSetChanged()
        refreshSelectionState()
        getSportKey()?.let { FilterTrackReporter.reportSelectAllToggle(it, allSelected) }
    }

    private fun onConfirmClick(view: View) {
        val key = "match_filter_jctype_" + this.mCategory
        SpUtil.putInt(key, jcType)
        // When every league is selected, the posted filter carries null instead of a league list.
        val leagues = if (allSelected) {
            null
        } else {
            adapter?.data?.filter { it.isSelect } as? ArrayList<LeagueMatchModel>
        }
        val filter = MatchFilter(mCategory, day, jcType, leagues)
        org.greenrobot.eventbus.EventBus.getDefault().post(filter)

        getSportKey()?.let { sport ->
            var selectedMatchCount = 0
            adapter?.data
                ?.filter { it.isSelect }
                ?.forEach { selectedMatchCount += it.matchNum }
            FilterTrackReporter.reportFilterConfirm(sport, selectedMatchCount)
        }
        // Set before the validity check, so the close event is suppressed even if the fragment can
        // no longer finish its activity.
        filterApplied = true

        if (UserUtil.isFragmentInvalid(this)) {
            return
        }
        activity?.finish()
    }

    private fun loadFiltrate() {
        RetrofitClient.getApiService().getFiltrate(
            mCategory,
            day
        )
            .enqueue(object : BaseCallback<ApiFiltrateModel?>() {
                override fun onSuccess(result: ApiFiltrateModel?) {
                    if (UserUtil.isFragmentInvalid(this@MatchFilterFragment)) {
                        return
                    }
                    val data = result?.data
                    // A null payload leaves the view state unchanged.
                    if (data != null) {
                        filtrate = data
                        loadStatus = 0
                        // Every league in all four lists starts selected. applyFilterSelection may
                        // then narrow one of them.
                        filtrate?.allList?.forEach {
                            it.isSelect = true
                        }
                        filtrate?.jcList?.forEach {
                            it.isSelect = true
                        }
                        filtrate?.bjList?.forEach {
                            it.isSelect = true
                        }
                        filtrate?.bjAndJcList?.forEach {
                            it.isSelect = true
                        }
                        // Order matters here: applyFilterSelection sets jcType from the incoming
                        // filter, and selectTab then shows that tab.
                        applyFilterSelection()
                        selectTab(jcType)
                    }
                }

                override fun onFailureMessage(message: String?) {
                    if (UserUtil.isFragmentInvalid(this@MatchFilterFragment)) {
                        return
                    }
                    // This also sets loadStatus to 1, so until a load succeeds an empty tab in
                    // selectTab keeps offering a retry instead of the empty state.
                    updateViewState(1)
                }
            })
    }

    private fun applyFilterSelection() {
        val list = matchFilter?.list
        // Only the list of the tab the previous filter used is narrowed. For example, if that
        // filter held league ids 5 and 9, only those two stay selected in that tab, and the other
        // tabs remain fully selected.
        if (!list.isNullOrEmpty()) {
            val filtrateList = when (matchFilter?.jcType) {
                0 -> filtrate?.allList
                1 -> filtrate?.jcList
                2 -> filtrate?.bjList
                3 -> filtrate?.bjAndJcList
                else -> null
            }
            filtrateList?.forEach { leagueModel ->
                val match = matchFilter?.list?.find { it.leagueId == leagueModel.leagueId }
                leagueModel.isSelect = match != null
            }
        }
        // The tab is restored from the incoming filter even when its league list is empty. It is 0
        // when there is no filter.
        jcType = matchFilter?.jcType ?: 0
    }

    // Status 1 offers a retry action, 2 shows the empty state, 5 shows the list
    private fun updateViewState(status: Int) {
        loadStatus = status
        when (status) {
            1 -> {
                binding.networkView.setState(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    getString(R.string.competition_filter_empty_text),
                    null,
                    ::onRetryClick
                )
                binding.networkView.showState(true)
                binding.recyclerView.visibility = View.GONE
            }
            2 -> {
                binding.networkView.setState(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    getString(R.string.competition_filter_empty_text),
                    null,
                    ::onEmptyClick
                )
                binding.networkView.showState(true)
                binding.recyclerView.visibility = View.GONE
            }
            3 -> {
                binding.networkView.showLoading(true)
                binding.recyclerView.visibility = View.GONE
            }
            // The list state hides the network view entirely instead of calling showState.
            5 -> {
                binding.networkView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun onRetryClick(view: View) {
        FilterTrackReporter.reportRetryClick()
        loadFiltrate()
    }

    /**
     * The empty state's action does nothing.
     */
    private fun onEmptyClick(view: View) {}

    fun refreshSelectionState() {
        val hasUnselected = adapter?.data
            ?.filter { !it.isSelect }
            ?.isNotEmpty()
        // A null result (no adapter or no data) counts as all selected. For example, leagues
        // [selected, unselected] give hasUnselected = true, so allSelected is false.
        allSelected = hasUnselected == null || !hasUnselected
        binding.allOptions.setBackgroundResource(if (allSelected) R.drawable.filter_item_bg_true else R.drawable.filter_item_bg_false)
        binding.allOptions.setTextColor(
            ContextCompat.getColor(
                binding.allOptions.context,
                if (allSelected) R.color.text_red1 else R.color.text4
            )
        )

        val selectedList = adapter?.data?.filter { it.isSelect }
        binding.checkMatchNum.text = (selectedList?.sumOf { it.matchNum } ?: 0).toString()
        // Confirm needs at least one selected league. An empty or null list disables it.
        val enableConfirm = !selectedList.isNullOrEmpty()
        binding.confirm.isEnabled = enableConfirm
    }

    fun selectTab(currentTab: Int) {
        jcType = currentTab
        // There is no ViewPager, so the navigator is told directly which page is selected and that
        // it has scrolled fully onto that page.
        binding.vIncludeMagicIndicator.vMagicIndicator.navigator?.onPageSelected(currentTab)
        binding.vIncludeMagicIndicator.vMagicIndicator.navigator?.onPageScrolled(
            currentTab, 0f, 0
        )
        val list = when (jcType) {
            0 -> filtrate?.allList
            1 -> filtrate?.jcList
            2 -> filtrate?.bjList
            3 -> filtrate?.bjAndJcList
            else -> null
        }
        // An empty tab shows the retry view if the last load failed, and the empty state
        // otherwise. This includes the case before any data arrives.
        if (list.isNullOrEmpty()) {
            if (loadStatus == 1) {
                updateViewState(1)
            } else {
                updateViewState(2)
            }
        } else {
            updateViewState(5)
        }
        // The list is assigned after the state change. A null list clears the adapter, and
        // refreshSelectionState then treats it as all selected with confirm disabled.
        adapter?.data = list
        refreshSelectionState()
    }

    /**
     * Only reports tracking. The league's selection flag is not changed here.
     */
    fun onLeagueSelected(selected: Boolean, leagueId: Any?) {
        getSportKey()?.let { sport ->
            FilterTrackReporter.reportLeagueSelect(sport, selected, leagueId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates into the base class's rootLayout and adds the binding through addContentView,
        // then returns rootLayout rather than binding.root.
        binding = FragmentMatchFilterLayout1Binding.inflate(inflater, rootLayout, false)
        addContentView(binding.root, true)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A close is reported only when leaving without confirming while the activity is
        // finishing, not when only the view is recreated.
        if (!filterApplied && activity?.isFinishing == true) {
            getSportKey()?.let { FilterTrackReporter.reportFilterClose(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Category 0 never loads here, so it keeps the view left by initViews.
        if (mCategory != 0) {
            loadFiltrate()
        }
    }

    companion object Launcher {

        /**
         * A null activity is silently ignored. initPageInfo reads the MatchFilter from this bundle
         * under match_filter.
         */
        fun start(activity: FragmentActivity?, bundle: Bundle) {
            if (activity == null) {
                return
            }
            FragmentContainerActivity.startFragment(
                activity,
                MatchFilterFragment::class.java.name,
                bundle,
            )
        }
    }
}
