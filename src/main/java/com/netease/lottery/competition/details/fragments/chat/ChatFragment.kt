/*
 * Runs the live chat room of one match: a message list, an input bar with @-mentions and panels
 * for expressions, gifts and more features, scrolling notices, entrance notices, votes, red
 * packages and the match result card. Views are wired once through initViews, and
 * initViewModelObservers binds them on each view creation to LiveData and flows of the
 * activity-scoped ChatViewModel and CompetitionMainVM, so chat state lives in the activity rather
 * than in this view. User actions go out through ChatViewModel calls such as sendMessage and
 * loadChatHistory, and their answers come back through observers that update the shared fields
 * atBottom, listSize, sendStatus, inputState and atInserted. EventBus subscribers, registered from
 * onCreate to onDestroy, reload the room on login or user changes and patch expert follow data.
 * Other chat classes call back in through public methods such as insertAtUser, showMask,
 * sendMessage and setScrollLocked.
 */
package com.netease.lottery.competition.details.fragments.chat

import app.analytics2.GalaxyTracker
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.CompetitionMainVMFactory
import com.netease.lottery.competition.details.SubManagerModel
import com.netease.lottery.competition.details.fragments.chat.at.method.AtHelper
import com.netease.lottery.competition.details.fragments.chat.game.GameFragment
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.MoreFeaturesMask
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.ExpressionManager
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.ExpressionMask
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.GiftMask
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.dialog.GiftTipsDialog
import com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.GrabRedPackagePopup
import com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.MaskManager
import com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.RedPackageAnimationMask
import com.netease.lottery.competition.details.fragments.chat.view.ChatExpView
import com.netease.lottery.competition.details.fragments.chat.viewholder.HorizonScrollViewHolder
import com.netease.lottery.competition.details.fragments.chat.viewholder.MessageViewHolder
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.database.repository.HideUserRepository
import com.netease.lottery.databinding.FragmentChatBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.FixNicknameDialog
import com.netease.lottery.model.ApiChatHistory
import com.netease.lottery.model.ChatRoomInfoBean
import com.netease.lottery.model.ConfigBean
import com.netease.lottery.model.UserBean
import com.netease.lottery.model.VoteInfo
import com.netease.lottery.network.websocket.livedata.SendChatMsgError
import com.netease.lottery.network.websocket.model.AtUserIdPosition
import com.netease.lottery.network.websocket.model.ChatCompetitionResultModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageMessageModel
import com.netease.lottery.network.websocket.model.EntranceNoticeModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.PointVotePushModel
import com.netease.lottery.network.websocket.model.RedPackageAnimationModel
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.util.DataStoreUtils
import com.netease.lottery.util.FlowUtils
import com.netease.lottery.util.KeyboardUtil
import com.netease.lottery.util.SoftKeyboardListener
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.horizonScrollClickView.ScrollEntity
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import atedit.DeleteKeyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mask.BaseMask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import ui.span.CenterImageSpan
import app.tracking.MatchEventTracker

/**
 * Builds on LazyLoadBaseFragment, whose onVisible and onInvisible hooks are used here to load the
 * room on first visibility and to clear the screen message and result card when hidden.
 */
class ChatFragment : LazyLoadBaseFragment() {
    /**
     * Inflated once per fragment instance. onCreateView returns this same root every time, so
     * views and the listeners set on them in initViews survive view recreation.
     */
    private val binding: FragmentChatBinding by lazy {
        FragmentChatBinding.inflate(layoutInflater)
    }

    /**
     * Read from the "match_id" argument. It is 0 when there are no arguments or no such key. Its
     * string form serves as the chat channel id in every ViewModel call.
     */
    val matchId: Long by lazy {
        arguments?.getLong("match_id", 0L) ?: 0L
    }

    // 输入框点击提示
    private var showAtTips = SpUtil.getBoolean("show_chat_at_tips", false)
    /**
     * Set by insertAtUser just before it inserts an @ span, so the TextWatcher sees that '@' and
     * skips the tip. That watcher clears the flag.
     */
    private var atPending = false
    /**
     * Allows one @ span per message. It is cleared by the delete and clear callbacks from
     * AtHelper, and after a send result of 200 or a content-check error for a text message.
     */
    private var atInserted = false
    /**
     * 1 means idle and 2 means sending, as set by updateSendButton. While it is 2, typing does not
     * re-enable the send button.
     */
    private var inputState = 0
    /**
     * Type passed to the last sendMessage. Only type 0 (text from the input) clears the input when
     * the result arrives.
     */
    private var messageType = 0

    // 是否停留在列表底部
    private var atBottom = true

    /**
     * Set by other classes through setScrollLocked. While true, new messages at the bottom do not
     * scroll the list; scrollCheck runs after 30 ms instead.
     */
    private var scrollLocked = false

    /**
     * Becomes 0 after a send result of 200 and 1 after most error codes. It is passed to
     * ChatViewModel.sendMessage with the next message. An unsubscribed-room error leaves it
     * unchanged.
     */
    private var sendStatus = 0

    /**
     * Set from chatRoomInfo.user by the observer. vNoEditLayout reads its chatLimit hint message.
     */
    private var currentUser: UserBean? = null

    /**
     * Created in initViews. Since initViews runs once per instance, the same manager stays
     * attached across view recreation.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * When true, a successful login event navigates to GameFragment. Any login event with a
     * non-null isLogin resets it.
     */
    private var waitingLogin = false

    private var visible = false

    // 已展示的消息数量
    private var listSize = 0

    /**
     * Drives the scrolling top notice bar. It is reset and released before each notice update and
     * released again in onDestroyView.
     */
    private var mChatTipsManager = HorizonScrollViewHolder()

    /**
     * Changed only through setExpertOnly and read through isExpertOnly. The vOnlyExpert switch
     * itself writes chatViewModel.onlyExpert instead.
     */
    private var expertOnly = false

    /**
     * 1 means the keyboard is used, and vExpression shows the expression icon. 2 means the
     * expression panel is open, and the icon shows a keyboard. It is changed only through
     * setInputMode.
     */
    private var inputMode = 1
    /**
     * Created per view in onViewCreated and released in onDestroyView.
     */
    private var keyboardListener: SoftKeyboardListener? = null
    /**
     * One ChatExpView per resident expert. They are kept so their popups can be dismissed before a
     * rebuild or login, and rebound after follow changes.
     */
    private var expertViews: MutableList<ChatExpView> = ArrayList()

    // 赠送按钮抖动动画只播放一次
    private var shakeGift = true

    /**
     * Scoped to the activity with a factory keyed by matchId. Any fragment in the same activity
     * that asks the same way gets this same instance, for example for hasAtMe, headerVisible and
     * screenMessage.
     */
    val mainViewModel: CompetitionMainVM by lazy {
        ViewModelProvider(
            getFragmentActivity(),
            CompetitionMainVMFactory(matchId)
        )[CompetitionMainVM::class.java]
    }

    /**
     * Also activity-scoped, keyed by the string form of mainViewModel.matchId. Its state survives
     * view recreation.
     */
    val chatViewModel: ChatViewModel by lazy {
        ViewModelProvider(
            getFragmentActivity(),
            ChatVMFactory(mainViewModel.matchId.toString())
        )[ChatViewModel::class.java]
    }

    /**
     * Holds the panels below the input bar: expressions, gifts and more features. addMask shows a
     * panel, clearMasks closes them, and currentMask tells which one is open.
     */
    private val bottomMask: BottomMaskManager by lazy {
        BottomMaskManager(binding.vBottomMask, binding.vSendMessageLayout, null, this, matchId)
    }

    /**
     * Holds masks drawn over the chat content, such as the red package animation. Its height is
     * set once the page has loaded, and it keeps the overlays list used by addOverlay and
     * removeOverlay.
     */
    private val chatMask: MaskManager by lazy {
        MaskManager(binding.vMask, this, matchId)
    }

    /**
     * Built lazily with this fragment. initViews attaches it once, and updateMessages feeds it
     * from the filtered list observer.
     */
    private val adapter: ChatAdapter by lazy {
        ChatAdapter(this)
    }

    /**
     * Starts collecting eagerly at construction in lifecycleScope, so showGiftMask can read .value
     * at once. It reads false until DataStore emits the stored value, so an early read may count
     * as "not shown yet".
     */
    private val giftTipsShownFlow: StateFlow<Boolean> = DataStoreUtils.observeValue("is_gift_tips_dialog_show_v12.5.0", false).stateIn(lifecycleScope, SharingStarted.Eagerly, false)
    /**
     * Public for other chat classes. It is 0 until the stored value arrives, then follows
     * DataStore for the fragment's lifecycle.
     */
    val giftPager0Flow: StateFlow<Long> = DataStoreUtils.observeValue("gift_pager_0", 0L).stateIn(lifecycleScope, SharingStarted.Eagerly, 0L)
    /**
     * Same as giftPager0Flow but for its own key. It is 0 until loaded.
     */
    val giftPager1Flow: StateFlow<Long> = DataStoreUtils.observeValue("gift_pager_1", 0L).stateIn(lifecycleScope, SharingStarted.Eagerly, 0L)

    /**
     * Keeps paging history while the top is in view. Each loaded page that is not empty triggers
     * another load only if the first item is still fully visible, so the chain stops on an empty
     * or null page, a failure, or once the user has scrolled away.
     */
    private val chatListener = object : ChatViewModel.HistoryLoadListener {
        override fun onLoaded(result: ApiChatHistory?) {
            // For example, a page of 20 older messages while item 0 is still fully visible loads
            // the next page, and an empty page ends the chain.
            if (result?.data?.isEmpty() == false && layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                chatViewModel.loadChatHistory(matchId.toString(), this)
            }
        }

        override fun onFailed() {}
    }

    /**
     * Wires every view listener once per fragment instance; it is reached only through the
     * viewsInitialized lazy. Anything added here must not depend on the view lifecycle owner,
     * since it is not re-run on view recreation.
     */
    fun initViews() {
        layoutManager = LinearLayoutManager(activity)
        // 消息从列表底部开始排列
        layoutManager!!.stackFromEnd = true
        binding.vRecyclerView.adapter = adapter
        binding.vRecyclerView.layoutManager = layoutManager

        // Starts in the idle state. An empty input leaves send disabled in grey.
        updateSendButton(1, binding.vContent.text.toString())

        // Switching the expert filter resets listSize to 0 so the next filtered list counts as all
        // new, turns off history paging, and sets atBottom so the new list lands on the latest
        // message.
        binding.vOnlyExpert.setOnCheckedChangeListener { _, isChecked ->
            atBottom = true
            GalaxyTracker.logEvent("Match_Tab", "聊天室-只看专家")
            MatchEventTracker.trackOnlyExpertClick()
            chatViewModel.setHasMoreHistory(false)
            listSize = 0
            chatViewModel.onlyExpert.value = isChecked
        }

        (activity as? BaseActivity)?.keyboardExcludeViews?.add(binding.vSendMessageLayout)

        // Guests are sent to login and nothing is sent. Otherwise the text goes out as type 0
        // together with the position of the first @ span.
        binding.vSend.setOnClickListener {
            if (!UserUtil.isLogin()) {
                MatchEventTracker.trackLoginGuide()
                LoginActivity.start(activity, getPageInfo().createLinkInfo())
                return@setOnClickListener
            }
            val text: Spanned = binding.vContent.text
            // UserInfo spans are the @ mentions inserted by insertAtUser. Only the first one is
            // sent, which matches the one-mention rule kept by atInserted.
            val userIds = text.getSpans(0, binding.vContent.length(), UserInfo::class.java)
            var position: AtUserIdPosition? = null
            if (userIds.isNotEmpty()) {
                val info = userIds.getOrNull(0)
                if (info != null) {
                    // The position is the span's start index. For example, "hi @Tom" with the span
                    // starting after "hi " gives 3.
                    position = AtUserIdPosition(info.userId, text.getSpanStart(info))
                }
            }
            sendMessage(binding.vContent.text.toString(), 0, position)
        }

        // Handles history paging and bottom tracking on every scroll, including layout-driven
        // scrolls that report dy = 0.
        binding.vRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging runs only with the expert filter off, and only when scrolling up or when
                // the ViewModel reports that it needs history. It first stops following the latest
                // message in the ViewModel.
                if (!binding.vOnlyExpert.isChecked && (dy < 0 || chatViewModel.needLoadHistory())) {
                    chatViewModel.setFollowLatest(false)
                    // A load starts only when item 0 is fully visible, that is, when the top has
                    // been reached.
                    if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                        chatViewModel.loadChatHistory(matchId.toString(), chatListener)
                    }
                }
                // If the list cannot scroll further down, it is at the bottom, so the new-message
                // tip is hidden.
                if (binding.vRecyclerView.canScrollVertically(1)) {
                    setAtBottom(false)
                } else {
                    setAtBottom(true)
                    binding.vNewMessageTips.visibility = View.GONE
                }
            }
        })

        binding.vNewMessageTips.setOnClickListener {
            scrollToLatest()
        }

        // Updates the send button and shows the one-time "@" tip when an '@' is typed.
        binding.vContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // While a send is pending (state 2), typing must not re-enable the button or
                    // hide its progress.
                    if (getInputState() != 2) {
                        updateSendButton(1, s.toString())
                    }
                    // The check s.length > start makes sure index start exists. Only the first
                    // character of the change is examined. For example, typing '@' after "abc"
                    // gives start 3 and s[3] is '@'.
                    if (!showAtTips && s.length > start) {
                        if (s.getOrNull(start) == '@') {
                            // 点击昵称插入的@不弹提示
                            if (atPending) {
                                atPending = false
                                return
                            }
                            // Saved before the popup appears, so the tip shows at most once even
                            // if showing it fails.
                            showAtTips = true
                            SpUtil.saveBoolean("show_chat_at_tips", true)
                            val tipsView = TextView(context)
                            tipsView.text = "点击用户昵称可@对方"
                            tipsView.setTextColor(ContextCompat.getColor(tipsView.context, R.color.text_white1))
                            tipsView.setBackgroundResource(R.drawable.pop_chat_msg_up)
                            val popupWindow = PopupWindow(tipsView, -2, -2)
                            popupWindow.isTouchable = true
                            popupWindow.isOutsideTouchable = true
                            popupWindow.setBackgroundDrawable(null)
                            popupWindow.isFocusable = false
                            // Anchored below the input and moved up by twice its height. For
                            // example, a 40 px input gives a y offset of -80, which places the tip
                            // above the field.
                            popupWindow.showAsDropDown(binding.vContent, 0, binding.vContent.height * -2)
                            // Dismisses itself after 3 s; it is not focusable, so the input keeps
                            // the keyboard.
                            tipsView.postDelayed({ popupWindow.dismiss() }, 3000)
                        }
                    }
                }
            }
        })

        // Consumes Enter key events, so the Enter key neither sends nor breaks the
        // line; sending goes only through vSend.
        binding.vContent.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }

        // AtHelper sets up the @ editing. Deleting or clearing a mention resets atInserted, so a
        // new @ can be inserted.
        AtHelper.setupAtEditText(binding.vContent, object : DeleteKeyHelper.DelCallback {
            override fun onDelete() {
                atInserted = false
            }

            override fun onClear() {
                atInserted = false
            }
        })

        // Swaps the send button with the more button as the input fills or empties.
        binding.vContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.vContent.text.isNotEmpty()) {
                    binding.vSend.visibility = View.VISIBLE
                    // vSendGift is hidden or shown with the text only when
                    // SwitchManager.isChatGiftOff is true; otherwise this watcher leaves it alone.
                    if (SwitchManager.isChatGiftOff) {
                        binding.vSendGift.visibility = View.GONE
                    }
                    binding.vMore.visibility = View.GONE
                } else if (binding.vContent.text.isEmpty()) {
                    binding.vSend.visibility = View.GONE
                    if (SwitchManager.isChatGiftOff) {
                        binding.vSendGift.visibility = View.VISIBLE
                    }
                    binding.vMore.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // On ACTION_UP taps are counted up to 10, and from the 5th tap the hint changes, e.g.
        // stored 4 becomes 5, which is over 4. Returning false lets the EditText still take focus
        // and place the cursor.
        binding.vContent.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                val clickTimes = SpUtil.getInt("edittext_click_times", 0)
                if (clickTimes < 10) {
                    val newTimes = clickTimes + 1
                    SpUtil.saveInt("edittext_click_times", newTimes)
                    if (newTimes > 4) {
                        binding.vContent.hint = "快来聊天吧~"
                    }
                }
                // A tap means typing, so the expression icon is shown again. inputMode is reset
                // separately by keyBoardShow.
                binding.vExpression.setImageResource(R.drawable.icon_biaoqing)
            }
            false
        }

        // Toggles between the keyboard and the expression panel based on inputMode.
        binding.vExpression.setOnClickListener {
            when (inputMode) {
                1 -> {
                    // The keyboard is hidden before the panel opens, so both do not compete for
                    // the space below the list.
                    KeyboardUtil.hideSoftInput(binding.vContent)
                    showExpressionPanel()
                    setInputMode(2)
                }

                2 -> {
                    // Closes every bottom panel, gives focus back to the input and opens the
                    // keyboard.
                    bottomMask.clearMasks()
                    binding.vContent.requestFocus()
                    KeyboardUtil.showSoftInput(binding.vContent)
                    setInputMode(1)
                }
            }
        }

        val voteView = binding.vVote
        // The vote animation is loaded from assets once. It repeats 4 times each time play() is
        // called by a status-1 vote push.
        voteView.setComposition(PAGFile.Load(Lottery.getContext().assets, "pag/chat_vote.pag"))
        voteView.setRepeatCount(4)

        // Opens the game page through navigation for logged-in users. Guests are tracked and sent
        // to login first.
        binding.vVote.setOnClickListener {
            GalaxyTracker.logEvent("Match_Tab", "聊天室-竞猜投票")
            MatchEventTracker.trackVoteClick(matchId)
            if (!UserUtil.isLogin()) {
                MatchEventTracker.trackLoginGuide()
                LoginActivity.start(activity, getPageInfo().createLinkInfo())
                return@setOnClickListener
            }
            GameFragment.navigate(findNavController())
        }

        binding.vSendGift.setOnClickListener {
            showGiftMask()
        }

        // The more-features tip stays visible until vMore is first tapped, which saves the flag as
        // false.
        binding.vMoreTips.visibility = if (SpUtil.getBoolean("more_features_tips", true)) View.VISIBLE else View.GONE

        binding.vMore.setOnClickListener {
            binding.vMoreTips.visibility = View.GONE
            SpUtil.saveBoolean("more_features_tips", false)
            // Tapping again while the more-features panel is open does nothing, so the panel is
            // not stacked twice.
            if (bottomMask.currentMask is MoreFeaturesMask) {
                return@setOnClickListener
            }
            val mask = MoreFeaturesMask.create(bottomMask, this)
            bottomMask.addMask(mask)
            // The expression panel, if open, is replaced, so the icon and mode go back to
            // keyboard.
            setInputMode(1)
        }

        // Opens the grab popup for the newest red package that can be grabbed. Guests go to login,
        // and blocked users get a toast.
        binding.vGrabRedPackage.setOnClickListener {
            if (!UserUtil.isLogin()) {
                LoginActivity.launch(context)
                return@setOnClickListener
            }
            val user = getViewModelUser()
            if (user?.isBlock == 1) {
                ToastHelper.showToast("您的账户异常")
                return@setOnClickListener
            }
            val list = chatViewModel.redPackageList.value ?: return@setOnClickListener
            // "Can be grabbed" means status 1 with a countdown of 0. This is the same test that
            // makes vGrabRedPackage visible in the redPackageList observer.
            val body = list.lastOrNull {
                val content = (it.data as? ChatGrabRedPackageMessageModel)?.content
                content != null && content.status == 1 && content.cutdown == 0L
            }
            if (body != null) {
                // create may return null, in which case no popup is shown.
                GrabRedPackagePopup.create(this, body, matchId, getCategoryId())?.showPopupWindow()
            }
        }

        // Setting the value to null makes the competitionResult collector hide the card.
        binding.vCloseResult.setOnClickListener {
            chatViewModel.competitionResult.value = null
        }

        binding.vNoEditLayout.setOnClickListener {
            // Read before the login check; it is used only for logged-in users below.
            val hintMsg: CharSequence? = currentUser?.chatLimit?.hintMsg
            if (!UserUtil.isLogin()) {
                LoginActivity.start(activity, getPageInfo().createLinkInfo())
                return@setOnClickListener
            }
            // The hint popup shows only when the server sent a hint message, and it closes itself
            // after 3 s.
            if (!hintMsg.isNullOrEmpty()) {
                val popup = QuickPopupBuilder.with(this).contentView(R.layout.layout_chat_no_edit_tips)
                    .config(QuickPopupConfig().background(null).linkTo(binding.vNoEditLayout).gravity(48)).build()
                val descView: TextView? = popup.contentView.findViewById(R.id.vDesc)
                if (descView != null) {
                    descView.text = hintMsg
                }
                popup.setPopupGravityMode(
                    BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
                )
                popup.showPopupWindow(binding.vNoEditLayout)
                binding.vNoEditLayout.postDelayed({ popup?.dismiss() }, 3000)
            }
        }
    }

    // 首次创建视图时初始化
    private val viewsInitialized: Boolean by lazy {
        // Runs only on the first read from onViewCreated. Later view creations reuse the listeners
        // already attached to the retained binding.
        initViews()
        true
    }

    // 首次可见时加载聊天室信息
    private val chatRoomLoaded: Boolean by lazy {
        // The at-me flag is cleared before the first room load, so any earlier value goes until
        // atMePosition reports again.
        mainViewModel.hasAtMe.value = false
        chatViewModel.loadChatRoomInfo()
        true
    }

    /**
     * Returns the one binding root that is kept for the whole fragment, so it is not re-inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Called on every onViewCreated. Observers are bound to viewLifecycleOwner, so each view gets
     * a fresh set and old ones are removed with the old view.
     */
    private fun initViewModelObservers() {
        chatViewModel.chatRoomInfo.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // Stored in the companion, so it is shared by every ChatFragment, and the last room
            // loaded sets it.
            config = it.config
            updateExpertList(it)
            setCurrentUser(it.user)
            updateChatLimit(it.user)
        })

        // 1 shows loading, 2 shows the chat, and 3 shows the error view with a retry. Any other
        // value changes nothing.
        chatViewModel.pageStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                1 -> {
                    binding.vTopLayout.visibility = View.GONE
                    binding.vBottomLayout.visibility = View.GONE
                    binding.vNetworkError.showLoading(true)
                }

                2 -> {
                    binding.vTopLayout.visibility = View.VISIBLE
                    binding.vBottomLayout.visibility = View.VISIBLE
                    binding.vNetworkError.showError(false)
                    updateEditHint()
                    playGiftShake()
                    // Posted so the height is measured after the bars just made visible have been
                    // laid out.
                    binding.vChatContent.post {
                        chatMask.setMaskHeight(binding.vChatContent.height)
                    }
                }

                3 -> {
                    binding.vTopLayout.visibility = View.GONE
                    binding.vBottomLayout.visibility = View.GONE
                    binding.vNetworkError.showError(true)
                    binding.vNetworkError.setErrorState(
                        0,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "",
                        ""
                    ) {
                        MatchEventTracker.trackClickRetryChat()
                        // A retry starts from scratch: every message counts as new, the list
                        // follows the latest message, and room info is loaded again.
                        listSize = 0
                        chatViewModel.setFollowLatest(true)
                        chatViewModel.loadChatRoomInfo()
                    }
                }
            }
        })

        chatViewModel.chatRoomNotice.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // The vote entry is shown only when pointVoteNum is above 0; null counts as 0.
            binding.vVote.visibility = if ((it.pointVoteNum ?: 0) > 0) View.VISIBLE else View.GONE
            // Old entries are dropped before rebinding, so notices from an earlier update are not
            // mixed in.
            mChatTipsManager.reset()
            mChatTipsManager.release()
            val announceList = it.userTopNoticeList
            if (announceList != null) {
                mChatTipsManager.bindView(binding.vTopNotice)
                announceList.forEach { bean ->
                    mChatTipsManager.addEntity(
                        ScrollEntity(
                            bean.content,
                            null,
                            bean.count - 1,
                            bean.announceType
                        ).apply {
                            // The loop count is the server count minus 1. For example, a count of
                            // 3 gives 2, and a count of 0 gives -1, which becomes Int.MAX_VALUE.
                            if ((loopCounts ?: 0) < 0) {
                                loopCounts = Int.MAX_VALUE
                            }
                        })
                }
            }

            val content = it.topNotice?.content
            if (!TextUtils.isEmpty(content?.content)) {
                // The room's top notice is added after the user notices. Entity 0 is shown only
                // when this top notice has content, so it is the first user notice if there is
                // one.
                mChatTipsManager.addEntity(
                    ScrollEntity(
                        content?.content,
                        null,
                        0,
                        content?.announceType
                    )
                )
                mChatTipsManager
                    .showEntity(mChatTipsManager.getEntity(0))
            }
        }
        )

        // Compares the new list size with listSize to tell history prepends apart from new
        // messages, then decides whether to scroll or show the new-message tip.
        chatViewModel.filteredChatList.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // The count of items added since the last list. For example, listSize 20 and a new
            // size of 25 give 5.
            val position = it.size - listSize
            // When the ViewModel reports that items were inserted at the front (history), the
            // adapter gets the count and no scrolling happens.
            val isRefresh = chatViewModel.isPositionAdd

            when {
                isRefresh -> adapter.updateMessages(it, 1, position)
                else -> {
                    adapter.updateMessages(it, listSize, position)
                    when {
                        isAtBottom() -> {
                            when {
                                !isScrollLocked() -> {
                                    val itemCount = adapter.itemCount
                                    // At the bottom and not locked, the list jumps to the last
                                    // item, so incoming messages stay in view.
                                    layoutManager?.scrollToPositionWithOffset(itemCount - 1, Int.MIN_VALUE)
                                    setAtBottom(true)
                                    binding.vNewMessageTips.visibility = View.GONE
                                }

                                else -> {
                                    // When scrolling is locked, the list is left where it is.
                                    // After 30 ms, scrollCheck checks the actual position and sets
                                    // the tip and atBottom.
                                    binding.vRecyclerView.postDelayed({
                                        scrollCheck()
                                    }, 30)
                                }
                            }
                        }

                        else -> {
                            // Away from the bottom, the list does not jump; the tip offers to
                            // scroll down.
                            setAtBottom(false)
                            binding.vNewMessageTips.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Saved after every non-null list, so the next update's difference counts only new
            // items.
            listSize = it.size
        })

        // Appends the pushed top notice to the bar without changing which entity is shown.
        chatViewModel.topNotice.observe(viewLifecycleOwner) {
            val content = it.content
            if (!TextUtils.isEmpty(content?.content)) {
                val tips = ScrollEntity(
                    content?.content,
                    null,
                    0,
                    content?.announceType
                )
                mChatTipsManager.addEntity(tips)
            }
        }

        chatViewModel.sendResult.observe(viewLifecycleOwner, Observer {
            // Every result, success or error, returns the button to idle, based on the current
            // text.
            updateSendButton(1, binding.vContent.text.toString())
            when (it?.code) {
                200 -> {
                    sendStatus = 0
                    MatchEventTracker.trackSendChat()
                    if (messageType == 0) {
                        binding.vContent.setText("")
                        atInserted = false
                    }
                }

                // A content-check failure still clears a text message, but sendStatus becomes 1
                // for the next send.
                SendChatMsgError.CHAT_MSG_CHECK_CONTENT_ERROR.id -> {
                    sendStatus = 1
                    if (messageType == 0) {
                        binding.vContent.setText("")
                        atInserted = false
                    }
                }

                // A nickname problem keeps the text and opens the nickname dialog.
                SendChatMsgError.CHAT_MSG_SEND_NICKNAME_ERROR.id -> {
                    sendStatus = 1
                    FixNicknameDialog.show(activity)
                }

                // Shows the server's mute message. sendMessage hides it again on the next attempt.
                SendChatMsgError.CHAT_USER_DENY_TALK_ERROR.id -> {
                    sendStatus = 1
                    binding.vDenyTips.visibility = View.VISIBLE
                    binding.vDenyTips.text = it?.message
                }

                // Resubscribes to the room; sendStatus keeps its previous value here.
                SendChatMsgError.CHAT_MSG_UNSUB_CHATROOM_ERROR.id -> {
                    chatViewModel.updateSubscribe(null)
                }

                else -> {
                    sendStatus = 1
                }
            }
        })

        chatViewModel.atMePosition.observe(viewLifecycleOwner, Observer {
            // The shared flag is true only while an unread @-me position exists.
            // scrollToSearchedMessage clears that position.
            mainViewModel.hasAtMe.value = it != null
        })

        mainViewModel.headerVisible.observe(viewLifecycleOwner, Observer {
            if (it) {
                // INVISIBLE keeps the header's space in the layout, and GONE removes it.
                binding.vHeaderSpace.visibility = View.INVISIBLE
            } else {
                binding.vHeaderSpace.visibility = View.GONE
            }
        })

        chatViewModel.scrollToAtMe.observe(viewLifecycleOwner) {
            scrollToSearchedMessage()
        }

        chatViewModel.redPackageList.observe(viewLifecycleOwner, Observer {
            // Visible holders are refreshed first, so countdowns shown in messages match the new
            // list.
            refreshVisibleHolders()
            binding.vGrabRedPackage.visibility =
                if (it?.firstOrNull { it.data is ChatGrabRedPackageMessageModel && (it.data as ChatGrabRedPackageMessageModel).content?.status == 1 && (it.data as ChatGrabRedPackageMessageModel).content?.cutdown == 0L } == null) View.GONE else View.VISIBLE
        })

        // Collected through FlowUtils.collectWhen with RESUMED as the lifecycle state. In test
        // mode the pushes are ignored.
        FlowUtils.collectWhen(chatViewModel.redPackageFlow, viewLifecycleOwner, Lifecycle.State.RESUMED, FlowCollector<LiveChatBody?> {
            if (mainViewModel.isTestMode()) {
                return@FlowCollector
            }
            // 收到可抢的红包时播放红包动画
            val redPackage = it?.data
            if (redPackage is ChatGrabRedPackageMessageModel) {
                val content = redPackage.content
                // Only a red package that is still counting down (cutdown above 0) gets the
                // animation. One at 0 shows the grab button instead.
                if (content != null && content.status == 1 && content.cutdown > 0L) {
                    showMask(RedPackageAnimationMask.create(
                        chatMask,
                        RedPackageAnimationModel(1, it)
                    ))
                }
            }
        })

        chatViewModel.screenMessage.observe(viewLifecycleOwner, Observer {
            // Passed to the shared ViewModel only while resumed; onInvisible clears it.
            if (!isResumed) return@Observer
            mainViewModel.screenMessage.value = it
        })

        chatViewModel.pointVotePush.observe(viewLifecycleOwner, Observer {
            // Pushes older than 5000 ms are dropped. For example, now 10000 and a stamp of 4000
            // give 6000, which is dropped. A null push or null stamp counts as 0, so it is dropped
            // too.
            if (System.currentTimeMillis() - (it?.localTimeStamp ?: 0L) > 5000) {
                return@Observer
            }
            val item = it?.data
            if (item is PointVotePushModel) {
                when {
                    // Status 1 plays the vote animation and clears any pending clearing vote.
                    item.voteStatus == 1 -> {
                        binding.vVote.play()
                        chatViewModel.setClearingVote(null)
                    }

                    // Status 2 with clearing is handled only for vote ids the ViewModel has seen
                    // from the WebSocket. Type 8 shows the split popup only to users in the hit
                    // list; other types show the red packet tip.
                    item.voteStatus == 2 && item.clearing == true && chatViewModel.getFromWebSocket().contains(item.newVoteId) -> {
                        if (item.questionType != 8) {
                            showRedPacketTips()
                            chatViewModel.setClearingVote(item)
                        } else if (item.hitUserList?.firstOrNull { userId -> userId == UserUtil.getUserId() } != null) {
                            // 当前用户在中奖名单中
                            showGameSplitPopup(item)
                        }
                    }
                }
            }
        })

        // When a history load finishes while the list is at the bottom, it stays on the newest message.
        chatViewModel.historyLoading.observe(viewLifecycleOwner, Observer {
            if (!it && isAtBottom()) {
                scrollToLatest()
            }
        })

        // Collected with collectIn on the view lifecycle, so the card follows each value,
        // including the null set by the close button or onInvisible.
        FlowUtils.collectIn(chatViewModel.competitionResult, viewLifecycleOwner, FlowCollector<ChatCompetitionResultModel?> {
            if (it == null) {
                binding.vCompetitionResult.visibility = View.GONE
            } else {
                binding.vCompetitionResult.visibility = View.VISIBLE

                it.content?.earliestMatch?.let { com ->
                    binding.vHomeName.text = com.homeName
                    binding.vGuestName.text = com.guestName
                    binding.vMatchTime.text = com.matchTime
                }

                it.content?.let { result ->
                    binding.vHitNum.text = (result.hit ?: 0).toString()
                    binding.vNotHitNum.text = (result.notHit ?: 0).toString()
                }
            }
        })

        chatViewModel.voteInfo.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // showVotePopup sets voteInfo back to null, so each value is shown once.
            showVotePopup(it)
        })

        chatViewModel.entranceNoticeTime.observe(viewLifecycleOwner, Observer {
            // Starts the entrance chain only when the tips view is hidden. While it is showing,
            // the running chain picks up the new notices itself.
            if (binding.vEntranceNoticeTips.visibility == View.GONE) {
                binding.vEntranceNoticeTips.post(entranceRunnable)
            }
        })
    }

    // 依次展示进场通知，每条停留3秒
    private val entranceRunnable = object : Runnable {
        // Takes the oldest queued notice, removes it and shows it, then runs again after 3 s. An
        // empty queue hides the view, which ends the chain until the next entrance notice time.
        override fun run() {
            val notice = chatViewModel.entranceNoticeList.getOrNull(0)
            if (notice == null) {
                binding.vEntranceNoticeTips.visibility = View.GONE
            } else {
                chatViewModel.entranceNoticeList.remove(notice)
                binding.vEntranceNoticeTips.visibility = View.VISIBLE
                binding.vEntranceNoticeTips.text = buildEntranceText(
                    notice,
                    binding.vEntranceNoticeTips
                )
                binding.vEntranceNoticeTips.postDelayed(
                    this,
                    3000
                )
            }
        }
    }

    /**
     * Returns null when the notice, its user or that user's level config is missing. Level configs
     * come from ChatViewModel.userConfigs, keyed by userLevelId.
     */
    private fun buildEntranceText(notice: EntranceNoticeModel?, textView: TextView): CharSequence? {
        notice ?: return null
        val userInfo = notice.userInfo ?: return null
        val userConfig = ChatViewModel.userConfigs[userInfo.userLevelId] ?: return null

        return SpannableStringBuilder("欢迎").apply {
            append(userConfig.levelName)
            // Three spaces with the image span on the middle one, index 1 to 2, so the level icon
            // gets one space on each side.
            append(SpannableStringBuilder("   ").apply {
                setSpan(
                    userConfig.levelIcon?.let {
                        CenterImageSpan(
                            binding.root.context,
                            it,
                            textView,
                            false,
                            12f
                        )
                    },
                    1,
                    2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            // 昵称
            append(SpannableStringBuilder(userInfo.nickname).apply {
                setSpan(
                    ForegroundColorSpan(
                        textView.context.getColor(R.color.text_grey_blue1)
                    ),
                    0,
                    userInfo.nickname?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            append("进入聊天室")
        }
    }

    // 初始化键盘监听器
    private fun initKeyboardListener() {
        keyboardListener = SoftKeyboardListener(activity)

        keyboardListener?.setListener(object : SoftKeyboardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardHide(height: Int) {
            }

            // A keyboard shown while resumed closes every bottom panel and puts the icon back to
            // expressions.
            override fun keyBoardShow(height: Int) {
                if (!isResumed) return

                bottomMask.clearMasks()
                setInputMode(1)
            }
        })
    }

    // 移除键盘监听
    private fun removeKeyboardListener() {
        keyboardListener?.release()
        keyboardListener = null
    }

    // 展示专家列表
    private fun updateExpertList(it: ChatRoomInfoBean) {
        // Popups of the current expert views are closed before the list may be rebuilt.
        if (expertViews.isNotEmpty()) {
            expertViews.forEach {
                it.dismissPopup()
            }
        }

        // A null expert list leaves the current views as they are, while an empty one hides the
        // section.
        it.redidentExpert?.let { experts ->
            if (experts.isNotEmpty()) {
                binding.vResidentExperts.visibility = View.VISIBLE
                binding.vExpertList.removeAllViews()
                expertViews.clear()
                experts.forEach {
                    // A view is built only while an activity is attached.
                    val expView = activity?.let { hostActivity ->
                        ChatExpView(
                            this,
                            it,
                            hostActivity
                        )
                    }

                    binding.vExpertList.addView(expView)
                    if (expView != null) {
                        expertViews.add(expView)
                    }
                }
            } else {
                binding.vResidentExperts.visibility = View.GONE
            }
        }
    }

    // 跳转到@我的消息并高亮
    private fun scrollToSearchedMessage() {
        // Acts only after a scroll request. The stored position is used minus one as the adapter
        // position; for example, 12 scrolls to item 11.
        chatViewModel.scrollToAtMe.value ?: return
        val position = chatViewModel.atMePosition.value
        position?.let {
            binding.vRecyclerView.scrollToPosition(it - 1)
            // The 200 ms delay gives the list time to lay out the target after the scroll, so its
            // holder can be found and highlighted.
            binding.vRecyclerView.postDelayed({
                val viewHolder: MessageViewHolder? =
                    binding.vRecyclerView.findViewHolderForAdapterPosition(it - 1) as? MessageViewHolder
                viewHolder?.highlight()
            }, 200)
            // Marks the mention as read and clears the position, which turns hasAtMe off through
            // the atMePosition observer.
            chatViewModel.markAtRead(UserUtil.getUserId(), matchId.toString())
            chatViewModel.atMePosition.value = null
        }

        // The request is always consumed, even when there was no position to go to.
        chatViewModel.scrollToAtMe.value = null
    }

    /**
     * Sets atBottom and the new-message tip from the actual scroll position. It is used after a
     * locked update.
     */
    private fun scrollCheck() {
        if (binding.vRecyclerView.canScrollVertically(1)) {
            // 非底部
            binding.vNewMessageTips.visibility = View.VISIBLE
            setAtBottom(false)
        } else {
            // 底部
            binding.vNewMessageTips.visibility = View.GONE
            setAtBottom(true)
        }
    }

    /**
     * Chooses between the input and the no-edit bar: guests and muted users get the bar, and
     * others get the input.
     */
    private fun updateChatLimit(user: UserBean?) {
        if (!UserUtil.isLogin()) {
            // 未登录
            binding.vEditLayout.visibility = View.GONE
            binding.vNoEditLayout.visibility = View.VISIBLE
            // Uses the same tap counter as updateEditHint. More than 4 taps gives the short hint.
            if (SpUtil.getInt("edittext_click_times", 0) > 4) {
                binding.vNoEditTips.hint = "快来聊天吧~"
            } else {
                binding.vNoEditTips.hint = "点击昵称可@对\u2f45噢"
            }
            return
        } else {
            if (user?.chatLimit?.limitType == 1) {
                // 登录并禁言
                binding.vEditLayout.visibility = View.GONE
                binding.vNoEditLayout.visibility = View.VISIBLE
                // A trailing space is added to carry the question-mark icon. For example, "muted"
                // becomes "muted " with the span from 5 to 6. A null message gives just the icon.
                binding.vNoEditTips.text = SpannableString(
                    (user?.chatLimit?.limitMsg
                        ?: "") + " "
                ).apply {
                    setSpan(
                        ImageSpan(binding.root.context, R.mipmap.icon_question_mark),
                        length - 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // 登录无禁言
                binding.vEditLayout.visibility = View.VISIBLE
                binding.vNoEditLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Registered for the fragment's whole life, not the view's, so events still arrive after
     * onDestroyView; the retained binding keeps views to update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // chatViewModel is activity-scoped and may outlive this fragment; release() is still
        // called each time the fragment is destroyed.
        chatViewModel.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard listener and tips manager are per view. The binding itself is kept for the
        // next view.
        removeKeyboardListener()
        mChatTipsManager.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy runs initViews the first time only.
        viewsInitialized

        initKeyboardListener()
        initViewModelObservers()

        // Referencing the ExpressionManager object triggers its initialization.
        OfflineManager.updateExtraParams(mapOf("timing" to "chatEmoji"))
        // 触发表情管理器初始化
        ExpressionManager
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        // The lazy loads room info only on the first visibility.
        chatRoomLoaded
        visible = true
        refreshVisibleHolders()
    }

    override fun onInvisible() {
        super.onInvisible()
        visible = false
        // Clearing focus when hidden keeps the input from holding the keyboard. The screen message
        // and result card are cleared so they do not come back later.
        binding.vContent.clearFocus()
        mainViewModel.screenMessage.value = null
        chatViewModel.competitionResult.value = null
    }

    override fun initPageInfo() {
        super.initPageInfo()
        getPageInfo()._pt = "聊天室"
        // The page key is the match id, so tracking is done per match.
        getPageInfo()._pk = matchId.toString()
    }

    @Subscribe
    fun loginEvent(event: LoginEvent) {
        // Events with a null isLogin are ignored entirely, and waitingLogin keeps its value.
        event.isLogin ?: return

        if (expertViews.isNotEmpty()) {
            expertViews.forEach {
                it.dismissPopup()
            }
        }

        if (event.isLogin) {
            // Launched in GlobalScope on IO, so the removal is not cancelled with this fragment.
            GlobalScope.launch(Dispatchers.IO) {
                HideUserRepository.removeHideUser(matchId, UserUtil.getUserId())
            }

            // After login the room is resubscribed, set to follow the latest message and reloaded.
            // A pending vote tap then continues to the game page.
            chatViewModel.updateSubscribe(null)
            chatViewModel.setFollowLatest(true)
            chatViewModel.loadChatRoomInfo()
            if (waitingLogin) GameFragment.navigate(findNavController())
        }
        waitingLogin = false
    }

    @Subscribe
    fun unSubEvent(event: SubManagerModel) {
        // Only an event for this match's channel id resubscribes.
        if (event.channelId == matchId.toString()) {
            chatViewModel.updateSubscribe(1)
        }
    }

    @Subscribe
    fun updateFollow(event: FollowEvent) {
        // Only expert follows matter. Counts change only on a successful request, but the views
        // are rebound in every case.
        if (event.type == "expert") {
            if (event.isRequestSuccess) {
                chatViewModel.chatRoomInfo.value?.let {
                    it.redidentExpert?.forEach { expert ->
                        if (event.id == expert.userId) {
                            expert.hasFollowed = event.hasFollow
                            if (event.hasFollow) {
                                expert.follower += 1
                            } else {
                                // The follower count never drops below 0. For example, 1 becomes 0
                                // and 0 stays 0.
                                expert.follower =
                                    if (expert.follower - 1 > 0) expert.follower - 1 else 0
                            }
                        }
                    }
                }
            }
            expertViews.forEach {
                it.bindData()
            }
        }
    }

    @Subscribe
    fun updateUserInfo(event: UserInfoEvent) {
        // Reloads room info with the argument false after any user info change.
        chatViewModel.loadChatRoomInfo(false)
    }

    /**
     * State 1 is idle: send is enabled only for non-empty content. State 2 is sending: the button
     * is disabled and shows progress. Other states only store inputState.
     */
    fun updateSendButton(
        state: Int,
        content: String
    ) {
        inputState = state

        when (state) {
            1 -> {
                if (content.isNotEmpty()) {
                    binding.vSend.isEnabled = true
                    binding.vSendText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text5))
                    binding.vSendProgress.visibility = View.GONE
                } else {
                    binding.vSend.isEnabled = false
                    binding.vSendText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text3))
                    binding.vSendProgress.visibility = View.GONE
                }
            }

            2 -> {
                binding.vSend.isEnabled = false
                binding.vSendText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text2))
                binding.vSendProgress.visibility = View.VISIBLE
            }
        }
    }

    private fun showVotePopup(voteInfo: VoteInfo) {
        // Shows nothing unless the vote entry is visible, and the value is then left as it is.
        if (binding.vVote.visibility != View.VISIBLE) {
            return
        }

        val votePopup = QuickPopupBuilder.with(this).contentView(R.layout.layout_chat_vote_tips)
            .config(QuickPopupConfig().background(null).gravity(8388693)).build()

        val descView = votePopup?.contentView?.findViewById<TextView>(R.id.vDesc)
        if (descView != null) {
            val color = ThemeHelper.getColorHex(binding.root.context, "text_red1")
            // The prize pool is shown in the theme color "text_red1". A null betPrice shows as 0.
            descView.text = Html.fromHtml(
                "已参与瓜分赢积分，当前奖池<font color='" + color + "'>" + (voteInfo.betPrice ?: 0) + "积分</font>"
            )
        }

        votePopup?.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        votePopup?.linkTo(binding.vVote)
        votePopup?.showPopupWindow(binding.vVote)
        // The popup closes itself after 5 s, and voteInfo is reset so it is not shown again.
        binding.vVote.postDelayed({ votePopup?.dismiss() }, 5000)
        chatViewModel.voteInfo.value = null
    }

    fun refreshVisibleHolders() {
        // Works only while resumed. It refreshes each visible holder that implements Refreshable.
        if (!isResumed) return
        val layoutManager = binding.vRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()

        for (i in startPosition..endPosition) {
            (binding.vRecyclerView.findViewHolderForAdapterPosition(i) as? Refreshable)?.refresh()
        }
    }

    private fun updateEditHint() {
        // More than 4 recorded taps on the input switch to the short hint, matching the touch
        // listener.
        if (SpUtil.getInt("edittext_click_times", 0) > 4) {
            binding.vContent.hint = "快来聊天吧~"
        } else {
            binding.vContent.hint = "点击昵称可@对\u2f45噢"
        }
    }

    private fun showExpressionPanel() {
        GalaxyTracker.logEvent("Match_Tab", "聊天室-表情发送")
        MatchEventTracker.trackSendExpression()
        // The expression panel is given vContent so picked expressions go into the input.
        val mask = ExpressionMask.create(bottomMask, binding.vContent, this)
        bottomMask.addMask(mask)
    }

    // 滚动向底部
    private fun scrollToLatest() {
        // Sets atBottom first, so updates that arrive while scrolling keep following the bottom.
        atBottom = true

        val position = adapter.itemCount
        binding.vRecyclerView.scrollToPosition(position - 1)
        binding.vNewMessageTips.visibility = View.GONE
    }

    /**
     * Called when a nickname is tapped. The mention is inserted at the cursor, and only one is
     * allowed per message.
     */
    fun insertAtUser(user: UserInfo) {
        // Set before the insert so the TextWatcher, which runs during insert, skips the "@" tip.
        atPending = true

        if (!atInserted) {
            atInserted = true
            (binding.vContent.text as SpannableStringBuilder).insert(
                binding.vContent.selectionStart,
                AtHelper.createAtSpannable(user)
            )
        } else {
            ToastHelper.showToast("每次只能@一个用户哦")
        }
    }

    private fun playGiftShake() {
        //播放赠送按钮抖动动画
        if (shakeGift) {
            shakeGift = false
            // Keyframe fractions are in 720 ms units: rotation is -15° at 80 ms, 12° at 200, -7°
            // at 320, 6° at 480 and 0 at 720. repeatCount 1 plays it twice, 1440 ms in all, once
            // per fragment instance.
            val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.vSendGiftIcon,
                PropertyValuesHolder.ofKeyframe(
                    "rotation", Keyframe.ofFloat(
                        0 / 720f, 0f
                    ), Keyframe.ofFloat(80 / 720f, -15f), Keyframe.ofFloat(
                        200 / 720f, 12f
                    ), Keyframe.ofFloat(320 / 720f, -7f), Keyframe.ofFloat(
                        480 / 720f, 6f
                    ), Keyframe.ofFloat(720 / 720f, 0f)
                )
            )
            animator.duration = 720
            animator.repeatCount = 1
            animator.start()
        }

        // When SwitchManager.isChatGiftOff is false, the gift button is hidden and no tip is
        // shown.
        if (!SwitchManager.isChatGiftOff) {
            binding.vSendGift.visibility = View.GONE
            return
        }

        // The gift tip is shown once, tracked by a saved flag that is set before showing.
        if (SpUtil.getBoolean("is_show_gift_tips", false)) {
            return
        }

        SpUtil.saveBoolean("is_show_gift_tips", true)
        val popup = QuickPopupBuilder.with(this).contentView(R.layout.layout_red_package_tips)
            .config(QuickPopupConfig().background(null).linkTo(binding.vSendGift).gravity(8388661)).build()

        popup.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popup.showPopupWindow(binding.vSendGift)
        binding.vSendGift.postDelayed({ popup?.dismiss() }, 3000)
    }

    private fun showRedPacketTips() {
        // Shows nothing unless the vote entry is visible. The tip closes after 3 s.
        if (binding.vVote.visibility != View.VISIBLE) {
            return
        }

        val popup = QuickPopupBuilder.with(this).contentView(R.layout.layout_chat_vote_tips)
            .config(QuickPopupConfig().background(null).linkTo(binding.vSendGift).gravity(8388693)).build()
        popup?.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popup?.linkTo(binding.vVote)
        popup?.showPopupWindow(binding.vVote)
        binding.vVote.postDelayed({ popup?.dismiss() }, 3000)
    }

    /**
     * Shown when the current user is in the hit list of a type-8 clearing vote. Unlike the other
     * tips it has no timer, so it stays until vConfirm is tapped.
     */
    private fun showGameSplitPopup(pointVote: PointVotePushModel?) {
        if (binding.vVote.visibility != View.VISIBLE) {
            return
        }

        val popup = QuickPopupBuilder.with(this).contentView(R.layout.layout_chat_game_split_tips)
            .config(QuickPopupConfig().background(null).gravity(8388693)).build()

        val rewardView = popup?.contentView?.findViewById<TextView>(R.id.vReward)
        if (rewardView != null) {
            // A null push or winPrice shows 0.
            rewardView.text = "${pointVote?.winPrice ?: 0}积分"
        }

        popup?.contentView?.findViewById<PAGView>(R.id.vPAGViewBG)?.let {
            it.setComposition(PAGFile.Load(Lottery.getContext().assets, "pag/game_split_popup.pag"))
            it.setRepeatCount(0)
            it.setScaleMode(PAGScaleMode.Stretch)
            it.play()
        }

        popup?.contentView?.findViewById<TextView>(R.id.vConfirm)?.setOnClickListener {
            popup.dismiss()
        }

        popup?.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popup?.linkTo(binding.vVote)
        popup?.showPopupWindow(binding.vVote)
    }

    /**
     * Opens the gift panel for logged-in users who are not blocked. Guests go to login, and
     * blocked users get a toast.
     */
    fun showGiftMask() {
        if (!UserUtil.isLogin()) {
            LoginActivity.start(activity, getPageInfo().createLinkInfo())
            return
        }
        val user = getViewModelUser()
        if (user?.isBlock == 1) {
            ToastHelper.showToast("您的账户异常")
            return
        }
        val mask = GiftMask.create(bottomMask, this)
        bottomMask.addMask(mask)
        setInputMode(1)
        // The tips dialog appears only until its flag is saved, and only for lottery category 1.
        // Before DataStore has emitted, the flag reads false.
        if (!giftTipsShownFlow.value) {
            val competition = mainViewModel.competitionModel.value
            if (competition?.lotteryCategoryId == 1) {
                GiftTipsDialog.newInstance(this)
                lifecycleScope.launch {
                    DataStoreUtils.saveValue("is_gift_tips_dialog_show_v12.5.0", true)
                }
            }
        }
    }

    fun isExpertOnly(): Boolean {
        return expertOnly
    }

    /**
     * Removes from the chat mask's overlay list.
     */
    fun removeOverlay(view: Any) {
        chatMask.overlays.remove(view)
    }

    fun addOverlay(view: Any) {
        chatMask.overlays.add(view)
    }

    fun showMask(mask: BaseMask?) {
        chatMask.showMask(mask)
    }

    fun getMatchIdValue(): Long? {
        return matchId
    }

    fun getCurrentUser(): UserBean? {
        return currentUser
    }

    fun getCategoryId(): Int? {
        return mainViewModel.maskHeight
    }

    /** The prize draw of the match, passed on by the older match screen when its countdown starts: its tips. */
    fun showDrawLottery(model: com.netease.lottery.model.DrawLotteryModel) {
        ToastHelper.showToast(model.tips)
    }

    fun isAtBottom(): Boolean {
        return atBottom
    }

    fun setAtBottom(atBottom: Boolean) {
        this.atBottom = atBottom
    }

    /**
     * Called by the send button (type 0) and by other chat classes with other types. The result
     * arrives in the sendResult observer, which resets the button.
     */
    fun sendMessage(message: String, type: Int, atUserId: AtUserIdPosition? = null) {
        messageType = type

        // An old mute notice is hidden before each attempt; a new CHAT_USER_DENY_TALK_ERROR shows
        // it again.
        binding.vDenyTips.visibility = View.GONE
        chatViewModel.sendMessage(
            message, matchId.toString(), sendStatus, atUserId
        )
        // The button goes into the sending state until sendResult returns.
        updateSendButton(2, binding.vContent.text.toString())
    }

    fun setExpertOnly(expertOnly: Boolean) {
        this.expertOnly = expertOnly
    }

    fun setWaitingLogin(waiting: Boolean) {
        waitingLogin = waiting
    }

    fun onVoteInfoClick() = MatchEventTracker.trackVoteClick(matchId)

    fun getInputState(): Int {
        return inputState
    }

    fun isScrollLocked(): Boolean {
        return scrollLocked
    }

    fun setScrollLocked(isLock: Boolean) {
        scrollLocked = isLock
    }

    fun getViewModelUser(): UserBean? {
        return chatViewModel.userBean
    }

    fun setCurrentUser(currentUser: UserBean?) {
        this.currentUser = currentUser
    }

    /**
     * Only 1 and 2 are accepted; any other value changes neither the icon nor the mode.
     */
    fun setInputMode(mode: Int) {
        if (mode == 1) {
            binding.vExpression.setImageResource(R.drawable.icon_biaoqing)
            this.inputMode = 1
        } else if (mode == 2) {
            binding.vExpression.setImageResource(R.mipmap.icon_jianpan)
            this.inputMode = 2
        }
    }

    companion object {
        /**
         * Shared by every instance and overwritten by each chatRoomInfo update, so it holds the
         * config of the last room loaded.
         */
        var config: ConfigBean? = null
    }
}
