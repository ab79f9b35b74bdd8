/*
 * Hosts the community post details screen as a Compose fragment. The companion launchers check
 * their input, put the topic, root reply and reply ids into a Bundle and start this fragment
 * through FragmentContainerActivity. The fragment reads the ids back lazily and passes them to the
 * page view model through its factory. MainComposeUI draws CommunityDetailsPage from the view
 * model state, with a remembered callback that turns list events into view model calls or
 * scrolling.
 */
package com.netease.lottery.community.details

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.model.BaseModel
import com.netease.lottery.my.my_profile.MyProfileFragment
import json.JsonUtils

class CommunityDetailsFragment : ComposeContainerFragment() {

    companion object {
        /**
         * 打开动态详情页面
         * @param topicId 动态ID
         * @param rootId 根回复ID
         * @param replyId 回复ID
         */
        fun launch(context: Context?, topicId: String?, rootId: String? = null, replyId: String? = null) {
            // A null context or an empty topic id makes launch return without opening anything;
            // root and reply ids may stay null.
            if (context == null) {
                return
            }
            if (topicId.isNullOrEmpty()) {
                return
            }
            val bundle = Bundle()
            // These keys must match the ones read back by the lazy properties below.
            bundle.putString("topic_id", topicId)
            bundle.putString("root_id", rootId)
            bundle.putString("reply_id", replyId)
            FragmentContainerActivity.startFragmentFromContext(context, CommunityDetailsFragment::class.java.name, bundle)
        }

        /**
         * 通过 JSON 参数打开动态详情页面
         */
        fun launchFromParam(context: Context?, param: String?) {
            if (context == null) {
                return
            }
            if (param.isNullOrEmpty()) {
                return
            }
            val launchParam = JsonUtils.fromJson(param, LaunchParam::class.java)
            if (launchParam.topicId.isNullOrEmpty()) {
                return
            }
            val bundle = Bundle()
            bundle.putString("topic_id", launchParam.topicId)
            bundle.putString("root_id", launchParam.rootId)
            bundle.putString("reply_id", launchParam.replyId)
            FragmentContainerActivity.startFragmentFromContext(context, CommunityDetailsFragment::class.java.name, bundle)
        }
    }

    // 打开 fragment 传入的参数
    data class LaunchParam(
        // 话题Id
        val topicId: String? = null,
        // 根回复Id
        val rootId: String? = null,
        // 回复Id
        val replyId: String? = null
    ) : BaseModel()

    /**
     * Missing arguments give an empty topic id rather than null, while root and reply ids stay
     * null.
     */
    private val topicId by lazy {
        arguments?.getString("topic_id") ?: ""
    }

    // 根回复Id
    private val rootId by lazy {
        arguments?.getString("root_id")
    }

    // 回复Id
    private val replyId by lazy {
        arguments?.getString("reply_id")
    }

    /**
     * Created on first access; the factory hands the three ids to the view model, and
     * ViewModelProvider keeps the instance across configuration changes.
     */
    private val pageVm by lazy {
        ViewModelProvider(
            this,
            CommunityDetailsPageVMFactory(topicId, rootId, replyId)
        ).get(CommunityDetailsPageVM::class.java)
    }

    private val pageState by lazy {
        pageVm.state
    }

    @Composable
    override fun MainComposeUI() {
        rememberCoroutineScope()
        // remember keeps one callback object across recompositions, so the page gets the same
        // instance each time.
        val callback = remember {
            object : CommentListCallback {
                override fun onRefresh() {
                    pageVm.refresh()
                }

                override fun onLoadMore(isPrepareToLoadMore: Boolean) {
                    pageVm.loadMore(isPrepareToLoadMore)
                }

                override fun onFollowUser(userId: String?) {
                    if (userId.isNullOrEmpty()) {
                        return
                    }
                    // The tracking call runs before the profile opens, and any exception from
                    // either is caught so it cannot escape the callback.
                    try {
                        CommunityTracker.openThreadAuthorProfile(userId)
                        MyProfileFragment.start(context, userId)
                    } catch (e: Exception) {
                        e.localizedMessage?.let {}
                    }
                }

                override fun onStart() {
                    pageVm.loadInsertList()
                }

                override fun onError() {
                    pageVm.refreshHeader()
                }

                override fun onPause() {
                    val contentStatus = pageState.topicInfo?.contentStatus
                    // Only a contentStatus of exactly 1 goes on; null or any other value returns.
                    if (null == contentStatus || 1 != contentStatus) {
                        return
                    }
                    val illegal = 3..4
                    val typeId = pageState.topicInfo?.typeId
                    // With contentStatus 1, a typeId of 3 or 4 calls onError and so refreshes the
                    // header; for example typeId 4 refreshes, while typeId 2 does nothing.
                    if (null != typeId && illegal.contains(typeId)) {
                        onError()
                    }
                }

                override suspend fun onLikeComment(commentId: String) {
                    // The target index counts the hot list, the comment list and one extra item
                    // after each, then the comment's index in positionList; for example 3 hot
                    // items, 10 comments and position 2 give 3+1+10+1+2 = 17.
                    var positionOffset =
                        (
                            pageState.hotList.size + 1 +
                                pageState.commentList.size + 1
                        )
                    val commentPosition = pageState.positionList.indexOfFirst { commentId == it.commentId }
                    // An unknown commentId adds nothing, so the scroll lands just after the
                    // comment list section (15 in the example).
                    if (commentPosition >= 0) {
                        positionOffset += commentPosition
                    }
                    pageState.listState.scrollToItem(
                        positionOffset,
                        -186
                    )
                }
            }
        }
        CommunityDetailsPage(pageState, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the host activity's window to resize when the soft keyboard opens, which affects
        // the whole activity and not just this fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
