/*
 * Hosts the community tab as a Compose page and ties a WebControllerState to the fragment's
 * lifecycle and back button. The view model's page state feeds the composable, and MainActivity's
 * redirect events update that state's redirect tab while the view exists. Back presses go to the
 * web controller state before the base fragment.
 */
package com.netease.lottery.community.tab

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.main.MainActivity

class CommunityTabFragment : ComposeContainerFragment() {
    val viewModel: CommunityTabVM by lazy {
        ViewModelProvider(this)[CommunityTabVM::class.java]
    }

    /**
     * Same state object that MainComposeUI passes to CommunityTabPage, so redirects written here
     * reach the page.
     */
    val pageState: CommunityTabVM.PageState by lazy {
        viewModel.state
    }

    private val backHandler = WebControllerState()

    // Only redirect types 116 and 119 switch the selected community tab
    private val redirectObserver = Observer<MessageRedirectPageEvent> {
        val type = it.redirectType
        if (type == 116 || type == 119) {
            pageState.redirectTab = it
        }
    }

    @Composable
    override fun MainComposeUI() {
        CommunityTabPage(viewModel.state, backHandler, this)
    }

    override fun onBackPressed(): Boolean {
        // A true result consumes the back press, so the base fragment never handles it.
        if (backHandler.closeIfVisible()) {
            return true
        }

        return super.onBackPressed()
    }

    override fun onDestroyView() {
        backHandler.onPause()

        super.onDestroyView()
        // Reset runs only after the base view teardown, following the pause above.
        backHandler.reset()
    }

    override fun onPause() {
        backHandler.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backHandler.onResume()

        // Message dot is rechecked on every resume.
        viewModel.checkMsgDot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 与 Fragment 生命周期保持一致
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.redirectLiveData?.observe(viewLifecycleOwner, redirectObserver)
    }
}
