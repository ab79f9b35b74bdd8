/*
 * Shows a card-and-coupon center screen: it fetches a summary from the coupon-center API, fills
 * the point-card, coupon-count, service-count and new-user-gift rows from it, and routes taps on
 * those rows to their own screens. onViewCreated inflates the binding and calls initViews, which
 * hides both the content and error views, shows loading and starts the fetch. A successful
 * response is cached in centerModel, which the show helpers and onClick then read. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy, and both subscribed events
 * trigger a reload. Tapping the watch-all row hides the red dot locally and asks the server to
 * clear it, ignoring the reply.
 */
package com.netease.lottery.coupon

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.coupon.card.CardDetailFragment
import com.netease.lottery.coupon.coupon.CouponFragment
import com.netease.lottery.coupon.pointcardlist.PointCardListFragment
import com.netease.lottery.coupon.trycard.TryCardFragment
import com.netease.lottery.databinding.CardCouponCenterFragmentBinding
import com.netease.lottery.event.GetNewUserGiftEvent
import com.netease.lottery.event.updatePointCardEvent
import com.netease.lottery.manager.popup.NewUserGiftsActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiCardCouponCenterModel
import com.netease.lottery.model.CardCouponCenterModel
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.ApiClient
import com.netease.lottery.util.ActivityNavigator
import com.netease.lottery.util.ActivityUtils
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 卡券中心
 */
class CardCouponCenterFragment : LazyLoadBaseFragment(), View.OnClickListener {
    /**
     * Assigned only in onViewCreated, so nothing may read it earlier; EventBus registration in
     * onCreate happens before this assignment.
     */
    private lateinit var binding: CardCouponCenterFragmentBinding
    /**
     * Replaced only after a response passes validation, so a failed reload leaves the previous
     * data here for onClick to use.
     */
    private var centerModel: CardCouponCenterModel? = null

    /**
     * Fire-and-forget request whose two callbacks are empty; the dot has already been hidden by
     * onClick before this runs.
     */
    private fun requestData() {
        ApiClient.getApi()
            .clearPointCardRedDot(ActivityUtils.getUserId())
            .enqueue(object : ApiCallback<ApiBase>() {
                // 结果无需处理
                override fun onFailure(reason: String?) {
                }

                override fun onSuccess(result: ApiBase) {
                }
            })
    }

    /**
     * Used both on first display and as the error page's retry action and the point-card event
     * handler, so each call resets the views and starts a fresh load.
     */
    private fun initViews() {
        binding.vErrorPage.visibility = View.GONE
        binding.vMainLayout.visibility = View.GONE
        showLoading(true)
        binding.vCouponLayout.setOnClickListener(this)
        binding.vCardLayout.setOnClickListener(this)
        binding.vWatchAllCardLayout.setOnClickListener(this)
        binding.vTryCardLayout.setOnClickListener(this)
        binding.vNewUserGiftLayout.setOnClickListener(this)
        loadCardCouponData()
    }

    /**
     * Shows the gift row only when couponDialog is present; while centerModel is still null the
     * row keeps whatever visibility it already had.
     */
    private fun showCouponDialog() {
        val model = centerModel
        if (model != null) {
            if (model.couponDialog != null) {
                binding.vNewUserGiftLayout.visibility = View.VISIBLE
            } else {
                binding.vNewUserGiftLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 加载卡券信息
     */
    private fun loadCardCouponData() {
        try {
            showLoading(true)
            val call = ApiClient.getApi().getCardCouponCenter()
            call.enqueue(object : ApiCallback<ApiCardCouponCenterModel>() {
                override fun onFailure(reason: String?) {
                    // Skips all view work once the fragment is no longer usable, since the
                    // callback can arrive after the screen has gone.
                    if (ActivityUtils.isFragmentInvalid(this@CardCouponCenterFragment)) {
                        return
                    }
                    showLoading(false)
                    binding.vErrorPage.visibility = View.VISIBLE
                    binding.vMainLayout.visibility = View.GONE
                    // The lambda passed last re-runs initViews, which is how the user retries
                    // after a failed load.
                    binding.vErrorPage.showError(
                        0, R.mipmap.network_error,
                        R.mipmap.no_data, "", null
                    ) { v -> initViews() }
                }

                override fun onSuccess(result: ApiCardCouponCenterModel) {
                    try {
                        showLoading(false)
                        binding.vErrorPage.visibility = View.GONE
                        binding.vMainLayout.visibility = View.VISIBLE
                        // The error page is hidden and the main layout shown before the response
                        // is checked; a null body, null data or a code other than 200 then
                        // switches to the error page with its retry action.
                        if (result == null || result.data == null || result.code != 200) {
                            onFailure(null)
                            return
                        }

                        // Stored only after the checks above pass, so invalid responses never
                        // overwrite earlier data.
                        centerModel = result.data
                        // Without pointCardInfo the point-card section is left untouched.
                        if (centerModel?.pointCardInfo != null) {
                            showPointCard(centerModel?.pointCardInfo)
                        }
                        showServiceNum()
                        showCouponNum()
                        showCouponDialog()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With showPointCard present, the card view is bound and the empty-state layout hidden;
     * otherwise the card is cleared and the empty-state texts are shown instead.
     */
    private fun showPointCard(pointCardInfo: CardCouponCenterModel.PointCardInfo?) {
        if (pointCardInfo == null) {
            return
        }
        if (pointCardInfo.showPointCard != null) {
            binding.vCardLayout.visibility = View.VISIBLE
            binding.vNoCardStateLayout.visibility = View.GONE
            binding.vCardLayout.bindCardInfo(pointCardInfo.showPointCard)
            binding.vNoCardState.text = pointCardInfo.noPointCardText
        } else {
            binding.vCardLayout.visibility = View.GONE
            binding.vNoCardStateLayout.visibility = View.VISIBLE
            binding.vCardLayout.clearCardInfo()
            binding.vNoCardState.text = pointCardInfo.noPointCardText
            // The guide link appears only when noPointCardGuid is non-empty, for example "" or
            // null hides it.
            if (!TextUtils.isEmpty(pointCardInfo.noPointCardGuid)) {
                binding.vNoPointCardGuidTv.visibility = View.VISIBLE
                binding.vNoPointCardGuidTv.text = pointCardInfo.noPointCardGuid
            } else {
                binding.vNoPointCardGuidTv.visibility = View.GONE
            }
            binding.vNoCardDes.text = pointCardInfo.noPointCardTextDesc
            // The click handler is attached even when the guide text is hidden; it navigates by
            // noPointCardGuidLinkType.
            binding.vNoPointCardGuidTv.setOnClickListener { ActivityNavigator.navigate(activity, pointCardInfo.noPointCardGuidLinkType, "") }
        }
        binding.vWatchAllCard.text = pointCardInfo.pointCardEntranceText

        // 显示红点
        if (pointCardInfo.showPointCardRedDot == 1) {
            binding.vMySaleDot.visibility = View.VISIBLE
        } else {
            binding.vMySaleDot.visibility = View.GONE
        }
    }

    private fun showCouponNum() {
        // A null model or count sets null text, which a TextView shows as empty.
        binding.vCouponLayoutContent.text = centerModel?.couponNumStr
    }

    private fun showServiceNum() {
        val model = centerModel
        if (model != null) {
            binding.vTryCardLayoutContent.text = model.serviceNumStr
        }
    }

    /**
     * Overrides the base loading indicator with the layout's own view, switching between VISIBLE
     * and GONE.
     */
    override fun showLoading(show: Boolean) {
        binding.vLoadLayout ?: return
        if (show) {
            binding.vLoadLayout.visibility = View.VISIBLE
        } else {
            binding.vLoadLayout.visibility = View.GONE
        }
    }

    @Subscribe
    fun activateCard(event: updatePointCardEvent) {
        // 刷新点卡
        initViews()
    }

    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.vCouponLayout -> {
                    CouponFragment.start(activity)
                }

                R.id.vTryCardLayout -> {
                    TryCardFragment.start(activity)
                }

                R.id.vCardLayout -> {
                    // Opens the detail screen only when a point card is shown; a missing
                    // userPointCardId is passed as 0.
                    if (centerModel != null &&
                        centerModel?.pointCardInfo != null &&
                        centerModel?.pointCardInfo?.showPointCard != null
                    ) {
                        CardDetailFragment.launch(
                            activity, pageInfo.createLinkInfo(), centerModel?.pointCardInfo
                                ?.showPointCard?.userPointCardId ?: 0, centerModel?.pointCardInfo
                                ?.showPointCard?.shortName
                        )
                    }
                }

                R.id.vWatchAllCardLayout -> {
                    PointCardListFragment.start(activity, pageInfo.createLinkInfo())
                    // INVISIBLE keeps the dot's space, and the next load sets visibility again
                    // from the server flag.
                    binding.vMySaleDot.visibility = View.INVISIBLE
                    requestData()
                }

                R.id.vNewUserGiftLayout -> {
                    // This row is visible only when couponDialog was non-null in the last
                    // response.
                    NewUserGiftsActivity.start(activity, centerModel?.couponDialog)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.card_coupon_center)
        addIconButton(R.mipmap.data_service_description) {
            DefaultWebFragment.launchWithoutLink(activity, "卡券说明", AppConfig.BASE_URL + "html/pointcardnote.html")

        }
        // Must run before initViews, which reads binding throughout.
        binding = CardCouponCenterFragmentBinding.inflate(layoutInflater)
        addContentView(binding.root, true)
        initViews()
    }

    companion object {
        /**
         * A null activity launches nothing; otherwise the link info travels under "LINK_INFO" to a
         * container activity that creates this fragment by class name.
         */
        fun launch(activity: Activity?, linkInfo: LinkInfo?) {
            activity ?: return
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.startFragment(activity, CardCouponCenterFragment::class.java.name, bundle)
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Page name attached to the page info used in createLinkInfo calls.
        pageInfo._pt = "卡券中心"
    }

    @Subscribe
    fun updateUserInfo(event: GetNewUserGiftEvent) {
        // The label is set at once, before the reload finishes; the reload then decides again
        // whether the gift row stays visible.
        loadCardCouponData()
        binding.vNewUserGiftLayoutContent.text = "已领取"
    }
}
