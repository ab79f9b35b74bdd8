/*
 * Shows one sport's competition list in Compose, with the state coming from a DatabaseListPageVM
 * built for the category argument. onViewCreated triggers the first loadData. The list UI gets the
 * same loadData call as its retry action. Choosing a competition opens the league-stats web page
 * for that competition and tab.
 */
package com.netease.lottery.competition.database_page

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.app.AppConfig
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment

class DatabasePageFragment : ComposeContainerFragment() {
    companion object Factory {

        /**
         * category 1:足球  2:篮球
         */
        fun newInstance(category: Int) =
            DatabasePageFragment().apply {
                arguments = Bundle().apply {
                    putInt("category", category)
                }
            }
    }

    /**
     * The fallback to 1 applies only when there are no arguments; newInstance always stores the
     * category.
     */
    private val category by lazy { this.arguments?.getInt("category") ?: 1 }
    private val viewModel by lazy {
        // The provider is scoped to this fragment, so it returns the existing view model while the
        // fragment's store lives. The factory is needed to pass the category in.
        ViewModelProvider(
            this, DatabaseListPageVMFactory(category)
        ).get(DatabaseListPageVM::class.java)
    }

    @Composable
    override fun MainComposeUI() {
        // Example: competitionId 5, sportType 1 and tab "rank" give
        // offline/leaguestats.html?navhidden=1&leagueId=5&sportType=1&tab=rank after the host URL.
        DatabaseListPage(viewModel.pageState, { viewModel.loadData() }, { competition, tab ->
            DefaultWebFragment.launch(
                activity,
                pageInfo.createLinkInfo(),
                "",
                "${AppConfig.hostUrl}offline/leaguestats.html?navhidden=1&leagueId=${competition?.competitionId}&sportType=${competition?.sportType}&tab=$tab"
            )
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadData()

    }
}
