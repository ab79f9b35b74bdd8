/*
 * Shows every message of one type. The type is read from the fragment arguments and copied into
 * the view model's state when the model is first used. Each action from MessageTypePage is tracked
 * and then handed to MessageTypeVM, and the first page is reloaded on every onResume.
 */
package com.netease.lottery.message.type

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.model.MessageModel
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.util.OpenNativeActivityUtil

/**
 * 某一类消息的全部列表
 */
class MessageTypeFragment : ComposeContainerFragment() {
    /**
     * Writes mType on the first access to viewModel, which happens before any load, so every
     * request carries this fragment's type.
     */
    val viewModel: MessageTypeVM by lazy {
        ViewModelProvider(this)[MessageTypeVM::class.java].also { it.state.mType = getMessageType() }
    }

    /**
     * Missing arguments give 0, and Bundle.getInt also gives 0 for a missing key, which leads to
     * the default title.
     */
    fun getMessageType(): Int = arguments?.getInt(KEY_TYPE) ?: 0

    @Composable
    override fun MainComposeUI() {
        MessageTypePage(
            viewModel.state,
            onBackClick = { activity?.finish() },
            onRefresh = {
                MyPageTracker.trackPullRefreshMessageCategoryList()
                viewModel.load(true)
            },
            onRetry = {
                MyPageTracker.trackRetryMessageCategoryList()
                viewModel.load(true)
            },
            onLoadMore = {
                MyPageTracker.trackLoadMoreMessages(viewModel.state.mData.size)
                viewModel.load(false)
            },
            onCardClick = ::openMessage,
            onCardCopyClick = { MyPageTracker.trackCopyMessageCategory(it.msgLogId) },
            onCardDeleteClick = { list, model ->
                MyPageTracker.trackDeleteMessageCategory(model.msgLogId)
                viewModel.delete(list, model)
            },
            onReadAllMessage = {
                MyPageTracker.trackClickReadAllCategory()
                viewModel.readAll()
            },
            onDeleteAllMessage = {
                MyPageTracker.trackClickDeleteAllCategory()
                viewModel.deleteAll()
            }
        )
    }

    /**
     * Works the same as in the message center: the card is set to read in place, then its link
     * opens.
     */
    private fun openMessage(list: SnapshotStateList<MessageModel>, index: Int, model: MessageModel) {
        MyPageTracker.trackOpenMessageDetail(model.msgLogId)
        if (model.isRead != true && index in list.indices) {
            list[index] = model.copy(isRead = true)
        }
        OpenNativeActivityUtil.open(activity, model.redirectType, model.msgLink)
    }

    override fun onResume() {
        super.onResume()
        // Always loads from offset 0, so any extra pages loaded earlier are replaced by the first
        // page.
        viewModel.load(true)
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun launch(activity: Activity?, type: Int) {
            activity ?: return
            val args = Bundle()
            // Stored under KEY_TYPE, the key getMessageType reads back.
            args.putInt(KEY_TYPE, type)
            FragmentContainerActivity.startFragment(activity, MessageTypeFragment::class.java.name, args)
        }
    }
}
