/*
 * Configures Glide for the app: images decode as ARGB_8888 by default, manifest module lookup is
 * off, and ImageUrl models load as streams through ImageUrlLoader.Factory.
 */
package com.netease.lottery.app

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.netease.lottery.util.ImageUrl
import com.netease.lottery.util.ImageUrlLoader

import java.io.InputStream

@GlideModule
class LotteryAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(
            RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
        )
    }

    override fun isManifestParsingEnabled(): Boolean = false

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Appended, so loaders registered earlier for the same model and data types are tried
        // first.
        registry.append(
            ImageUrl::class.java,
            InputStream::class.java,
            ImageUrlLoader.Factory()
        )
    }
}
