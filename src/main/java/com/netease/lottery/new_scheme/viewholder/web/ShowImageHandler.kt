/*
 * Handles "showImage" from page script by pairing loaded file URIs with their source URLs from the
 * view holder's arrays. It passes them to the listener with the position of the tapped image.
 * Nothing happens when the listener is null or either array is empty.
 */
package com.netease.lottery.new_scheme.viewholder.web

import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.model.ShowImageRequest
import com.netease.lottery.new_scheme.view.ImageItem
import com.netease.lottery.new_scheme.view.ImageSelectListener
import app.protocol.ProtocolCallback

class ShowImageHandler(private val detailVH: SchemeDetailWebViewVH, private val listener: ImageSelectListener?) : WebProtocol<ShowImageRequest> {

    private fun showImages(oindex: ShowImageRequest) {
        if (listener != null && detailVH.getImageRequests().size() != 0 && detailVH.getImageSrcs().size() != 0) {
            val items = arrayListOf<ImageItem>()
            var index = -1
            // Keys 0 until the smaller array size are looked up, so an image whose index is at or
            // beyond that count is left out. For example, sizes 3 and 2 give count 2, so only keys
            // 0 and 1 are read.
            val count = Math.min(detailVH.getImageSrcs().size(), detailVH.getImageRequests().size())
            for (i in 0 until count) {
                if (detailVH.getImageRequests().get(i) != null && detailVH.getImageSrcs().get(i) != null) {
                    items.add(ImageItem().also {
                        it.imageThumbnail = detailVH.getImageSrcs().get(i)
                        it.imageUrl = detailVH.getImageRequests().get(i).url
                    })
                    // The first entry whose request index equals the tapped index sets the
                    // selection. If none matches, -1 is passed on.
                    if (index == -1 && oindex.index == detailVH.getImageRequests().get(i).index) {
                        index = i
                    }
                }
            }
            listener.onImageSelected(items, index)
        }
    }

    override fun getValueClass(): Class<ShowImageRequest> {
        return ShowImageRequest::class.java
    }

    override fun handle(value: ShowImageRequest?, callback: ProtocolCallback?) {
        if (value == null) {
            return
        }
        showImages(value)
    }

    override fun getKey(): String {
        return "showImage"
    }
}
