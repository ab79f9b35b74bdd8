/*
 * Renders a home-feed advertising item either as a banner image or, while its guarantee plan is in
 * the activity phase, as a progress panel, and routes taps on it. bindData stores the
 * AdvertisingModel that every click path reads, and a touch listener records the down X that
 * handleClick later uses to pick a left or right zone. Plain ads open a native page chosen by
 * linkType, where imgPartitionData can split the image between two links. Guarantee-plan ads go
 * through handleGuaranteeClick, which, by phase and sign-up state, either submits a sign-up or
 * opens the rule dialog. A sign-up runs through Retrofit, and GuaranteeSignupCallback changes the
 * shared GuaranteeVo, rebinds this holder and shows a registration dialog.
 */
package com.netease.lottery.homepager.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lotterynews.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemAdBigImageBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.WorldCupRegistrationDialog
import com.netease.lottery.manager.popup.dialog.WorldCupRuleDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AdvertisingModel
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import app.analytics.EventReporter
import app.analytics2.GalaxyTracker

@StabilityInferred(parameters = 0)
class AdBigImageVH(
    val mFragment: BaseFragment,
    view: View
) : BaseViewHolder<BaseListModel>(view) {

    /**
     * Set only by bindData; all click handlers return early or read nulls until a model has been
     * bound.
     */
    private var advertisingModel: AdvertisingModel? = null
    /**
     * X of the latest ACTION_DOWN, relative to itemView; read when the click arrives, so the touch
     * listener must fire before the click listener.
     */
    private var lastTouchX = 0f

    /**
     * Bound on first access, so views resolve against itemView only once per holder.
     */
    private val binding: ItemAdBigImageBinding by lazy {
        ItemAdBigImageBinding.bind(itemView)
    }

    init {
        itemView.setOnTouchListener { view, event -> handleTouch(view, event) }
        itemView.setOnClickListener { view -> handleClick(view) }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            fragment: BaseFragment
        ): BaseViewHolder<BaseListModel> {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ad_big_image, parent, false)
            return AdBigImageVH(fragment, view)
        }
    }

    /**
     * Input that is not an AdvertisingModel is ignored and leaves the previously stored model in
     * place.
     */
    override fun bindData(model: BaseListModel?) {
        if (model !is AdvertisingModel) {
            return
        } else {
            advertisingModel = model
        }

        val guaranteeVo = model.guaranteeVo

        // Only the activity phase swaps the image for the progress panel; sign-up phases and a
        // null guaranteeVo still show the banner, whose taps are then zoned.
        if (guaranteeVo != null && guaranteeVo.phase == GuaranteeVo.PHASE_ACTIVITY) {
            binding.adImage.visibility = View.GONE
            binding.protectionPlanContent.visibility = View.VISIBLE
            updateProgressView(guaranteeVo)
        } else {
            binding.adImage.visibility = View.VISIBLE
            binding.protectionPlanContent.visibility = View.GONE
            GlideUtil.loadImageAutoAnimate(
                mFragment.activity,
                advertisingModel?.imgUrl,
                binding.adImage,
                R.drawable.placeholder_banner_new,
                R.drawable.placeholder_banner_new
            )
        }
    }

    /**
     * Negative or null counts are clamped to 0. For example, purchased 7 and target 20 give
     * percent 700 / 20 = 35 and diff 13, shown as "7/20" with the 7 styled.
     */
    private fun updateProgressView(guaranteeVo: GuaranteeVo) {
        val purchasedObj = guaranteeVo.purchasedValue ?: 0
        val safePurchased = if (purchasedObj < 0) 0 else purchasedObj

        val targetObj = guaranteeVo.targetValue ?: 0
        val safeTarget = if (targetObj < 0) 0 else targetObj

        // 百分比进度：向下取整，最高100
        var percent = if (safeTarget > 0) (safePurchased * 100 / safeTarget) else 0
        percent = percent.coerceIn(0, 100)

        // 还差多少：target - purchased，最小0
        var diff = safeTarget - safePurchased
        if (diff < 0) diff = 0

        // X/Y：X=已购数量，Y=目标数量
        val xStr = safePurchased.toString()
        val yPart = "$safeTarget"

        val progressPercent = binding.protectionPlanProgress
        progressPercent.progress = percent
        // 第一行：进度 百分比
        binding.protectionPlanProgressText.text = "进度 $percent%"
        // 第二行冒号后
        if (percent >= 100) {
            val str = ": 恭喜您已达标！"
            val lyingString = buildStyledText(
                text = str,
                start = 0,
                length = str.length,
                textSizeSp = 13,
                colorResId = R.color.text_orange,
                isBold = false
            )
            binding.protectionPlanReachText.text = lyingString
        } else {
            // 差值数字和“篇”标为 text_orange
            val str = ": 还差${diff}篇达标"
            // With diff 12 the text is ": 还差12篇达标", where index 4 is the first digit, and length 3
            // styles "12篇". The start of 4 depends on the fixed prefix being four characters.
            val lyingString = buildStyledText(
                text = str,
                start = 4,
                length = diff.toString().length+1,
                textSizeSp = 13,
                colorResId = R.color.text_orange,
                isBold = false
            )
            binding.protectionPlanReachText.text = lyingString
        }

        // 第三行：X/Y篇 —— X 部分 text_orange + 字号13 + 加粗
        val str = "${xStr}/${yPart}篇"
        val lyingString = buildStyledText(
            text = str,
            start = 0,
            length = xStr.length,
            textSizeSp =  13,
            isBold = true
        )
        binding.protectionPlanCountText.text = lyingString

        // 达标后显示 seeIcon，点击跳转 DefaultWebFragment
        binding.seeIcon.visibility = if (percent >= 100) View.VISIBLE else View.GONE
        // The listener is set again on every bind, but the icon is reachable only when it is
        // visible at 100%.
        binding.seeIcon.setOnClickListener { v -> openCardCouponPage(v) }
    }

    /**
     * start + length must not exceed the text length, or setSpan throws. The true flag makes
     * AbsoluteSizeSpan treat the size as density-independent pixels.
     */
    private fun buildStyledText(
        text: String,
        start: Int,
        length: Int,
        textSizeSp: Int,
        colorResId: Int = R.color.text_orange,
        isBold: Boolean = true
    ): SpannableString {
        val styled = SpannableString(text)
        val endIndex = start + length

        val colorSpan = ForegroundColorSpan(itemView.context.getColor(colorResId))
        styled.setSpan(colorSpan, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val textSizeSpan = AbsoluteSizeSpan(textSizeSp, true)
        styled.setSpan(textSizeSpan, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (isBold) {
            val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
            styled.setSpan(boldSpan, start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return styled
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed so the click listener
        // still fires, and handleClick reads the X saved here.
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.x
        }
        return false
    }

    /**
     * Falls back to linkContent on a missing, malformed or non-positive ratio. With "1:1", image
     * left 0 and width 700, splitX is 350, so a touch at 200 picks linkContent and one at 500
     * picks linkContent2.
     */
    private fun resolveLinkUrl(model: AdvertisingModel, touchX: Float): String? {
        val partition = model.imgPartitionData
        if (partition.isNullOrEmpty()) {
            return model.linkContent
        }

        val parts = partition.split(":")
        if (parts.size != 2) {
            return model.linkContent
        }
        val leftOrNull = parts[0].toFloatOrNull()
            ?: return model.linkContent

        val right = parts[1].toFloatOrNull()
            ?: return model.linkContent
        val total = leftOrNull + right
        if (total <= 0f) {
            return model.linkContent
        }

        val splitX = binding.adImage.left + binding.adImage.width * leftOrNull / total
        val content = if (touchX <= splitX) model.linkContent else model.linkContent2
        return content
    }

    /**
     * Uses the same ratio parsing and split as resolveLinkUrl, so the reported zone matches the
     * link that opened; any exception also maps to "single".
     */
    private fun resolveZoneName(model: AdvertisingModel, touchX: Float): String {
        return try {
            val partition = model.imgPartitionData
            if (partition.isNullOrEmpty()) {
                "single"
            } else {
                val parts = partition.split(":")
                if (parts.size != 2) {
                    "single"
                } else {
                    val leftOrNull = parts[0].toFloatOrNull()
                    if (leftOrNull != null) {
                        val right = parts[1].toFloatOrNull()
                        if (right != null) {
                            val total = leftOrNull + right
                            if (total <= 0f) {
                                "single"
                            } else {
                                val splitX = binding.adImage.left + binding.adImage.width * leftOrNull / total
                                if (touchX <= splitX) "zone_left" else "zone_right"
                            }
                        } else {
                            "single"
                        }
                    } else {
                        "single"
                    }
                }
            }
        } catch (ignored: Throwable) {
            "single"
        }
    }

    private fun handleClick(view: View) {
        val model = advertisingModel ?: return

        // Guarantee-plan ads are matched by the exact tag text plus a non-null guaranteeVo; their
        // linkType is never used.
        if (model.galaxyTag == "国际比赛日专项保障计划" && model.guaranteeVo != null) {
            handleGuaranteeClick(model, lastTouchX)
        } else {
            val linkType = model.linkType
            if (linkType != null) {
                val linkUrl = resolveLinkUrl(model, lastTouchX)
                OpenNativeActivityUtil.openNativeActivity(
                    mFragment.activity,
                    linkType,
                    linkUrl,
                    mFragment.pageInfo.createLinkInfo()
                )
            }
        }

        // These events are sent on every click, even when no zone handled it or linkType was null.
        EventReporter.sendEntryEvent(mFragment.pageInfo, "方案信息流广告", "")
        GalaxyTracker.logEvent("index", "方案信息流广告")

        val model2 = advertisingModel
        if (model2 != null) {
            val galaxyTag = model2.galaxyTag
            if (galaxyTag != null) {
                GalaxyTracker.logEvent("IndexV2", galaxyTag)
            }
        }

        // Each tag literal selects a different tracker call; the waist ad also records which zone
        // was tapped.
        if (model.galaxyTag == "方案信息流广告") {
            HomeEventTracker.clickAd(model.advertisingId)
        }
        if (model.galaxyTag == "腰封广告") {
            HomeEventTracker.clickWaistAd(
                resolveZoneName(model, lastTouchX),
                model.advertisingId
            )
        }
    }

    /**
     * Both sign-up branches need signedUp to be exactly true or false, so a null signedUp in the
     * sign-up phase handles nothing and returns false.
     */
    private fun handleGuaranteeClick(model: AdvertisingModel, touchX: Float): Boolean {
        val guaranteeVo = model.guaranteeVo ?: return false
        var handledGuaranteeClick = false

        if (guaranteeVo.phase == GuaranteeVo.PHASE_SIGNUP && guaranteeVo.signedUp == false) {
            handledGuaranteeClick = handleZoneTouch(
                touchX = touchX,
                rightCanClick = true,
                showSignupButton = true
            )
        } else if (guaranteeVo.phase == GuaranteeVo.PHASE_SIGNUP && guaranteeVo.signedUp == true) {
            handledGuaranteeClick = handleZoneTouch(
                touchX = touchX,
                rightCanClick = false,
                showSignupButton = false
            )
        } else if (guaranteeVo.phase == GuaranteeVo.PHASE_ACTIVITY) {
            handledGuaranteeClick = handleRightZoneTouch(touchX)
        }
        return handledGuaranteeClick
    }

    /**
     * The touch must fall inside the image's horizontal bounds. With left 0 and width 355, splitX
     * is 287: a tap at or left of 287 submits sign-up only when rightCanClick is true, and still
     * reports it as handled; a tap to the right opens the rule dialog.
     */
    private fun handleZoneTouch(
        touchX: Float,
        rightCanClick: Boolean,
        showSignupButton: Boolean
    ): Boolean {
        // 图片左右热区宽度比例
        val centerConfig = "287:68"
        val parts = centerConfig.split(":")
        if (parts.size != 2) {
            return false
        }

        val leftOrNull = parts[0].toFloatOrNull() ?: return false
        val rightOrNull = parts[1].toFloatOrNull() ?: return false
        val total = leftOrNull + rightOrNull
        if (total <= 0f) {
            return false
        }

        val leftWidth = binding.adImage.left.toFloat()
        val imageWidth = binding.adImage.width.toFloat()
        if (touchX < leftWidth || touchX > leftWidth + imageWidth) {
            return false
        }

        val splitX = leftWidth + imageWidth * leftOrNull / total
        if (touchX <= splitX) {
            if (rightCanClick) {
                submitGuaranteeSignup()
            }
            return true
        }

        // Read again from advertisingModel, which handleGuaranteeClick was passed, so both refer
        // to the model stored by the last bind.
        val activityIdOrNull =
            advertisingModel?.guaranteeVo?.activityId
        HomeEventTracker.clickGuardRule(activityIdOrNull)
        // showSignupButton controls the dialog's own sign-up button, and a refresh result from the
        // dialog triggers the same sign-up request.
        WorldCupRuleDialog.create(
            mFragment.parentFragmentManager,
            advertisingModel?.guaranteeVo,
            showSignupButton
        ) { shouldRefresh ->
            if (shouldRefresh) {
                submitGuaranteeSignup()
            }
        }.show()
        return true
    }

    /**
     * Only the rightmost 12% of the progress panel responds: with left 0 and width 500 the
     * threshold is 440, so taps from 440 to 500 open the rule dialog.
     */
    private fun handleRightZoneTouch(touchX: Float): Boolean {
        val left = binding.protectionPlanContent.left.toFloat()
        val width = binding.protectionPlanContent.width.toFloat()
        if (touchX < left || touchX > left + width) {
            return false
        }
        val threshold = left + width * 0.88f
        if (touchX < threshold) {
            return false
        }

        val activityIdOrNull = advertisingModel?.guaranteeVo?.activityId
        HomeEventTracker.clickGuardRule(activityIdOrNull)
        // A null signedUp counts as not signed up, so the dialog then offers the sign-up button.
        val signedUp = advertisingModel?.guaranteeVo?.signedUp == true
        WorldCupRuleDialog.create(
            mFragment.parentFragmentManager,
            advertisingModel?.guaranteeVo,
            !signedUp
        ) { shouldRefresh ->
            if (shouldRefresh) {
                submitGuaranteeSignup()
            }
        }.show()
        return true
    }

    /**
     * Silently does nothing if the model, guaranteeVo or activityId is missing; otherwise it
     * tracks the enroll click before enqueuing the request.
     */
    private fun submitGuaranteeSignup() {
        val model = advertisingModel ?: return
        val guaranteeVo = model.guaranteeVo ?: return
        val activityId = guaranteeVo.activityId ?: return
        HomeEventTracker.clickGuardEnroll(activityId)
        RetrofitClient.getApiService().signUpGuarantee(activityId).enqueue(
            GuaranteeSignupCallback(guaranteeVo, this, activityId)
        )
    }

    /**
     * Holds the GuaranteeVo captured at submit time, so the identity checks below can tell whether
     * the holder has since been bound to a different model.
     */
    class GuaranteeSignupCallback(
        private val guaranteeVo: GuaranteeVo,
        private val vh: AdBigImageVH,
        private val activityId: Int
    ) : BaseCallback<ApiBaseKotlin<Any>>() {

        override fun onSuccess(data: ApiBaseKotlin<Any>?) {
            // Mutates the shared GuaranteeVo, so the new sign-up state survives later rebinds of
            // the same model.
            guaranteeVo.signedUp = true
            var progressImageUrl = guaranteeVo.progressImageUrl
            if (progressImageUrl != null) {
                // An empty URL is treated as absent, so the banner keeps its old image instead of
                // loading nothing.
                if (progressImageUrl.length <= 0) {
                    progressImageUrl = null
                }
                if (progressImageUrl != null) {
                    val model = vh.advertisingModel
                    if (model?.guaranteeVo === guaranteeVo) model?.imgUrl = progressImageUrl
                }
            }

            val model = vh.advertisingModel
            // Rebinding only when the same GuaranteeVo is still shown avoids redrawing a model
            // that has replaced it.
            if (model != null && model.guaranteeVo === guaranteeVo) {
                vh.bindData(model)
            }

            // parentFragmentManager throws when the fragment is not attached, so the popup and its
            // tracking are skipped after detachment.
            if (!vh.mFragment.isAdded) return
            HomeEventTracker.showPopup("special_guard", activityId)
            WorldCupRegistrationDialog.create(
                vh.mFragment.parentFragmentManager,
                guaranteeVo.targetValue ?: 0
            ) {
                HomeEventTracker.clickPopup("special_guard", "close", activityId)
            }.show()
        }

        /**
         * Failures with an empty message give no feedback, and signedUp is left unchanged.
         */
        override fun onFailureDetail(code: Int, msg: String?) {
            if (!msg.isNullOrEmpty()) {
                ToastHelper.showToast(msg)
            }
        }
    }

    /**
     * Launched only from seeIcon once the target is reached; it opens the coupon tab of the
     * card-and-coupon page under AppConfig.BASE_URL.
     */
    private fun openCardCouponPage(view: View) {
        DefaultWebFragment.launchWithoutLink(
            mFragment.activity,
            "",
            AppConfig.BASE_URL + "/offline/cardandcoupon.html?type=coupon"
        )
    }
}
