/*
 * Shows the league search screen inside a Compose container fragment, which is opened through
 * FragmentContainerActivity by class name. Search input, clearing and type-index changes from
 * LeagueSearchPage go to LeagueSearchVM, and the page state comes back from it. Back finishes the
 * activity, and picking a league opens a web page built from hostUrl with the league id and sport
 * type.
 */
package com.netease.lottery.competition.database_page.search

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment

class LeagueSearchFragment : ComposeContainerFragment() {

    companion object {
        fun start(context: Context) {
            // Passes null arguments, so the fragment starts without a bundle.
            FragmentContainerActivity.startFragmentFromContext(
                context,
                LeagueSearchFragment::class.java.name,
                null
            )
        }
    }

    /**
     * Scoped to this fragment, so the view model outlives configuration changes; it is created on
     * first access.
     */
    val viewModel: LeagueSearchVM by lazy {
        ViewModelProvider(this)[LeagueSearchVM::class.java]
    }

    @Composable
    override fun MainComposeUI() {
        LeagueSearchPage(
            mPageState = viewModel.getPageState(),
            onSearch = { input ->
                viewModel.searchLeague(input)
            },
            onBack = {
                activity?.finish()
            },
            onSearchClear = {
                viewModel.resetState()
            },
            {
                // This positional lambda forwards the selected type index; the next one builds the
                // stats URL and leaves seasonId empty.
                viewModel.updateTypeIndex(it)
            },
            { id, type ->
                // Opens the offline league statistics page for the selected league
                DefaultWebFragment.launchWithoutLink(
                    context,
                    "",
                    AppConfig.hostUrl + "offline/leaguestats.html?navhidden=1&leagueId=$id&sportType=$type&seasonId="
                )
            },
        )
    }


}
