/*
 * Binds one card in a list of followed experts: profile text and colors, league tags, a hit-rate
 * line chart, the plans on sale with a collapse and expand control, a reminder or follow button,
 * and a checkbox overlay for a multi-select delete mode. The companion factory inflates the card
 * layout. The init block wires every listener once, and bindData is then called for each model the
 * holder shows. Listeners read the current model from followItem when they fire, so they act on
 * the most recent ExpFollowItemModel passed to bindData. Expansion and delete selection are stored
 * on the model itself, so a recycled holder restores them on the next bind.
 */
package com.netease.lottery.expert.follow

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.DeleteItemManager
import com.netease.lottery.base.DeleteItemProvider
import com.netease.lottery.databinding.DeleteItemBinding
import com.netease.lottery.databinding.ItemExpertBinding
import com.netease.lottery.event.FollowExpertPushEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpFollowItemModel
import com.netease.lottery.model.ExpPlanModel
import com.netease.lottery.model.TacticStatModel
import com.netease.lottery.my.setting.MyPushActivity
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.DividerItemDecoration
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowManager
import follow.PushSwitchApi
import app.analytics2.GalaxyTracker

@StabilityInferred(parameters = 0)
class ExpertFollowVH(view: View, mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(view) {
    private val itemBinding: ItemExpertBinding by lazy { ItemExpertBinding.bind(view) }
    /**
     * Inflated once per holder with no parent; updateDeleteCheckbox attaches it to the card root
     * while delete mode is on and removes it otherwise.
     */
    private val deleteBinding: DeleteItemBinding by lazy { DeleteItemBinding.inflate(fragment.layoutInflater) }
    /**
     * Model from the latest bindData call; it is null until the first bind, which is why every
     * listener reaches it through a null-safe call.
     */
    private var followItem: ExpFollowItemModel? = null
    val fragment = mFragment
    /**
     * One adapter per holder; bindData replaces its list and span count on each bind.
     */
    private val schemeAdapter by lazy { ExpertFollowSchemeAdapter(fragment) }
    /**
     * Reused buffer for the chart: it is cleared on every bind and filled with placeholder rows
     * when the model has no stats.
     */
    private val tacticStats = mutableListOf<TacticStatModel>()

    companion object {
        // Inflates the card with attachToRoot false, as RecyclerView requires, and hands over the
        // fragment used for navigation, chart sizing and delete mode.
        fun create(parent: ViewGroup, mFragment: BaseFragment): ExpertFollowVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_expert, parent, false)
            return ExpertFollowVH(itemView, mFragment)
        }
    }

    init {
        // The decoration is added once here, because decorations added in bindData would stack up
        // on each rebind.
        val dividerItemDecoration =
            DividerItemDecoration(
                context, LinearLayoutManager.VERTICAL,
                R.color.transverse_line, DeviceUtil.dpToPx(context, 0.7f), dpToPxInt(13), true
            )
        itemBinding.vSchemeMoreRV.addItemDecoration(dividerItemDecoration)
        // 方案列表：不足3个时全部显示，超过2个时默认显示两个，点击展开更多时显示所有方案
        itemBinding.vSchemeMoreRV.adapter = schemeAdapter

        // Expanding sets the span count to the full plan count and hides the button. It also
        // records isExpand on the model, so a later bind keeps the card open.
        itemBinding.vExpand.setOnClickListener {
            ExpertEventReporter.clickSchemeExpand(followItem?.userId)
            schemeAdapter.setSpanCount(schemeAdapter.data.size)
            schemeAdapter.notifyDataSetChanged()
            itemBinding.vExpand.visibility = View.GONE
            followItem?.isExpand = true
        }

        // 专栏
        itemBinding.vPush.setOnClickListener {
            GalaxyTracker.logEvent("Column", null)
            // With eStatus 1 this button acts as a follow toggle, and bindData gives it the cancel
            // background in that state. Any other status toggles push reminders.
            followItem?.let {
                if (it.eStatus == 1) {
                    followExpert()
                } else {
                    onFollowPushClick(it)
                }
            }
        }

        // 关注
        itemBinding.vExpert.setOnClickListener { v ->
            GalaxyTracker.logEvent("Follow", "关注-专家")
            followItem?.let {
                // With eStatus 1 a toast is shown instead of the profile. Otherwise the profile
                // opens with link info built from the fragment's page info.
                if (it.eStatus == 1) {
                    ToastHelper.showToast("该专家已下线")
                } else {
                    ExpertEventReporter.openExpertDetailFromList("follow", it.userId)
                    // 传入LinkInfo
                    ExpInfoProfileFragment.launch(v.context,
                        fragment.getPageInfo().createLinkInfo("内容列表区域", ""),
                        it.userId, accountType = it.accountType)
                }
            }
        }
        // A long press marks this card as selected before asking the manager to enter delete mode.
        // If the fragment provides no manager, the flag is still set but nothing else happens.
        itemBinding.vExpert.setOnLongClickListener {
            followItem?.let { item ->
                item.isDelete = true
            }
            deleteManager?.enterDeleteMode()
            return@setOnLongClickListener true
        }
        // Tapping the overlay flips the selection and redraws the checkbox at once, then calls
        // onEnterDeleteMode on the manager, if there is one.
        deleteBinding.root.setOnClickListener {
            followItem?.let { item ->
                item.isDelete = !item.isDelete
                deleteBinding.checkBox.setImageResource(
                    if (item.isDelete) R.drawable.checkbox_true else R.drawable.checkbox_false
                )
            }
            deleteManager?.onEnterDeleteMode()
        }
        // Positions outside the data and items that are not ExpPlanModel are ignored. The last
        // argument tells the detail screen whether the plan carries a live room object.
        schemeAdapter.setOnItemClickListener { adapter, _, position ->
            GalaxyTracker.logEvent("Follow", "关注-方案")
            (adapter.data.getOrNull(position) as? ExpPlanModel)?.let {
                ExpertEventReporter.openThreadDetailFollowList(it.threadId)
                NewSchemeDetailFragment.start(
                    fragment.activity, null,
                    it.threadId, it.lotteryCategoryId,
                    it.eType, it.liveRoomVo != null
                )
            }
        }
        // Visibility is set once per holder, because bindData changes only the text and color of
        // this view.
        itemBinding.vAvgOddsTv.visibility = if (SwitchManager.isSpecialChannel) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The button stays disabled until the next bindData enables it again. The reporter gets the
     * state being switched to, while FollowManager receives the current followed state.
     */
    private fun followExpert() {
        if (followItem == null) {
            return
        }
        itemBinding.vPush.setEnabled(false)
        ExpertEventReporter.toggleFollowExpertCard(
            !(followItem?.hasFollowed ?: false),
            followItem?.userId
        )
        FollowManager.follow(
            fragment.activity,
            followItem?.hasFollowed,
            followItem?.userId,
            null
        )
    }

    @SuppressLint("SetTextI18n", "KtWarning")
    override fun bindData(model: BaseListModel) {
        // Other list model types leave the card and followItem untouched, so the listeners keep
        // pointing at the previous model.
        if (model !is ExpFollowItemModel) {
            return
        }
        followItem = model
        itemBinding.vPush.setEnabled(true)
        GlideUtil.loadImageWithPlaceholder(
            itemBinding.vAvatar.context,
            model.avatar,
            itemBinding.vAvatar,
            R.mipmap.default_avatar_150
        )
        itemBinding.vName.text = model.nickname
        itemBinding.vLabel.text = model.slogan
        itemBinding.vPackService.setVisibility(
            if (followItem?.packService == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        // eStatus 1 greys the name, odds and league texts. Any other status restores the normal
        // colors, which a recycled card needs.
        if (model.eStatus == 1) {
            itemBinding.vName.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color._999999
                )
            )
            itemBinding.vAvgOddsTv.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color._999999
                )
            )
            itemBinding.vGoodatLeagueText.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color._999999
                )
            )
            itemBinding.vNullLeagueTv.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color._999999
                )
            )
        } else {
            itemBinding.vName.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color.text1
                )
            )
            itemBinding.vAvgOddsTv.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color.text2
                )
            )
            itemBinding.vGoodatLeagueText.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color.text2
                )
            )
            itemBinding.vNullLeagueTv.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color.text2
                )
            )
        }
        // The slogan is blue only for eType 1 combined with eStatus 0; every other combination
        // uses text4.
        if (model.eType == 1 && model.eStatus == 0) {
            itemBinding.vLabel.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color.text_blue
                )
            )
        } else {
            itemBinding.vLabel.setTextColor(
                ContextCompat.getColor(
                    itemBinding.vName.context,
                    R.color.text4
                )
            )
        }
        // The animation asset is chosen by the trend value, so trend 2 loads
        // lottie/lottie_trend_2.json. A trend of zero hides the view.
        if (model.trend != 0) {
            itemBinding.vExpTrendGif.visibility = View.VISIBLE
            itemBinding.vExpTrendGif.setAnimation("lottie/lottie_trend_${followItem?.trend}.json")
            itemBinding.vExpTrendGif.playAnimation()
        } else {
            itemBinding.vExpTrendGif.visibility = View.GONE
        }
        // An average of zero or less shows a placeholder instead of a number.
        if (model.avgOdds > 0.0f) {
            itemBinding.vAvgOddsTv.text = "平均赔率 : ${model.avgOdds}"
        } else {
            itemBinding.vAvgOddsTv.text = "平均赔率 : 暂无"
        }
        bindLeagueTags(model)
        // In eStatus 1 the button shows the cancel background instead of a reminder icon, matching
        // what its click listener does in that state.
        if (model.eStatus == 1) {
            itemBinding.vPush.setBackgroundResource(R.drawable.ic_attach_cancel)
        } else {
            updateRemindIcon(model.openPush)
        }
        bindTacticStats(model)
        // Sets the default span and expand visibility from the saved flag. The block below
        // overrides both whenever the plan list is not null.
        if (followItem?.isExpand == true) {
            schemeAdapter.setSpanCount(model.inSalePlan?.size ?: 0)
            itemBinding.vExpand.visibility = View.GONE
        } else {
            schemeAdapter.setSpanCount(2)
            itemBinding.vExpand.visibility = View.VISIBLE
        }
        // A null list empties the adapter so a recycled card shows no plans left over from the
        // previous model.
        if (model.inSalePlan == null) {
            itemBinding.vSchemeMore.visibility = View.GONE
            schemeAdapter.setList(mutableListOf())
            schemeAdapter.notifyDataSetChanged()
        }
        model.inSalePlan?.let {
            if (followItem?.isExpand == true) {
                itemBinding.vSchemeMore.visibility = View.VISIBLE
                // 方案列表：不足3个时全部显示，超过2个时默认显示两个，点击展开更多时显示所有方案
                schemeAdapter.setSpanCount(model.inSalePlan.size)
                itemBinding.vExpand.visibility = View.GONE
            } else {
                //in sale list <3 then show normal ways
                if (it.size <= 0) {
                    // Collapsed cases by size: 0 hides the section; 1 or 2 shows every row with no
                    // expand button; 3 or more shows two rows plus the button. For example, 5
                    // plans give span 2 with the button visible.
                    itemBinding.vSchemeMore.visibility = View.GONE
                    schemeAdapter.setSpanCount(it.size)
                } else if (it.size >= 0 && it.size < 3) {
                    itemBinding.vSchemeMore.visibility = View.VISIBLE
                    itemBinding.vExpand.visibility = View.GONE
                    schemeAdapter.setSpanCount(it.size)
                } else if (it.size > 2) {
                    itemBinding.vSchemeMore.visibility = View.VISIBLE
                    itemBinding.vExpand.visibility = View.VISIBLE
                    schemeAdapter.setSpanCount(2)
                }
            }
            // The template ${0} evaluates to the text 0, so replace swaps that digit for the
            // count: 5 plans give 在售方案5篇.
            itemBinding.vExpSchemeTip.text = "在售方案" + "${0}篇".replace("${0}", "${it.size}")
            // Same replacement with the hidden count: 5 plans give the suffix (3).
            itemBinding.vExpandText.text =
                "展开更多方案${0}".replace("${0}", "(${it.size - 2})")
            // toMutableList hands the adapter a new list, separate from the one held by the model.
            schemeAdapter.setList(it.toMutableList())
            schemeAdapter.notifyDataSetChanged()
        }
        // 更新删除状态
        updateDeleteCheckbox()
    }

    /**
     * Looked up on every access, so the card follows the fragment's current manager. It is null
     * when the fragment does not implement DeleteItemProvider.
     */
    private val deleteManager: DeleteItemManager?
        get() {
            return (fragment as? DeleteItemProvider)?.getDeleteItemManager()
        }

    private fun updateDeleteCheckbox() {
        // Outside delete mode the overlay is detached and its checkbox reset, so a recycled card
        // does not show a stale selection.
        if (deleteManager?.isDeleting() == true) {
            deleteBinding.checkBox.setImageResource(
                if (followItem?.isDelete == true) {
                    R.drawable.checkbox_true
                } else {
                    R.drawable.checkbox_false
                }
            )
            // The parent check stops the overlay from being added twice, because a view that
            // already has a parent cannot be added to another one.
            if (deleteBinding.root.parent == null) {
                // Zero size with all four edges constrained to the parent stretches the overlay
                // over the whole card.
                val layoutParams = ConstraintLayout.LayoutParams(
                    0, 0
                )
                layoutParams.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // After attaching, the checkbox gets a 10 dp start margin and an 8 dp top margin
                // inside the overlay.
                itemBinding.root.addView(deleteBinding.root, layoutParams)
                (deleteBinding.checkBox.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
                    dpToPxInt(10), dpToPxInt(8), 0, 0
                )
            }
        } else {
            deleteBinding.checkBox.setImageResource(R.drawable.checkbox_false)
            itemBinding.root.removeView(deleteBinding.root)
        }
    }

    private fun bindLeagueTags(model: ExpFollowItemModel) {
        // Null or empty stats show the empty-league text. Otherwise the old tags are removed
        // first, so a recycled card does not accumulate them.
        if (model.leagueMatchStats.isNullOrEmpty()) {
            itemBinding.vNullLeagueTv.visibility = View.VISIBLE
            itemBinding.vExpertLeagueLayout.removeAllViews()
            itemBinding.vExpertLeagueLayout.visibility = View.GONE
        } else {
            itemBinding.vExpertLeagueLayout.removeAllViews()
            model.leagueMatchStats?.forEach {
                itemBinding.vExpertLeagueLayout.addView(
                    createLeagueTextView(
                        itemBinding.vExpertLeagueLayout,
                        it.leagueMatchName
                    )
                )
            }
            itemBinding.vExpertLeagueLayout.visibility = View.VISIBLE
            itemBinding.vNullLeagueTv.visibility = View.GONE
        }
    }

    /**
     * Each tag is inflated from expert_league_tv with attachToRoot false; the caller adds it to
     * the layout.
     */
    private fun createLeagueTextView(parent: ViewGroup, str: String?): TextView {
        return (LayoutInflater.from(context)
            .inflate(R.layout.expert_league_tv, parent, false) as TextView).apply {
            text = str
        }
    }

    /**
     * Rebuilds the chart from scratch on each bind: the old data is cleared, the style is reset,
     * then updateHitRateChart draws the new set.
     */
    private fun bindTacticStats(model: ExpFollowItemModel?) {
        if (model == null) {
            return
        }
        tacticStats.clear()
        model.tacticStatList?.let {
            if (!it.isNullOrEmpty()) {
                tacticStats.addAll(it)
            }
        }
        itemBinding.vChart.clear()
        initChart()
        updateHitRateChart()
    }

    /**
     * Turns off both vertical axes, touch, drag and zoom; updateHitRateChart later re-enables the
     * left axis for its grid. Extra offsets are 3 dp on the top, right and bottom, and none on the
     * left.
     */
    private fun initChart() {
        itemBinding.vChart.apply {
            axisRight.isEnabled = false
            axisLeft.isEnabled = false
            setDrawGridBackground(false)
            description.isEnabled = false
            setTouchEnabled(false)
            isDragEnabled = false
            isScaleEnabled = false
            setPinchZoom(false)
            setExtraOffsets(
                0f, DeviceUtil.dpToPx(fragment.getActivity(), 3f).toFloat(),
                DeviceUtil.dpToPx(fragment.getActivity(), 3f).toFloat(),
                DeviceUtil.dpToPx(fragment.getActivity(), 3f).toFloat()
            )
        }
    }

    /**
     * Plots one point per tacticStats row, at x equal to the index and y equal to the hit rate, on
     * a fixed 0 to 100 axis. It then highlights the highest point so the marker view shows its
     * value.
     */
    private fun updateHitRateChart() {
        var isShowNoData = false
        // With no stats, four zero-rate rows draw a flat grey line, and the no-data view is shown
        // instead of a highlight.
        if (tacticStats.isEmpty()) {
            isShowNoData = true
            tacticStats.add(TacticStatModel(0f, "", 7))
            tacticStats.add(TacticStatModel(0f, "", 5))
            tacticStats.add(TacticStatModel(0f, "", 3))
            tacticStats.add(TacticStatModel(0f, "", 2))
            itemBinding.vChartNoData.visibility = View.VISIBLE
        } else {
            itemBinding.vChartNoData.visibility = View.GONE
        }
        val values = ArrayList<Entry>()
        var maxIndex = 0
        tacticStats.forEachIndexed { index, bean ->
            values.add(Entry(index.toFloat(), bean.matchesHitRate.toFloat()))
            // The strict comparison keeps the first maximum: rates 40, 60, 60, 30 give maxIndex 1.
            if (tacticStats[maxIndex].matchesHitRate < bean.matchesHitRate) {
                maxIndex = index
            }
        }
        var set: LineDataSet? = null
        set = LineDataSet(values, "命中率").apply {
            if (isShowNoData) {
                color = context.getColor(R.color.text5)
            } else {
                color = context.getColor(R.color.red1)
            }
            setDrawCircles(false)
            lineWidth = 1f
            circleRadius = 1f
            circleHoleRadius = 1f
            fillAlpha = 255
            setDrawFilled(true)
            setCircleColor(context.getColor(R.color.red1))
            setDrawCircleHole(false)
            setHighLightColor(context.getColor(R.color.text1))
            highlightLineWidth = 1f
            setDrawVerticalHighlightIndicator(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                fillDrawable =
                    ContextCompat.getDrawable(itemView.context, R.drawable.hit_rate_bg)
            } else {
                fillColor = Color.BLACK
            }
        }
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set!!)
        val data = LineData(dataSets)
        val leftAxis: YAxis = itemBinding.vChart.axisLeft
        leftAxis.granularity = 1f
        leftAxis.isEnabled = true
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.gridColor = context.getColor(R.color.vertical_line)
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 100f
        leftAxis.setDrawLimitLinesBehindData(false)
        // The left axis is enabled only to draw its dashed horizontal grid; this formatter blanks
        // its labels.
        leftAxis.valueFormatter = IAxisValueFormatter { _, _ -> "" }
        val xAxis: XAxis = itemBinding.vChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(true)
        xAxis.gridColor = context.getColor(R.color.transverse_line)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.textSize = 5f
        xAxis.textColor = context.getColor(R.color.text4)
        // Labels show 近 plus the row's getxMatches value for indexes within the list; every other
        // position gets an empty string.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val pos = value.toInt()
            if (tacticStats.isNullOrEmpty()) {
                return@IAxisValueFormatter ""
            }
            if (pos in 0 until (tacticStats.size)) {
                return@IAxisValueFormatter "近 ${tacticStats[pos].getxMatches()}"
            }
            ""
        }
        // A new marker is created on every bind and given the chart for bounds control; it is what
        // draws the highlighted point.
        val mv = XYMarkerView(itemView.context)
        mv.setChartView(itemBinding.vChart) // For bounds control
        itemBinding.vChart.marker = mv
        itemBinding.vChart.legend.isEnabled = false // 设置图示为false
        itemBinding.vChart.data = data
        itemBinding.vChart.invalidate()
        // Placeholder data gets no highlight, so the marker appears only over real stats.
        if (!isShowNoData) {
            itemBinding.vChart.highlightValue(
                maxIndex.toFloat(),
                tacticStats[maxIndex].matchesHitRate.toFloat(), 0
            )
        }
    }

    private fun onFollowPushClick(model: ExpFollowItemModel) {
        // When the stored push_open flag (default true) is off, the dialog offers the push
        // settings screen and the reminder is not toggled.
        if (!SpUtil.getBoolean("push_open", true)) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("您尚未开启消息推送")
            builder.setNegativeButton("取消") { dialog, which -> }
                .setPositiveButton("去开启") { dialog, which ->
                    MyPushActivity.start(context)
                }.create().show()
            return
        }
        // Reported with the state being switched to, while PushSwitchApi receives the current
        // state.
        ExpertEventReporter.toggleReminder(!model.openPush, model.userId)

        PushSwitchApi.togglePush(model.userId, model.openPush, object : PushSwitchApi.PushListener {
            override fun onPushChanged(event: FollowExpertPushEvent) {
                // Events for other experts are ignored, and the new state is written back to the
                // model. The icon is redrawn only if this holder is still bound to that same model
                // object, since it may have been recycled in the meantime.
                if (event.id == model.userId) {
                    model.openPush = event.openPush
                    if (followItem === model) {
                        updateRemindIcon(event.openPush)
                    }
                }
            }
        })
        // The event name depends on model.openPush as it reads at this point, after togglePush has
        // been called.
        if (model.openPush) {
            GalaxyTracker.logEvent("Follow", "专家-已提醒")
        }else {
            GalaxyTracker.logEvent("Follow", "专家-提醒")
        }
    }

    /**
     * true shows the grey reminder icon and false shows the normal one.
     */
    private fun updateRemindIcon(state: Boolean) {
        itemBinding.vPush.setBackgroundResource(
            if (state) {
                R.drawable.ic_remind_grey
            } else {
                R.drawable.ic_remind
            }
        )
    }

    /**
     * Marker for the highlighted chart point: a filled circle with a white center, with the
     * layout's text placed above it.
     */
    class XYMarkerView(context: Context) :
        MarkerView(context, R.layout.custom_marker_view_3) {
        private val valueText: TextView

        init {
            valueText = findViewById<TextView>(R.id.tvContent)!!
        }

        /**
         * Both circles are drawn before super.draw, so the marker layout ends up on top of the 8
         * px red circle and the 3 px white dot.
         */
        override fun draw(canvas: Canvas, posX: Float, posY: Float) {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#F22222")
            paint.style = Paint.Style.FILL
            canvas.drawCircle(posX, posY, 8.0f, paint)
            paint.color = Color.WHITE
            canvas.drawCircle(posX, posY, 3.0f, paint)
            super.draw(canvas, posX, posY)
        }

        /**
         * Shifts the layout left by half its width and up by its full height, so its bottom center
         * sits on the point.
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }

        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            valueText.text = "命中率" + UserUtil.formatPercent(e.y) + "%"
            super.refreshContent(e, highlight)
        }
    }
}
