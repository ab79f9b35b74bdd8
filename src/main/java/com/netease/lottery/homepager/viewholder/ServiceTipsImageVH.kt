/*
 * Shows one service tile image from the AdvertisingModel inside a ServiceTipsAdvertisingModel and
 * opens a screen when it is tapped. The click listener is set once in init, while bindData
 * replaces the stored model, so onClick acts on the most recently bound model. onClick picks the
 * screen from the model's linkType and records a HomeEventTracker service event for it. It then
 * logs the model's galaxyTag if one is present. The companion Factory inflates the view with the
 * parent's context.
 */
package com.netease.lottery.homepager.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.HomeServiceTipsImageBinding
import com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AdvertisingModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ServiceTipsAdvertisingModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

class ServiceTipsImageVH(private val mFragment: BaseFragment, view: View) :
    BaseViewHolder<BaseListModel>(view), View.OnClickListener {

    private val binding by lazy { HomeServiceTipsImageBinding.bind(itemView) }
    private var advertisingModel: AdvertisingModel? = null

    init {
        // Registered once per holder, so recycling only replaces advertisingModel.
        binding.tipsImage.setOnClickListener(this)
    }

    override fun bindData(m: BaseListModel?) {
        // Non-matching models return early, so the previous image and model stay in place.
        if (m !is ServiceTipsAdvertisingModel) {
            return
        }

        advertisingModel = m.advertisingModel

        // Dims the image to 80% opacity in night mode and keeps full opacity otherwise. It is set
        // on every bind so a recycled holder follows the current mode.
        binding.tipsImage.alpha = if (ThemeHelper.isNightMode(context)) 0.8F else 1F

        // The same banner placeholder is used while the image loads and if loading fails.
        GlideUtil.loadImageAutoAnimate(
            mFragment.activity,
            advertisingModel?.imgUrl,
            binding.tipsImage,
            R.drawable.placeholder_banner_new,
            R.drawable.placeholder_banner_new
        )
    }

    override fun onClick(v: View) {
        // With no model bound, both values are null, no branch matches and nothing opens.
        var linkType = advertisingModel?.linkType
        var linkContent = advertisingModel?.linkContent
        when (linkType) {
            // linkType 111 opens the AI expert page, with linkContent parsed to a Long as the id,
            // or null when linkContent is null.
            111 -> {
                HomeEventTracker.openService("ai_expert")
                AiExpInfoFragment.start(context, linkContent?.toLong(), mFragment.getLinkInfo())
            }
            123 -> {
                HomeEventTracker.openService("grand_council")
                // linkType 123 opens a web page built from AppConfig.hostUrl, without link info.
                DefaultWebFragment.launchWithoutLink(
                    context,
                    "红彩军机处",
                    "${AppConfig.hostUrl}offline/grandcouncil.html"
                )
            }
            // linkType 6 opens FreeFragment with link info created from the fragment's page info.
            6 -> {
                HomeEventTracker.openService("free_zone")
                FreeFragment.start(mFragment.activity, mFragment.pageInfo.createLinkInfo("数据服务区域", null))
            }
            124 -> {
                HomeEventTracker.openService("betting_assistant")
                // linkType 124 opens a web page with link info, and the URL carries fixed query
                // parameters.
                DefaultWebFragment.launch(
                    context,
                    mFragment.pageInfo.createLinkInfo("数据服务区域", ""),
                    "投注助手",
                    "${AppConfig.hostUrl}offline/betassistantlist.html?lotteryCategoryId=1&navhidden=1"
                )
            }
        }

        // Runs after the navigation step on every tap whose model has a galaxyTag, including
        // linkTypes that no branch handles.
        advertisingModel?.galaxyTag?.let {
            GalaxyTracker.logEvent("IndexV2", it)
        }
    }

    companion object Factory {
        fun createViewHolder(
            parent: ViewGroup,
            fragment: BaseFragment
        ): BaseViewHolder<BaseListModel> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_service_tips_image, parent, false)
            return ServiceTipsImageVH(fragment, view)
        }
    }
}
