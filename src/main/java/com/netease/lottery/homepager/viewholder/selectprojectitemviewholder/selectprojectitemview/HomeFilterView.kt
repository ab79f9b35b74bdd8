/*
 * Provides the home feed's filter bar: a row of tabs that can drop down a grid panel of league or
 * news-category choices, and report the chosen filter to listeners. Tab taps only report the type
 * through OnFilterClickListener; the panel opens, loads or closes only when the owner calls
 * selectFilter or loadAndShow. Football and basketball choices come from a network call kept in
 * mLeagueCall. News choices come from the list given to setInformationFilterList. All paths share
 * mFilterList and the per-type saved indices, and each one ends in a listener callback plus
 * hide(), which resets the tab colours from mTabIndex (set by updateTabs) and clears the arrow and
 * panel state.
 */
package com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.selectprojectitemview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import app.analytics2.GalaxyTracker

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.PageInfo
import com.netease.lottery.databinding.ViewFilterLayoutBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiFilterLeague
import com.netease.lottery.model.ArticleFilterVo
import com.netease.lottery.model.FilterEntity
import com.netease.lottery.model.FilterLeague
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

import app.analytics.EventReporter

import retrofit2.Call

/**
 * 首页筛选
 */
class HomeFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * inflate with this as the root attaches the layout to this LinearLayout and returns this view
     * itself, so the binding below is built on the widget's own children.
     */
    private val rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.view_filter_layout, this)
    /**
     * Binding is created lazily on first use, which happens in init through initView, after
     * rootView has been inflated.
     */
    private val mBinding: ViewFilterLayoutBinding by lazy {
        ViewFilterLayoutBinding.bind(rootView)
    }

    /**
     * True from showPanel until hide; a tab's own selection toggle and the animations read this
     * flag.
     */
    private var mFilterVisible = false
    /**
     * Measured height of contentLayout, set on the first layout after the panel is shown; 0 means
     * not yet measured, and then hide() skips the slide-up animation.
     */
    private var mContentHeight = 0
    private var mFilterEntity: FilterLeague? = null
    private var mFilterAdapter: FilterAdapter? = null
    /**
     * Type whose panel is open, or -1 when none; showPanel uses the old value to rotate its arrow
     * back before replacing it.
     */
    private var mFilterType = -1
    /**
     * Tab index from updateTabs, compared against the TYPE_ constants; the default 1 is TYPE_ALL,
     * so the "all" tab is highlighted until the owner says otherwise.
     */
    private var mTabIndex = 1
    /**
     * Type of the tab last tapped, or -1; hide() rotates its arrow back and then clears it.
     */
    private var mCallItem = -1
    /**
     * Entries shown in the grid for the current load; cleared at the start of every loadLeagues
     * and refilled from either the league response or the news list.
     */
    private val mFilterList: MutableList<FilterEntity> = mutableListOf()
    /**
     * News filter items from setInformationFilterList; they are copied into
     * mCurrentInformationFilterList when the news grid is built.
     */
    private var mInformationFilterList: List<ArticleFilterVo> = emptyList()

    // 当前面板展示的资讯筛选项
    private var mCurrentInformationFilterList: List<ArticleFilterVo> = emptyList()

    /**
     * Last chosen grid position per type, or -1 for none; restoreSelection reuses it and falls
     * back to 0 when it is out of range.
     */
    private var mFootballSelectIndex: Int = -1
    private var mBasketballSelectIndex: Int = -1
    private var mInformationSelectIndex: Int = -1

    /**
     * The in-flight league request; callbacks compare against it by identity so only the latest
     * call can change the view.
     */
    private var mLeagueCall: Call<ApiFilterLeague>? = null

    /**
     * When null, tab taps skip the EventReporter entry event but still log the other analytics
     * events.
     */
    private var mPageInfo: PageInfo? = null
    private var mOnFilterClickListener: OnFilterClickListener? = null

    private var mOnItemFootballClickListener: OnFootballClickListener? = null
    private var mOnItemAllClickListener: OnAllItemClickListener? = null
    private var mOnItemMediaClickListener: OnMediaClickListener? = null
    private var mOnItemBasketBallClickListener: OnBasketballClickListener? = null
    private var mOnItemFollowExpertClickListener: OnFollowExpertClickListener? = null
    private var mOnItemInformationClickListener: OnInformationClickListener? = null

    /**
     * Notified when a type ends with no entries; the selected index for that type is cleared
     * first.
     */
    private var mOnFilterEmptyListener: OnFilterEmptyListener? = null
    private var mOnFilterLoadFailureListener: OnFilterLoadFailureListener? = null

    init {
        initView()
    }

    private fun initView() {
        initVisibility()
        initListener()
    }

    private fun initListener() {
        mBinding.vFootballLayout.setOnClickListener(this)
        mBinding.vAllLayout.setOnClickListener(this)
        mBinding.vBasketballLayout.setOnClickListener(this)
        mBinding.vWinningColoursLayout.setOnClickListener(this)
        mBinding.vMaskBG.setOnClickListener(this)
        // Empty handler so taps on the tab row are consumed rather than passed to views behind it.
        mBinding.headLayout.setOnClickListener { }
        // Returning true consumes touches on the panel that no child handles, so they are not
        // passed to whatever lies behind it.
        mBinding.contentLayout.setOnTouchListener { _: View?, _: MotionEvent? -> true }
        mBinding.vMyFollowExpertLayout.setOnClickListener(this)
        mBinding.vInformationLayout.setOnClickListener(this)
    }

    private fun initVisibility() {
        mBinding.vMaskBG.visibility = View.GONE
        mBinding.contentLayout.visibility = View.GONE
        mBinding.vWinningColoursLayout.visibility = View.VISIBLE
        // The news tab is shown only when the stored switch is exactly "1"; a missing value
        // defaults to "0" and hides it.
        val hasInformation =
            SpUtil.getString(UserUtil.KEY_INFORMATION_FILTER_SWITCH, "0")
        if (hasInformation == "1") {
            mBinding.vInformationLayout.visibility = View.VISIBLE
        } else {
            mBinding.vInformationLayout.visibility = View.GONE
        }
    }


    /**
     * Each tab logs analytics, records mCallItem and forwards its type to mOnFilterClickListener;
     * nothing here opens the panel. Only the mask tap acts directly, cancelling any pending league
     * load and closing the panel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.vAllLayout -> {
                mPageInfo?.let {
                    EventReporter.sendEntryEventWithExtras(
                        it,
                        null,
                        null,
                        "全部",
                        "精选方案区域"
                    )
                }
                GalaxyTracker.logEvent("IndexV2", "信息流全部")
                HomeEventTracker.switchFilter("all")
                // Kept so hide() can rotate this tab's arrow back even if the panel was opened for
                // another type.
                mCallItem = TYPE_ALL
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener!!.onFilterClick(TYPE_ALL)
                }
            }

            R.id.vBasketballLayout -> {
                mPageInfo?.let {
                    EventReporter.sendEntryEventWithExtras(
                        it,
                        null,
                        null,
                        "优惠",
                        "精选方案区域"
                    )
                }
                GalaxyTracker.logEvent("IndexV2", "信息流篮球筛选")
                HomeEventTracker.switchFilter("basketball")
                mCallItem = TYPE_BASKETBALL
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener!!.onFilterClick(TYPE_BASKETBALL)
                }
            }

            R.id.vFootballLayout -> {
                mPageInfo?.let {
                    EventReporter.sendEntryEventWithExtras(
                        it,
                        null,
                        null,
                        "联赛",
                        "精选方案区域"
                    )
                }
                GalaxyTracker.logEvent("IndexV2", "信息流足球筛选")
                HomeEventTracker.switchFilter("football")
                mCallItem = TYPE_FOOTBALL
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener!!.onFilterClick(TYPE_FOOTBALL)
                }
            }

            // Unlike the other tabs, the news tab sends no EventReporter entry event.
            R.id.vInformationLayout -> {
                GalaxyTracker.logEvent("IndexV2", "信息流资讯筛选")
                HomeEventTracker.switchFilter("media")
                mCallItem = TYPE_INFORMATION
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener!!.onFilterClick(TYPE_INFORMATION)
                }
            }

            // A mask tap also cancels a pending load, so a late response cannot reopen or
            // auto-select after the user dismissed it.
            R.id.vMaskBG -> {
                cancelLeagueCall()
                hide()
            }

            R.id.vMyFollowExpertLayout -> {
                mPageInfo?.let {
                    EventReporter.sendEntryEventWithExtras(
                        it,
                        null,
                        null,
                        "关注专家",
                        "精选方案区域"
                    )
                }
                GalaxyTracker.logEvent("IndexV2", "信息流关注专家筛选")
                HomeEventTracker.switchFilter("followed_expert")
                mCallItem = TYPE_MY_FOLLOW_EXPERT
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener!!.onFilterClick(TYPE_MY_FOLLOW_EXPERT)
                }
            }

            R.id.vWinningColoursLayout -> {
                mPageInfo?.let {
                    EventReporter.sendEntryEventWithExtras(
                        it,
                        null,
                        null,
                        "优惠",
                        "精选方案区域"
                    )
                }
                GalaxyTracker.logEvent("IndexV2", "信息流9/14场筛选")
                HomeEventTracker.switchFilter("anynine")
                mCallItem = TYPE_WINNING_COLOURS
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener!!.onFilterClick(
                        TYPE_WINNING_COLOURS
                    )
                }
            }
        }
    }

    /**
     * 设置资讯列表数据
     */
    fun setInformationFilterList(filterList: List<ArticleFilterVo>?) {
        // toList makes a separate copy, so later changes to the caller's list do not affect the
        // grid; null becomes an empty list.
        mInformationFilterList = filterList?.toList() ?: emptyList()
    }

    /**
     * 设置分割线显示
     */
    fun setLineVisibility(visibility: Int) {
        mBinding.line.visibility = visibility
    }

    /**
     * Rebuilds the grid for football, basketball or news. With autoSave false the panel opens for
     * the user to choose; with autoSave true the saved choice is reported directly through
     * restoreSelection, without showing the panel.
     */
    private fun loadLeagues(type: Int, autoSave: Boolean = false) {
        mBinding.leagueGrid.visibility = View.GONE

        // Clearing and cancelling first means an earlier request can no longer append entries or
        // show its panel over this one.
        mFilterList.clear()
        cancelLeagueCall()

        // News items are already held locally, so this type never makes a network call.
        if (type == TYPE_INFORMATION) {
            setInformationAdapter(autoSave)
            return
        }

        // 联赛筛选
        val request = RetrofitClient.apiService.getFilterLeague().also { mLeagueCall = it }
        // Each callback first checks that mLeagueCall is still this request, so a response that
        // arrives after cancelLeagueCall or a newer load is ignored.
        request.enqueue(object : BaseCallback<ApiFilterLeague>() {
            override fun onFailureDetail(code: Int, msg: String?) {
                if (mLeagueCall !== request) return
                mLeagueCall = null
                mBinding.leagueGrid.visibility = View.GONE
                // A failCode gets the generic network-error string; any other code shows the
                // server message as is.
                if (code == ErrorCodes.failCode) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    ToastHelper.showToast(msg)
                }
                // The failure listener is told whether this was an automatic restore, so the owner
                // can react differently from a user tap.
                mOnFilterLoadFailureListener?.onFilterLoadFailure(type, autoSave)
                hide()
            }

            override fun onSuccess(result: ApiFilterLeague?) {
                if (mLeagueCall !== request) return
                mLeagueCall = null
                // A response with no data counts as empty: the saved index is cleared, the empty
                // listener is told, and the panel closes.
                val entity = result?.data
                if (entity == null) {
                    notifyEmpty(type)
                    return
                }
                mFilterEntity = entity
                // Each non-empty list gets a synthetic entry with -1 at position 0, labelled 全部篮球
                // or 全部足球. With three leagues the grid then has four entries, and index 0 is
                // always this entry, which is what restoreSelection falls back to.
                val bachelorLeague =
                    FilterEntity(2, -1, "全部篮球")
                val fullLeague = FilterEntity(
                    1,
                    -1,
                    "全部足球"
                )
                // An empty or missing list gets no synthetic entry, so it stays empty and reaches
                // notifyEmpty below.
                if (mFilterEntity!!.soccerLeagueList != null && !mFilterEntity!!.soccerLeagueList.isNullOrEmpty() == true) {
                    mFilterEntity!!.soccerLeagueList!!.add(0, fullLeague)
                }
                if (mFilterEntity!!.basketballLeagueList != null && !mFilterEntity!!.basketballLeagueList.isNullOrEmpty() == true) {
                    mFilterEntity!!.basketballLeagueList!!.add(0, bachelorLeague)
                }
                // Only the list for the requested type is copied into mFilterList, and the adapter
                // starts with that type's saved index.
                when (type) {
                    TYPE_FOOTBALL -> {
                        mFilterEntity!!.soccerLeagueList?.let { mFilterList.addAll(it) }
                        mFilterAdapter = FilterAdapter(
                            context,
                            mFilterList,
                            mFootballSelectIndex
                        )
                    }

                    TYPE_BASKETBALL -> {
                        mFilterEntity!!.basketballLeagueList?.let { mFilterList.addAll(it) }
                        mFilterAdapter = FilterAdapter(
                            context,
                            mFilterList,
                            mBasketballSelectIndex
                        )
                    }
                }
                // Covers a type whose list was missing or empty in the response.
                if (mFilterList.isEmpty()) {
                    notifyEmpty(type)
                    return
                }
                mBinding.leagueGrid.setAdapter(mFilterAdapter)
                // A grid tap is a user choice (auto false), so it is logged, saved and reported
                // before the panel closes.
                mFilterAdapter?.setOnItemClickListener(object :
                    FilterAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, filterEntity: FilterEntity) {
                        notifySelected(type, position, filterEntity, false)
                    }
                })
                // With autoSave the saved entry is reported at once and the panel is not shown;
                // otherwise the panel opens for the user to choose.
                if (autoSave) {
                    restoreSelection(type)
                } else {
                    showPanel(type)
                }
            }

            // Cancelled or superseded calls skip the base failure handling entirely, so cancelling
            // a load produces neither a toast nor a failure callback from here.
            override fun onFailure(call: Call<ApiFilterLeague>, t: Throwable) {
                if (!call.isCanceled && mLeagueCall === request) {
                    super.onFailure(call, t)
                }
            }
        })
    }

    /**
     * 记录选中下标并通知外部，然后关闭面板。
     */
    private fun notifySelected(type: Int, position: Int, entity: FilterEntity, auto: Boolean) {
        // The index is saved only when a listener for that type is set; with no listener the
        // choice is dropped, but hide() still runs at the end.
        when (type) {
            TYPE_FOOTBALL -> {
                if (mOnItemFootballClickListener != null) {
                    mFootballSelectIndex = position
                    if (!auto) {
                        GalaxyTracker.logEvent("index", "方案筛选“足球”")
                    }
                    mOnItemFootballClickListener!!.onFootballClick(type, entity, auto)
                }
            }

            TYPE_BASKETBALL -> {
                if (mOnItemBasketBallClickListener != null) {
                    mBasketballSelectIndex = position
                    if (!auto) {
                        GalaxyTracker.logEvent("index", "方案筛选“篮球”")
                    }
                    mOnItemBasketBallClickListener!!.onBasketballClick(type, entity, auto)
                }
            }

            TYPE_INFORMATION -> {
                // The news item is looked up by the same position in
                // mCurrentInformationFilterList, which lines up with mFilterList because
                // setInformationAdapter builds one from the other in order; an out-of-range
                // position yields null and nothing is reported.
                val informationEntity = mCurrentInformationFilterList.getOrNull(position)
                if (mOnItemInformationClickListener != null && informationEntity != null) {
                    mInformationSelectIndex = position
                    if (!auto) {
                        GalaxyTracker.logEvent("index", "信息流资讯筛选")
                    }
                    mOnItemInformationClickListener!!.onInformationClick(type, informationEntity, auto)
                }
            }
        }

        // Every selection, tapped or restored, ends by closing the panel.
        hide()
    }

    /**
     * 根据类型恢复上次保存的筛选项。
     */
    private fun restoreSelection(type: Int) {
        if (mFilterList.isEmpty()) {
            notifyEmpty(type)
            return
        }

        // Any saved index outside mFilterList becomes 0. With a saved -1, or a saved 7 and only
        // five entries, the first entry is chosen, which for football and basketball is the
        // synthetic "all" entry.
        val selectedIndex = when (type) {
            TYPE_FOOTBALL -> mFootballSelectIndex
            TYPE_BASKETBALL -> mBasketballSelectIndex
            TYPE_INFORMATION -> mInformationSelectIndex
            else -> -1
        }.let { index -> if (index in mFilterList.indices) index else 0 }
        val selectedEntity = mFilterList[selectedIndex]

        notifySelected(type, selectedIndex, selectedEntity, true)
    }

    /**
     * 对外提供：加载筛选列表并自动选中上次保存的筛选项
     */
    fun loadAndShow(type: Int) {
        // Any open panel closes first, because the automatic path reports a choice without opening
        // the panel.
        if (mFilterVisible) hide()
        loadLeagues(type, true)
        scrollTabIntoView(type)
    }

    /**
     * 对外提供：选择筛选
     */
    fun selectFilter(type: Int) {
        // Choosing the type whose panel is already open acts as a toggle and closes it.
        if (mFilterVisible && mFilterType == type) {
            cancelLeagueCall()
            hide()
            return
        }
        when (type) {
            TYPE_ALL -> {
                // The "all", 9/14 and followed-expert types need no list, so any pending league
                // load is cancelled before the listener is called.
                cancelLeagueCall()
                setAllAdapter(type)
            }
            TYPE_FOOTBALL,
            TYPE_BASKETBALL,
            TYPE_INFORMATION -> loadLeagues(type)
            TYPE_WINNING_COLOURS -> {
                cancelLeagueCall()
                setMediaAdapter(type)
            }
            TYPE_MY_FOLLOW_EXPERT -> {
                cancelLeagueCall()
                setFollowExpertAdapter(type)
            }
        }
        // Runs for every type, even while the list for that type is still loading.
        scrollTabIntoView(type)
    }

    /**
     * 确保选中的 tab 在横向滚动区域中可见。
     */
    private fun scrollTabIntoView(type: Int) {
        // Unknown types return here without scrolling.
        val targetView = when (type) {
            TYPE_FOOTBALL -> mBinding.vFootballLayout
            TYPE_ALL -> mBinding.vAllLayout
            TYPE_BASKETBALL -> mBinding.vBasketballLayout
            TYPE_WINNING_COLOURS -> mBinding.vWinningColoursLayout
            TYPE_MY_FOLLOW_EXPERT -> mBinding.vMyFollowExpertLayout
            TYPE_INFORMATION -> mBinding.vInformationLayout
            else -> return
        }

        // Posted so the widths are read on a later main-thread turn instead of during the caller.
        // Example: headLayout 900px wide, filterScroll 600px gives maxScrollX 300; a tab at left
        // 450 scrolls to 300, and a tab at left 120 scrolls to 120.
        mBinding.filterScroll.post {
            // The scroll range is the content width minus the visible width; when the content
            // fits, this is negative and is raised to 0, so no scrolling happens.
            val maxScrollX = (mBinding.headLayout.width - mBinding.filterScroll.width)
                .coerceAtLeast(0)
            val targetScrollX = targetView.left.coerceIn(0, maxScrollX)
            mBinding.filterScroll.smoothScrollTo(targetScrollX, 0)
        }
    }

    /**
     * 展开筛选面板，并切换展开箭头和文本颜色。
     */
    private fun showPanel(type: Int) {
        // The slide-in animation runs only when the panel goes from closed to open; switching
        // types while open only swaps the grid and the arrows.
        if (!mFilterVisible) {
            mBinding.vMaskBG.visibility = View.VISIBLE
            mBinding.contentLayout.visibility = View.VISIBLE
            // The height is unknown until contentLayout has been laid out after becoming visible,
            // so the animation waits for the next global layout.
            mBinding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the animation runs a single time per opening rather than
                    // on every later layout.
                    mBinding.contentLayout.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    mContentHeight = mBinding.contentLayout.height
                    // The panel slides down from one full height above its place to 0 over 200 ms,
                    // and mContentHeight is kept for the matching slide-up in hide().
                    val animator = ObjectAnimator.ofFloat(
                        mBinding.contentLayout,
                        "translationY",
                        -mContentHeight.toFloat(),
                        0f
                    )
                    animator.setDuration(200).start()
                }
            })
        }

        // The flag is set before the layout callback runs, so a hide() called in the meantime sees
        // the panel as open.
        mFilterVisible = true
        mBinding.leagueGrid.visibility = View.VISIBLE

        // All tabs are greyed first; only football, basketball and news are then highlighted
        // below, so for the other types every tab stays grey.
        resetAllTabColor()

        // The new arrow turns down before the old type's arrow turns back up; mFilterType must
        // still hold the old type at that point, so it is assigned last.
        expandTab(type)
        collapseTab(mFilterType)
        mFilterType = type

        when (type) {
            TYPE_FOOTBALL -> {
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
            }

            TYPE_ALL -> {

            }

            TYPE_BASKETBALL -> {
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
            }

            TYPE_WINNING_COLOURS -> {

            }

            TYPE_MY_FOLLOW_EXPERT -> {

            }

            TYPE_INFORMATION -> {
                mBinding.informationTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.informationArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
            }
        }
    }

    /**
     * Hiding contentLayout before hide() makes hide() skip its slide-up animation, since that
     * needs the panel to be visible.
     */
    private fun setAllAdapter(type: Int) {
        mBinding.contentLayout.visibility = View.GONE
        mBinding.leagueGrid.visibility = View.GONE
        // 回调外部 项目显示
        if (mOnItemAllClickListener != null) {
            GalaxyTracker.logEvent("index", "方案筛选“全部”")
            mOnItemAllClickListener!!.onAllItemClick(type)
        }
        hide()
    }

    /**
     * 媒体筛选(音视频)
     */
    private fun setMediaAdapter(type: Int) {
        // Like setAllAdapter, this reports only the type, with no list entry, and closes the panel
        // without animation.
        mBinding.contentLayout.visibility = View.GONE
        mBinding.leagueGrid.visibility = View.GONE
        // 回调外部 项目显示
        if (mOnItemMediaClickListener != null) {
            GalaxyTracker.logEvent("index", "方案筛选“音视频”")
            mOnItemMediaClickListener!!.onMediaClick(type)
        }
        hide()
    }

    /**
     * 我关注的专家筛选
     */
    private fun setFollowExpertAdapter(type: Int) {
        // Same pattern as setAllAdapter, for the followed-expert filter.
        mBinding.contentLayout.visibility = View.GONE
        mBinding.leagueGrid.visibility = View.GONE
        // 回调外部 项目显示
        if (mOnItemFollowExpertClickListener != null) {
            GalaxyTracker.logEvent("index", "信息流关注专家筛选")
            mOnItemFollowExpertClickListener!!.onFollowExpertClick(type)
        }
        hide()
    }

    private fun setInformationAdapter(autoSave: Boolean) {
        // A snapshot is kept so notifySelected maps grid positions to the same items even if
        // setInformationFilterList is called again while the panel is open.
        mCurrentInformationFilterList = mInformationFilterList
        mCurrentInformationFilterList.forEach {
            // A missing code becomes 0 and a missing name an empty label, so every news item still
            // gets a grid cell.
            val id = it.code ?: 0L
            val name = it.name ?: ""
            mFilterList.add(FilterEntity(0, id, name))
        }
        if (mFilterList.isEmpty()) {
            notifyEmpty(TYPE_INFORMATION)
            return
        }
        // Unlike the league path, no synthetic "all" entry is added, so index 0 is the first real
        // news item.
        mFilterAdapter = FilterAdapter(context, mFilterList, mInformationSelectIndex)
        mBinding.leagueGrid.setAdapter(mFilterAdapter)
        mFilterAdapter?.setOnItemClickListener(object : FilterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, filterEntity: FilterEntity) {
                notifySelected(TYPE_INFORMATION, position, filterEntity, false)
            }
        })
        // Same branching as the league path: restore and report at once, or open the panel for a
        // choice.
        if (autoSave) {
            restoreSelection(TYPE_INFORMATION)
        } else {
            showPanel(TYPE_INFORMATION)
        }
    }

    /**
     * Clears every saved index, so the next automatic restore picks index 0 for each type; tab
     * colours and panel state are left as they are.
     */
    fun reset() {
        cancelLeagueCall()
        // 清除缓存的选中下标
        mFootballSelectIndex = -1
        mBasketballSelectIndex = -1
        mInformationSelectIndex = -1
    }

    /**
     * Clearing the field as well as cancelling makes any callback still queued for that call fail
     * the identity check.
     */
    private fun cancelLeagueCall() {
        mLeagueCall?.cancel()
        mLeagueCall = null
    }

    /**
     * The other types keep no saved index, so they are ignored.
     */
    private fun clearSelectIndex(type: Int) {
        when (type) {
            TYPE_FOOTBALL -> mFootballSelectIndex = -1
            TYPE_BASKETBALL -> mBasketballSelectIndex = -1
            TYPE_INFORMATION -> mInformationSelectIndex = -1
        }
    }

    /**
     * 当前类型没有筛选项时清除选中下标，通知外部并关闭面板
     */
    private fun notifyEmpty(type: Int) {
        // The index is cleared before the listener is told, so a restore started from within the
        // callback falls back to 0.
        clearSelectIndex(type)
        mOnFilterEmptyListener?.onFilterEmpty(type)
        hide()
    }

    override fun onDetachedFromWindow() {
        // Cancels a pending load so its callbacks cannot act on a view that is no longer attached.
        cancelLeagueCall()
        super.onDetachedFromWindow()
    }

    /**
     * 按当前 tab 恢复颜色并关闭面板
     */
    fun refreshTabColors() {
        // Public form of refreshTabColor; hide() also recolours from mTabIndex, so the panel
        // closes with colours taken from the stored tab.
        refreshTabColor()
        hide()
    }

    /**
     * 设置当前选中 tab 的标题和颜色
     */
    fun updateTabs(index: Int, title: String?) {
        // Stored for refreshTabColor, which restores these colours after any panel closes.
        mTabIndex = index
        // News is reset to grey first and highlighted again only in its own branch; for an index
        // with no branch, only this reset happens and scrollTabIntoView returns without scrolling.
        mBinding.informationTitle.text = "资讯"
        mBinding.informationTitle.setTextColor(context.getColor(R.color.text4))
        mBinding.informationArrow.imageTintList =
            ColorStateList.valueOf(context.getColor(R.color.text4))

        // Each branch highlights one tab in text1 and greys the rest in text4. The passed title
        // replaces the label only for the all, 9/14 and followed-expert tabs; football, basketball
        // and news always keep their fixed labels.
        when (index) {
            TYPE_FOOTBALL -> {
                mBinding.footballTitle.text = "足球"
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))

                mBinding.allTitle.text = "全部"
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.basketballTitle.text = "篮球"
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.winningColoursTitle.text = "9/14"
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))

                mBinding.myFollowExpertTitle.text = "关注"
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_ALL -> {
                // A null title is passed to the TextView as is.
                mBinding.allTitle.text = title
                mBinding.allTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))

                mBinding.footballTitle.text = "足球"
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.basketballTitle.text = "篮球"
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.winningColoursTitle.text = "9/14"
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))

                mBinding.myFollowExpertTitle.text = "关注"
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_BASKETBALL -> {

                mBinding.basketballTitle.text = "篮球"
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))

                mBinding.allTitle.text = "全部"
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.footballTitle.text = "足球"
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.winningColoursTitle.text = "9/14"
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))

                mBinding.myFollowExpertTitle.text = "关注"
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_WINNING_COLOURS -> {

                mBinding.basketballTitle.text = "篮球"
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.allTitle.text = "全部"
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.footballTitle.text = "足球"
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.winningColoursTitle.text = title
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text1))

                mBinding.myFollowExpertTitle.text = "关注"
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_MY_FOLLOW_EXPERT -> {

                mBinding.basketballTitle.text = "篮球"
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.allTitle.text = "全部"
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.footballTitle.text = "足球"
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.winningColoursTitle.text = "9/14"
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))

                mBinding.myFollowExpertTitle.text = title
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text1))
            }

            TYPE_INFORMATION -> {

                mBinding.basketballTitle.text = "篮球"
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.allTitle.text = "全部"
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.footballTitle.text = "足球"
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))

                mBinding.winningColoursTitle.text = "9/14"
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))

                mBinding.myFollowExpertTitle.text = "关注"
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))

                mBinding.informationTitle.text = "资讯"
                mBinding.informationTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.informationArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
            }
        }

        // Scrolls so the tab just marked is visible in the scroll area.
        scrollTabIntoView(index)
    }

    /**
     * 按当前 tab 恢复各个筛选tab的颜色
     */
    private fun refreshTabColor() {
        // Same colour pattern as updateTabs, but keyed by the stored mTabIndex and leaving all
        // labels as they are.
        mBinding.informationTitle.setTextColor(context.getColor(R.color.text4))
        mBinding.informationArrow.imageTintList =
            ColorStateList.valueOf(context.getColor(R.color.text4))

        // An mTabIndex that matches no branch leaves all tabs except news with their current
        // colours.
        when (mTabIndex) {
            TYPE_FOOTBALL -> {
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_ALL -> {
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.allTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_BASKETBALL -> {
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_WINNING_COLOURS -> {
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
            }

            TYPE_MY_FOLLOW_EXPERT -> {
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text1))
            }

            TYPE_INFORMATION -> {
                mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.footballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.allArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.basketballArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text4))
                mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))
                mBinding.informationTitle.setTextColor(context.getColor(R.color.text1))
                mBinding.informationArrow.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.text1))
            }
        }
    }

    /**
     * Only four tabs have an arrow handled here; the 9/14 and followed-expert types, and -1, do
     * nothing.
     */
    private fun collapseTab(index: Int) {
        when (index) {
            TYPE_FOOTBALL -> rotateUp(mBinding.footballArrow)
            TYPE_ALL -> rotateUp(mBinding.allArrow)
            TYPE_BASKETBALL -> rotateUp(mBinding.basketballArrow)
            TYPE_INFORMATION -> rotateUp(mBinding.informationArrow)
            else -> {

            }
        }
    }

    /**
     * Same four tabs as collapseTab; other types have no arrow to turn.
     */
    private fun expandTab(index: Int) {
        when (index) {
            TYPE_FOOTBALL -> rotateDown(mBinding.footballArrow)
            TYPE_ALL -> rotateDown(mBinding.allArrow)
            TYPE_BASKETBALL -> rotateDown(mBinding.basketballArrow)
            TYPE_INFORMATION -> rotateDown(mBinding.informationArrow)
            else -> {

            }
        }
    }

    /**
     * Greys every tab and arrow; the 9/14 and followed-expert tabs have only a title to recolour.
     */
    private fun resetAllTabColor() {
        mBinding.footballTitle.setTextColor(context.getColor(R.color.text4))
        mBinding.footballArrow.imageTintList =
            ColorStateList.valueOf(context.getColor(R.color.text4))

        mBinding.allTitle.setTextColor(context.getColor(R.color.text4))
        mBinding.allArrow.imageTintList =
            ColorStateList.valueOf(context.getColor(R.color.text4))

        mBinding.basketballTitle.setTextColor(context.getColor(R.color.text4))
        mBinding.basketballArrow.imageTintList =
            ColorStateList.valueOf(context.getColor(R.color.text4))

        mBinding.winningColoursTitle.setTextColor(context.getColor(R.color.text4))

        mBinding.myFollowExpertTitle.setTextColor(context.getColor(R.color.text4))

        mBinding.informationTitle.setTextColor(context.getColor(R.color.text4))
        mBinding.informationArrow.imageTintList =
            ColorStateList.valueOf(context.getColor(R.color.text4))
    }

    /**
     * Returns the same flag as isFilterVisible.
     */
    fun isShowingPanel() = mFilterVisible

    /**
     * Safe to call when already closed: arrows are then cleared rather than animated, and the
     * panel is simply kept gone.
     */
    fun hide() {
        val wasVisible = mFilterVisible
        // 需要关闭且 contentHeight 已测量、contentLayout 已可见时才播关闭动画
        val animated = mFilterVisible
                && mContentHeight != 0
                && mBinding.contentLayout.visibility == View.VISIBLE

        // Cleared before the animation starts, so onAnimationEnd can tell whether showPanel
        // reopened the panel in the meantime.
        mFilterVisible = false

        // Colours come back from mTabIndex, so the tab set by updateTabs is highlighted again once
        // the panel closes.
        refreshTabColor()
        // Both the tapped tab and the open panel's type rotate back up, since they can differ when
        // a tap led to another type being shown.
        if (wasVisible) {
            collapseTab(mCallItem)
            collapseTab(mFilterType)
        } else { // 面板未展开时直接清除箭头动画
            mBinding.footballArrow.clearAnimation()
            mBinding.basketballArrow.clearAnimation()
            mBinding.informationArrow.clearAnimation()
        }
        // Reset after the arrows are used above, so the next panel starts with no previous type to
        // collapse.
        mCallItem = -1
        mFilterType = -1
        mBinding.vMaskBG.visibility = View.GONE

        // Slides the panel up by its measured height over 200 ms; the panel is hidden and its
        // offset reset only when the animation ends.
        if (animated) {
            val animator = ObjectAnimator.ofFloat(
                mBinding.contentLayout,
                "translationY",
                0f,
                -mContentHeight.toFloat(),
            ).also { it.duration = 200 }

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画期间面板又被展开时不再隐藏
                    if (!mFilterVisible) {
                        // The offset goes back to 0 so the next showPanel animates from a clean
                        // start.
                        mBinding.contentLayout.translationY = 0f
                        mBinding.contentLayout.visibility = View.GONE
                    }
                }
            })
            animator.start()
        } else {
            // Without animation, the panel is hidden at once and its offset reset, as it would be
            // at the end of the animation.
            mBinding.contentLayout.translationY = 0f
            mBinding.contentLayout.visibility = View.GONE
        }
    }

    /**
     * 筛选面板是否展开
     */
    val isFilterVisible: Boolean
        get() = mFilterVisible

    /**
     * Used only to attach entry events to tab taps; null skips those events.
     */
    fun setPageInfo(pageInfo: PageInfo?) {
        mPageInfo = pageInfo
    }

    /**
     * 设置筛选 tab 点击监听
     */
    fun setOnFilterClickListener(listener: OnFilterClickListener?) {
        mOnFilterClickListener = listener
    }

    fun setOnFilterEmptyListener(listener: OnFilterEmptyListener?) {
        mOnFilterEmptyListener = listener
    }

    fun setOnFilterLoadFailureListener(listener: OnFilterLoadFailureListener?) {
        mOnFilterLoadFailureListener = listener
    }

    fun setOnItemAllClickListener(listener: OnAllItemClickListener?) {
        mOnItemAllClickListener = listener
    }

    fun setOnItemFootballClickListener(mOnItemFootballClickListener: OnFootballClickListener?) {
        this.mOnItemFootballClickListener = mOnItemFootballClickListener
    }

    fun setOnItemBasketBallClickListener(mOnItemBasketBallClickListener: OnBasketballClickListener?) {
        this.mOnItemBasketBallClickListener = mOnItemBasketBallClickListener
    }

    fun setOnItemFollowExpertClickListener(mOnItemFollowExpertClickListener: OnFollowExpertClickListener?) {
        this.mOnItemFollowExpertClickListener = mOnItemFollowExpertClickListener
    }

    fun setOnItemInformationClickListener(mOnItemInformationClickListener: OnInformationClickListener?) {
        this.mOnItemInformationClickListener = mOnItemInformationClickListener
    }

    fun setOnItemMediaClickListener(mOnItemMediaClickListener: OnMediaClickListener?) {
        this.mOnItemMediaClickListener = mOnItemMediaClickListener
    }

    /**
     * Receives a tab's type as soon as it is tapped; the view itself changes nothing until the
     * owner calls selectFilter or loadAndShow.
     */
    interface OnFilterClickListener {
        /**
         * 点击项目
         *
         * @param type 选中的类型
         */
        fun onFilterClick(type: Int)
    }

    interface OnFilterEmptyListener {
        /**
         * 当前筛选条件下无任何数据
         *
         * @param type 筛选类型
         */
        fun onFilterEmpty(type: Int)
    }

    /**
     * isAutomaticSelection carries the autoSave flag of the failed load: true for loadAndShow,
     * false for a user-opened panel.
     */
    interface OnFilterLoadFailureListener {
        /**
         * 筛选列表加载失败，是否为自动选择
         *
         * @param type 筛选类型
         */
        fun onFilterLoadFailure(type: Int, isAutomaticSelection: Boolean)
    }

    /**
     * filterEntity may be the synthetic -1 "all football" entry at position 0.
     */
    interface OnFootballClickListener {
        /**
         * @param type         当前筛选类型
         * @param filterEntity 足球筛选数据
         */
        fun onFootballClick(type: Int, filterEntity: FilterEntity, isAutomaticSelection: Boolean)
    }

    interface OnAllItemClickListener {
        /**
         * 无筛选条件，但也是一种类型
         *
         * @param type 当前筛选类型
         */
        fun onAllItemClick(type: Int)
    }

    interface OnBasketballClickListener {
        /**
         * @param type         当前筛选状态
         * @param filterEntity 篮球筛选数据
         */
        fun onBasketballClick(type: Int, filterEntity: FilterEntity, isAutomaticSelection: Boolean)
    }

    interface OnMediaClickListener {
        /**
         * 媒体筛选，无特定数据，直接回调筛选类型
         *
         * @param type 当前筛选类型
         */
        fun onMediaClick(type: Int)
    }

    interface OnFollowExpertClickListener {
        /**
         * 我关注的专家
         *
         * @param type 当前筛选类型
         */
        fun onFollowExpertClick(type: Int)
    }

    /**
     * Unlike the league listeners, this receives the original ArticleFilterVo rather than the
     * FilterEntity built for the grid.
     */
    interface OnInformationClickListener {
        /**
         * @param type        当前筛选类型
         * @param filterVo    当前选择的资讯筛选实体
         */
        fun onInformationClick(type: Int, filterVo: ArticleFilterVo, isAutomaticSelection: Boolean)
    }

    /**
     * The TYPE_ values serve both as filter types and as tab indexes, so updateTabs and
     * selectFilter take the same numbers.
     */
    companion object {
        private const val TYPE_FOOTBALL = 0       // 足球
        private const val TYPE_ALL = 1            // 全部
        private const val TYPE_BASKETBALL = 2      // 篮球
        private const val TYPE_WINNING_COLOURS = 3 // 9/14场
        private const val TYPE_MY_FOLLOW_EXPERT = 4 // 我关注的专家
        private const val TYPE_INFORMATION = 5     // 资讯

        /**
         * 箭头收起动画
         */
        fun rotateUp(iv: ImageView?) {
            // Null views are ignored, so callers can pass an arrow that may be missing.
            if (iv == null) return
            // Rotates about the view's centre (0.5 of its width and height) from 180 back to 0
            // degrees over 200 ms.
            val animation: Animation = RotateAnimation(
                180f, 0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.setDuration(200)
            // fillAfter keeps the end angle after the animation, which is why hide() calls
            // clearAnimation to reset arrows without animating.
            animation.fillAfter = true
            iv.startAnimation(animation)
        }

        /**
         * 箭头展开动画
         */
        fun rotateDown(iv: ImageView?) {
            // The reverse of rotateUp: 0 to 180 degrees about the centre, kept at 180 until
            // another animation or clearAnimation replaces it.
            if (iv == null) return
            val animation: Animation = RotateAnimation(
                0f, 180f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.setDuration(200)
            animation.fillAfter = true
            iv.startAnimation(animation)
        }
    }
}
