/*
 * Hosts the followed-competition tabs. It inflates a layout holding an indicator and a ViewPager2,
 * and once the view exists it links the two through ViewPager2Helper.bindColorTransition using a
 * FollowViewPagerAdapter.
 */
package com.netease.lottery.competition.main_tab2.follow.page_1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FollowViewPageFragmentBinding
import com.netease.lottery.widget.indicator.ViewPager2Helper

/**
 * 关注赛事TabFragment
 */
class FollowViewPagerFragment : ListBaseFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FollowViewPageFragmentBinding

    /**
     * Built on first use in initViewPager. The same adapter instance is then reused for the
     * fragment object's lifetime, including when its view is recreated.
     */
    private val adapter: FollowViewPagerAdapter by lazy {
        FollowViewPagerAdapter(
            this
        )
    }

    private fun initViewPager() {
        ViewPager2Helper.bindColorTransition(binding.vMagicIndicator, binding.vViewPager, adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FollowViewPageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, because it reads binding.
        initViewPager()
    }

    companion object {

        fun newInstance(): FollowViewPagerFragment {
            return FollowViewPagerFragment()
        }
    }
}
