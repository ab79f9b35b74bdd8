/*
 * Builds a row of equal-width tabs from the adapter's fragment tags. A tag is either the literal
 * "胜负彩" or "世界杯", or a millisecond timestamp shown as "MM.dd" plus a day label in GMT+8.
 * rebuildTabs is the entry point: it clears the child views and the per-tab lists, re-adds one tab
 * per adapter item, styles the selected tab and requests daily match counts. When the counts
 * arrive, days with no matches are greyed and the styles are applied again. Clicking a tab moves
 * the ViewPager2 and notifies the listener, but setCurrentTab alone does not notify. The selected
 * index is saved in a Bundle that wraps the superclass state.
 */
package com.netease.lottery.competition.main_tab2.page_1

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.databinding.TabTextBinding
import com.netease.lottery.model.ApiDayMatchNumList
import com.netease.lottery.model.DayMatchNumModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.DateFormatUtil
import com.netease.lotterynews.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

//tab
class CompetitionTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * setTabData sets this field. A null adapter produces zero tabs.
     */
    private var adapter: CompetitionSubPagerAdapter? = null
    private var listener: OnTabSelectListener? = null
    private var viewPager: ViewPager2? = null

    /**
     * The selected index is never clamped to tabCount, and it carries over across rebuilds.
     */
    private var currentTab = 0
    private var category = 0
    private var tabCount = 0
    /**
     * Holds the unselected text colors for each tab, in the same order as the child views. The
     * list is refilled on every rebuild and greyed by applyDayMatchNum.
     */
    private val dateColors = mutableListOf<Int>()
    private val dayColors = mutableListOf<Int>()
    /**
     * Holds the text each tab shows: a special title as-is, otherwise the formatted "MM.dd" date.
     */
    private val tabTitles = mutableListOf<String?>()

    /**
     * 取得当前选中的标签项
     */
    val currentItem: Int
        get() = this.currentTab

    // 设定选中标签
    fun setCurrentTab(currentTab: Int) {
        // Setting the tab this way restyles the tabs and moves the pager, but the listener is not
        // called.
        this.currentTab = currentTab
        updateTabColors(currentTab)
        viewPager?.setCurrentItem(currentTab, false)
        invalidate()
    }

    // 设定tab被选中时调用的回调
    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    // 设定tab数据, 联动viewPager
    fun setTabData(adapter: CompetitionSubPagerAdapter?, mCategory: Int?, vViewpager: ViewPager2) {
        // A null category becomes 0, and that value is sent as-is in the match-count request.
        this.category = mCategory ?: 0
        this.adapter = adapter
        viewPager = vViewpager
        // The adapter and pager must be stored first, because rebuildTabs reads the adapter's
        // count and tags.
        rebuildTabs()
    }

    // 新增tab item
    private fun addTab(position: Int, title: String?) {
        val binding = TabTextBinding.inflate(LayoutInflater.from(context))
        // Special titles are shown unchanged, and their day line is hidden.
        if (title == "胜负彩" || title == "世界杯") {
            binding.date.text = title
            binding.day.visibility = View.GONE
            tabTitles.add(title)
        } else {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
            if (title != null) {
                // Date tabs need a millisecond timestamp string here, because toLong throws on
                // anything else.
                calendar.timeInMillis = title.toLong()
            }
            val dateFormat = SimpleDateFormat("MM.dd", Locale.CHINA)
            dateFormat.timeZone = calendar.timeZone
            val dataDate = dateFormat.format(calendar.time)
            // Positions 0 and 1 always read "昨天" and "今天". Later tabs show the weekday, where
            // DAY_OF_WEEK 1 is Sunday, so a Wednesday tag at position 3 shows "三".
            val day = if (position == 0) {
                "昨天"
            } else if (position == 1) {
                "今天"
            } else {
                when (calendar[Calendar.DAY_OF_WEEK]) {
                    1 -> "日"
                    2 -> "一"
                    3 -> "二"
                    4 -> "三"
                    5 -> "四"
                    6 -> "五"
                    7 -> "六"
                    else -> ""
                }
            }
            tabTitles.add(dataDate)
            binding.date.text = dataDate
            binding.day.text = day
            binding.day.visibility = View.VISIBLE
        }
        // 设置点击事件
        binding.root.setOnClickListener { v: View ->
            val iPos = indexOfChild(v)
            if (iPos != -1) {
                if (currentTab != iPos) {
                    setCurrentTab(position)
                    listener?.onTabSelected(iPos)
                } else {
                    listener?.onTabReselected(iPos)
                }
            }
        }
        // 设置每个tab item的layout属性
        val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        // 每个tab item的宽度一致
        layoutParams.weight = 1f
        // Both lines start in text2, and applyDayMatchNum may later replace these colors with
        // grey.
        dateColors.add(context.getColor(R.color.text2))
        dayColors.add(context.getColor(R.color.text2))
        addView(binding.root, position, layoutParams)
    }

    // 获取每日比赛场次
    private fun getDayMatchNumList() {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        // "00:00:00" is literal text, so the request sends today's date at midnight, in the
        // calendar's zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA)
        sdf.timeZone = calendar.timeZone
        // The response is handled asynchronously after rebuildTabs has already styled the tabs, so
        // the colors are applied a second time when it arrives.
        RetrofitClient.getApiService().getDayMatchNumList(category, sdf.format(calendar.time))
            .enqueue(object : BaseCallback<ApiDayMatchNumList>() {
                override fun onSuccess(data: ApiDayMatchNumList?) {
                    applyDayMatchNum(data?.data)
                    updateTabColors(currentTab)
                }
                // On failure the tabs keep their default colors.
                override fun onFailureMessage(message: String?) {}
            })
    }

    private fun updateTabColors(position: Int) {
        // The selected tab gets text5, bold text and a visible indicator. Other tabs use their
        // stored colors, and INVISIBLE keeps their indicator's space in the layout.
        for (i in 0 until tabCount) {
            val tab = getChildAt(i)
            // Binding reuses the existing child views instead of inflating new ones.
            val binding = TabTextBinding.bind(tab)
            binding.date.setTextColor(if (i == position) context.getColor(R.color.text5) else dateColors[i])
            binding.date.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            binding.day.setTextColor(if (i == position) context.getColor(R.color.text5) else dayColors[i])
            binding.day.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            binding.indicator.visibility = if (i == position) VISIBLE else INVISIBLE
        }
    }

    /** 取得指定 index 的标题文字（胜负彩则为 "胜负彩"）；越界返回 null */
    fun getTabTitle(index: Int): String? = if (index >= tabTitles.size) null else tabTitles[index]

    // 将tabLayout的所有子View移除掉
    fun rebuildTabs() {
        removeAllViews()
        dateColors.clear()
        dayColors.clear()
        tabTitles.clear()
        tabCount = adapter?.itemCount ?: 0
        for (i in 0 until tabCount) {
            // A null tag is passed as "".
            addTab(i, adapter?.getFragmentTag(i) ?: "")
        }
        // The old selected index is reused, so the same position stays selected after a refresh.
        updateTabColors(currentTab)
        getDayMatchNumList()
    }

    /**
     * 以服务器数据涂色 date（和对应 day）：无赛程时两字变灰。
     */
    fun applyDayMatchNum(data: List<DayMatchNumModel>?) {
        try {
            // No time zone is set here, so server day strings are parsed in the device's default
            // zone. The literal "00:00:00" must appear in the text for parsing to succeed.
            val sdf = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA)
            for (i in 0 until tabCount) {
                val day = adapter?.getFragmentTag(i) ?: ""
                if (day == "胜负彩" || day == "世界杯") {
                    continue
                }
                // A tag that is not a number throws, and the catch below stops coloring every tab
                // after it.
                val fragmentTimestamp = day.toLong()
                var matchNum: DayMatchNumModel? = null
                // 查找服务器返回的同一天的场次数据
                if (data != null) {
                    for (dayNumModel in data) {
                        val dayNumParseSource = sdf.parse(dayNumModel.day)
                        val dayNumTimestamp = dayNumParseSource?.time ?: 0
                        // The first server entry on the same day wins.
                        if (DateFormatUtil.isSameDay(fragmentTimestamp, dayNumTimestamp)) {
                            matchNum = dayNumModel
                            break
                        }
                    }
                }
                // A missing day or a count of 0 turns both lines grey. Colors are only set to grey
                // here, and rebuildTabs resets them.
                if (matchNum == null || matchNum.num == 0) {
                    dateColors[i] = Color.parseColor("#FF999999")
                    dayColors[i] = Color.parseColor("#FF999999")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelable = state
        if (parcelable is Bundle) {
            // Colors are reapplied only when the index is non-zero and tabs already exist.
            // Otherwise the next rebuild uses the restored index.
            currentTab = parcelable.getInt("mCurrentTab")
            // The superclass state is unwrapped so the parent class restores its own part.
            parcelable = parcelable.getParcelable("instanceState")
            if (currentTab != 0 && childCount > 0) {
                updateTabColors(currentTab)
            }
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The superclass state is wrapped alongside the index so both survive, and
        // onRestoreInstanceState unwraps them in the same shape.
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("mCurrentTab", currentTab)
        return bundle
    }

    /**
     * 回调接口
     */
    interface OnTabSelectListener {
        /**
         * 当一个tab 被选中时返回
         *
         * @param position 被选中 的index
         */
        fun onTabSelected(position: Int)
        /**
         * 当一个tab 再次被点击时调用
         *
         * @param position 被选中 的index
         */
        fun onTabReselected(position: Int)
    }
}
