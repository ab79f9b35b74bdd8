/*
 * Hosts the chat area of a match in a nested NavHost whose start page is picked from the match's
 * chatStatus. It shares the activity-scoped CompetitionMainVM and ChatViewModel with its child
 * pages. On each onVisible it logs the back stack and sends logged-in users without a phone number
 * to the unbind-phone page. onInvisible saves a dwell-time report when the visible time exceeds a
 * configured minimum. A chat-close event from ChatViewModel sets chatStatus to 2 and navigates to
 * the after-chat page. If the fragment is resumed, this happens only after the close dialog's
 * action.
 */
package com.netease.lottery.competition.details.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.CompetitionMainVMFactory
import com.netease.lottery.database.entity.ReportEventEntity
import com.netease.lottery.database.repository.ReportEventRepository
import com.netease.lottery.databinding.FragmentChatMainBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.popup.dialog.ActionCallback
import com.netease.lottery.manager.popup.dialog.ChatCloseDialog
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.network.websocket.model.LiveChatCloseModel
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class ChatMainFragment : LazyLoadBaseFragment() {

    private val tag = "ChatMainFragment"

    /**
     * Defaults to 0 when arguments are absent.
     */
    private val matchId by lazy { arguments?.getLong("match_id", 0) ?: 0 }

    private val mainViewModel by lazy {
        ViewModelProvider(
            getFragmentActivity(),
            CompetitionMainVMFactory(matchId)
        )[CompetitionMainVM::class.java]
    }

    /**
     * Keyed by mainViewModel's matchId, so first access also creates mainViewModel.
     */
    private val chatViewModel by lazy {
        ViewModelProvider(
            getFragmentActivity(),
            ChatVMFactory(mainViewModel.matchId.toString())
        )[ChatViewModel::class.java]
    }

    /**
     * Built on first access, using detailLiveData's value at that moment; later status changes do
     * not alter the start destination.
     */
    private val navController by lazy {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.vNavHost) as NavHostFragment
        navHostFragment.navController.also { navController ->
            navController.graph = (
                buildChatNavGraph(
                    navController = navController,
                    start = resolveFragmentName(mainViewModel.detailLiveData.value),
                    mMatchID = matchId
                )
            )

        }
    }

    // Chooses the chat page route from the match's chat status.
    private fun resolveFragmentName(competition: CompetitionModel?): String {
        // Status 0 with pointVoteNum 3 gives GameBeforeFragment. Status 0 with a null count gives
        // ChatBeforeFragment. Status 1 gives ChatFragment. Any other value, such as 2, gives
        // ChatAfterFragment. A null model gives ChatBeforeFragment.
        return competition?.let {
            when (competition.chatStatus) {
                0 -> {
                    if ((competition.pointVoteNum ?: 0) > 0) {
                        "GameBeforeFragment"
                    } else {
                        "ChatBeforeFragment"
                    }
                }

                1 -> {
                    "ChatFragment"
                }

                else -> {
                    "ChatAfterFragment"
                }
            }
        } ?: "ChatBeforeFragment"
    }

    /**
     * Set on each onVisible and read in onInvisible to measure visible time.
     */
    private var resumeTime: Long = 0L

    private lateinit var binding: FragmentChatMainBinding

    private fun initPlaceholder() {
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        resumeTime = System.currentTimeMillis()
        navController.currentBackStack.value.forEach {
            LogUtil.log(tag, it.destination.toString())
        }
        checkUnbindPhone()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Measured in milliseconds: 125400 ms above the threshold is saved as a total of 125,
        // since the division truncates.
        val interval = System.currentTimeMillis() - resumeTime
        if (interval > SwitchManager.getMinDataIntervalMs()) {
            ReportEventRepository.instance.saveReportEvent(
                ReportEventEntity(
                    type = "chat",
                    event = "DU",
                    total = interval / 1000,
                    data = mainViewModel.matchId.toString()
                )
            )
        }
    }

    // Logged-in users without a phone number are sent to the unbind-phone page.
    private fun checkUnbindPhone() {
        // True only when logged in and the phone number is null or empty.
        val isLogin = UserUtil.isLogin() && UserUtil.getPhoneNumber().isNullOrEmpty()
        if (isLogin) {
            // Avoids pushing the page again when it is already on top.
            if (navController.currentDestination?.route != "ChatUnbindPhoneFragment") {
                navController.navigate("ChatUnbindPhoneFragment")
            }
        } else {
            // Once the user has a phone number or logs out, the page is popped, but only if it is
            // the current destination.
            if (navController.currentDestination?.route == "ChatUnbindPhoneFragment") {
                navController.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlaceholder()
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        observeChatClose()
    }

    private val chatCloseObserver = Observer<LiveChatCloseModel> {
        // A resumed fragment shows the dialog and switches pages only when the dialog's action
        // fires; otherwise it switches at once without a dialog.
        if (isResumed) {
            ChatCloseDialog.show(activity, it.content, object : ActionCallback {
                override fun onAction() {
                    mainViewModel.detailLiveData.value?.let { competition ->
                        competition.chatStatus = 2
                        navController.navigate(resolveFragmentName(competition))
                        // Clears the online count, since the chat is closed.
                        chatViewModel.onlinePersonCount.value = 0
                    }
                }
            })
        } else {
            mainViewModel.detailLiveData.value?.let { competition ->
                competition.chatStatus = 2
                navController.navigate(resolveFragmentName(competition))
                chatViewModel.onlinePersonCount.value = 0
            }
        }

    }

    private fun observeChatClose() {
        chatViewModel.chatCloseLiveData.observe(
            viewLifecycleOwner,
            chatCloseObserver
        )
    }

}
