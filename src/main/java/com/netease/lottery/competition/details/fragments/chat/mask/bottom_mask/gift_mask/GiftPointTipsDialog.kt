/*
 * Shows a fixed block of explanatory text in a dialog with the NormalDialog style. onCreate sets
 * the inflated layout as content, ignores taps outside the dialog and fills the text view, and the
 * close view dismisses the dialog.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.netease.lottery.databinding.ChatGiftPointTipsBinding
import com.netease.lotterynews.R

class GiftPointTipsDialog(
    mActivity: Activity
) : Dialog(mActivity, R.style.NormalDialog) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ChatGiftPointTipsBinding.inflate(layoutInflater) }

    /**
     * trimIndent strips the shared leading indentation and a blank first and last line, so the
     * text starts flush left.
     */
    private val tipsText =
        """
            聊天室球星徽章由您在聊天室里的行为而获得，每发言、发豆包、发礼物1条，均可积1积分，每日上限100积分；
            每日登录可积5积分；聊天室活跃时长累积每日封顶可积10积分；
            参与投票竞猜活动猜中竞猜可获得对应竞猜的奖励积分；
            积分可用于消耗，例如兑换礼物、参与竞猜、兑换VIP、兑换指数等
            随着积分的累计，可解锁不同的球星称号，具体如下：
            称号（积分）
            球童（200）
            新秀（500）
            替补（1500）
            首发（3000）
            主力（5000）
            核心（7500）
            球星（11000）
            巨星（20000）
            球王（50000）
            传奇（99990）
            
        """.trimIndent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only outside taps are ignored; the dialog stays cancelable by other means such as the
        // back key.
        setCanceledOnTouchOutside(false)
        setupViews()
    }

    private fun setupViews() {
        binding.vClose.setOnClickListener(this::onCloseClicked)
        binding.vContent.text = tipsText
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }
}
