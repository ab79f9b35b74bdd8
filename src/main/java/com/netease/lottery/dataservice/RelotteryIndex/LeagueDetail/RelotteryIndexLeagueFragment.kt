/*
 * Hosts one league's detail list. launch packs the league id into the arguments and opens this
 * fragment in FragmentContainerActivity. onViewCreated then sets the title, adds the adapter's
 * view as content and starts the first load.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity

class RelotteryIndexLeagueFragment : BaseFragment() {

    companion object {
        fun launch(context: Context?, leagueMatchId: Long) {
            context?.let {
                // A zero id opens nothing, and a null context skips the whole block.
                if (leagueMatchId == 0L) {
                    return
                }
                val bundle = Bundle().apply {
                    putLong("LeagueMatchId", leagueMatchId)
                }
                FragmentContainerActivity.startFragmentFromContext(
                    context,
                    RelotteryIndexLeagueFragment::class.java.name,
                    bundle
                )
            }

        }
    }

    /**
     * Null when the fragment has no arguments; it is read lazily, so the adapter sees the id
     * passed to launch.
     */
    val leagueMatchId by lazy {
        arguments?.getLong("LeagueMatchId")
    }

    private val adapter by lazy {
        RelotteryIndexLeagueAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("红彩指数联赛详情")
        addContentView(
            adapter.createView(
                LayoutInflater.from(activity),
                rootLayout
            ), true
        )
        adapter.reload()
    }
}
