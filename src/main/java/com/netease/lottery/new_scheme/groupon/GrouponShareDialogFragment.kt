/*
 * Shows a bottom-anchored share sheet for a scheme detail page, with a chat-room share and a
 * WeChat share. The companion create returns null when the page has no activity or there is no
 * share data. Otherwise the private constructor stores the page, the data and the shared flag,
 * then shows the dialog at once. After the view is created, the buttons are wired according to the
 * shared flag. Each share path dismisses the dialog, and WeChat results come back as toasts
 * through the ShareListener callbacks.
 */
package com.netease.lottery.new_scheme.groupon

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.share2.ShareData
import app.share2.ShareLauncherFactory
import app.share2.ShareListener
import app.share.SchemeShare
import com.netease.lottery.galaxy2.bean.SharePlatEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.databinding.LayoutGrouponSharePopwindowBinding
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lotterynews.R

class GrouponShareDialogFragment() : BaseDialogFragment(), ShareListener {

    private lateinit var binding: LayoutGrouponSharePopwindowBinding

    /**
     * Set only by the private constructor. Every use goes through a safe call, so when this is
     * null the chat share does nothing.
     */
    private var detailFragment: NewSchemeDetailFragment? = null
    private var isShared: Boolean = false
    private var shareObject: ShareData? = null

    // 首次访问时获取所在页面的 Activity
    private val activityProvider = lazy {
        detailFragment?.activity
    }

    private val hostActivity: FragmentActivity? by activityProvider

    companion object {
        fun create(
            fragment: NewSchemeDetailFragment,
            tag: String,
            shareObject: ShareData?,
            isShared: Boolean
        ): GrouponShareDialogFragment? {
            // A non-null result is already showing in the page's child fragment manager. Callers
            // get null instead when the page is detached or there is nothing to share.
            if (fragment.activity == null || shareObject == null) return null
            return GrouponShareDialogFragment(fragment, shareObject, isShared, tag)
        }
    }

    // 创建后立即在所在页面中显示
    private constructor(
        fragment: NewSchemeDetailFragment,
        shareObject: ShareData,
        isShared: Boolean,
        tag: String
    ) : this() {
        this.detailFragment = fragment
        this.shareObject = shareObject
        this.isShared = isShared

        showDialog(fragment.childFragmentManager, tag)
    }


    // 处理分享到聊天室
    private fun shareToChat(view: View) {
        // The result is observed with the page's view lifecycle, so the observer is dropped when
        // the page's view is destroyed.
        detailFragment?.let { fragment ->
            fragment.viewModel
                .requestThreadResult(fragment.threadId)
                .observe(fragment.viewLifecycleOwner, DismissObserver(this))
        }
    }
        
    private class DismissObserver(private val fragment: GrouponShareDialogFragment) : Observer<ApiBaseKotlin<Any?>?> {
        /**
         * Dismisses on any emission, whether it is a success, an error or null.
         */
        override fun onChanged(t: ApiBaseKotlin<Any?>?) {
            fragment.dismiss()
        }
    }

    // 处理微信分享
    private fun onWeixinShareClick(view: View) {
        // 2 为微信会话
        val shareLauncher = ShareLauncherFactory.createInterface(2)
        val sharePlatEvent = SharePlatEvent(detailFragment?.getPageInfo(), detailFragment?.getLinkInfo())
        // The click event is sent only when the share data is a SchemeShare carrying a scheme. The
        // share itself runs either way.
        val scheme = (shareObject as? SchemeShare)?.scheme
        if (scheme != null) {
            sharePlatEvent.id = scheme.threadId.toString()
            sharePlatEvent.type = ""
            sharePlatEvent.tab = "首页"
            sharePlatEvent._pm = "头部"
            sharePlatEvent.tag = "微信好友"
            sharePlatEvent.send()
        }
        // This dialog is passed as the listener and then dismissed right away, so onSuccess,
        // onOther and onFail may run after dismissal. They only show toasts and never touch the
        // binding.
        shareLauncher.share(hostActivity, shareObject, this@GrouponShareDialogFragment, null)
        dismiss()
    }

    // 处理关闭按钮
    private fun onCloseClick(view: View) {
        dismiss()
    }

    // 返回键关闭弹窗
    private fun setupKeyListener() {
        binding.root.setOnKeyListener { v, keyCode, event ->
            onKeyDismiss(v, keyCode, event)
        }
        // The root must be focusable, including in touch mode, to receive the key events handled
        // above.
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true
    }

    private fun onKeyDismiss(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) dismiss()
        // Returning false leaves the event unconsumed, so default back handling still runs after
        // dismiss.
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun updateShareButtons() {
        // 根据是否已分享更新图标和监听器
        binding.chatShareIcon.setImageResource(if (isShared) R.mipmap.ic_chat_shared else R.mipmap.ic_chat_share)
        
        if (isShared) {
            binding.chatShareTip.text = "已分享到聊天室"
            // Once shared, the chat tile loses its handler, so a chat share cannot be requested
            // again from this dialog.
            binding.chatShare.setOnClickListener(null)
        } else {
            binding.chatShareTip.text = "聊天室"
            binding.chatShare.setOnClickListener { shareToChat(it) }
        }
        binding.wechatShare.setOnClickListener { onWeixinShareClick(it) }
        binding.cancel.setOnClickListener { onCloseClick(it) }
    }

    override fun onSuccess(type: Int) {
        ToastHelper.showToastById(R.string.share_success)
    }

    override fun onOther(type: Int) {
        ToastHelper.showToastById(R.string.share_cancel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window setup runs before inflation: no title, zero decor padding, full width, content
        // height and bottom gravity. The no-argument ColorDrawable gives a transparent background.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable())
        }

        binding = LayoutGrouponSharePopwindowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFail(type: Int) {
        ToastHelper.showToastById(R.string.share_fail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use binding, which exists only after onCreateView has inflated it.
        setupKeyListener()
        updateShareButtons()
    }

}
