/*
 * Shows a bottom-anchored group-buy dialog over a scheme detail screen. The companion `show`
 * builds it only when the host fragment has an activity and a model, and the private constructor
 * stores both and displays the dialog at once. When the view is created, key and click handlers
 * are wired, a one-second handler loop starts the countdown, and `bindData` fills texts, buttons
 * and avatars from the model. The countdown, buttons and avatar grid all read `grouponInfo` and
 * `binding`, and `onDestroyView` stops the loop.
 */
package com.netease.lottery.new_scheme.groupon

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.LayoutGrouponPopwindowBinding
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

/**
 *
 * ClassName: 拼团弹窗
 *
 * Description:
 *      作用：1、用户参与其他拼团
 *           2、展示本拼团的信息
 *           3、展示全部拼团信息
 *
 */
class GrouponDialogFragment() : BaseDialogFragment() {

    /**
     * Host screen that supplies the context, activity and threadId, and receives the `openScheme`
     * and `shareGroupon` calls. It stays null when the dialog is built through the no-argument
     * constructor, so every use goes through `?.`.
     */
    private var schemeDetailFragment: NewSchemeDetailFragment? = null
    private var grouponInfo: GrouponInfoModel? = null
    /**
     * The last computed hour, minute and second parts are whole numbers, stored as Double and
     * turned back to Int for display.
     */
    private var hours = 0.0
    private var minutes = 0.0
    private var seconds = 0.0
    private lateinit var binding: LayoutGrouponPopwindowBinding
    /**
     * Reads the host's activity on first access only; later reads return that cached value even if
     * the host's activity changes.
     */
    private val activityLazy = lazy { schemeDetailFragment?.activity }
    private val avatarAdapter = GrouponUserAvatarAdapter()
    /**
     * Backing list shared with the adapter; `fillAvatars` rewrites it in place.
     */
    private val avatarList = arrayListOf<String?>()

    // 因为“查看全部拼团方案”会出现在好几个地方，所以提出来写成函数
    private fun openAllGroupons() {
        GalaxyTracker.logEvent("Contentpage", "全部拼团列表入口")
        ThreadDetailTracker.trackOpenGroupBuyList(schemeDetailFragment?.threadId)
        // The page URL is the configured host URL plus a relative path; the host fragment's
        // context is used for launching, not the dialog's.
        DefaultWebFragment.launchWithoutLink(
            schemeDetailFragment?.context,
            "",
            AppConfig.hostUrl + "offline/grouppurchaser.html",
        )
    }

    /**
     * Message code used both to post the countdown ticks and to cancel them in `onDestroyView`.
     */
    private val refreshWhat = 1

    // 每秒刷新一次倒计时
    private val callbackLazy = lazy {
        // Each tick redraws the countdown and then posts the next tick one second later, so the
        // loop runs until its messages are removed.
        Handler.Callback {
            refreshCountdown()
            handler.sendMessageDelayed(handler.obtainMessage(refreshWhat), 1000L)
        }
    }

    private fun getHandlerCallback(): Handler.Callback {
        return callbackLazy.value
    }

    /**
     * The callback refers to `handler` only when it runs, so declaring `handler` after
     * `callbackLazy` is fine. This constructor binds the Handler to the looper of the thread that
     * creates the fragment.
     */
    private val handler = Handler(getHandlerCallback())

    companion object {

        /**
         * 启动
         */
        fun show(
            fragment: NewSchemeDetailFragment,
            tag: String = "GrouponDialogFragment",
            model: GrouponInfoModel? = null
        ): GrouponDialogFragment? {
            // Returns null and shows nothing if the host has no activity or the model is null.
            return if (fragment.activity != null && model != null) {
                GrouponDialogFragment(fragment, tag, model)
            } else {
                null
            }
        }
    }

    private constructor(
        fragment: NewSchemeDetailFragment,
        tag: String,
        model: GrouponInfoModel?
    ) : this() {
        schemeDetailFragment = fragment
        grouponInfo = model
        // Shows the dialog through the host's child fragment manager under the given tag.
        fragment.childFragmentManager.let {
            showDialog(it, tag)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Five columns, matching the five slots that `fillAvatars` pads the list up to.
        binding.userMore.layoutManager = GridLayoutManager(activityLazy.value, 5).also {
            it.orientation = RecyclerView.VERTICAL
        }
        binding.userMore.adapter = avatarAdapter
        // The adapter keeps avatarList itself (setList would copy it), so what fillAvatars puts in shows.
        avatarAdapter.setNewInstance(avatarList)
        binding.back.setOnClickListener {
            dismiss()
        }
        binding.readMore1.setOnClickListener {
            openAllGroupons()
        }
        binding.readMore2.setOnClickListener {
            openAllGroupons()
        }
        binding.buyConfirm.setOnClickListener {
            schemeDetailFragment?.openScheme(5)
        }
        binding.buyTipsRules.setOnClickListener {
            DefaultWebFragment.launchWithoutLink(
                schemeDetailFragment?.context,
                "",
                AppConfig.hostUrl + "html/grouppurchaserules.html",
            )
        }
        binding.grouponRules.setOnClickListener {
            DefaultWebFragment.launchWithoutLink(
                schemeDetailFragment?.context,
                "",
                AppConfig.hostUrl + "html/grouppurchaserules.html",
            )
        }
        // Queues the first tick instead of running it inline. It is handled after `onViewCreated`
        // finishes, by which time `bindData` has set `grouponInfo`.
        handler.sendMessage(handler.obtainMessage(refreshWhat))
    }

    private fun setupKeyListener() {
        //点击返回键,dialog消失
        binding.root.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            // Returning false leaves the back event unconsumed even after `dismiss` is called.
            false
        }
        // The root must be focusable, also in touch mode, to receive the key events the listener
        // above waits for.
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCountdown() {
        // Hides the timer while leaving the loop running, so a later model with an end time would
        // be picked up on the next tick.
        if (grouponInfo?.endTime == null) {
            binding.timer.visibility = View.GONE
            return
        }
        val currentTIme = System.currentTimeMillis()
        // endTime is read as epoch milliseconds and turned into whole seconds left. Integer
        // division truncates toward zero, so 500 ms past the end gives 0, not -1.
        val remaining = grouponInfo?.endTime?.let { (it.toLong() - currentTIme) / 1000 } ?: 0L
        // An expired deadline shows 00:00:00 instead of negative parts.
        if (remaining < 0) {
            binding.hour.text = "00"
            binding.minute.text = "00"
            binding.second.text = "00"
            return
        }
        // Example: 7507 seconds left gives hours 7507/3600 = 2, minutes (7507 % 3600)/60 = 307/60
        // = 5, and seconds 7507 % 60 = 7, displayed as "02", "05", "07".
        hours = (remaining / (60 * 60)).toDouble()
        minutes = ((remaining % (60 * 60)) / 60).toDouble()
        seconds = (remaining % 60).toDouble()
        if (binding.hour.text != hours.toString()) {
            binding.hour.text = String.format("%02d", hours.toInt())
        }
        if (binding.minute.text != minutes.toString()) {
            binding.minute.text = String.format("%02d", minutes.toInt())
        }
        if (binding.second.text != seconds.toString()) {
            binding.second.text = String.format("%02d", seconds.toInt())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateButtons(model: GrouponInfoModel) {
        // share为1时显示分享按钮，否则显示购买按钮
        if (model.share != 1) {
            binding.share.visibility = View.GONE
            binding.buy.visibility = View.VISIBLE
            binding.share.setOnClickListener(null)
        } else {
            binding.share.visibility = View.VISIBLE
            binding.buy.visibility = View.GONE
            // Dismisses first and then asks the host to share; chatShare equal to 0 is passed as
            // true.
            binding.share.setOnClickListener {
                dismiss()
                schemeDetailFragment?.shareGroupon(model.chatShare == 0)
            }
        }
        // 只有当结束时间不为空时，才显示该文本
        binding.timer.visibility = if (model.endTime != null) View.VISIBLE else View.GONE;
        // 先根据status判断一波
        when (model.status) {
            // Statuses 1 and 2 use the second "view all" link, while every other handled status
            // uses the first. A total of 0 or null hides the link, and unlisted statuses leave
            // both links as they were.
            1, 2 -> {
                binding.readMore2.visibility =
                    if (model.totalGroupon == 0 || model.totalGroupon == null)
                        View.GONE
                    else
                        View.VISIBLE
                binding.readMore1.visibility = View.GONE
            }
            3 -> {
                // Forces buy visible even when share is 1, so both share and buy can show for
                // status 3.
                binding.buy.visibility = View.VISIBLE
                binding.readMore1.visibility =
                    if (model.totalGroupon == 0 || model.totalGroupon == null)
                        View.GONE
                    else
                        View.VISIBLE
                binding.readMore2.visibility = View.GONE
            }
            4, 6 -> {
                // Statuses 4, 5 and 6 all hide the buy button and use the first link.
                binding.readMore1.visibility =
                    if (model.totalGroupon == 0 || model.totalGroupon == null)
                        View.GONE
                    else
                        View.VISIBLE
                binding.readMore2.visibility = View.GONE
                binding.buy.visibility = View.GONE
            }
            5 -> {
                binding.readMore1.visibility =
                    if (model.totalGroupon == 0 || model.totalGroupon == null)
                        View.GONE
                    else
                        View.VISIBLE
                binding.readMore2.visibility = View.GONE
                binding.buy.visibility = View.GONE
            }
        }
    }

    private fun fillAvatars(model: GrouponInfoModel) {
        // The list is rebuilt from the model on every bind, so avatars from an earlier model never
        // remain.
        avatarList.clear()
        if (!model.avatar.isNullOrEmpty()) {
            avatarList.addAll(model.avatar!!)
        }
        // 不足5个头像时补齐到5个
        if (avatarList.size < 5) {
            // 填充为None
            for (index in avatarList.size until 5) {
                // Indexes at or past the current size always give null, so each pass appends one
                // "none". Three avatars, for example, become five entries ending in two "none"
                // placeholders.
                val counter = avatarList.getOrNull(index)
                if (counter == null) {
                    avatarList.add("none")
                }
            }
            // The adapter is notified only when padding took place.
            avatarAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 可见模式，status不同，展示的样式也不同
     * 4时在提示文本两侧显示红豆图标
     */
    @SuppressLint("SetTextI18n")
    fun bindData(model: GrouponInfoModel) {
        grouponInfo = model
        // Any status other than 4 resets the tip to dark text and clears the bean icons left by an
        // earlier status-4 bind.
        if (model.status != 4) {
            binding.tips.setTextColor(Color.parseColor("#333333"))
            if (activityLazy.value != null) {
                binding.tips.setCompoundDrawables(
                    null,
                    null,
                    null,
                    null
                )
            }
        } else {
            binding.tips.setTextColor(Color.parseColor("#FE4144"))
            // `setCompoundDrawables` draws with each drawable's own bounds, so both icons get
            // their intrinsic size set before use.
            val leftDrawable = resources.getDrawable(
                R.mipmap.ic_red_bean_left
            )
            leftDrawable.setBounds(
                0,
                0,
                leftDrawable.intrinsicWidth,
                leftDrawable.intrinsicHeight
            )
            val rightDrawable = resources.getDrawable(
                R.mipmap.ic_red_bean_right
            )
            rightDrawable.setBounds(
                0,
                0,
                rightDrawable.intrinsicWidth,
                rightDrawable.intrinsicHeight
            )
            if (activityLazy.value != null) {
                binding.tips.setCompoundDrawables(
                    leftDrawable,
                    null,
                    rightDrawable,
                    null
                )
            }
        }
        // A null tip leaves the previous tip text in place. Otherwise the tip is parsed as HTML,
        // so markup in it is rendered.
        model.tip?.let {
            binding.tips.text = Html.fromHtml(it)
        }
        binding.readMore1.text = "查看全部拼团方案（${model.totalGroupon}）"
        binding.readMore2.text = "查看全部拼团方案（${model.totalGroupon}）"
        binding.grouponRulesTips.text = model.rule
        binding.buyPrice.text = "拼团价：${model.grouponPrice}红豆"
        binding.buyOriginalPrice.text = "原价:${model.price}红豆"
        // Strike-through is added to the existing flag set.
        binding.buyOriginalPrice.paint.flags =
            binding.buyOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Runs after the texts are set. It decides the visibility of the timer, the buttons and
        // the links, and then refreshes the avatar grid.
        updateButtons(model)
        fillAvatars(model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window setup happens before inflation: no title, no decor padding, full width,
        // content-high, anchored to the bottom, with an empty ColorDrawable background, which is
        // transparent.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable())
        }
        binding = LayoutGrouponPopwindowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the listeners and the first tick are set up before `bindData`, which
        // needs `binding` to be inflated already.
        setupKeyListener()
        initViews()
        grouponInfo?.let {
            bindData(it)
        }
    }

    override fun onDestroyView() {
        // Removes pending ticks so the self-reposting callback stops touching `binding` after the
        // view is gone.
        handler.removeMessages(refreshWhat)
        super.onDestroyView()
    }


}
