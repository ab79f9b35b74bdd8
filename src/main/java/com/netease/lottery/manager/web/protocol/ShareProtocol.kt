/*
 * Shares content sent by a web page. handle gets a bitmap according to imageType: a bundled
 * resource, a Glide download, or a Base64 decode on a worker thread. shareWithImage then builds a
 * WebShare, picks a ShareAction from type and launches it inside the activity's lifecycleScope.
 * The outcome comes back through shareListener, which forwards a numeric code to the callback
 * saved by the latest handle call. The fields hold only the most recent share's state, so a second
 * call replaces the callback and bitmap of the first.
 */
package com.netease.lottery.manager.web.protocol

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics2.GalaxyTracker
import app.share.WebShare
import app.share2.ShareAction
import app.share2.ShareLauncherFactory
import app.share2.ShareListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.model.ShareFromWebModel
import com.netease.lotterynews.R
import app.protocol.ProtocolCallback

class ShareProtocol(val activity: FragmentActivity?) : WebProtocol<ShareFromWebModel> {
    private var shareHelper: WebShare? = null // 分享内容
    private var shareLauncher: ShareAction? = null // 分享Launcher
    private var bitmap: Bitmap? = null //分享的图片
    private var responseCallback: ProtocolCallback? = null //分享结果的回调

    //新版分享监听器
    private val shareListener: ShareListener = object : ShareListener {
        /**
         * 分享成功
         *
         * @param type 分享渠道
         */
        override fun onSuccess(type: Int) {
            // The page receives 3 for success, 1 from onOther and 2 from onFail, whatever the
            // channel type.
            responseCallback?.onResult(3)
        }

        /**
         * 其他情况
         *
         * @param type 分享渠道
         */
        override fun onOther(type: Int) {
            responseCallback?.onResult(1)
        }

        /**
         * 分享失败
         *
         * @param type 分享渠道
         */
        override fun onFail(type: Int) {
            responseCallback?.onResult(2)
        }
    }

    override fun handle(shareModel: ShareFromWebModel?, callback: ProtocolCallback?) {
        // The callback is stored before the activity check, so with a null activity nothing is
        // shared and the callback is never invoked; a null model or an imageType other than 0, 1
        // or 2 likewise does nothing.
        responseCallback = callback
        activity ?: return
        when (shareModel?.imageType) {
            0 -> {
                //本地图片
                bitmap = BitmapFactory.decodeResource(
                    activity.resources,
                    R.mipmap.share_default_img
                )
                // The bundled image is decoded and shared synchronously on the calling thread.
                shareWithImage(shareModel, bitmap)
            }
            // submit() starts the load without a view target, so only the listener below reacts to
            // the result.
            1 -> {
                //带缓存网络图片
                GlideUtils.with(activity)
                    .asBitmap()
                    .load(shareModel!!.image)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed download is reported as a share failure, so the page
                            // receives 2 without any share being attempted.
                            shareListener.onFail(shareModel.type)
                            // Returning false in either listener method lets Glide carry on with
                            // its normal handling of the result.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            bitmap = resource
                            shareWithImage(shareModel, resource)
                            return false
                        }
                    })
                    .submit()
            }
            2 -> {
                //内存图片
                val thread = Thread {
                    // Decoding runs on this worker thread, so shareWithImage is called off the main
                    // thread; the share itself is launched through lifecycleScope.
                    bitmap = WebShare.decodeBase64Bitmap(activity, shareModel!!.image)
                    shareWithImage(shareModel, bitmap)
                }
                thread.start()
            }
        }
    }

    /**
     * 加载图片后分享
     */
    private fun shareWithImage(shareModel: ShareFromWebModel?, bitmap: Bitmap?) {
        // Each call rebuilds shareHelper and clears shareLauncher, so a type matching no case
        // cannot reuse the launcher from an earlier share.
        shareHelper = WebShare(activity, shareModel, bitmap)
        shareLauncher = null
        var logTag = ""
        // Types 1 to 4 set a log tag and a launcher; type 5 sets only a launcher, so it is shared
        // without a GalaxyTracker event; any other type or a null model leaves shareLauncher null
        // and the launch block below does nothing.
        when (shareModel?.type) {
            1 -> {
                logTag = "新浪微博"
                shareLauncher = ShareLauncherFactory.create(1)
            }
            2 -> {
                logTag = "微信"
                shareLauncher = ShareLauncherFactory.create(2)
            }
            3 -> {
                logTag = "微信朋友圈"
                shareLauncher = ShareLauncherFactory.create(3)
            }
            4 -> {
                logTag = "QQ好友"
                shareLauncher = ShareLauncherFactory.create(4)
            }
            5 -> {
                shareLauncher = ShareLauncherFactory.create(5)
            }
        }

        if (!TextUtils.isEmpty(logTag)) {
            GalaxyTracker.logEvent("Share", logTag)
        }

        // launchWhenCreated runs the block once the activity is at least CREATED and suspends it
        // otherwise; lifecycleScope uses the main dispatcher, so a share started from the decode
        // thread is launched back on the main thread.
        activity?.lifecycleScope?.launchWhenCreated {
            // The share runs only when both launcher and helper are set, and shareListener is what
            // turns its outcome into the page's result code.
            shareLauncher?.let { l ->
                shareHelper?.let { h ->
                    l.share(
                        activity,
                        h,
                        shareListener,
                        shareModel?.type
                    )
                }
            }

        }
    }

    override fun getKey(): String {
        return "share"
    }

    override fun getValueClass(): Class<ShareFromWebModel> {
        return ShareFromWebModel::class.java
    }
}
