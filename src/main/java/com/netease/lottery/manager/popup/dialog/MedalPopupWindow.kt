/*
 * Shows a non-interactive medal banner across the top of an activity, using a background image URL
 * and an HTML description parsed from a dialog model's JSON. The companion create parses that JSON
 * into BizPojo and builds the holder, and show preloads the background. Only after a successful
 * load does show build the PopupWindow, display it and schedule its own dismissal. The popupWindow
 * field is shared by show, the delayed dismiss and the lifecycle observer, which closes the window
 * when a BaseActivity host is destroyed.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.databinding.PopupMedalBinding
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.model.DialogModel
import com.netease.lottery.util.UserUtil

class MedalPopupWindow(
    val mActivity: Activity,
    private val dialogModel: DialogModel?,
    private val bizPojo: BizPojo
) : PopupBase() {
    /**
     * Inflated on first access in createPopupWindow, so no view is built unless the image has
     * loaded.
     */
    private val binding by lazy {
        PopupMedalBinding.inflate(mActivity.layoutInflater)
    }

    var popupWindow: PopupWindow? = null

    /**
     * Registered only for BaseActivity hosts; other activities get no dismissal on destroy.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onActivityDestroy() {
            popupWindow?.dismiss()
        }
    }

    fun createPopupWindow() : PopupWindow {
        with(binding) {
            // A null description becomes an empty string, so the text view is cleared rather than
            // failing.
            vMedalDesc.text = Html.fromHtml(bizPojo.desc.orEmpty())
            // Uses the same URL and RESOURCE cache strategy as the preload in show, so this load
            // can be served from the cache that the preload filled.
            GlideUtils.with(mActivity)
                .load(bizPojo.bgurl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(vMedalBg)
        }

        return PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Neither touchable nor focusable, so touches and key input go to the activity
            // underneath while the banner is up.
            isTouchable = false
            isFocusable = false
            setBackgroundDrawable(null)
            // show replaces this listener with one that calls notifyDismiss, so this callback only
            // runs when the window is dismissed without that replacement.
            setOnDismissListener {
                PopupManager.sendCallback(dialogModel?.callbackParam)
            }

            (mActivity as? BaseActivity)?.lifecycle?.addObserver(lifecycleObserver)
        }
    }

    override fun show() {
        if (UserUtil.isActivityInvalid(mActivity)) {
            return
        }
        /*
        * - 预加载蒙层背景图片，如果图片拉取失败不作任何展示，加载成功后再判断是否有Activty正在显示，
        * 如果有正在显示的Activity，则覆盖当前Activity进行展示“强提示弹窗”，
        * 3s后关闭“强提示弹窗”；
        * */
        if (bizPojo.bgurl.isNullOrEmpty() || mActivity == null) return
        GlideUtils.with(mActivity).load(bizPojo.bgurl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // The activity may have finished while the image was downloading. Returning
                    // false keeps Glide's default handling.
                    if (UserUtil.isActivityInvalid(mActivity)) {
                        return false
                    }
                    // Reuses the existing window if show runs again on this instance.
                    if (popupWindow == null) {
                        popupWindow = createPopupWindow()
                    }
                    popupWindow?.showAtLocation(
                        mActivity.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0
                    )
                    popupWindow?.contentView?.postDelayed(
                        { popupWindow?.dismiss() }, 3000
                    )
                    popupWindow?.setOnDismissListener {
                        notifyDismiss()
                    }
                    notifyShow()
                    return false
                }

                // Reports a dismissal, so listeners learn that the popup ended without ever being
                // shown.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    notifyDismiss()
                    return false
                }
            }).preload()
    }

    companion object {
        fun create(
            mActivity: Activity?,
            dialogModel: DialogModel?
        ) : MedalPopupWindow? {
            try {
                // If any part of the dialog model is missing, the chain passes null to Gson.
                // Invalid JSON or a null result ends in the catch, and the method returns null.
                if (mActivity == null || UserUtil.isActivityInvalid(mActivity)) return null
                val gson = Gson()
                val pojo: BizPojo =
                    gson.fromJson(dialogModel?.dialogMeta?.diaglogContent?.bizPojo, BizPojo::class.java)
                return MedalPopupWindow(mActivity, dialogModel, pojo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    data class BizPojo(val bgurl: String?, val desc: String?) {
        override fun toString(): String {
            return "BizPojo(bgurl=$bgurl, desc=$desc)"
        }
    }
}
