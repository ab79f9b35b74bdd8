/*
 * Shows the matches of one league. launch puts the league id into the arguments under
 * "LeagueMatchId" and opens this fragment in FragmentContainerActivity. leagueMatchId reads the id
 * back for the adapter, which uses it in its requests and cache key. onViewCreated sets the title,
 * adds the adapter's list view and starts the first load.
 */
package com.netease.lottery.dataservice.MacauStar.LeagueDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity

/**
 * Five-star index matches of one league, with the league's hit rate on top.
 */
class MacauStarLeagueFragment : BaseFragment() {

    companion object {
        fun launch(context: Context?, leagueMatchId: Long) {
            // A null context or an id of 0 opens nothing.
            if (context == null || leagueMatchId == 0L) return
            val bundle = Bundle().apply { putLong("LeagueMatchId", leagueMatchId) }
            FragmentContainerActivity.startFragmentFromContext(
                context, MacauStarLeagueFragment::class.java.name, bundle
            )
        }
    }

    /**
     * The value is null when the fragment has no arguments. It is 0 when the key is absent,
     * because Bundle.getLong defaults to 0.
     */
    val leagueMatchId by lazy { arguments?.getLong("LeagueMatchId") }

    private val adapter by lazy { MacauStarLeagueDetailAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("五星指数联赛详情")
        // The list view is added before reload, so the first page has a view to fill.
        addContentView(adapter.createView(LayoutInflater.from(activity), rootLayout), true)
        adapter.reload()
    }
}
