/*
 * Hosts a web page in a lazily loaded fragment and bridges it to native code. onViewCreated
 * installs a file chooser, registers bridge protocols on the subclass's WebViewContainer and then
 * calls the subclass's loadUrl, so the container must exist by that point. When the page asks for
 * files, the request goes through PictureSelector, images are compressed with Luban, and the
 * chosen items are handed back to the page as content URIs. Pause, resume, view destruction and
 * back presses are forwarded to the container. The page address comes from the "web_view_key"
 * argument, with a theme query parameter appended.
 */
package com.netease.lottery.manager.web.fragment

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.core.content.FileProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.manager.web.protocol.AesDecryptProtocol
import com.netease.lottery.manager.web.protocol.CancelAccountProtocol
import com.netease.lottery.manager.web.protocol.ChangeThemeProtocol
import com.netease.lottery.manager.web.protocol.CloseAndToBalanceProtocol
import com.netease.lottery.manager.web.protocol.CloseWebViewProtocol
import com.netease.lottery.manager.web.protocol.EventBusProtocol
import com.netease.lottery.manager.web.protocol.FollowMatchProtocol
import com.netease.lottery.manager.web.protocol.FollowProtocol
import com.netease.lottery.manager.web.protocol.GalaxyEventOldProtocol
import com.netease.lottery.manager.web.protocol.GalaxyEventProtocol
import com.netease.lottery.manager.web.protocol.GestureProtocol
import com.netease.lottery.manager.web.protocol.GetThemeProtocol
import com.netease.lottery.manager.web.protocol.GetUserInfoProtocol
import com.netease.lottery.manager.web.protocol.GetYidunTokenProtocol
import com.netease.lottery.manager.web.protocol.LocalDataGetProtocol
import com.netease.lottery.manager.web.protocol.LocalDataSetProtocol
import com.netease.lottery.manager.web.protocol.LoginProtocol
import com.netease.lottery.manager.web.protocol.NotificationProtocol
import com.netease.lottery.manager.web.protocol.OpenNativeActivityProtocol
import com.netease.lottery.manager.web.protocol.PageInfoProtocol
import com.netease.lottery.manager.web.protocol.PurchaseThreadProtocol
import com.netease.lottery.manager.web.protocol.ReportLogProtocol
import com.netease.lottery.manager.web.protocol.SetHomeBetTimeProtocol
import com.netease.lottery.manager.web.protocol.SetLiveRemindSurpriseMatchProtocol
import com.netease.lottery.manager.web.protocol.ShareProtocol
import com.netease.lottery.manager.web.protocol.SoundPlayingProtocol
import com.netease.lottery.manager.web.protocol.StatisticsReportProtocol
import com.netease.lottery.manager.web.protocol.TrackerProtocol
import com.netease.lottery.manager.web.protocol.UpdateAppVersionProtocol
import com.netease.lottery.manager.web.protocol.UpdateUserInfoProtocol
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.manager.web.protocol.YiDunCollectStateProtocol
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.sdk.view.WebViewContainer
import filechooser.FileChooseCallback
import imageengine.GlideEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

import java.io.File
import java.util.ArrayList
import java.util.Locale

abstract class BaseNEWebFragment : LazyLoadBaseFragment() {

    /**
     * 打开应用内相册选择文件，结果回传给 WebView
     */
    private fun openFileChooser(accept: Array<String>?, callback: FileChooseCallback?, fileChooseMode: Int) {
        // Returns without opening the picker when UserUtil reports the activity invalid.
        if (UserUtil.isActivityInvalid(activity)) return

        val selector: Int
        if (accept.isNullOrEmpty()) {
            selector = SelectMimeType.ofAll()
        } else {
            when {
                accept[0].lowercase(Locale.getDefault()).startsWith("all") -> selector = SelectMimeType.ofAll()
                accept[0].lowercase(Locale.getDefault()).startsWith("image") -> selector = SelectMimeType.ofImage()
                accept[0].lowercase(Locale.getDefault()).startsWith("video") -> selector = SelectMimeType.ofVideo()
                accept[0].lowercase(Locale.getDefault()).startsWith("audio") -> selector = SelectMimeType.ofAudio()
                else -> selector = SelectMimeType.ofAll()
            }
        }
        // WebChromeClient's MODE_OPEN maps to single selection; any other mode allows picking
        // several items.
        PictureSelector.create(activity).openGallery(selector)
            .setSelectionMode(if (fileChooseMode == WebChromeClient.FileChooserParams.MODE_OPEN) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setSelectorUIStyle(PictureSelectorStyle())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100).setCompressListener(CompressCallback(call)).launch()
            })
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setImageEngine(GlideEngine.getInstance())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                if (call != null) {
                    // Copies the item into the app sandbox and reports the original path paired
                    // with the sandbox path.
                    val sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                    call.onCallback(srcPath, sandboxPath)
                }
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    val res = ArrayList<Uri>()
                    result.forEach {
                        // A cropped item that was not compressed uses cutPath, any compressed item
                        // uses compressPath, and everything else uses the original path.
                        val path = if (it.isCut && !it.isCompressed) it.cutPath else if (it.isCompressed || (it.isCut && it.isCompressed)) it.compressPath else it.path
                        // Content URIs are passed through as they are. Plain file paths are
                        // wrapped by FileProvider under the authority packageName +
                        // ".fileProvider", which must match the provider declared in the manifest.
                        if (path.startsWith("content://")) {
                            res.add(Uri.parse(path))
                        } else {
                            val file = java.io.File(path)
                            res.add(FileProvider.getUriForFile(context!!, context!!.packageName + ".fileProvider", file))
                        }
                    }
                    // The whole selection is delivered in one call, so an empty result gives an
                    // empty array.
                    callback?.onFilesChosen(res.toTypedArray())
                }

                override fun onCancel() {
                    // A cancelled pick answers with null rather than an empty array.
                    callback?.onFilesChosen(null)
                }
            })
    }

    /**
     * Built on first access, so arguments must already be set. The night-mode state is read only
     * once, and later theme switches do not change it. For example, "page?b=1" in night mode
     * becomes "page?b=1&theme=dark". A missing key starts from an empty string.
     */
    protected val url: String by lazy {
        val raw = arguments?.getString("web_view_key") ?: ""
        val builder = Uri.parse(raw).buildUpon()
        builder.appendQueryParameter(
            "theme",
            if (ThemeHelper.isNightMode(
                    context
                )
            ) "dark" else "light"
        )
        builder.build().toString()
    }

    /**
     * Built with the same container as the other protocols but never passed to registerProtocol;
     * it is only created when first referenced.
     */
    private val eventBusProtocol by lazy {
        EventBusProtocol(this, getWebViewContainer())
    }

    abstract fun getWebViewContainer(): WebViewContainer?
    abstract fun loadUrl()

    /**
     * Subclasses override this, call super and then add their own protocols. When the container is
     * null, registerProtocol does nothing, so no protocol is registered.
     */
    open fun registerProtocols() {
        // This bare reference forces the lazy EventBusProtocol to be constructed.
        eventBusProtocol
        registerProtocol(OpenNativeActivityProtocol(activity))
        registerProtocol(GetUserInfoProtocol())
        registerProtocol(UpdateUserInfoProtocol(this, getWebViewContainer()))
        registerProtocol(CancelAccountProtocol(activity))
        registerProtocol(CloseAndToBalanceProtocol(activity))
        registerProtocol(GestureProtocol(activity))
        registerProtocol(CloseWebViewProtocol(activity))

        registerProtocol(ShareProtocol(activity))
        registerProtocol(LoginProtocol(this))
        registerProtocol(FollowProtocol(this))
        registerProtocol(PurchaseThreadProtocol())
        registerProtocol(SetLiveRemindSurpriseMatchProtocol())
        //检查版本更新
        registerProtocol(UpdateAppVersionProtocol(activity))
        registerProtocol(LocalDataSetProtocol())
        registerProtocol(LocalDataGetProtocol())
        registerProtocol(SoundPlayingProtocol(this))
        registerProtocol(TrackerProtocol(getWebViewContainer()))
        //分析平台
        registerProtocol(GalaxyEventProtocol())
        registerProtocol(GalaxyEventOldProtocol())
        //获取当前页面PageInfo
        registerProtocol(PageInfoProtocol(this))
        //易盾
        registerProtocol(YiDunCollectStateProtocol(this))
        registerProtocol(GetYidunTokenProtocol())
        //通知
        registerProtocol(NotificationProtocol())
        //统计上报
        registerProtocol(StatisticsReportProtocol())
        //设置首页时间值
        registerProtocol(SetHomeBetTimeProtocol())
        // 比赛关注、取关协议
        registerProtocol(FollowMatchProtocol(this, getWebViewContainer()))

        // 应用主题与系统主题设置：获取与修改
        registerProtocol(GetThemeProtocol(context))
        registerProtocol(ChangeThemeProtocol())

        registerProtocol(ReportLogProtocol())
        registerProtocol(AesDecryptProtocol())
    }

    /**
     * Routes the container's file-chooser requests to openFileChooser, passing the accept types,
     * the callback and the chooser mode.
     */
    open fun setFileChooser() {
        getWebViewContainer()?.setFileChooser { callback: FileChooseCallback?, accept: Array<String>?, fileChooserParams: Int ->
            openFileChooser(
                accept,
                callback,
                fileChooserParams
            )
        }
    }

    protected fun registerProtocol(protocol: WebProtocol<*>) {
        // Protocols with a null or blank key are skipped, and the rest are registered under the
        // "common" group.
        if (protocol.getKey().isNullOrBlank()) return
        getWebViewContainer()?.registerCallback(protocol.getKey(), "common", protocol)
    }

    override fun onBackPressed(): Boolean {
        // If the container consumes the back press, the fragment reports it as handled. Otherwise
        // the default handling applies.
        if (getWebViewContainer()?.handleBackPressed() == true) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is destroyed only after the fragment's own teardown has run.
        getWebViewContainer()?.destroyWebView()
    }

    override fun onPause() {
        super.onPause()
        getWebViewContainer()?.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        getWebViewContainer()?.resumeWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chooser and the protocols are installed before loadUrl, so handlers are in place
        // before the page starts loading.
        setFileChooser()
        registerProtocols()

        loadUrl()
    }

    /**
     * Adapts Luban's listener to PictureSelector's key-value callback: the key is the source path,
     * and the value is the compressed file's absolute path.
     */
    private class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {

        override fun onError(source: String?, e: Throwable?) {
            // On error the value is null for that source.
            listener?.onCallback(source, null)
        }

        override fun onSuccess(source: String?, compressFile: File) {
            listener?.onCallback(source, compressFile.absolutePath)
        }

        override fun onStart() {
        }
    }

    companion object
}
