package com.netease.lottery.expert.ai_exp_info

import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.expert.ai_exp_info.scheme.AiSchemeListFragment
import com.netease.lottery.model.ExpPlanListModel

/**
 * The AI expert's two plan lists: page 0 the free plans (type 1), page 1 the plans made to the
 * user's order (type 2, shown after login).
 */
class AiExpInfoViewPagerAdapter(
    fragment: BaseFragment,
    private val expId: Long,
    planModel: ExpPlanListModel?
) : BaseFragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = AiSchemeListFragment.newInstance(expId, position + 1)

    override fun getFragmentTag(position: Int): String = if (position == 0) "免费方案" else "定制方案"
}
