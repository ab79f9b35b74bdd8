/*
 * Builds a non-cancelable gift popup that lists point cards and coupons carried as JSON inside a
 * DialogModel. The companion create parses the content's bizPojo string with Gson into a BizPojo
 * and builds the dialog, returning null when nothing usable is found. show preloads the background
 * image through Glide and only calls the base show once the image is ready. onCreate then inflates
 * the binding and runs setupViews, which fills the title and background and adds one row per point
 * card and then one per coupon to couponListLayout. onClick dismisses the popup or opens the
 * configured native jump target.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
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
import com.netease.lottery.databinding.DialogBirthdayGiftBinding
import com.netease.lottery.databinding.ItemDialogBuyxgivenBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.DialogModel
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class BirthdayGiftDialog(
    activity: Activity?,
    dialogModel: DialogModel?,
    bizPojo: BizPojo?,
) : PopupDialog(activity, R.style.NormalDialog), View.OnClickListener {

    /**
     * Constructor arguments are kept as nullable fields, so every later use goes through a null
     * check or a safe call.
     */
    private var activity: Activity? = activity
    private var dialogModel: DialogModel? = dialogModel
    private var bizPojo: BizPojo? = bizPojo

    /**
     * 点券投注卡
     */
    data class BizPojoCardPoint(
        val expireStr: String,  //有效期
        val name: String,       // 别名
        val title: String,      // 标题
        val userPointCardId: Int  //点券或投注卡ID
    ) : BaseListModel()

    /**
     * 红包优惠券
     */
    data class BizPojoCoupon(
        val couponType: Int,
        val couponUseMode: String,
        val moneyOrDiscount: Float,
        val sortScore: Float,
        val unit: String,   // 单位 元,折
        val userCouponId: Int,
        val validEndDateStr: String,
        val wrapName: String
    ) : BaseListModel()

    /**
     * Gson target for the bizPojo JSON; either list stays null when its key is absent, and
     * setupViews then skips that list.
     */
    class BizPojo : BaseModel() {
        var couponList: MutableList<BizPojoCoupon>? = null
        var pointCardList: MutableList<BizPojoCardPoint>? = null
    }

    companion object {
        /**
         * Returns null when the model or its dialog content is null, or when JSON parsing throws.
         * Any exception is printed and swallowed rather than passed to the caller.
         */
        fun create(mActivity: Activity?, dialogModel: DialogModel?): PopupDialog? {
            dialogModel ?: return null
            try {
                if (dialogModel.dialogMeta?.diaglogContent == null) {
                    return null
                }
                dialogModel.dialogMeta?.diaglogContent?.let {
                    val bizPojo = Gson().fromJson(it.bizPojo, BizPojo::class.java)
                    return BirthdayGiftDialog(mActivity, dialogModel, bizPojo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * Lazy so the layout is inflated on first access in onCreate, after the dialog's
     * layoutInflater is available.
     */
    private val binding by lazy { DialogBirthdayGiftBinding.inflate(layoutInflater) }

    /**
     * Row for one point card, built from an item layout shared with coupons and not yet attached
     * to the parent. Returns null for a null model.
     */
    private fun createCardPointView(parent: ViewGroup, model: BizPojoCardPoint?): View? {
        val itemBinding = ItemDialogBuyxgivenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        model ?: return null
        // 名称以“点”拆成数量、单位和其余部分
        val index = model.name.indexOf("点")
        // For the name "10点投注卡", index is 2, so the count shows "10", the unit shows "点" and the
        // type text shows "投注卡". Without "点", the whole name goes into the count at the smaller
        // 18sp size.
        if (index != -1) {
            itemBinding.couponCount.text = model.name.subSequence(0, index)
            itemBinding.couponPriceText.text = "点"
            itemBinding.couponTypeText.text = model.name.subSequence(index + 1, model.name.length)
        } else {
            itemBinding.couponCount.textSize = 18f
            itemBinding.couponCount.text = model.name
        }
        itemBinding.couponSource.text = model.title
        itemBinding.couponDate.text = model.expireStr
        return itemBinding.root
    }

    /**
     * Row for one coupon; the amount and unit shown depend on couponType, and the same null-model
     * rule applies as for point cards.
     */
    private fun createCouponView(parent: ViewGroup, model: BizPojoCoupon?): View? {
        val itemBinding = ItemDialogBuyxgivenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        model ?: return null
        val couponType = model.couponType
        // Default 26sp for the count text; only type 5 lowers it to 20sp, for its fixed text.
        itemBinding.couponCount.textSize = 26f
        when (couponType) {
            1 -> {
                itemBinding.couponCount.text = UserUtil.formatNumber(model.moneyOrDiscount)
                itemBinding.couponPriceText.text = model.unit
            }
            2 -> {
                itemBinding.couponCount.text = UserUtil.formatNumber(model.moneyOrDiscount)
                itemBinding.couponPriceText.text = model.unit
            }
            3 -> {
                itemBinding.couponCount.text = UserUtil.formatNumber(model.moneyOrDiscount)
                itemBinding.couponPriceText.text = model.unit
            }
            // Type 4 shows a string resource instead of the amount, while types 1, 2, 3 and 6 show
            // the formatted moneyOrDiscount followed by unit.
            4 -> {
                itemBinding.couponCount.setText(R.string.free_cash)
                itemBinding.couponPriceText.text = model.unit
            }
            5 -> {
                itemBinding.couponCount.textSize = 20f
                itemBinding.couponCount.text = "不中退"
                itemBinding.couponPriceText.text = model.unit
            }
            6 -> {
                itemBinding.couponCount.text = UserUtil.formatNumber(model.moneyOrDiscount)
                itemBinding.couponPriceText.text = model.unit
            }
            else -> {
                itemBinding.couponCount.text = ""
                itemBinding.couponPriceText.text = ""
            }
        }
        itemBinding.couponTypeText.text = model.couponUseMode
        itemBinding.couponSource.text = model.wrapName
        // The end date is parsed as HTML, so markup in validEndDateStr is rendered rather than
        // shown as text.
        if (!model.validEndDateStr.isNullOrEmpty()) {
            itemBinding.couponDate.text = Html.fromHtml(model.validEndDateStr)
        } else {
            itemBinding.couponDate.text = ""
        }
        return itemBinding.root
    }

    /**
     * Called from onCreate after setContentView, so every binding view already exists here.
     */
    private fun setupViews() {
        // Back and outside touches do not close the popup, which leaves the click handler as the
        // way out.
        setCancelable(false)
        binding.closeImage.setOnClickListener(this)
        binding.lookText.setOnClickListener(this)
        binding.titleText.text =
            if (dialogModel != null
                && dialogModel!!.dialogMeta != null
                && dialogModel!!.dialogMeta?.diaglogContent != null
            ) {
                dialogModel!!.dialogMeta?.diaglogContent?.title
            } else {
                null
            }

        // Loads the same URL that show already preloaded with the RESOURCE disk cache strategy, so
        // this load can be served from that cache.
        binding.backgroundImage.let { imageView ->
            activity?.let {
                GlideUtils.with(it)
                    .load(
                        if (dialogModel != null && dialogModel!!.dialogMeta != null) {
                            dialogModel!!.dialogMeta?.dialogImageUrl
                        } else {
                            null
                        }
                    )
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(imageView)
            }
        }

        // Point card rows are added before coupon rows, and each keeps its list order within
        // couponListLayout.
        bizPojo?.pointCardList?.forEach {
            val view = createCardPointView(binding.couponListLayout, it)
            binding.couponListLayout.addView(view)
        }

        bizPojo?.couponList?.forEach {
            val view = createCouponView(binding.couponListLayout, it)
            binding.couponListLayout.addView(view)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                dismiss()
            }
            R.id.look -> {
                dialogModel?.let {
                    // With no jumpMeta, the look action does nothing and the popup stays open.
                    val jumpMeta = it.dialogMeta?.jumpMeta ?: return@let
                    OpenNativeActivityUtil.openNativeActivity(
                        activity,
                        jumpMeta.jumpTypeId,
                        jumpMeta.jumpParam
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    // 背景图预加载成功后才显示弹窗，失败则通知关闭
    override fun show() {
        // With a null activity no request is made, so the popup is never shown.
        activity?.let {
            GlideUtils.with(it)
                .load(
                    if (dialogModel != null && dialogModel!!.dialogMeta != null) {
                        dialogModel!!.dialogMeta?.dialogImageUrl
                    } else {
                        null
                    }
                )
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(object : RequestListener<Drawable> {
                    // A failed image load calls notifyDismiss instead of showing the popup;
                    // returning false lets Glide continue its own failure handling.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        notifyDismiss()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Calls PopupDialog's show directly, because calling this override would
                        // start another preload.
                        super@BirthdayGiftDialog.show()
                        return false
                    }
                })
                .preload()
        }
    }
}
