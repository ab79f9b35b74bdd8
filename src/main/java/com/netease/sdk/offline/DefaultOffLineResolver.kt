/*
 * Serves WebView requests from downloaded offline packages. getNameByUrl looks up the package name
 * for a URL in OffLineResManager's config. intercept takes a name and URL, picks a MIME type from
 * the path's extension, and asks OffLineResManager.resolveLocalPath for a local file. When that
 * file exists it returns a WebResourceData pointing at it. In every other case, including any
 * exception, it returns null.
 */
package com.netease.sdk.offline

import android.net.Uri
import android.text.TextUtils
import com.netease.sdk.event.weview.NEEventTracker
import com.netease.sdk.offline.OffLineResManager.ResType
import com.netease.sdk.view.NTESWebView
import com.netease.lottery.util.LogUtil
import webresource.WebResourceData
import app.webview.api.ContainerWebView
import java.io.File

class DefaultOffLineResolver : OffLineResolver {
    override fun getNameByUrl(view: ContainerWebView?, url: String?): String? {
        val uri = Uri.parse(url)
        val cacheKey = uri.buildCacheKey()
        val name = OffLineResManager.getConfigDataItem(cacheKey)?.name
        LogUtil.i("OffLineResManager", "getNameByUrl name = $name  url = $url")
        return name
    }

    /**
     * The name is passed on unchanged as the package id to resolveLocalPath.
     */
    override fun intercept(
        view: ContainerWebView?,
        name: String?,
        url: String?
    ): WebResourceData? {
        LogUtil.i("OffLineResManager", "${NTESWebView.describeSession(view)} 监听原始url: $url")
        System.currentTimeMillis()
        val uri = Uri.parse(url)
        val path = uri.path
        // Only paths with an extension go on; "/app/" or "/app" returns null before the offline
        // switch is checked.
        if (path.isNullOrEmpty()) return null
        // The last dot in the whole path is used, so "/v1.2/page" gives extension "2/page". That
        // matches no case and returns null at the MIME check.
        val lastIndex = path.lastIndexOf(".")
        if (lastIndex == -1) return null
        val extension = path.substring(lastIndex + 1)
        try {
            // Kept inside the try so that exceptions from the config lookup or path resolution are
            // logged instead of reaching the caller.
            if (OffLineResManager.getInstance().isOfflineEnabled()) {
                var mimeType = ""
                var type: ResType? = null
                // Matching is case-sensitive, so "JS" or "Png" falls through with an empty MIME
                // type.
                when (extension) {
                    "js" -> {
                        mimeType = "application/javascript"
                        type = ResType.JS
                    }

                    "json" -> {
                        mimeType = "application/json"
                        type = ResType.JSON
                    }

                    "css" -> {
                        mimeType = "text/css"
                        type = ResType.CSS
                    }

                    "html", "htm" -> {
                        mimeType = "text/html"
                        type = ResType.HTML
                    }

                    "jpg", "jpeg" -> {
                        mimeType = "image/jpeg"
                        type = ResType.JPEG
                    }

                    "png" -> {
                        mimeType = "image/png"
                        type = ResType.PNG
                    }

                    "gif" -> {
                        mimeType = "image/gif"
                        type = ResType.GIF
                    }

                    "webp" -> {
                        mimeType = "image/webp"
                        type = ResType.WEBP
                    }

                    "svg" -> {
                        mimeType = "image/svg+xml"
                        type = ResType.SVG
                    }

                    "ico" -> {
                        mimeType = "image/x-icon"
                        type = ResType.ICO
                    }

                    "webm" -> {
                        mimeType = "video/webm"
                        type = ResType.WEBM
                    }

                    "mp4" -> {
                        mimeType = "video/mp4"
                        type = ResType.MP4
                    }

                    "avi" -> {
                        mimeType = "video/x-msvideo"
                        type = ResType.AVI
                    }

                    "mpeg" -> {
                        mimeType = "video/mpeg"
                        type = ResType.MPEG
                    }

                    "mp3" -> {
                        mimeType = "audio/mpeg"
                        type = ResType.MP3
                    }

                    "pag" -> {
                        mimeType = "application/octet-stream"
                        type = ResType.PAG
                    }

                    "wasm" -> {
                        mimeType = "application/wasm"
                        type = ResType.WASM
                    }

                    "xml" -> {
                        mimeType = "application/xml"
                        type = ResType.XML
                    }

                    "ttf" -> {
                        mimeType = "font/ttf"
                        type = ResType.TTF
                    }
                }
                // An unknown extension leaves mimeType empty and type null, so resolveLocalPath is
                // never asked about an unsupported type.
                if (TextUtils.isEmpty(mimeType)) return null
                val localPath = OffLineResManager.getInstance().resolveLocalPath(name,url, type)
                LogUtil.i("OffLineResManager", "${NTESWebView.describeSession(view)} 监听url: $url")
                // localPath?.isEmpty() != false is true for both null and "", so only a non-empty
                // path continues.
                if (localPath?.isEmpty() != false) return null
                // Marks the URL as served offline on the view's tracker before the response is
                // built.
                if (view != null) {
                    val tracker: NEEventTracker? = view.getTracker()
                    tracker?.updateUrlOffline(url, true)
                }
                LogUtil.i("OffLineResManager", "${NTESWebView.describeSession(view)} "
                        + "已拦截url: $url 文件路径: $localPath"
                )
                // The response names the file rather than carrying its bytes, and UTF-8 is set for
                // every type, binary ones included.
                val resource = WebResourceData()
                resource.path = File(localPath)
                resource.encoding = "UTF-8"
                resource.mimeType = mimeType
                return resource
            }
        } catch (e: Exception) {
            // The exception is logged at debug level and the method falls through to return null.
            LogUtil.d("OffLineResManager", "${NTESWebView.describeSession(view)} $url", e)
        }
        return null
    }

}
