/*
 * Shows one avatar per string item. Items starting with "none" get the fixed background image. Any
 * other item, null included, is loaded through GlideUtil, which falls back to the default avatar
 * on error.
 */
package com.netease.lottery.new_scheme.groupon

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.util.GlideUtil
import com.netease.lotterynews.R

class GrouponUserAvatarAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_groupon_avatar) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        val imageView = holder.getView<ImageView>(R.id.vAvatar)

        if (item?.startsWith("none") == true) {
            imageView.setImageResource(R.mipmap.ic_avatar_bg)
        } else {
            GlideUtil.loadImageWithError(context, item, imageView, R.mipmap.default_avatar_122)
        }
    }
}
