/*
 * Provides the four pages of the tab bar: home, football news, basketball news and my.
 * createTitles and createFragments return parallel lists in that order. tabEntities pairs the
 * inherited titles with icon resources through FlycoTabLayout's CustomTabEntity. titles is indexed
 * 0 to 3 directly, so it must hold at least four entries before tabEntities is first read, or the
 * read throws IndexOutOfBoundsException.
 */
package com.netease.lottery.main.before

import android.os.Bundle
import com.flyco.tablayout.listener.CustomTabEntity
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentPagerAdapter
import com.netease.lottery.main.before.competiton_tab.page_1.BeforeCompetitionTabFragment
import com.netease.lottery.my.BeforeMyFragment
import com.netease.lotterynews.R

class BeforeMainAdapter(fragment: BaseFragment) : BaseFragmentPagerAdapter(fragment) {

    val tabEntities: ArrayList<CustomTabEntity> by lazy {
        ArrayList<CustomTabEntity>().apply {
            // BeforeTabEntity takes the selected icon first, so each "pressed" resource is the
            // selected icon and each "normal" one the unselected icon.
            add(
                BeforeTabEntity(
                    titles[0],
                    R.mipmap.bottom_competition_icon_pressed,
                    R.mipmap.bottom_competition_icon_normal
                )
            )
            add(
                BeforeTabEntity(
                    titles[1],
                    R.mipmap.bottom_news_football_icon_pressed,
                    R.mipmap.bottom_news_football_icon_normal
                )
            )
            add(
                BeforeTabEntity(
                    titles[2],
                    R.mipmap.bottom_news_basketball_icon_pressed,
                    R.mipmap.bottom_news_basketball_icon_normal
                )
            )
            add(
                BeforeTabEntity(
                    titles[3],
                    R.mipmap.bottom_my_icon_pressed,
                    R.mipmap.bottom_my_icon_normal
                )
            )
        }
    }


    override fun createFragments(): MutableList<BaseFragment> {
        return ArrayList<BaseFragment>().apply {
            add(BeforeCompetitionTabFragment())
            // Inside the nested apply, arguments resolves to the fragment's property because
            // Bundle has none. The bundle with "type" = 1 therefore becomes the fragment's
            // arguments, which BeforeNewsFragment.onCreate reads.
            add(BeforeNewsFragment().apply {
                Bundle().apply {
                    putInt("type", 1)
                    arguments = this
                }
            })
            add(BeforeNewsFragment().apply {
                Bundle().apply {
                    putInt("type", 2)
                    arguments = this
                }
            })
            add(BeforeMyFragment())
        }
    }

    /**
     * Order must match createFragments and the titles[0..3] indices used by tabEntities.
     */
    override fun createTitles(): MutableList<String> {
        return ArrayList<String>().apply {
            add(fragment.getString(R.string.home_pager))
            add(fragment.getString(R.string.news_football))
            add(fragment.getString(R.string.news_basketball))
            add(fragment.getString(R.string.my))
        }
    }

    /**
     * Adapts the constructor values to the getters CustomTabEntity expects.
     */
    class BeforeTabEntity(
        private val title: String,
        private val selectedIcon: Int,
        private val unselectedIcon: Int
    ) : CustomTabEntity {
        override fun getTabTitle() = title
        override fun getTabSelectedIcon() = selectedIcon
        override fun getTabUnselectedIcon() = unselectedIcon
    }
}
