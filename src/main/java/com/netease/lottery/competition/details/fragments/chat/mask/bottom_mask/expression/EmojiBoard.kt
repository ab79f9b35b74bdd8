/*
 * Hosts a swipeable set of emoji and image boards under a row of icon tabs. During construction it
 * reads three style attributes, attaches an EmojiPageAdapter to the ViewPager, and drives a
 * MagicIndicator navigator whose tab count and icons come from that same adapter, so tabs and
 * pages stay aligned. Page selections go to an optional board-switch listener. Click and status
 * callbacks reach the adapter only through the setters, because the adapter is built while every
 * listener is still null.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.hongcaiimg.HongCaiImgListView
import com.netease.lottery.databinding.InputEmojiBoardBinding
import com.netease.lottery.databinding.ItemEmojiTabBinding
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.netease.lotterynews.R
import com.netease.lottery.widget.indicator.ViewPagerHelper
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * mPosition is the page shown first when given; the JvmOverloads constructors used from Java and
 * XML leave it null.
 */
class EmojiBoard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var mPosition: Int? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the board itself is the parent, and this must be
     * initialised before binding is first read in init.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.input_emoji_board, this, true)

    private var itemClickListener: OnEmojiClickListener? = null

    private var hongCaiImgItemListener: OnEmojiClickListener? = null
    private var boardSwitchListener: OnBoardSwitchListener? = null

    private var loginClickListener: HongCaiImgListView.ActionCallback? = null
    private var openClickListener: HongCaiImgListView.ActionCallback? = null

    private var buyPlanClickListener: HongCaiImgListView.ActionCallback? = null

    val binding by lazy {
        InputEmojiBoardBinding.bind(view)
    }

    /**
     * Declared above the init block so these -1 defaults are assigned first; if moved below it,
     * they would overwrite the values read from attributes.
     */
    private var indicatorStyleRes: Int = -1
    private var pagerStyleRes: Int = -1
    private var titleStyleRes: Int = -1

    /**
     * First created inside init, when every listener field is still null, so the captured
     * listeners are null and later ones reach the adapter only through setCallbacks and
     * setListeners.
     */
    private val mEmojiPageAdapter by lazy {
        EmojiPageAdapter(
            context,
            itemClickListener, hongCaiImgItemListener, loginClickListener, openClickListener
        )
    }

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, com.netease.lottery.R.styleable.EmojiBoard).let {
                // Indices 0 to 2 follow the attribute order of the EmojiBoard styleable; -1 means
                // the attribute was not set.
                indicatorStyleRes = it.getResourceId(0, -1)
                pagerStyleRes = it.getResourceId(1, -1)
                titleStyleRes = it.getResourceId(2, -1)
                it.recycle()
            }

        }

        // Runs even when attrs is null, so a board built in code still gets its pager and tabs.
        setupIndicator(binding.vMagicIndicator, binding.vViewPager, mEmojiPageAdapter)
        binding.vViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Null until setBoardSwitchListener is called, so the jump to mPosition below is
                // not reported to anyone.
                boardSwitchListener?.onBoardSelected(position)
            }

        })
        // ViewPager clamps a position past the last page; when mPosition is null the pager stays
        // on page 0.
        if(mPosition!=null)
        binding.vViewPager.currentItem = mPosition!!
    }

    fun setBoardSwitchListener(listener: OnBoardSwitchListener? = null) {
        this.boardSwitchListener = listener
    }

    fun setHCImgStatusClickListener(
        login: HongCaiImgListView.ActionCallback? = null, open: HongCaiImgListView.ActionCallback? = null,
        buyPlan: HongCaiImgListView.ActionCallback? = null
    ) {
        this.loginClickListener = login
        this.openClickListener = open
        this.buyPlanClickListener = buyPlan
        mEmojiPageAdapter.setCallbacks(login, open)
    }

    fun setItemClickListener(
        listener: OnEmojiClickListener? = null,
        hongCaiImgListener: OnEmojiClickListener? = null
    ) {
        this.itemClickListener = listener
        this.hongCaiImgItemListener = hongCaiImgListener
        mEmojiPageAdapter.setListeners(itemClickListener, hongCaiImgItemListener)
    }

    private fun setupIndicator(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager,
        adapter: EmojiPageAdapter
    ) {
        viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(viewPager.context)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = TabAdapter(adapter, this, viewPager)
        magicIndicator.navigator = commonNavigator
        // Keeps the indicator in step with the pager
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    fun setKeyBoardType(type:Int) {
        mEmojiPageAdapter.setKeyBoardType(type)
    }
    /**
     * Type codes 1, 2 and 3 are private vars read through getters, while JvmField exposes
     * defaultTabIndex to Java as a plain static field.
     */
    companion object {
        private var TYPE_EMOJI = 1
        fun getTypeEmoji() = TYPE_EMOJI
        private var TYPE_IMAGE = 2
        fun getTypeImage() = TYPE_IMAGE
        private var TYPE_OTHER = 3
        fun getTypeOther() = TYPE_OTHER
        @JvmField
        var defaultTabIndex = 0
    }

    /**
     * Builds one icon tab per adapter page, so tab i always selects pager page i.
     */
    private class TabAdapter(
        private val adapter: EmojiPageAdapter,
        private val board: EmojiBoard,
        private val pager: ViewPager
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int = adapter.count

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return CommonPagerTitleView(context).apply {
                val titleBinding = ItemEmojiTabBinding.inflate(
                    LayoutInflater.from(context)
                )
                // The tab icon is whatever getItem returns for this index, loaded into the icon
                // view through Glide.
                GlideUtils.with(titleBinding.root.context)
                    .load(board.mEmojiPageAdapter.getItem(index))
                    .into(titleBinding.icon)
                setContentView(titleBinding.root)
                setOnPagerTitleChangeListener(TabColorListener(titleBinding))
                setOnClickListener {
                    // Smooth scrolling is off, so tapping a distant tab jumps straight there
                    // without passing the pages in between.
                    scrollToPage(pager, index, it)
                }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // No underline is drawn; the selected tab is shown only by the background colour that
            // TabColorListener sets.
            return null
        }

        private fun scrollToPage(viewPager: ViewPager, position: Int, view: View) {
            viewPager.setCurrentItem(position, false)
        }

        /**
         * Switches the tab background to bg0 when selected and card_bg1 otherwise; the empty
         * onEnter and onLeave mean the colour changes with no fade while swiping.
         */
        private class TabColorListener(
            private val binding: ItemEmojiTabBinding
        ) : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.bg0
                    )
                )
            }

            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.card_bg1
                    )
                )
            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {
            }
        }
    }

    /**
     * Receives the chosen emoji as a string, which may be null.
     */
    interface OnEmojiClickListener {
        fun onEmojiClick(emoji: String?)
    }

    /**
     * Receives the index of each newly selected page.
     */
    interface OnBoardSwitchListener {
        fun onBoardSelected(position: Int)
    }
}
