/*
 * Supplies the chat input's bottom panel of emoji and image boards, and routes each tap to the
 * right place. The lazily built board sends emoji taps into mContent, either inserting at the
 * cursor or sending a delete key. It sends image taps to mFragment.sendMessage with type 1, and
 * its three status actions each dismiss the mask before going to login, a web page or a native
 * screen. onShow chooses which board type to show from the login state and the current user's
 * level config. The chosen tab index is stored in the companion object, so every ExpressionMask
 * shares it and it outlives any single mask.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import app.analytics2.GalaxyTracker
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import com.netease.lottery.app.AppConfig
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.MaskItem
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.hongcaiimg.HongCaiImgListView
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import app.tracking.MatchEventTracker

/**
 * 表情、头图Mask
 *
 */
class ExpressionMask(
    private val manager: BottomMaskManager,
    private val mContent: EditText,
    private val mFragment: ChatFragment,
) : MaskItem() {
    /**
     * selectedPosition is written by the board switch listener and read when a board is built, so
     * a new mask opens on the tab that was last chosen.
     */
    companion object {
        fun create(maskManager: BottomMaskManager, mContent: EditText, chatFragment: ChatFragment): ExpressionMask {
            return ExpressionMask(maskManager, mContent, chatFragment)
        }

        // 记录Item
        private var selectedPosition = 0
    }

    /**
     * Built on first access, so manager.context must be ready by the first getView or onShow call.
     */
    private val board: EmojiBoard by lazy {
        // mPosition is read only once, when the board is built; later tab changes come back only
        // through the switch listener below.
        EmojiBoard(manager.context, mPosition = selectedPosition).apply {
            setItemClickListener(listener = object : EmojiBoard.OnEmojiClickListener {
                override fun onEmojiClick(code: String?) {
                    //重新获取输入框焦点和重新弹起软键盘
                    if (!mContent.isFocused) {
                        mContent.isFocusable = true
                        mContent.isFocusableInTouchMode = true
                        mContent.requestFocus()
                        mFragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    }
                    //删除
                    if (code == "/DEL") {
                        mContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    } else {
                        // The text goes in at selectionStart without replacing any selected text;
                        // for example, with "ab" fully selected, the emoji goes in before "a".
                        mContent.text.insert(mContent.selectionStart, code)
                    }
                }
            }, hongCaiImgListener = object : EmojiBoard.OnEmojiClickListener {
                // For the image board, the code is used as a message payload sent with type 1; a
                // null code sends nothing.
                override fun onEmojiClick(code: String?) {
                    code?.let { url ->
                        mFragment.sendMessage(url, 1)
                    }
                }
            })
            // Each action dismisses the mask first, so the panel is closed before the new screen
            // opens.
            setHCImgStatusClickListener(login = object : HongCaiImgListView.ActionCallback {
                override fun onClick() {
                    dismiss()
                    LoginActivity.LAUNCHER.startActivity(mFragment.context, mFragment.pageInfo.createLinkInfo("头图", "5"))
                }
            }, open = object : HongCaiImgListView.ActionCallback {
                override fun onClick() {
                    dismiss()
                    // Opens the VIP page built from AppConfig.hostUrl, passing null and an empty
                    // string for the other two arguments.
                    DefaultWebFragment.open(
                        mFragment.context,
                        null,
                        "",
                        AppConfig.hostUrl + "offline/vip.html?navhidden=1"
                    )
                }
            }, buyPlan = object : HongCaiImgListView.ActionCallback {
                override fun onClick() {
                    // Both analytics events are logged before the mask is dismissed and the native
                    // screen with id 29 is opened.
                    GalaxyTracker.logEvent("activity", "2022世界杯赛事详情表情包-方案")
                    MatchEventTracker.trackOpenExpressionScheme()
                    dismiss()
                    OpenNativeActivityUtil.openNativeActivity(mFragment.activity, 29, null)
                }
            })

            setBoardSwitchListener(object : EmojiBoard.OnBoardSwitchListener {
                override fun onBoardSelected(position: Int) {
                    selectedPosition = position
                }
            })
        }
    }

    /**
     * The first call builds the board through the lazy delegate.
     */
    override fun getView(): View {
        return board
    }

    /**
     * Example traces: a logged-out user gets the default tab. A user with vipRight and realLevelId
     * 3 but userLevelId 1 gets the image type, while equal levels get the other type. No config
     * entry, or vipRight false, gives the emoji type. A logged-in user with a null current user
     * leaves the board type unchanged.
     */
    override fun onShow() {
        if (!UserUtil.isLogin()) {
            board.setKeyBoardType(EmojiBoard.defaultTabIndex)
        } else {
            val currentUser = mFragment.getCurrentUser()
            currentUser?.let { user ->
                val userConfig = ChatViewModel.userConfigs[user.realLevelId]
                if (userConfig?.vipRight == true) {
                    if (user.realLevelId != user.userLevelId) {
                        board.setKeyBoardType(EmojiBoard.getTypeImage())
                    } else {
                        board.setKeyBoardType(EmojiBoard.getTypeOther())
                    }
                } else {
                    board.setKeyBoardType(EmojiBoard.getTypeEmoji())
                }
            }
        }
    }
}
