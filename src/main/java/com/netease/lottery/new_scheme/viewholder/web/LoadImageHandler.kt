/*
 * Handles "loadImage" requests from page script by downloading the image through Glide on a
 * background AsyncTask, then pointing the page's image at the cached file. On success the request
 * and file URI are stored in the view holder's sparse arrays, keyed by the request index, which
 * ShowImageHandler later reads.
 */
package com.netease.lottery.new_scheme.viewholder.web

import android.content.Context
import android.os.AsyncTask
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.model.LoadImageRequest
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.ImageUrl
import com.netease.sdk.view.WebViewContainer
import app.protocol.ProtocolCallback
import java.io.File

class LoadImageHandler(val detailVH: SchemeDetailWebViewVH, private val webView: WebViewContainer) : WebProtocol<LoadImageRequest> {

    private inner class ImageDownloadTask(private val context: Context, private val request: LoadImageRequest, private val handler: LoadImageHandler) : AsyncTask<LoadImageRequest, Void, File?>() {

        override fun doInBackground(vararg params: LoadImageRequest?): File? {
            // Width and height arrive in dp and are converted to pixels for the download size.
            // get() blocks, which is why this runs in doInBackground.
            val glideRequest = GlideUtils.with(context).load(ImageUrl(request.url)).downloadOnly(DeviceUtil.dpToPx(context, request.width), DeviceUtil.dpToPx(context, request.height))
            try {
                return glideRequest.get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Any failure is logged and yields null, so onPostExecute does nothing and the page
            // keeps its original image.
            return null
        }

        override fun onPostExecute(result: File?) {
            if (result != null && result.exists()) {
                val uri = "file://" + result.getAbsolutePath()
                webView.evaluateJavascript("replaceImageSrc(${request.index},'$uri')")
                val detailVH = handler.detailVH
                detailVH.getImageRequests().put(request.index, request)
                detailVH.getImageSrcs().put(request.index, uri)
            }
        }
    }

    private fun loadImage(request: LoadImageRequest?) {
        if (request == null) {
            return
        }
        ImageDownloadTask(webView.context, request, this).execute(request)
    }

    override fun getValueClass(): Class<LoadImageRequest> {
        return LoadImageRequest::class.java
    }

    override fun handle(value: LoadImageRequest?, callback: ProtocolCallback?) {
        if (value == null) {
            return
        }
        loadImage(value)
    }

    override fun getKey(): String {
        return "loadImage"
    }
}
