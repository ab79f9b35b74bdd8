/*
 * Hosts the message center screen. MessageVM holds the state, MessagePage draws it, and each user
 * action is tracked and then passed to the view model or used to open another screen. The data
 * reloads on every onResume, so coming back from an opened message or a category list shows fresh
 * data.
 */
package com.netease.lottery.message.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.message.type.MessageTypeFragment
import com.netease.lottery.model.MessageModel
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.util.OpenNativeActivityUtil

/**
 * 消息中心
 */
class MessageFragment : ComposeContainerFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider, so the same model and its state survive a
     * configuration change.
     */
    val viewModel: MessageVM by lazy { ViewModelProvider(this)[MessageVM::class.java] }

    @Composable
    override fun MainComposeUI() {
        MessagePage(
            viewModel.state,
            onBackClick = { activity?.finish() },
            onRefresh = { viewModel.refresh() },
            onCardClick = ::openMessage,
            onCardCopyClick = { MyPageTracker.trackCopyMessage(it.msgLogId) },
            onCardDeleteClick = { list, model ->
                MyPageTracker.trackDeleteMessage(model.msgLogId)
                viewModel.delete(list, model)
            },
            onReadAllMessage = {
                MyPageTracker.trackClickReadAllMessages()
                viewModel.readAll()
            },
            onDeleteAllMessage = {
                MyPageTracker.trackClickDeleteAllMessages()
                viewModel.deleteAll()
            },
            onExpandClick = { MessageTypeFragment.launch(activity, it) }
        )
    }

    /**
     * Marks the card read locally before opening its link, so the list updates without waiting for
     * a server reload.
     */
    private fun openMessage(list: SnapshotStateList<MessageModel>, index: Int, model: MessageModel) {
        MyPageTracker.trackOpenMessage(model.msgLogId)
        // An index outside the list, or a card that is already read, leaves the list unchanged.
        if (model.isRead != true && index in list.indices) {
            // copy makes a new object, and setting it into the snapshot list makes Compose redraw
            // that card.
            list[index] = model.copy(isRead = true)
        }
        OpenNativeActivityUtil.open(activity, model.redirectType, model.msgLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyPageTracker.trackOpenMessageCenter()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show and on every return, so the counts and lists are always reloaded.
        viewModel.refresh()
    }

    companion object {
        fun launch(activity: Activity?) {
            // A null activity is a no-op.
            activity ?: return
            FragmentContainerActivity.startFragment(activity, MessageFragment::class.java.name, null)
        }
    }
}
