/*
 * Shows a row in the live list that prompts a logged-out user to sign in. create inflates the
 * layout, and init fixes the text and click action once, so bindData leaves the row unchanged.
 */
package com.netease.lottery.expert.live.live_list.viewholder

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemLiveNoLoginBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

/**
 * 直播列表 - 未登录提示
 */
class LiveNoLoginViewHolder(view: View) : BaseViewHolder<BaseListModel>(view) {

    companion object Factory {
        fun create(parent: ViewGroup): BaseViewHolder<BaseListModel> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_live_no_login, parent, false)
            return LiveNoLoginViewHolder(view)
        }
    }

    private val binding = ItemLiveNoLoginBinding.bind(itemView)

    override fun bindData(data: BaseListModel?) {}

    init {
        // The login word is wrapped in a font tag coloured with the theme's hex value for
        // text_red1, and Html.fromHtml renders it as styled text.
        binding.noLoginText.text = Html.fromHtml("请先<font color='${ThemeHelper.getColorHex(context, "text_red1")}'>登录</font>，查看购买信息")
        // A tap reports the click event first and then opens the login screen.
        binding.noLoginText.setOnClickListener {
            ExpertEventReporter.clickLoginLiveList()
            LoginActivity.LAUNCHER.start(context)
        }
    }
}
