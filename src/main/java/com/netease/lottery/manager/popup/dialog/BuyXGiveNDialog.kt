/*
 * Shows a popup listing coupons whose data arrives as a JSON string inside the dialog model, which
 * create parses into BizPojo. show does not display the dialog at once: it preloads the background
 * image with Glide and calls the base show only when that load succeeds, or notifyDismiss when it
 * fails. Once shown, onCreate sets the layout, wires the close and look buttons, and fills the
 * background, title and one inflated row per coupon.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.databinding.DialogBuyXGiveNBinding
import com.netease.lottery.databinding.ItemDialogBuyxgivenBinding
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.DialogModel
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

/**
 * 卡券弹窗
 * 卡券信息从 bizPojo 里拿
 */
class BuyXGiveNDialog(private val activity: Activity?, private val dialogModel: DialogModel?, private val bizPojo: BizPojo?) : PopupDialog(activity, R.style.NormalDialog), View.OnClickListener {

    /**
     * Inflated on first access, in onCreate, and reused by initView and initData after that.
     */
    private val binding: DialogBuyXGiveNBinding by lazy {
        DialogBuyXGiveNBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        //背景图片加载
        if (activity != null) {
            // Uses the same RESOURCE disk strategy as the preload in show, so this load can be
            // served from the image that preload cached. It is skipped when activity is null.
            GlideUtils.with(activity)
                .load(dialogModel?.dialogMeta?.dialogImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(binding.backgroundImage)
        }

        //标题栏加载
        binding.titleText.text = dialogModel?.dialogMeta?.diaglogContent?.title

        //卡券加载视图
        bizPojo?.couponList?.forEach {
            // Rows are appended in list order; a null bizPojo or coupon list leaves the layout
            // empty.
            binding.couponListLayout.apply {
                addView(createCouponView(this, it))
            }
        }
    }

    /**
     * 创建卡券视图
     * @param parent
     * @param model
     */
    fun createCouponView(parent: ViewGroup, model: BizPojoCoupon): View {
        // Inflated with attachToRoot false; the caller adds the returned root to parent itself.
        val binding = ItemDialogBuyxgivenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set on every row because case 5 shrinks the count text to 20; every other type shows the
        // count at 26.
        binding.couponCount.textSize = 26F
        when (model.couponType) {
            1 -> {
                // Types 1, 2, 3 and 6 render the same way, as the formatted amount plus the unit;
                // a null moneyOrDiscount leaves the count blank.
                binding.couponCount.text = model.moneyOrDiscount?.let { UserUtil.formatNumber(it) }
                binding.couponPriceText.text = model.unit
            }
            2 -> {
                binding.couponCount.text = model.moneyOrDiscount?.let { UserUtil.formatNumber(it) }
                binding.couponPriceText.text = model.unit
            }
            3 -> {
                binding.couponCount.text = model.moneyOrDiscount?.let { UserUtil.formatNumber(it) }
                binding.couponPriceText.text = model.unit
            }
            4 -> {
                // Type 4 shows the fixed free_cash string instead of an amount.
                binding.couponCount.setText(R.string.free_cash)
                binding.couponPriceText.text = model.unit
            }
            5 -> {
                binding.couponCount.textSize = 20F
                binding.couponCount.text = "不中退"
                binding.couponPriceText.text = model.unit
            }
            6 -> {
                binding.couponCount.text = model.moneyOrDiscount?.let { UserUtil.formatNumber(it) }
                binding.couponPriceText.text = model.unit
            }
            else -> {
                //其他卡券
                binding.couponCount.text = ""
                // Unknown types blank both fields but still show the use mode, source and expiry
                // set below.
                binding.couponPriceText.text = ""
            }
        }
        binding.couponTypeText.text = model.couponUseMode
        binding.couponSource.text = model.wrapName

        //券有效期处理
        if (!TextUtils.isEmpty(model.validEndDateStr)) {
            // validEndDateStr is parsed as HTML, so markup in it renders as styled text; an empty
            // or null value clears the field.
            binding.couponDate.text = Html.fromHtml(model.validEndDateStr)
        } else {
            binding.couponDate.text = ""
        }
        return binding.root
    }

    private fun initView() {
        // Back presses and outside touches do not close the dialog; closing is left to the close
        // button.
        setCancelable(false)
        binding.closeImage.setOnClickListener(this)
        binding.lookText.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                dismiss()
            }
            R.id.look -> {
                // Opens the jump target from jumpMeta without dismissing the dialog; nothing
                // happens when jumpMeta is null.
                dialogModel?.dialogMeta?.jumpMeta?.apply {
                    OpenNativeActivityUtil.openNativeActivity(activity, jumpTypeId, jumpParam)
                }
            }
        }
    }

    /**
     * Replaces immediate display, so the dialog appears only after the background image has
     * loaded. With a null activity neither branch runs, so the dialog is neither shown nor
     * reported dismissed.
     */
    override fun show() {
        //背景图片加载
        if (activity != null) {
            GlideUtils.with(activity)
                .load(dialogModel?.dialogMeta?.dialogImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Reports the popup as dismissed without it ever being shown; returning
                        // false lets Glide continue its normal failure handling.
                        notifyDismiss()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Calls the base show directly, skipping this override, which would
                        // otherwise start another preload.
                        super@BuyXGiveNDialog.show()
                        return false
                    }

                })
                .preload()
        }
    }

    class BizPojo : BaseModel() {
        var couponList: List<BizPojoCoupon>? = null
    }

    class BizPojoCoupon : BaseModel() {
        var couponUseMode: String? = null
        var couponType: Int? = null
        var wrapName: String? = null
        var moneyOrDiscount: Float? = null
        var unit: String? = null
        var validEndDateStr: String? = null
        var userCouponId: Long? = null
    }

    companion object {
        fun create(activity: Activity?, dialogModel: DialogModel?): PopupDialog? {
            dialogModel ?: return null
            try {
                dialogModel.dialogMeta?.apply {
                    diaglogContent?.apply {
                        // Gson returns null for a null bizPojo string, which yields a dialog with
                        // no coupons; malformed JSON throws and is caught below.
                        val bizPojo = Gson().fromJson(diaglogContent?.bizPojo, BizPojo::class.java)
                        // Because apply is inline, this return leaves create itself.
                        return BuyXGiveNDialog(activity, dialogModel, bizPojo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            // Reached when dialogMeta or diaglogContent is null.
            return null
        }
    }
}
