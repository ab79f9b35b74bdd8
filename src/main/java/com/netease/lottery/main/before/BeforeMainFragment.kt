/*
 * Hosts the tab bar built from BeforeMainAdapter. After the view is inflated, setupTabs gives the
 * adapter's tab entities and page fragments to a CommonTabLayout, which swaps pages inside
 * vBeforeFrameLayout. A listener posts a UserInfoEvent when a logged-in user picks the "my" tab.
 * Activity results are passed on to whichever page is current.
 */
package com.netease.lottery.main.before

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentBeforeMainBinding
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

class BeforeMainFragment : LazyLoadBaseFragment() {

    /**
     * Created on first use, which is the first setupTabs call.
     */
    val adapter by lazy { BeforeMainAdapter(this) }

    /**
     * Set in onCreateView. setupTabs and onActivityResult read it, so both rely on the view
     * already existing.
     */
    private lateinit var binding: FragmentBeforeMainBinding

    private fun setupTabs() {
        binding.commonTabLayout.setTabData(
            adapter.tabEntities,
            activity,
            R.id.vBeforeFrameLayout,
            adapter.fragments as? ArrayList<Fragment>
        )
        binding.commonTabLayout.setOnTabSelectListener(TabSelectListener())
    }

    private fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the page at the current tab index receives the result. A null fragments list skips
        // the call.
        adapter.fragments?.get(binding.commonTabLayout.currentTab)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBeforeMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because it needs binding from onCreateView.
        setupTabs()
        initData()
    }

    class TabSelectListener : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Position 3 is the "my" tab. A logged-in user gets a UserInfoEvent posted through
            // EventBus.getDefault() on both select and reselect.
            if (position == 3 && UserUtil.isLogin()) {
                EventBus.getDefault().post(UserInfoEvent())
            }
        }

        override fun onTabReselect(position: Int) {
            if (position == 3 && UserUtil.isLogin()) {
                EventBus.getDefault().post(UserInfoEvent())
            }
        }
    }
}
