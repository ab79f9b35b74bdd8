/*
 * Hosts three data-service tabs in a ViewPager, with a back button, a model-demo button and a more
 * menu that opens the payment notes page or feedback. launch packs the starting tab into the
 * arguments. onViewCreated wires the adapter, the tab strip and the listeners. Every page change,
 * including the first one, then goes through onPageSelected to toggle the demo button and send
 * tracking events.
 */
package com.netease.lottery.dataservice

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.DataServiceFragmentBinding
import com.netease.lottery.dataservice.RelotteryIndex.ShowDemoBridgeWebFragment
import com.netease.lottery.galaxy.AddFeedbackFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment

class DataServiceFragment : BaseFragment() {
    companion object Launcher {
        @JvmStatic
        fun launch(activity: Activity?, type: Int, linkInfo: LinkInfo?) {
            if (activity == null) {
                return
            }
            val bundle = Bundle()
            bundle.putInt("TYPE_TAB", type)
            bundle.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.startFragment(activity, DataServiceFragment::class.java.name, bundle)
        }

        /** Same as [launch]. */
        @JvmStatic
        fun start(activity: Activity?, type: Int, linkInfo: LinkInfo?) = launch(activity, type, linkInfo)
    }

    private lateinit var binding: DataServiceFragmentBinding

    var tabType = 0

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onModelDemoClick(view: View) {
        DataServiceTracker.clickModelDemo()
        val url = AppConfig.hostUrl + "html/elomodel.html"
        ShowDemoBridgeWebFragment.start(activity, "模型演示", url)
    }

    private fun onMoreDescClick(view: View) {
        val context = binding.root.context
        // The popup is anchored to the more button; the first callback opens the notes page and
        // the second opens feedback, and each one dismisses the popup itself.
        val dataServiceDesFeedbackTitleBar = ServicePopup(context, binding.moreDes)
        dataServiceDesFeedbackTitleBar.show({ v -> onDescPayNoteClick(dataServiceDesFeedbackTitleBar, v) }
        ) { v -> onFeedbackClick(dataServiceDesFeedbackTitleBar, v) }
    }

    private fun onDescPayNoteClick(popup: ServicePopup, view: View) {
        DataServiceTracker.clickIntro()
        // Maps the pager page to the notes page's tab parameter: page 0 gives tab=3, page 1 gives
        // tab=2 and page 2 gives tab=0; any other index leaves the URL ending in tab=.
        var url = AppConfig.hostUrl + "html/paynote.html?tab="
        if (binding.viewPager.currentItem == 0) {
            url += "3"
        } else if (binding.viewPager.currentItem == 1) {
            url += "2"
        } else if (binding.viewPager.currentItem == 2) {
            url += "0"
        }
        DefaultWebFragment.launchWithoutLink(activity, "数据服务说明", url)
        popup.dismiss()
    }

    private fun onFeedbackClick(popup: ServicePopup, view: View) {
        DataServiceTracker.clickFeedback()
        AddFeedbackFragment.start(activity)
        popup.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataServiceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With arguments but no TYPE_TAB the page defaults to 2 (盘路榜); with no arguments tabType
        // stays 0.
        if (arguments != null) {
            tabType =
                arguments!!.getInt("TYPE_TAB", 2)
        }

        binding.backIcon.setOnClickListener(::onBackClick)
        binding.showDemo.setOnClickListener(::onModelDemoClick)
        binding.moreDes.setOnClickListener(::onMoreDescClick)

        // The adapter must be set before the tab strip binds to the pager and before
        // setCurrentItem, or there are no pages to show; a limit of 2 keeps all three pages alive.
        binding.viewPager.setAdapter(DataServicePagerAdapter(this))
        binding.viewPager.setOffscreenPageLimit(2)
        binding.slidingTabLayout.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.setCurrentItem(tabType)
        // Registered after setCurrentItem, so the initial selection does not reach this listener.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabType = position
                this@DataServiceFragment.onPageSelected(tabType)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Called directly because the listener missed the initial page, so demo visibility and
        // tracking still apply when the screen opens; for example, type 1 shows 五星指数 with the demo
        // button hidden.
        onPageSelected(tabType)
    }

    fun onPageSelected(pageIndex: Int) {
        // Only the first page, 红彩指数, shows the model-demo button.
        if (pageIndex == 0) {
            binding.showDemo.visibility = View.VISIBLE
        } else {
            binding.showDemo.visibility = View.GONE
        }

        val adapter =
            if (binding.viewPager.adapter is DataServicePagerAdapter) binding.viewPager.adapter
                    as DataServicePagerAdapter else null
        // If the pager has another adapter or none, adapter is null and title becomes the string
        // "null".
        val title = adapter?.getPageTitle(pageIndex).toString()
        EventReporter.sendSubpageEvent(pageInfo, null, null, title, "切换子页面")
        GalaxyTracker.logEvent("Personal", title)
        DataServiceTracker.switchTabByIndex(pageIndex)
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = "指数模型"
    }
}
