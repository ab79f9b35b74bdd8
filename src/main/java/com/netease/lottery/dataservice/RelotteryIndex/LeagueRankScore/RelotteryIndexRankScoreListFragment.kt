/*
 * Hosts a titled screen of team rank scores for one league. launch packs the league id into a
 * bundle and starts this fragment inside the container activity. onViewCreated reads the id back,
 * then setupList builds a header with column titles, places the adapter's list below it and
 * triggers the first load. The id has to be stored before setupList runs, because the adapter
 * reads it for both its cache key and its request.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueRankScore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentLeagueRankScoreLayoutBinding
import com.netease.lotterynews.R

class RelotteryIndexRankScoreListFragment : BaseFragment() {

    private var adapter: RelotteryIndexRankScoreListAdapter? = null

    var leagueMatchId: Long? = null
        private set

    companion object Launcher {

        fun launch(context: Context?, leagueMatchId: Long) {
            // A missing context or a league id of 0 starts nothing.
            if (context == null || leagueMatchId == 0L) return
            val bundle = Bundle()
            // This key must match the one read back in onViewCreated.
            bundle.putLong("LeagueMatchIdRankScore", leagueMatchId)
            FragmentContainerActivity.startFragmentFromContext(
                context,
                RelotteryIndexRankScoreListFragment::class.java.name,
                bundle
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("联赛等级分榜")
        // Bundle.getLong gives 0 when the key is absent, so the id is null only when there are no
        // arguments at all.
        leagueMatchId = arguments?.getLong("LeagueMatchIdRankScore")

        setupList(view)
    }

    private fun setupList(view: View) {
        val binding = FragmentLeagueRankScoreLayoutBinding.inflate(LayoutInflater.from(view.context))

        binding.vLegName.text = "排名"
        binding.vLegCount.text = "球队"
        binding.vLegHit.text = "积分"
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Puts the list under the header row so the column titles stay above it.
        params.addRule(RelativeLayout.BELOW, R.id.layout_top)
        adapter = RelotteryIndexRankScoreListAdapter(this)
        val ad = adapter?.createView(LayoutInflater.from(activity), binding.root)
        ad?.run {
            binding.root.addView(this, params)

        }
        addContentView(binding.root, true)
        // Reload comes last so the first request runs after the list view is attached and
        // leagueMatchId is set.
        adapter?.reload()
    }
}
