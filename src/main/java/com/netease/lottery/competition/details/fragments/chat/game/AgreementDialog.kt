/*
 * Shows the guessing-rules dialog. onCreate inflates the layout, stops outside taps from closing
 * it, then bindContent wires the close button and fills the content view with one of two rule
 * texts chosen by SwitchManager.isSpecialChannel. Both lazy properties are first read during
 * onCreate, so the layout and the text are each built once per dialog instance.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.netease.lottery.databinding.DialogGameAgreementBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lotterynews.R

/**
 * 功能：竞猜协议弹窗
 */
class AgreementDialog(mActivity: Activity) :
    Dialog(mActivity, R.style.NormalDialog) {

    private val binding by lazy {
        DialogGameAgreementBinding.inflate(layoutInflater)
    }

    /**
     * The text is read once, on the first bindContent call. The two texts differ only in rule 6,
     * where the non-special wording ties the reward points to odds.
     */
    private val agreementText by lazy {
        if (SwitchManager.isSpecialChannel) {
            "1)\t每个竞猜问题不可多选，只能选择一项内容进行竞猜，可以参与多个竞猜问题；\n" +
                    "2)\t足球竞猜结果均为90分钟内赛果，不包含补时、加时赛、点球，篮球包含加时；\n" +
                    "3)\t竞猜成功后不可取消；\n" +
                    "4)\t竞猜结果更新后系统即时进行结算 ；\n" +
                    "5)\t竞猜获得的积分奖励可用于平台其他消耗，例如：兑换或发送聊天室礼物、兑换平台虚拟产品使用等；\n" +
                    "6)\t竞猜结果会在聊天室关闭之前即时公开显示，猜对用户可获得对应的奖励积分，积分出现小数时向上取整；\n" +
                    "7)\t如遇比赛中断等异常情况，未结算的竞猜均作退回处理；\n" +
                    "8)\t聊天室投票竞猜为聊天室附带娱乐游戏，平台禁止用户参与赌博等违法行为，如有违反平台规则情况（包括但不限于机器作弊等），情况严重平台将会做封号等处罚。\n"
        } else {
            "1)\t每个竞猜问题不可多选，只能选择一项内容进行竞猜，可以参与多个竞猜问题；\n" +
                    "2)\t足球竞猜结果均为90分钟内赛果，不包含补时、加时赛、点球，篮球包含加时；\n" +
                    "3)\t竞猜成功后不可取消；\n" +
                    "4)\t竞猜结果更新后系统即时进行结算 ；\n" +
                    "5)\t竞猜获得的积分奖励可用于平台其他消耗，例如：兑换或发送聊天室礼物、兑换平台虚拟产品使用等；\n" +
                    "6)\t竞猜结果会在聊天室关闭之前即时公开显示，猜对用户根据赔率获得对应奖励积分，积分出现小数时向上取整；\n" +
                    "7)\t如遇比赛中断等异常情况，未结算的竞猜均作退回处理；\n" +
                    "8)\t聊天室投票竞猜为聊天室附带娱乐游戏，平台禁止用户参与赌博等违法行为，如有违反平台规则情况（包括但不限于机器作弊等），情况严重平台将会做封号等处罚。\n"
        }
    }

    private fun bindContent() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.content.text = agreementText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Outside taps are ignored, so the close button wired in bindContent is the way to dismiss
        // the dialog by touch.
        setCanceledOnTouchOutside(false)
        bindContent()
    }
}
