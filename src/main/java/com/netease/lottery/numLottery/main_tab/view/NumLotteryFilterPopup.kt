/*
 * A popup that lists filter options as text rows and reports which one was tapped. The caller
 * stores the current selection and the options with setData and then shows the popup. onShowing
 * hands the options to TextAdapter, and each TextVH highlights the row whose listTypeId equals
 * selectedTypeId. A tap passes that row's listTypeId as an Int to listener. The popup slides
 * vertically into and out of view, and a transparent dismiss area sized after layout closes it.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemFilterOneBinding
import com.netease.lottery.databinding.PopupwindowNumLotteryFilterBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.FilterParamItem
import com.netease.lottery.util.ScreenUtils
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import razerdp.basepopup.BasePopupWindow

class NumLotteryFilterPopup(val mFragment: BaseFragment) : BasePopupWindow(mFragment) {

    /**
     * 筛选项点击的回调
     */
    interface OnFilterSelectListener {
        /**
         * The value passed here is the tapped item's listTypeId converted to Int, not its position
         * in the list.
         */
        fun onItemSelected(position: Int)
    }

    /**
     * Read by every TextVH at bind time, so changing it only shows up after rows rebind, as
     * happens in onShowing.
     */
    private var selectedTypeId: Int? = null
    private var filterItems: List<FilterParamItem>? = null
    var listener: OnFilterSelectListener? = null

    /**
     * Inflated lazily with the fragment's inflater and first touched by setContentView in init.
     */
    private val binding by lazy {
        PopupwindowNumLotteryFilterBinding.inflate(mFragment.layoutInflater)
    }
    /**
     * One adapter per popup. It also gives every row holder access to the popup's selectedTypeId
     * and listener.
     */
    val textAdapter by lazy { TextAdapter(this) }

    init {
        setContentView(binding.root)
    }

    private fun createAnimation(enter: Boolean): Animation {
        // Y offsets are fractions of the popup's own height. Entering moves from -1 (one full
        // height above) to 0, and dismissing goes back from 0 to -1, each over 300ms with
        // deceleration.
        return TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, if (enter) -1.0f else 0.0f, Animation.RELATIVE_TO_SELF, if (enter) 0.0f else -1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
    }

    /**
     * Only stores the values. The list is handed to textAdapter in onShowing(), and TextVH reads
     * selectedTypeId when binding, so set these before onShowing() runs.
     */
    fun setData(selectedTypeId: Int?, filterItems: List<FilterParamItem>?) {
        this.selectedTypeId = selectedTypeId
        this.filterItems = filterItems
    }

    //出入动画，纵向平移
    override fun onCreateShowAnimation(): Animation? {
        return createAnimation(true)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return createAnimation(false)
    }

    override fun onShowing() {
        super.onShowing()
        // The list is resubmitted on every show, so data set by setData between shows is picked up
        // and rows rebind against the current selectedTypeId.
        textAdapter.submitList(filterItems)
    }

    override fun onViewCreated(contentView: View) {
        setPopupGravity(Gravity.BOTTOM)
        setOutSideDismiss(true)
        setAlignBackground(true)
        setAlignBackgroundGravity(Gravity.TOP)

        binding.recyclerView.adapter = textAdapter

        // Posting delays initLayout until the content has been laid out, so the dismiss view's
        // on-screen position can be read.
        binding.root.post {
            initLayout()
        }
    }

    private fun initLayout() {
        val array = intArrayOf(0, 0)
        binding.dismiss.getLocationOnScreen(array)
        val params = binding.dismiss.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Stretches the dismiss view down to the bottom of the screen. For example, with a 2000px
        // screen and the view's top at y=1200, it becomes 800px tall.
        params.height = ScreenUtils.getScreenHeight(context) - array[1]
        binding.dismiss.layoutParams = params
        binding.dismiss.setOnClickListener { dismiss() }
    }

    class TextVH(itemView: View, private val popup: NumLotteryFilterPopup) : BaseViewHolder<BaseListModel>(itemView) {

        companion object {
            fun create(parent: ViewGroup, popup: NumLotteryFilterPopup): TextVH {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_one, parent, false)
                return TextVH(view, popup)
            }
        }

        private val binding by lazy {
            ItemFilterOneBinding.bind(itemView)
        }
        private var item: FilterParamItem? = null

        init {
            // The listener is set once per holder and reads item only when tapped, so it follows
            // rebinding. Before the first bind, or when listTypeId or listener is null, a tap does
            // nothing.
            itemView.setOnClickListener {
                item?.listTypeId?.toInt()?.let { id ->
                    popup.listener?.onItemSelected(id)
                }
            }
        }

        override fun bind(model: BaseListModel?) {
            // Other model types are ignored and the previous item is kept.
            if (model !is FilterParamItem) return
            item = model
            binding.vTitle.text = model.typeName
            // Text color and background use the same comparison, so exactly the rows matching
            // selectedTypeId show the highlighted pair.
            binding.vTitle.setTextColor(ContextCompat.getColor(context, if (model.listTypeId == popup.selectedTypeId) R.color._FFFE4144 else R.color._666666))
            binding.vTitle.setBackgroundResource(if (model.listTypeId == popup.selectedTypeId) R.drawable.ad_btn_bg_14 else R.drawable.ad_btn_bg_13)
        }
    }

    class TextAdapter(private val popup: NumLotteryFilterPopup) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

        private val items = mutableListOf<BaseListModel>()

        fun getItem(position: Int): BaseListModel {
            return items[position]
        }

        override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
            // Every row uses the same holder, which matches the constant view type returned below.
            return TextVH.create(parent, popup)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        /**
         * Null empties the list, and every row is rebound.
         */
        fun submitList(list: List<BaseListModel>?) {
            items.clear()
            list?.let {
                items.addAll(it)
            }
            notifyDataSetChanged()
        }
    }
}
