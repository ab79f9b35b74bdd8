/*
 * Shows a two-page settings screen, one page per sport, in a pager with a tab strip above it.
 * onCreateView builds both page views into pageViews, which the adapter already holds, and
 * onViewCreated then wires up the pager, the tabs and the observers. Each resume asks
 * LiveRemindManager to fetch the reminder config, and every model its remindLiveData emits is
 * pushed to both pages. The view model's loading flag drives the loading indicator, and page
 * switches are reported to MatchEventTracker only when the position really changes.
 */
package com.netease.lottery.competition.LiveRemind.setting

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.LiveRemind.LiveRemindVM
import com.netease.lottery.databinding.LiveRemindSettingFragmentBinding
import com.netease.lottery.model.LiveRemindModel
import com.netease.lottery.util.dpToPx
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.netease.lotterynews.R
import app.tracking.MatchEventTracker
import com.netease.lottery.widget.indicator.ViewPagerHelper

class LiveRemindSettingFragment: LazyLoadBaseFragment() {
    companion object{
        /**
         * Does nothing when activity is null; otherwise it puts linkInfo in a bundle under
         * "LINK_INFO" and opens this fragment by class name inside FragmentContainerActivity.
         */
        fun start(activity: Activity?, linkInfo: LinkInfo){
            activity ?: return
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.startFragment(activity, LiveRemindSettingFragment::class.java.name,  bundle)
        }
    }

    private lateinit var binding: LiveRemindSettingFragmentBinding
    private var footballView: FootballSettingView? = null
    private var basketballView: BasketballSettingView? = null

    /**
     * The order must match pageViews: index 0 is football and index 1 is basketball, and
     * onPageSelected relies on index 1 meaning basketball.
     */
    private val tabTitles = arrayListOf("足球", "篮球")
    private val pageViews = ArrayList<View>()
    /**
     * The adapter is given this same list object while it is still empty, so the views added in
     * onCreateView only show up after notifyDataSetChanged in initViewPager.
     */
    private val adapter = LiveRemindSettingAdapter(pageViews)
    private val viewModel: LiveRemindVM by lazy {
        ViewModelProvider(this).get(LiveRemindVM::class.java)
    }

    /**
     * The last page reported to tracking; starting at 0 means the initial selection of page 0 is
     * never reported.
     */
    private var currentPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to rootLayout; addContentView attaches it, and rootLayout,
        // not binding.root, is what gets returned.
        binding = LiveRemindSettingFragmentBinding.inflate(inflater, rootLayout, false)
        addContentView(binding.root, true)

        footballView = FootballSettingView(activity, viewModel, pageInfo)
        basketballView = BasketballSettingView(activity, viewModel, pageInfo)
        footballView?.let {
            pageViews.add(it)
        }
        basketballView?.let {
            pageViews.add(it)
        }
        return rootLayout
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen asks for the config again; any new
        // model reaches the pages through the remindLiveData observer set up in onViewCreated.
        LiveRemindManager.instance.fetchRemindConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("比赛设置")
        initViewPager()
        // A null loading value is treated as not loading.
        viewModel.loading.observe(viewLifecycleOwner, Observer{ loading-> showLoading(loading ?: false) })
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and is
        // not stacked on the fragment itself.
        LiveRemindManager.instance.remindLiveData.observe(viewLifecycleOwner, modelObserver)
    }

    fun initViewPager(){
        binding.viewpager.adapter = adapter
        // With only two pages, a limit of 1 keeps both page views alive while switching.
        binding.viewpager.offscreenPageLimit = 1
        setupMagicIndicator(binding.vIncludeMagicIndicator.vMagicIndicator, binding.viewpager, tabTitles)
        binding.viewpager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // Equal positions are ignored, e.g. a selection of page 0 while currentPosition is
                // still 0 produces no tracking call.
                if(position == currentPosition){
                    return
                }
                currentPosition = position
                if(position == 1){
                    MatchEventTracker.trackSwitchSettingsTab("basketball")
                } else {
                    MatchEventTracker.trackSwitchSettingsTab("football")
                }
            }
        })
        binding.viewpager.currentItem = 0
        // Needed because pageViews was filled after the adapter was built.
        adapter.notifyDataSetChanged()
    }

    private fun setupMagicIndicator(magicIndicator: MagicIndicator, viewpager: ViewPager, list: List<String>) {
        val commonNavigator = CommonNavigator(magicIndicator.context)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = list.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = SimplePagerTitleView(context)
                commonPagerTitleView.selectedColor = ContextCompat.getColor(magicIndicator.context, R.color.text5)
                commonPagerTitleView.normalColor = ContextCompat.getColor(magicIndicator.context, R.color.text1)
                // An index past the end of list gets an empty title instead of throwing.
                commonPagerTitleView.text = list.getOrNull(index) ?: ""
                commonPagerTitleView.setPadding(0, 0, 0, dpToPxInt(2))
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // Tapping a tab sets the pager's current item; the bind call at the end of this
                // method links the indicator to the pager.
                commonPagerTitleView.setOnClickListener { selectPage(viewpager, index, it) }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return WrapPagerIndicator(context).apply {
                    roundRadius = dpToPx(3f)
                    verticalPadding = dpToPxInt(3)
                    horizontalPadding = dpToPxInt(5)
                    fillColor = ContextCompat.getColor(magicIndicator.context, R.color.text_red1)
                }
            }

            private fun selectPage(viewpager: ViewPager, index: Int, view: View) {
                viewpager.currentItem = index
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewpager)
    }

    /**
     * Both pages receive the same model, the football page through updateView and the basketball
     * page through bindModel.
     */
    private val modelObserver = Observer<LiveRemindModel>{ model ->
        footballView?.updateView(model)
        basketballView?.bindModel(model)
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Sets the page label after the base setup; the safe call skips it when pageInfo is null.
        pageInfo?._pt = "赛事提醒页"
    }
}
