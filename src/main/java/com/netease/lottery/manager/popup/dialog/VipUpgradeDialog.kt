/*
 * Shows a popup built around a remote image, but only after that image has loaded. show() preloads
 * the image and calls the real Dialog show on success, or notifyDismiss on failure; onCreate then
 * binds the title and loads the same image into the background view. Tapping close dismisses the
 * dialog, while tapping the image runs onAction and opens the jump target, if any, and leaves the
 * dialog open.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.databinding.DialogVipalertupgradeBinding
import com.netease.lottery.model.DialogModel
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lotterynews.R

class VipUpgradeDialog(
    private val activity: Activity,
    private val dialogModel: DialogModel?,
    private val onAction: (() -> Unit)?
) :
    PopupDialog(activity, R.style.NormalDialog),
    View.OnClickListener {
    private val binding: DialogVipalertupgradeBinding by lazy {
        DialogVipalertupgradeBinding.inflate(layoutInflater)
    }

    fun bindViews() {
        binding.close.setOnClickListener(this)
        binding.bg.setOnClickListener(this)
        // The title is parsed as HTML and is left unchanged when absent.
        dialogModel?.dialogMeta?.diaglogContent?.title?.let {
            binding.title.text =
                Html.fromHtml(it)
        }
        // Uses the same URL and disk cache strategy as the preload in show(), so this load can be
        // served from the cached resource.
        GlideUtils.with(activity).load(dialogModel?.dialogMeta?.dialogImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .into(binding.bg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                dismiss()
            }

            R.id.bg -> {
                // onAction runs before the jump, and neither of them dismisses the dialog.
                onAction?.invoke()
                dialogModel?.dialogMeta?.jumpMeta?.let {
                    OpenNativeActivityUtil.openNativeActivity(activity, it.jumpTypeId, it.jumpParam)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindViews()
    }

    override fun show() {
        GlideUtils.with(activity).load(dialogModel?.dialogMeta?.dialogImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // super@ calls Dialog's show rather than this override, which would start
                    // another preload.
                    super@VipUpgradeDialog.show()
                    // Returning false lets Glide carry on with its normal handling of the result.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    this@VipUpgradeDialog.notifyDismiss()
                    return false
                }
            }).preload()
    }

    companion object Factory {
        fun create(
            activity: Activity,
            dialogModel: DialogModel?,
            onAction: (() -> Unit)?,
        ): PopupDialog? {
            // Returns null for a null model, for missing dialog content, or when an exception is
            // thrown, which is only printed.
            if (dialogModel == null) {
                return null
            }
            try {
                if (dialogModel.dialogMeta?.diaglogContent != null) {
                    return VipUpgradeDialog(activity, dialogModel, onAction)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
