/*
 * Connects a web view's file-chooser requests to the PictureSelector gallery and hands the picked
 * files back as URIs. setupFileChooser registers a handler on the container, and each request
 * flows through openChooser into startPictureSelector. That method maps the accepted MIME type and
 * chooser mode to gallery settings and plugs in Luban compression and sandbox copying. When the
 * gallery returns, SelectResultListener uses choosePath to pick each item's best path and
 * toFileUri to turn it into a Uri. It then reports the array, or null when nothing usable was
 * chosen, the user cancelled, or the gallery could not be opened.
 */
package com.netease.lottery.information.web

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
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
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.sdk.view.WebViewContainer
import filechooser.FileChooseCallback
import imageengine.ImageEngineProvider
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object InformationFileChooser {
    private const val TAG = "InformationFileChooser"

    fun setupFileChooser(fragment: BaseFragment, webView: WebViewContainer) {
        webView.setFileChooser { callback, acceptType, fileChooserMode ->
            openChooser(fragment, callback, acceptType, fileChooserMode)
        }
    }

    private fun openChooser(
        fragment: BaseFragment,
        callback: FileChooseCallback?,
        acceptType: Array<String>?,
        fileChooserMode: Int
    ) {
        startPictureSelector(
            fragment = fragment,
            acceptType = acceptType,
            callback = callback,
            fileChooserMode = fileChooserMode
        )
    }

    private fun startPictureSelector(
        fragment: BaseFragment,
        acceptType: Array<String>?,
        callback: FileChooseCallback?,
        fileChooserMode: Int
    ) {
        // Without a host activity the gallery cannot start, so null is reported at once and the
        // pending request still gets an answer.
        val activity = fragment.activity ?: run {
            callback?.onFilesChosen(null)
            return
        }
        if (UserUtil.isActivityInvalid(activity)) {
            callback?.onFilesChosen(null)
            return
        }
        val mimeType = selectMimeType(acceptType)
        // Builder or launch exceptions are caught so a failure to open reaches the callback as
        // null instead of crashing the page.
        runCatching {
            PictureSelector.create(activity)
                .openGallery(mimeType)
                .setSelectionMode(
                    if (fileChooserMode == WebChromeClient.FileChooserParams.MODE_OPEN) {
                        SelectModeConfig.SINGLE
                    } else {
                        SelectModeConfig.MULTIPLE
                    }
                )
                .setSelectorUIStyle(PictureSelectorStyle())
                .setCompressEngine(CompressFileEngine { context, sourceList, listener ->
                    compressImages(context, sourceList, listener)
                })
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setImageEngine(ImageEngineProvider.get())
                .setSandboxFileEngine { context, srcPath, mimeType, onKeyValueResultCallback ->
                    copyToSandbox(context, srcPath, mimeType, onKeyValueResultCallback)
                }
                .forResult(SelectResultListener(callback, this, fragment))
        }.onFailure {
            // 打开失败时回调 null。
            LogUtil.e(TAG, "open file chooser failed", it)
            callback?.onFilesChosen(null)
        }
    }

    private fun selectMimeType(acceptType: Array<String>?): Int {
        // Only the first accept type is used, lowercased, and a null or empty list becomes an
        // empty string that falls through to ofAll. For example, ["Image/png", "video/mp4"] gives
        // "image/png" and selects images only.
        val type = acceptType?.firstOrNull()?.lowercase(Locale.getDefault()).orEmpty()
        return when {
            type.startsWith("image") -> SelectMimeType.ofImage()
            type.startsWith("video") -> SelectMimeType.ofVideo()
            type.startsWith("audio") -> SelectMimeType.ofAudio()
            else -> SelectMimeType.ofAll()
        }
    }

    /**
     * Adapts Luban's per-file results to PictureSelector's key-value callback, keyed by the source
     * string; an error yields a null value for that source.
     */
    private class CompressResultListener(
        private val listener: OnKeyValueResultCallbackListener?
    ) : OnNewCompressListener {
        override fun onStart() {
        }

        override fun onError(source: String, e: Throwable?) {
            listener?.onCallback(source, null)
        }

        override fun onSuccess(source: String, compressFile: File) {
            listener?.onCallback(source, compressFile.absolutePath)
        }
    }

    private class SelectResultListener(
        private val callback: FileChooseCallback?,
        private val chooser: InformationFileChooser,
        private val fragment: BaseFragment
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Items whose path is blank or whose conversion throws are dropped. For example, three
            // picks with one failing produce an array of two URIs.
            val uris = result.mapNotNull { media ->
                runCatching {
                    val path = chooser.choosePath(media)
                    path?.let { chooser.toFileUri(it, fragment) }
                }.onFailure {
                    LogUtil.e(TAG, "convert selected file failed", it)
                }.getOrNull()
            }.toTypedArray()
            // An empty array is reported as null, the same signal used for cancel.
            callback?.onFilesChosen(uris.ifEmpty { null })
        }

        override fun onCancel() {
            callback?.onFilesChosen(null)
        }
    }

    private fun choosePath(media: LocalMedia): String? {
        val path = when {
            // A cropped path is used only when the item was not also compressed; a compressed path
            // otherwise wins, and the original path is the fallback.
            media.isCut && !media.isCompressed -> media.cutPath
            media.isCompressed -> media.compressPath
            else -> media.path
        }
        return path.takeUnless { it.isNullOrBlank() }
    }

    private fun compressImages(
        context: Context,
        sourceList: ArrayList<Uri>,
        listener: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context)
            .load(sourceList)
            .ignoreBy(100)
            .setCompressListener(CompressResultListener(listener))
            .launch()
    }

    private fun copyToSandbox(
        context: Context,
        srcPath: String?,
        mimeType: String?,
        listener: OnKeyValueResultCallbackListener?
    ) {
        // A failed copy is turned into a null sandbox path, which is still reported under srcPath
        // so the selector receives an answer for that file.
        val sandboxPath = runCatching {
            SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType)
        }.getOrNull()
        listener?.onCallback(
            srcPath,
            sandboxPath
        )
    }

    private fun toFileUri(path: String, fragment: BaseFragment): Uri? {
        // Content URIs are passed through unchanged; every other path is treated as a local file
        // and exposed through FileProvider.
        if (path.startsWith("content://")) {
            return Uri.parse(path)
        }
        // A detached fragment has no context, so the item yields null and is dropped from the
        // result.
        val context = fragment.context ?: return null
        return runCatching {
            // The authority is the package name plus ".fileProvider"; getUriForFile throws for
            // paths outside the provider's configured roots, which is logged and turned into null.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileProvider",
                File(path)
            )
        }.onFailure {
            LogUtil.e(TAG, "create file uri failed", it)
        }.getOrNull()
    }
}
