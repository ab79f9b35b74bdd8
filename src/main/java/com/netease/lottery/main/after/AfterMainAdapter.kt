/*
 * Supplies the five bottom-tab pages of the main screen. A lazily built list of tab entries, each
 * a title with a normal and a selected icon resource, sets the item count and each page's tag.
 * createFragment maps the same positions to new page fragments. The fourth slot depends on
 * SwitchManager.isMiliaoChannel in both the tab list and createFragment, so the two must stay in
 * step when either changes.
 */
package com.netease.lottery.main.after

import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.community.tab.CommunityTabFragment
import com.netease.lottery.competition.database_page.DatabaseMainFragment
import com.netease.lottery.competition.main_tab2.CompetitionTabFragment
import com.netease.lottery.expert.ExpertFragment
import com.netease.lottery.homepager.HomePagerFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.my.MyFragment
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class AfterMainAdapter(fragment: BaseFragment) :
    BaseFragmentStateAdapter(fragment) {

    /**
     * Holds one entry per tab position, five in all. Each entry starts at 8, the value of
     * android.view.View.GONE.
     */
    val badgeVisibilities = arrayListOf(8, 8, 8, 8, 8)

    /**
     * Built on first access, so the channel switch and the community-tab preference are read once.
     * Later changes show only in a new adapter.
     */
    val tabs: ArrayList<TabEntity> by lazy {
        ArrayList<TabEntity>().apply {
            add(TabEntity(mFragment.getString(R.string.home_pager), R.mipmap.main_tab_home_normal, R.mipmap.main_tab_home_selected))
            add(
                TabEntity(
                    mFragment.getString(R.string.expert),
                    R.mipmap.main_tab_expert_normal,
                    R.mipmap.main_tab_expert_selected
                )
            )
            //比赛
            add(
                TabEntity(
                    mFragment.getString(R.string.competition),
                    R.mipmap.main_tab_competition_normal,
                    R.mipmap.main_tab_competition_selected
                )
            )
            // Must match the check in createFragment: when true, position 3 shows the database tab
            // and page; otherwise it shows the community tab and page.
            if (SwitchManager.isMiliaoChannel) {
                add(
                    TabEntity(
                        mFragment.getString(R.string.database),
                        R.mipmap.main_tab_community_normal,
                        R.mipmap.main_tab_community_selected
                    )
                )
            } else {
                //社区
                add(
                    TabEntity(
                        if (SpUtil.getString(UserUtil.KEY_COMMUNITY_TAB_TYPE, "0").equals("1")) mFragment.getString(R.string.discover) else mFragment.getString(R.string.community),
                        R.mipmap.main_tab_community_normal, R.mipmap.main_tab_community_selected
                    )
                )
            }
            add(
                TabEntity(
                    mFragment.getString(R.string.my),
                    R.mipmap.main_tab_my_normal,
                    R.mipmap.main_tab_my_selected
                )
            )
        }
    }

    override fun getFragmentTag(position: Int): String {
        // The tab title doubles as the fragment tag, so titles must differ for tags to differ. A
        // position outside the list gets "".
        return tabs.getOrNull(position)?.title ?: ""
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomePagerFragment()
            1 -> ExpertFragment()
            2 -> CompetitionTabFragment()
            3 -> if (SwitchManager.isMiliaoChannel) DatabaseMainFragment.newInstance(true) else CommunityTabFragment()
            4 -> MyFragment()
            else -> BaseFragment()
        }
    }

    /**
     * The count is always five here. Any position past 4 would fall to the bare BaseFragment
     * branch.
     */
    override fun getItemCount(): Int = tabs.size

    data class TabEntity(
        val title: String,
        val normalIcon: Int,
        val selectedIcon: Int
    )
}
