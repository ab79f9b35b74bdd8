/*
 * Hosts the screen where the user reorders lotteries by dragging and switches each one's draw
 * reminder. Settings flow from the shared manager's LiveData into the adapter. Toggling a reminder
 * mutates the row's entity and asks the view model to save, and the view model's remind LiveData
 * triggers a toast and a redraw. Drags go through a custom callback that picks drop targets and
 * limits how far the first and last rows are drawn, while the drag listener reports moved rows for
 * statistics. The final order is written back to the manager and saved when the view is destroyed.
 */
package com.netease.lottery.numLottery.numLotterySetting

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentNumLotterySettingBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.NumLotterySettingEntity
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.DividerItemDecoration
import com.netease.lotterynews.R
import stat.StatTracker

class NumLotterySettingFragment : LazyLoadBaseFragment() {
    private lateinit var binding: FragmentNumLotterySettingBinding
    private val adapter = NumLotterySettingAdapter()
    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel: NumLotterySettingViewModel by lazy {
        ViewModelProvider(this).get(
            NumLotterySettingViewModel::class.java
        )
    }

    //  开始拖动位置
    private var dragStartPos = -1
    /**
     * Must stay declared after adapter, because property initializers run in order and this one
     * reads adapter.draggableModule.
     */
    private val dragCallback: DragAndSwipeCallback =
        object : DragAndSwipeCallback(adapter.draggableModule) {

            // curY is the dragged view's current top; returning null leaves the order unchanged,
            // which always happens when the row has not moved vertically, since dragTop is then 0.
            @SuppressLint("KtWarning")
            override fun chooseDropTarget(
                selected: RecyclerView.ViewHolder,
                dropTargets: MutableList<RecyclerView.ViewHolder?>,
                curX: Int,
                curY: Int
            ): RecyclerView.ViewHolder? {

                // The dragged item's current bottom edge. Example: curY 300, height 120 gives 420.
                val draggedBottom = curY + selected.itemView.height
                var winner: RecyclerView.ViewHolder? = null
                // Both branches accept only strictly positive distances, so the first qualifying
                // target always beats this start value.
                var winnerScore = -1
                // Negative while the row moves up from its laid-out top, positive while it moves
                // down.
                val dragTop = curY - selected.itemView.top

                // pick the target whose center the dragged item has passed the farthest
                val dropTargetsSize = dropTargets.size
                for (i in 0 until dropTargetsSize) {
                    val target = dropTargets[i]

                    // Moving up: the target must lie above the selected row, and the dragged top
                    // must have passed its centre. For example, with selected top 400 and a target
                    // at top 240 and height 120 (centre 300), curY 300 gives 0 and nothing is
                    // chosen, while curY 290 gives 10 and the target wins.
                    if (dragTop < 0) {
                        val currentViewCenterY: Int =
                            target!!.itemView.top + target.itemView.height / 2 - curY
                        if (currentViewCenterY > 0) {
                            if (target.itemView.top < selected.itemView.top) {
                                val dist = Math.abs(currentViewCenterY)
                                if (dist > winnerScore) {
                                    winnerScore = dist
                                    winner = target
                                }
                            }
                        }
                    }
                    // Moving down mirrors this using the dragged bottom. With the 420 from above,
                    // a target centred at 420 gives 0, so there is no swap, while one centred at
                    // 400 gives -20, a distance of 20.
                    if (dragTop > 0) {
                        val currentViewCenterY: Int =
                            target!!.itemView.bottom - target.itemView.height / 2 - draggedBottom

                        if (currentViewCenterY < 0) {
                            if (target.itemView.bottom > selected.itemView.bottom) {
                                val dist = Math.abs(currentViewCenterY)
                                if (dist > winnerScore) {
                                    winnerScore = dist
                                    winner = target
                                }
                            }
                        }
                    }
                }
                return winner
            }

            // Clamps only the drawn vertical offset: the row at layout position 0 is never drawn
            // more than 70 px up, and the last row never more than 70 px down; in a one-row list
            // only the first branch runs.
            override fun onChildDraw(
                canvas: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean,
            ) {
                if (recyclerView.getChildLayoutPosition(viewHolder.itemView) == 0) {
                    // 第一上不可跃过第二
                    if (dY > -70f) {
                        super.onChildDraw(
                            canvas,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    } else {
                        super.onChildDraw(
                            canvas,
                            recyclerView,
                            viewHolder,
                            dX,
                            -70f,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                } else if (recyclerView.getChildLayoutPosition(viewHolder.itemView) == adapter.data.size - 1
                ) {
                    // 最后一个不可跃过倒数第二
                    if (dY < 70f) {
                        super.onChildDraw(
                            canvas,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    } else {
                        super.onChildDraw(
                            canvas,
                            recyclerView,
                            viewHolder,
                            dX,
                            70f,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                } else {
                    // 其他条目
                    super.onChildDraw(
                        canvas,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            }
        }

    private fun observeData() {
        NumLotterySettingManager.instance.settingsLiveData.observe(
            viewLifecycleOwner
        ) {
            // The list is read from the manager, not from the lambda argument, and given to the
            // adapter as its data before a full redraw.
            val data = NumLotterySettingManager.instance.settingsLiveData.value
            adapter.setNewInstance(data as ArrayList<NumLotterySettingEntity>)
            adapter.notifyDataSetChanged()
        }
        // Any value other than true, null included, shows the off toast; the redraw reflects
        // switcher flags already flipped in onItemClick.
        viewModel.remindLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                ToastHelper.showToast("开启开奖提醒")
            } else {
                ToastHelper.showToast("关闭开奖提醒")
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Flips the clicked entity's switcher in place and reports the new state for statistics only
     * when the type is known.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.getItem(position).also { settingEntity ->
            settingEntity.switcher = !settingEntity.switcher
            if (settingEntity.type != null) {
                //  统计
                StatTracker.trackRemindSwitch(settingEntity.type!!, settingEntity.switcher)
            }
        }
        // Reads the flag back from the same item, so newSwitch is the value just toggled.
        viewModel.saveSettings((adapter.getItem(position) as NumLotterySettingEntity).switcher)
    }

    fun setupRecyclerView() {
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        //  分割线
        val dividerItemDecoration = DividerItemDecoration(
            context,
            RecyclerView.VERTICAL,
            R.color.transverse_line,
            DeviceUtil.dpToPx(context, 0.7f), true
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        adapter.draggableModule.itemTouchHelperCallback = dragCallback
        // The helper is built from the same custom callback so that its chooseDropTarget and
        // onChildDraw are used; the move flags set next, 3, are ItemTouchHelper UP (1) plus DOWN
        // (2), so rows move only vertically.
        adapter.draggableModule.itemTouchHelper = ItemTouchHelper(dragCallback)
        // 开启拖拽
        adapter.draggableModule.itemTouchHelperCallback.setDragMoveFlags(3)
        // 设置监听
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // The new position is reported only when the row ends somewhere other than where it
            // started; afterwards dragStartPos returns to -1, and the row gets the card colour and
            // zero padding back.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                //  拖动排序
                if(pos != dragStartPos){
                    (adapter.getItem(pos) as? NumLotterySettingEntity)?.also {
                        //  统计
                        it.type?.also {type->
                            StatTracker.trackSortOrder(type, pos)
                        }
                    }
                }
                dragStartPos = -1
                binding.recyclerView.context?.run {
                    viewHolder?.itemView?.setBackgroundColor(ContextCompat.getColor(this, R.color.card_bg2))
                    viewHolder?.itemView?.setPadding(0)
                }
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                LogUtil.log("NumLotterySettingFragment ----------------->", "from:$from"+"to:$to")
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                //  拖动排序
                dragStartPos = pos
                LogUtil.log("NumLotterySettingFragment ----------------->", "startP:$pos")
            }
        })

        // 拖拽滚动
        adapter.draggableModule.attachToRecyclerView(binding.recyclerView)
        // Only taps on vSwitcher reach onItemClick.
        adapter.addChildClickViewIds(R.id.vSwitcher)
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            onItemClick(adapter1, view, position)
        }
    }

    fun reloadData() {
        viewModel.reload()
    }

    /**
     * Captures the adapter's current order, drag moves included, into the manager's LiveData, so
     * saveOrder persists exactly that list.
     */
    override fun onDestroyView() {
        val manager = NumLotterySettingManager.instance
        manager.settingsLiveData.value = adapter.data as ArrayList<NumLotterySettingEntity>
        manager.saveOrder(manager.settingsLiveData.value)
        super.onDestroyView()
    }

    override fun onFragmentResume() {
        reloadData()
        super.onFragmentResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("彩种定制")
        binding = FragmentNumLotterySettingBinding.bind(
            View.inflate(
                activity,
                R.layout.fragment_num_lottery_setting,
                null
            )
        )
        addContentView(binding.root, true)
        // The adapter is attached before the observers are registered, so a value that LiveData
        // already holds is delivered into a ready list.
        setupRecyclerView()
        observeData()
    }

    companion object {
        /**
         * Does nothing for a null activity; otherwise opens the container activity, naming this
         * fragment by class, with an empty bundle.
         */
        fun launch(activity: Activity?) {
            if (activity == null) {
                return
            }
            val bundle = Bundle()
            FragmentContainerActivity.startFragment(
                activity,
                NumLotterySettingFragment::class.java.name, bundle
            )
        }
    }
}
