/*
 * A horizontal row of equally wide date tabs built from the millisecond titles of a
 * BeforeCompetitionSubPagerAdapter. Each tab shows the date as MM.dd, plus either the weekday or
 * "今天" for position 1. setCurrentTab stores the index, recolors the tabs and tells a
 * FragmentSwitcher, built from the adapter's fragments, to show that fragment. Every rebuild
 * requests today's match counts for the category, then greys out days with no matches and
 * re-highlights. currentTab survives state saving through a Bundle.
 */
package com.netease.lottery.main.before.competiton_tab.page_2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.netease.lottery.databinding.TabTextBeforeBinding
import com.netease.lottery.model.ApiDayMatchNumList
import com.netease.lottery.model.DayMatchNumModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.DateFormatUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.ui.tabs.FragmentSwitcher

class BeforeCompetitionTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Tab选中及重复选中回调接口。 */
    interface OnTabSelectListener {
        /** Tab重复选中。 */
        fun onTabReselect(currentTab: Int)

        /** Tab选中变化。 */
        fun onTabSelect(currentTab: Int)
    }

    val currentItem: Int
        get() = currentTab

    private var pagerAdapter: BeforeCompetitionSubPagerAdapter? = null
    private var fragmentPager: FragmentSwitcher? = null
    private var listener: OnTabSelectListener? = null

    /**
     * This value is not reset by rebuildTabs, so the selection stays on the same index after a
     * rebuild.
     */
    private var currentTab = 0
    /**
     * Set only in rebuildTabs, from the adapter count. highlightTab and applyMatchCounts loop up
     * to this value and index the child views and the color lists with it.
     */
    private var tabCount = 0

    /**
     * These lists hold the unselected colors for each tab, in the same index order as the child
     * views. They are refilled on each rebuild, and applyMatchCounts may grey out entries.
     */
    private val dateColors = ArrayList<Int>()
    private val dayColors = ArrayList<Int>()
    private val titles = ArrayList<String>()

    private var categoryId = 0  // 赛事分类

    /** 初始化配置 tabs 及其 pager */
    fun setTabData(adapter: BeforeCompetitionSubPagerAdapter?,
                   mCategory: Int?, fa: FragmentManager, containerViewId: Int) {
        // The category is sent as the match-count request parameter, and null becomes 0.
        this.categoryId = mCategory ?: 0
        pagerAdapter = adapter

        // The FragmentSwitcher is created only when an adapter is given. Without one,
        // setCurrentTab changes highlighting only.
        adapter?.fragments?.apply {
            val fragments = ArrayList<Fragment>()
            fragments.addAll(this)
            fragmentPager = FragmentSwitcher(fa, containerViewId, fragments)
        }

        rebuildTabs()
    }

    /**
     * This method never notifies the listener; the tab click handler does that itself.
     */
    fun setCurrentTab(currentTab: Int) {
        this.currentTab = currentTab
        highlightTab(currentTab)
        fragmentPager?.selectTab(currentTab)
        invalidate()
    }

    /** 设置Tab选中及重复选中回调。 */
    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    private fun addTab(position: Int, title: String?) {
        val mTabBinding = TabTextBeforeBinding.inflate(
            LayoutInflater.from(context)
        )

        val today = SimpleDateFormat("MM.dd", Locale.CHINA)

        // The title must be a millisecond string, as createTitles produces. A null title leaves
        // the calendar at the current time.
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).apply {
                if (title != null) {
                    timeInMillis = title.toLong()
                }
            }

        // The formatter uses the calendar's GMT+8 zone, so the label shows that zone's date
        // regardless of the device zone.
        today.timeZone = calendar.timeZone
        val dateTitle = today.format(calendar.time)
        // "今天" is chosen by position alone, which relies on the adapter placing today at index 1.
        val dayTitle =
            if (position == 1) "今天"
            else {
                when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> "日"
                    Calendar.MONDAY -> "一"
                    Calendar.TUESDAY -> "二"
                    Calendar.WEDNESDAY -> "三"
                    Calendar.THURSDAY -> "四"
                    Calendar.FRIDAY -> "五"
                    Calendar.SATURDAY -> "六"
                    else -> ""
                }
            }

        titles.add(dateTitle)

        // 添加新标签
        mTabBinding.apply {
            date.text = dateTitle
            day.text = dayTitle
            day.visibility = VISIBLE
            divider.visibility = GONE

            root.setOnClickListener {
                // Tabs are added in order, so the child index equals position. A tap on the
                // current tab is treated as a reselect.
                val index = indexOfChild(it)

                if (index != -1) {
                    if (currentTab != index) {
                        setCurrentTab(position)
                        listener?.onTabSelect(index)
                    } else {
                        listener?.onTabReselect(index)
                    }
                }
            }
        }

        // Each tab has zero width and a weight of 1, so five tabs each take a fifth of the row.
        val lp = LayoutParams(
            0, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            weight = 1f
        }

        // The default colors are used until match counts arrive.
        dateColors.add(Color.parseColor("#FF333333"))
        dayColors.add(Color.parseColor("#FF333333"))

        addView(
            mTabBinding.root, position, lp
        )
    }

    /**
     * Each existing child view is rebound. The selected tab turns red and shows its indicator,
     * while the others use their stored colors.
     */
    private fun highlightTab(currentTab: Int) {
        for (i in 0 until tabCount) {
            val tabView = getChildAt(i)

            val mTabBinding = TabTextBeforeBinding.bind(tabView)

            mTabBinding.apply {
                /* 选中显示红色 */
                val selected = (i == currentTab)

                /* 标题：日 */
                val mDateColor = if (selected)
                    Color.parseColor("#FFFE4144") else dateColors[i]
                date.setTextColor(mDateColor)
                /* 附标题：星期 */
                val mDayColor = if (selected)
                    Color.parseColor("#FFFE4144") else dayColors[i]
                day.setTextColor(mDayColor)
                /* 标签下划线 */
                indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /** 获取对局数 */
    private fun getDayMatchNumList() {
        // The request asks for today's date in GMT+8, formatted as midnight. The answer arrives
        // asynchronously, after rebuildTabs has already highlighted the tabs.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))

        val formatter = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA)
        formatter.timeZone = calendar.timeZone

        RetrofitClient.apiService.getDayMatchNumList(
            categoryId, formatter.format(calendar.time)
        )
            .enqueue(object : BaseCallback<ApiDayMatchNumList>() {

                override fun onSuccess(result: ApiDayMatchNumList?) {
                    // applyMatchCounts only updates the color lists, so highlightTab must run
                    // afterwards to repaint the views. A failure leaves the default colors in
                    // place.
                    applyMatchCounts(result?.data)
                    highlightTab(currentTab)
                }

                override fun onFailureMessage(message: String?) {

                }

            })
    }

    /** （重新布局）tabs */
    fun rebuildTabs() {
        // Clearing the views and lists makes new tabs start again at index 0 and keeps them
        // aligned with the color lists.
        removeAllViews()

        dateColors.clear()
        dayColors.clear()
        titles.clear()

        tabCount = pagerAdapter?.count ?: 0

        for (i in 0 until tabCount) {
            addTab(
                i, pagerAdapter?.getPageTitle(i)?.toString()
            )
        }

        highlightTab(currentTab)

        /* 获取对局数 */
        getDayMatchNumList()
    }

    /**
     * 赛事数量上色
     */
    fun applyMatchCounts(data: MutableList<DayMatchNumModel>?) {
        // Each tab title is parsed back to milliseconds and matched against the response's day
        // strings by calendar day. A tab with no entry, or with a num of 0, is greyed out. For
        // example, a day three ahead with no entry turns #FF999999. Any exception is printed, and
        // colors changed before it are kept.
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA)
            for (i in 0 until tabCount) {
                val tabTime = "${pagerAdapter?.getPageTitle(i)}".toLong()

                val matchNumModel = data?.find {
                    DateFormatUtil.isSameDay(tabTime, formatter.parse(it.day).time)
                }

                /* 置空则置灰 */
                if (matchNumModel == null || matchNumModel.num == 0) {
                    dateColors[i] = Color.parseColor("#FF999999")
                    dayColors[i] = Color.parseColor("#FF999999")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var mState = state
        // The state is unwrapped from the Bundle, so the parent class receives only the state it
        // saved itself.
        if (state is Bundle) {
            // Restores the highlight and the fragment switcher only when tabs already exist.
            currentTab = state.getInt("mCurrentTab")
            mState = state.getParcelable("instanceState")

            if (childCount > 0) {
                highlightTab(currentTab)
                fragmentPager?.selectTab(currentTab)
            }
        }
        super.onRestoreInstanceState(mState)
    }

    /**
     * Wraps the parent's state together with currentTab, under the keys that
     * onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("instanceState",
            super.onSaveInstanceState())
        bundle.putInt("mCurrentTab", currentTab)
        return bundle
    }

}
