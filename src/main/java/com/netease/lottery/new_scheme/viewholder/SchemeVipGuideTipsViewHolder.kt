/*
 * Shows a static VIP guide tip in the scheme detail list; tapping the adVip view opens an in-app
 * web page through DefaultWebFragment, using the host fragment's context. The holder takes no
 * model data and bindData does nothing, so the click listener set once in init is its only
 * behavior.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.ItemSchemeVipGuideBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class SchemeVipGuideTipsViewHolder(
    view: View,
    fragment: NewSchemeDetailFragment
) : BaseViewHolder<BaseListModel>(view) {
    companion object {
        fun create(parent: ViewGroup, mFragment: NewSchemeDetailFragment): SchemeVipGuideTipsViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_scheme_vip_guide, parent, false)
            return SchemeVipGuideTipsViewHolder(view, mFragment)
        }

        /**
         * This is declared in the companion but can still read the holder's private fragment
         * field; the page address is built by appending a fixed path and query to
         * AppConfig.hostUrl.
         */
        private fun onGuideClick(holder: SchemeVipGuideTipsViewHolder, view: View) {
            DefaultWebFragment.start(
                holder.fragment.context, "",
                AppConfig.hostUrl + "offline/vip.html?navhidden=1"
            )
        }
    }

    private val binding: ItemSchemeVipGuideBinding by lazy {
        ItemSchemeVipGuideBinding.bind(view)
    }

    private val fragment = fragment

    init {
        binding.adVip.setOnClickListener {
            onGuideClick(this, it)
        }
    }

    override fun bindData(model: BaseListModel) {

    }
}
