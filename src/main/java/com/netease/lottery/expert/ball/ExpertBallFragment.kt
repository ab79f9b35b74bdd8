/*
 * Shows one category's expert list, with a row of category tabs, a league filter (a horizontal
 * strip plus a four-column panel), and a side letter index with sticky headers for indexed lists.
 * Tab clicks, redirect events, pull-to-refresh and resume all drive the view model through
 * selectCategory and by writing a new IndexModel to indexFlow. Lists from expertListLiveData go
 * through handleExpertList and may get a trust header before submitList; each tab's saved scroll
 * position is then restored. The isLeagueScrolling flag stops programmatic scrolls from changing
 * the selected league, and is cleared 300 ms later. onCreateView must set category before
 * onViewCreated runs initViews, initObservers and the first category load.
 */
package com.netease.lottery.expert.ball

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.LayoutExpertBallBinding
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.main.MainActivity
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.model.PageState
import com.netease.lottery.model.TrustHeaderModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.DividerItemDecoration
import com.netease.lottery.widget.indexlib.suspension.SuspensionDecoration
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import app.analytics2.GalaxyTracker

class ExpertBallFragment : LazyLoadBaseFragment() {
    companion object {
        // 带索引条的列表类型
        private const val INDEXED_MODEL_TYPE = 8
    }
    /**
     * The sticky-header decoration now on expertRv, kept so handleExpertList can remove it before
     * adding a new one; null until the first indexed list arrives.
     */
    private var suspensionDecoration: SuspensionDecoration? = null
    /**
     * The last list from expertListLiveData, as delivered and before any trust header is added;
     * the scroll listener, the league click handler and findPreviousLeaguePosition look items up
     * in it by list position.
     */
    private var expertList: List<ExpertAllInfo>? = null
    private lateinit var binding: LayoutExpertBallBinding
    /**
     * Built lazily from category, as ballAdapter is, so neither may be touched before onCreateView
     * assigns category; an earlier access would freeze the default 1 into it.
     */
    private val viewModel: ExpertBallVM by lazy { ExpertBallVM(category) }
    /**
     * 1 is reported as "football" and any other value as "basketball"; it is restored from saved
     * state or arguments in onCreateView and written back in onSaveInstanceState.
     */
    private var category = 1
    private val categoryAdapter by lazy { ExpertCategoryAdapter() }
    private val ballAdapter by lazy { ExpertBallAdapter(this, category) }
    /**
     * One instance shared by expertRv and the index bar, so letter taps and scroll tracking use
     * the same positions.
     */
    private val layoutManager by lazy { LinearLayoutManager(context) }
    private val leagueAdapter by lazy { ExpertLeagueAdapter() }
    /**
     * A single lazy instance, so the list observer can remove the exact decoration it added
     * earlier before deciding whether to add it again.
     */
    private val dividerDecoration by lazy {
        DividerItemDecoration(
            context, RecyclerView.VERTICAL,
            R.color.transverse_line,
            DeviceUtil.dpToPx(context, 0.7f), dpToPxInt(67), dpToPxInt(20), false
        )
    }
    /**
     * On every scroll, stores the first visible position and its top offset on the current tab
     * (tab 0 when index is null) and updates the index bar letter. Unless isLeagueScrolling is
     * set, it also selects the league of the nearest item at or above that position that has a
     * leagueMatchId. Example: if item 12 is first visible and item 9 is the closest earlier item
     * with a league id, item 9's league is selected.
     */
    private val scrollListener by lazy {
        object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 记录滚动位置
                val firstItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                // The list observer reads defaultPosition back through categoryLiveData to restore
                // this tab's scroll after a new list is submitted.
                categoryAdapter.data.getOrNull(viewModel.indexFlow.value.index ?: 0)?.apply { defaultPosition = firstItemPosition }

                // 获取第一个可见Item的顶部偏移量
                val firstView = layoutManager.findViewByPosition(firstItemPosition) // 获取第一个可见 项
                // firstView is null when the item is not laid out, so a null offset can be stored
                // here.
                categoryAdapter.data.getOrNull(viewModel.indexFlow.value.index ?: 0)?.apply { defaultPositionOffset = firstView?.top }
                binding.indexBar.setCurrentText(expertList?.getOrNull(firstItemPosition)?.baseIndexTag)
                // Programmatic jumps from onLeagueClick or the scroll restore set the flag, so the
                // selection just made is not overwritten by one derived from scrolling.
                if (isLeagueScrolling) return  // 只在非点击触发的滚动时更新联赛筛选

                // 根据首个可见项更新联赛筛选
                expertList?.getOrNull(
                    findPreviousLeaguePosition(firstItemPosition)
                )?.run {
                    // The strip is scrolled only when updateSelectedLeagueId returns true; it is
                    // moved to the first leagueExperts entry with that id, and skipped if there is
                    // none.
                    leagueMatchId?.takeIf { id -> leagueAdapter.updateSelectedLeagueId(id) }?.let {
                        val experts = viewModel.leagueExperts
                        val index =
                            experts.indexOf(
                                experts.firstOrNull { expert -> expert?.leagueMatchId == it }
                            )
                        if (index >= 0) {
                            binding.leagueFilter1Rv.scrollToPosition(index)
                        }
                    }
                }
            }
        }
    }
    /**
     * Set during programmatic list scrolls and cleared 300 ms later by a posted runnable; it only
     * gates the league update in scrollListener.
     */
    private var isLeagueScrolling = false

    //region -------------------- 数据观察 --------------------
    /**
     * 双观察（Activity级 + ViewModel级）：
     * - Activity级观察：跳转事件通知
     * - ViewModel级观察：数据加载状态更新
     */
    private val pageStateObserver = Observer<PageState> { state ->
        when (state.networkState) {
            0 -> {
                binding.networkView.showLoadingView(true)
                binding.expertRv.visibility = View.GONE
            }
            1, 2 -> {
                // States 1 and 2 are rendered identically here, with a no-op callback passed last.
                binding.networkView.setErrorView(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) {}
                binding.networkView.showErrorView(true)
                binding.expertRv.visibility = View.GONE
            }
            3 -> {
                binding.networkView.showLoadingView(true)
                binding.expertRv.visibility = View.GONE
            }
            5 -> {
                binding.networkView.visibility = View.GONE
                binding.expertRv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps a redirect type to a tab position, and each type applies to only one category: 108, 125
     * and 2005 apply when category is 1, 2006 when it is 2. For example, 125 on category 1 selects
     * tab 5. Unlike onCategoryClick, it sends no analytics and always passes false as the second
     * IndexModel argument.
     */
    private val redirectObserver = Observer<MessageRedirectPageEvent> { event ->
        when (event.redirectType) {
            108 -> {
                if (category != 1) return@Observer
                viewModel.selectCategory(4)
                viewModel.indexFlow.value = IndexModel(4, false)
            }
            125 -> {
                if (category != 1) return@Observer
                viewModel.selectCategory(5)
                viewModel.indexFlow.value = IndexModel(5, false)
            }
            2006 -> {
                if (category != 2) return@Observer
                viewModel.selectCategory(4)
                viewModel.indexFlow.value = IndexModel(4, false)
            }
            2005 -> {
                if (category != 1) return@Observer
                viewModel.selectCategory(8)
                viewModel.indexFlow.value = IndexModel(8, false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        (activity as? MainActivity)?.redirectLiveData?.observe(
            viewLifecycleOwner,
            redirectObserver
        )

        viewModel.pageState.observe(viewLifecycleOwner, pageStateObserver)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // every new indexFlow value (tab change, refresh, resume) closes the expanded league
        // panel.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.indexFlow.collect {
                LogUtil.log("index", "value: ${it.index}")
                binding.leagueFilter2.visibility = View.GONE
            }
        }
        // Used only in the log line below, to print the isChoose of the tab at position 1.
        val allExpertList = 1
        viewModel.categoryLiveData.observe(
            viewLifecycleOwner
        ) {
            LogUtil.log("basketball Adapter", "all: ${viewModel.categoryLiveData.value?.getOrNull(allExpertList)?.isChoose}")
            // Redraws every tab so the new selection state shows.
            categoryAdapter.notifyDataSetChanged()
        }
        //观察列表数据
        viewModel.expertListLiveData.observe(
            viewLifecycleOwner
        ) { list ->
            val selectedLeague = leagueAdapter.selectedLeagueId
            var finalList: List<BaseListModel?>? = handleExpertList(list)
            val index = viewModel.indexFlow.value.index
            // The recent-hot tab is position 7 for category 1 and 5 otherwise. It gets a
            // TrustHeaderModel at row 0, so 20 experts become 21 rows.
            val isRecentHot = if (category == 1) {
                index == 7
            } else {
                index == 5
            }
            if (isRecentHot) {
                finalList = ArrayList<BaseListModel?>().apply {
                    add(TrustHeaderModel("*本榜单聚焦用户信任度,不关联成绩"))
                    finalList?.let { addAll(it) }
                }
            }
            // Runs once the new list is applied: it ends the refresh animation, then jumps to this
            // tab's saved position and offset (0 and 0 if none are saved), so returning to a tab
            // restores where it was.
            ballAdapter.submitList(finalList) {
                binding.refreshLayout.finishRefresh()
                // 有选中的联赛时，暂停滚动触发的联赛筛选更新
                if (selectedLeague != null) {
                    // The restore jump fires scrollListener, which could select another league;
                    // the flag blocks that, the captured league is reapplied, and the flag is
                    // cleared 300 ms later.
                    isLeagueScrolling = true
                }
                (binding.expertRv.layoutManager as? LinearLayoutManager)?.apply {
                    val position =
                        viewModel.categoryLiveData.value?.getOrNull(viewModel.indexFlow.value.index ?: 0)?.defaultPosition ?: 0
                    val offset =
                        viewModel.categoryLiveData.value?.getOrNull(viewModel.indexFlow.value.index ?: 0)?.defaultPositionOffset ?: 0
                    scrollToPositionWithOffset(position, offset)
                }
                if (selectedLeague != null) {
                    leagueAdapter.updateSelectedLeagueId(selectedLeague)
                    // 延迟重置标记
                    binding.expertRv.postDelayed({
                        isLeagueScrolling = false
                    }, 300)
                }
            }
            expertList = list

            // 检查是否需要显示联赛筛选
            val index2 = viewModel.indexFlow.value.index
            // The league strip shows only on tab 3, and only when leagueExperts is not empty.
            if (index2 == null || index2 != 3 || viewModel.leagueExperts.isEmpty()) {
                binding.leagueFilter1.visibility = View.GONE
            } else {
                binding.leagueFilter1.visibility = View.VISIBLE
            }
            // Removed first so repeated list emissions never stack the divider. Category 1 skips
            // it on tabs 3 and 7, and other categories skip it on tab 5. For example, category 1
            // on tab 3 gets no divider.
            binding.expertRv.removeItemDecoration(dividerDecoration)
            val index3 = viewModel.indexFlow.value.index
            val shouldAddDivider = if (category == 1) {
                (index3 == null || index3 != 3)
                    &&
                        (index3 == null || index3 != 7)
            } else {
                index3 == null || index3 != 5
            }

            if (shouldAddDivider) {
                binding.expertRv.addItemDecoration(dividerDecoration)
            }

            leagueAdapter.notifyDataSetChanged()
        }
        viewModel.refreshTimeLiveData.observe(
            viewLifecycleOwner
        ) {
            // A refresh-time change redraws every row without submitting a new list.
            ballAdapter.notifyDataSetChanged()
        }
    }
    //endregion

    //region -------------------- 初始化视图 --------------------
    private fun initViews() {
        // 初始化分类列表
        binding.categoryRv.adapter = categoryAdapter
        binding.categoryRv.isNestedScrollingEnabled = false
        // Tabs are loaded here only if categories already exist; later changes reach the adapter
        // through the categoryLiveData observer, which only notifies it.
        viewModel.categoryLiveData.value?.let {
            categoryAdapter.setList(it)
        }
        categoryAdapter.setOnItemClickListener { _, _, position ->
            onCategoryClick(
                position
            )
        }

        // 初始化专家球列表
        binding.expertRv.run {
            layoutManager = this@ExpertBallFragment.layoutManager
            adapter = ballAdapter
            // With no item animator, submitted lists and notify calls redraw without change
            // animations.
            itemAnimator = null
            addOnScrollListener(scrollListener)
        }

        // 初始化联赛筛选区域
        leagueAdapter.setList(viewModel.leagueExperts)
        leagueAdapter.setOnItemClickListener { _, _, position ->
            onLeagueClick(
                position
            )
        }
        // The strip and the grid panel below share one leagueAdapter, so a selection made in
        // either shows in both.
        binding.leagueFilter1Rv.adapter = leagueAdapter
        binding.leagueFilter1Rv.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.leagueFilter2Rv.adapter = leagueAdapter
        binding.leagueFilter2Rv.layoutManager = GridLayoutManager(context, 4)

        // 绑定交互事件
        binding.expandFilter.setOnClickListener { showFilterPanel(it) }
        binding.closeFilter.setOnClickListener { hideFilterPanel(it) }
        binding.filterShadow.setOnClickListener { hideFilterPanelOnClick(it) }
        //右边索引条
        binding.indexBar.run {
            // The source data is expertList, which is still null on first setup; handleExpertList
            // later supplies the real data for indexed lists.
            setSideBarDialog(binding.sideBarHint)
                .setSideBarVisible(true)
                .setLayoutManager(this@ExpertBallFragment.layoutManager)
                .setSourceData(expertList)
        }
        // 初始化刷新控件
        binding.refreshLayout.setEnableLoadMore(false)
        // Load-more is off, so pull-to-refresh is the only manual reload.
        binding.refreshLayout.setOnRefreshListener(::onRefresh)

    }


    //endregion

    //region -------------------- 交互事件处理 --------------------
    private fun showFilterPanel(v: View) {
                // The panel is redrawn when opened so it shows the current selection.
                binding.leagueFilter2.visibility = View.VISIBLE
                leagueAdapter.notifyDataSetChanged()
    }

    private fun hideFilterPanel(v: View) {
        binding.leagueFilter2.visibility = View.GONE
    }

    /**
     * Tapping the shadow behind the panel closes it the same way as the close button.
     */
    private fun hideFilterPanelOnClick(v: View) {
        binding.leagueFilter2.visibility = View.GONE
    }
    private fun onRefresh(it: RefreshLayout) {
        GalaxyTracker.logEvent("list", "专家")
        ExpertEventReporter.pullRefreshExpert()
        // The new timestamp makes this value differ from the current one even when the tab is
        // unchanged, so collectors see a new emission.
        viewModel.indexFlow.value = viewModel.indexFlow.value.copy(isRefresh = true, time = System.currentTimeMillis())
    }

    private fun onCategoryClick(position: Int) {
        // A tap on the tab already selected does nothing: no analytics and no reload.
        if (position != viewModel.indexFlow.value.index){

            val str = if (category == 1) "football" else "basketball"
            ExpertEventReporter.selectCategory(
                viewModel.categoryLiveData.value?.getOrNull(position)?.str, str
            )
            if (category == 1){
                when(viewModel.categoryLiveData.value?.getOrNull(position)?.str){
                    "日红人榜" -> GalaxyTracker.logEvent("Column", "足球::日红人榜")
                    "周人气榜" -> GalaxyTracker.logEvent("Column", "足球::周人气榜")
                    "周盈利榜" -> GalaxyTracker.logEvent("Column", "足球::周盈利榜")
                    "全部专家" ->   GalaxyTracker.logEvent("Column", "足球::全部专家")
                    "纯享专家" ->   GalaxyTracker.logEvent("Column", "足球::纯享专家")
                    "私享专家" ->   GalaxyTracker.logEvent("Column", "足球::私享专家")
                    "直播专家" -> GalaxyTracker.logEvent("Column", "足球::直播专家")
                }
            }else{
                when(viewModel.categoryLiveData.value?.getOrNull(position)?.str){
                    "全部专家" ->   GalaxyTracker.logEvent("Column", "篮球::全部专家")
                    "周人气榜" -> GalaxyTracker.logEvent("Column", "篮球::周人气榜")
                    "直播专家" -> GalaxyTracker.logEvent("Column", "篮球::直播专家")
                    "纯享专家" ->   GalaxyTracker.logEvent("Column", "篮球::纯享专家")
                    "私享专家" ->   GalaxyTracker.logEvent("Column", "篮球::私享专家")
                }
            }

            // The second IndexModel argument is true for tabs 4–6 when category is 1 and tabs 1–3
            // otherwise; onFragmentResume re-emits those same tabs as refreshes.
            viewModel.selectCategory(position)
            if (category == 1){
                if (position == 4 || position == 5 || position == 6){
                    viewModel.indexFlow.value = IndexModel(position, true)
                }else{
                    viewModel.indexFlow.value = IndexModel(position, false)
                }
            }else{
                if (position == 1 || position == 2 || position == 3){
                    viewModel.indexFlow.value = IndexModel(position, true)
                }else{
                    viewModel.indexFlow.value = IndexModel(position, false)
                }
            }
        }
    }

    /**
     * Selects the league, jumps the list to the first expert with that league id at offset 0, and
     * scrolls the strip to the matching chip. When no expert matches, indexOfFirst returns -1 and
     * the list stays put; when expertList is null, index falls back to 0.
     */
    private fun onLeagueClick(position: Int) {
        val leagueMatchId = viewModel.leagueExperts.getOrNull(position)?.leagueMatchId
        val leagueName = viewModel.leagueExperts.getOrNull(position)?.leagueMatchName
        ExpertEventReporter.clickLeagueFilter(leagueName, leagueMatchId)
        // Set before the jump so scrollListener does not pick a league from the intermediate
        // position.
        isLeagueScrolling = true
        leagueAdapter.updateSelectedLeagueId(leagueMatchId)
        val index = expertList?.indexOfFirst { it?.leagueMatchId == leagueMatchId } ?: 0
        if (index >= 0) {
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
        val experts = viewModel.leagueExperts
        val leagueIndex =
            experts.indexOf(experts.firstOrNull { expert -> expert?.leagueMatchId == leagueMatchId })
        if (leagueIndex >= 0) {
            binding.leagueFilter1Rv.scrollToPosition(leagueIndex)
        }
        //延迟重置标记
        binding.expertRv.postDelayed({
            resetLeagueScroll()
        }, 300)
    }

    private fun resetLeagueScroll() {
        isLeagueScrolling = false
    }
    //endregion

    //region -------------------- 工具方法 --------------------
    private fun handleExpertList(list: List<ExpertAllInfo?>?): List<ExpertAllInfo?>? {
        // A list is treated as indexed only when its first element has modelType 8; a null first
        // element counts as 0, so that list is not indexed.
        val isSeasonBoard = (list?.getOrNull(0)?.modelType ?: 0) == INDEXED_MODEL_TYPE
        return if (isSeasonBoard) {
            // Nulls are dropped for the index bar and sticky headers; the filtered list is
            // returned unless it is empty, in which case the original is returned.
            val firstExecution = mutableListOf<ExpertAllInfo>()
            list?.forEach { value ->
                value?.let(firstExecution::add)
            }
            binding.indexBar.setSideBarVisible(true).setSourceData(firstExecution)
                .invalidate()


            // 只删除之前的装饰（如果不存在，忽略删除）
            suspensionDecoration?.takeIf { it != null }?.let {
                // Removing the previous decoration first keeps a single SuspensionDecoration on
                // the list across repeated emissions.
                binding.expertRv.removeItemDecoration(
                    it
                )
            }
            SuspensionDecoration(activity, firstExecution).apply {
                setData(firstExecution)
                binding.expertRv.addItemDecoration(this)
                suspensionDecoration = this
            }
            binding.indexBar.visibility = View.VISIBLE
            if (firstExecution.size > 0) firstExecution else list
        } else {
            suspensionDecoration?.takeIf { it != null }?.let {
                binding.expertRv.removeItemDecoration(
                    it
                )
            }
            // Non-indexed lists hide the index bar and lose their sticky headers.
            binding.indexBar.visibility = View.GONE
            list
        }
    }

    /**
     * Walks backward from start, including start itself, and returns the first position whose item
     * has a leagueMatchId. For example, with ids only at 0 and 9, a start of 12 returns 9. A start
     * of -1 (no visible item) skips the loop and returns -1, and getOrNull then yields null.
     */
    private fun findPreviousLeaguePosition(start: Int): Int {
        // 从当前 position 向前查找最近的联赛头
        for (i in start downTo 0) {
            if (expertList?.getOrNull(i)?.leagueMatchId != null) {
                return i
            }
        }
        return -1 // 如果未找到，返回 -1
    }
    //endregion

    //region -------------------- 生命周期方法 --------------------
    // 创建视图的时候
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //视图初始化
        binding = LayoutExpertBallBinding.inflate(inflater, container, false)
        // 1. 从 savedInstanceState 获取数据
        category = savedInstanceState?.getInt("expert_ball_list_category")
            ?: arguments?.getInt("expert_ball_list_category") ?: 1
        return binding.root
    }

    /**
     * Tabs marked true in onCategoryClick (4–6 when category is 1, 1–3 otherwise) are re-emitted
     * as a refresh each time the fragment resumes; other tabs are left as they are.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        if (category == 1) {
            val index = viewModel.indexFlow.value.index
            if ((index == 4 || index == 5 || index == 6)){
                viewModel.indexFlow.value = viewModel.indexFlow.value.copy(isRefresh = true, time = System.currentTimeMillis())
            }
        }else{
            val index = viewModel.indexFlow.value.index
            if ((index == 1 || index == 2 || index == 3)){
                viewModel.indexFlow.value = viewModel.indexFlow.value.copy(isRefresh = true, time = System.currentTimeMillis())
            }
        }
    }

    /**
     * Saved under the same key onCreateView reads, so a recreated fragment keeps its category.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 2. 将数据存入 outState
        outState.putInt("expert_ball_list_category", category)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Views are set up first so the adapters exist, then the observers attach, and only then
        // are categories loaded and tab 0 emitted, so the first values reach ready observers.
        initObservers()
        viewModel.initCategories(0)
        viewModel.indexFlow.value = IndexModel(0, false)
    }

    //endregion
}
