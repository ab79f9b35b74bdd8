/*
 * A LinearLayout that lets a live chat room user pick between a normal identity and a VIP
 * identity, and marks the picked row with a red checkbox drawable. setInfo must run first: it
 * stores the queue name, channel, types and listener, then updateViews draws the starting choice
 * and shows or hides the open-VIP row. Tapping an identity row goes through requestSwitchUser,
 * which shows the loading layout and sends the switch request. On success it moves the mark, tells
 * the listener and shows a toast; on failure it only hides loading and shows the error.
 */
package com.netease.lottery.competition.details.fragments.chat.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netease.lottery.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.galaxy.Analytics
import com.netease.lottery.model.ApiBase
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.ApiClient
import com.netease.lottery.util.ImageLoader
import android.widget.ImageView
import android.widget.TextView

/**
 * Each of these properties runs findViewById on every access, so nothing is cached, and the ids
 * are resolved against the children inflated in init.
 */
private val View.vVIPType: TextView get() = findViewById(R.id.vVIPType)
private val View.vNormalType: TextView get() = findViewById(R.id.vNormalType)
private val View.vOpenVIP: View get() = findViewById(R.id.vOpenVIP)
private val View.vLevelIcon: ImageView get() = findViewById(R.id.vLevelIcon)
private val View.vOpenVIPLayout: View get() = findViewById(R.id.vOpenVIPLayout)
private val View.vLoadLayout: View get() = findViewById(R.id.vLoadLayout)

/**
 * ClassName: SwitchUserIdentifyzView
 *
 * Description: 直播聊天室V用户
 */
class SwitchUserIdentifyzView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // All of these stay null until setInfo runs, so a tap before that sends null mqName and
    // channelId in the request.
    private var mqName: String? = null
    private var channelId: String? = null
    private var userType: Int? = null
    private var currentUserType: Int? = null
    private var isVip: Boolean? = null
    private var userText: String? = null
    private var callBack: OnUserTypeChangeListener? = null

    // NORMAL_TYPE (0) and VIP_TYPE (1) are the values sent to the server and handed to the
    // listener; the getters expose them to other classes.
    companion object {
        private var NORMAL_TYPE = 0
        private var VIP_TYPE = 1
        fun getVipType() = VIP_TYPE
        fun getNormalType() = NORMAL_TYPE
    }

    init {
        // attachToRoot is true, so the layout's children become children of this view and the
        // extension properties above can find them.
        LayoutInflater.from(context).inflate(R.layout.view_switchuseridentify, this, true)
        vVIPType.setOnClickListener(this)
        vNormalType.setOnClickListener(this)
        vOpenVIP.setOnClickListener(this)
    }

    fun setInfo(
        mqName: String,
        channelId: String,
        userText: String?,
        userType: Int,
        currentUserType: Int,
        isVip: Boolean,
        callBack: OnUserTypeChangeListener
    ) {
        this.mqName = mqName
        this.channelId = channelId
        this.userText = userText
        this.userType = userType
        this.currentUserType = currentUserType
        this.isVip = isVip
        this.callBack = callBack
        updateViews()
    }

    private fun updateViews() {
        vVIPType.text = this.userText
        // A null isVip takes the else branch and is treated as a normal user.
        if (this.isVip == true) {
            // The level icon is looked up by currentUserType; a missing entry or an empty URL
            // leaves vLevelIcon as it is, and icon_vip is the placeholder while loading.
            currentUserType?.let {
                val levelIcon =
                    ChatViewModel.mLevelMap[it]?.levelIcon ?: ""
                if (!TextUtils.isEmpty(levelIcon)) {
                    ImageLoader.displayImage(
                        Lottery.getContext(),
                        levelIcon,
                        vLevelIcon,
                        R.mipmap.icon_vip
                    )
                }
            }
            // For example, with userType 3, a currentUserType of 3 checks the VIP row, while a
            // currentUserType of 0 checks the normal row.
            if (this.currentUserType != userType) {
                //当前用户类型不是V，则切换到普通用户身份
                setUserType(NORMAL_TYPE)
            } else {
                setUserType(VIP_TYPE)
            }
            vOpenVIPLayout.visibility = View.GONE
        } else {//普通用户
            setUserType(NORMAL_TYPE)
            vOpenVIPLayout.visibility = View.VISIBLE
        }
    }

    // Both rows are reset to the plain circle first, so at most one row ends up red; any type
    // other than 0 or 1 leaves both rows unmarked.
    private fun setUserType(type: Int) {
        vNormalType.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.icon_checkbox_circle,
            0
        )
        vVIPType.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.icon_checkbox_circle,
            0
        )
        val textView = when {
            type == VIP_TYPE -> {
                vVIPType
            }
            type == NORMAL_TYPE -> {
                vNormalType
            }
            else -> {
                null
            }
        }
        textView?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.icon_checkbox_circle_red,
            0
        )
    }

    // The mark only moves in onNewSuccess, so a failed request keeps the previous selection on
    // screen.
    private fun requestSwitchUser(mqName: String?, channelId: String?, userType: Int) {
        Analytics.trackEvent("Match_Tab", "聊天室-身份切换")
        showLoading(true)
        ApiClient.get().chatRoomSwitchUser(
            mqName,
            channelId,
            userType
        ).enqueue(object : ApiCallback<ApiBase?>() {
            override fun onFail(err: String) {
                showLoading(false)
                com.netease.lottery.manager.ToastManager.showToast(err)
            }

            override fun onNewSuccess(obj: ApiBase?) {
                showLoading(false)
                // The qualified this calls the outer view's method from inside the anonymous
                // callback object.
                this@SwitchUserIdentifyzView.setUserType(userType)
                callBack?.onUserTypeChanged(userType)
                if (userType == getVipType()) {
                    com.netease.lottery.manager.ToastManager.showToast("您当前为尊贵模式")
                } else {
                    com.netease.lottery.manager.ToastManager.showToast("您当前为普通模式")
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A tap sends a request even when that row is already selected.
            com.netease.lotterynews.R.id.vNormalType -> {
                requestSwitchUser(mqName, channelId, NORMAL_TYPE)
            }
            com.netease.lotterynews.R.id.vVIPType -> {
                requestSwitchUser(mqName, channelId, VIP_TYPE)
            }
            com.netease.lotterynews.R.id.vOpenVIP -> {
                // Opens the VIP web page with the navhidden=1 query in the bridge web fragment.
                BaseBridgeWebFragment.start(
                    context,
                    "",
                    AppConfig.WEB_URL + "offline/vip.html?navhidden=1"
                )
            }
            else -> {
            }
        }
    }

    // This is public, so a host can also toggle the loading layout.
    fun showLoading(show: Boolean) {
        vLoadLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    interface OnUserTypeChangeListener {
        fun onUserTypeChanged(type: Int)
    }
}
