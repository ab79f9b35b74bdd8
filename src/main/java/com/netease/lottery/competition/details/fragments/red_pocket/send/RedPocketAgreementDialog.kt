package com.netease.lottery.competition.details.fragments.red_pocket.send

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.DialogRedPocketSendAgreementBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class RedPocketAgreementDialog(mActivity: Activity) :
    Dialog(mActivity, R.style.NormalDialog) {

    /**
     * Inflated on first access with the dialog's own inflater, which happens when onCreate calls
     * setContentView, so the same binding instance is shared by every later read.
     */
    private val bindingLazy =
        lazy {
            DialogRedPocketSendAgreementBinding.inflate(
                layoutInflater
            )
        }

    private val binding
        get() = bindingLazy.value

    /**
     * These fields must equal substrings of fullAgreementText character for character, because
     * setAgreementText finds each one by indexOf and styles only its first occurrence.
     */
    private val serviceTermsTitle = "《星途竞猜服务条款》"
    private val userAgreementTitle = "《星途竞猜用户购买协议》"
    private val usageSectionText = "一、使用说明"
    private val serviceHotline = "【010-55501234】"
    private val legalSectionTitle = "二、法律条款"
    private val userConductText = "1、用户不应以任何作弊的或其他不正当的行为（包括但不限于恶意刷等任何的技术或人工手段）使用豆包功能，不应利用系统漏洞来获得不正当的非法利益。本平台不承认上述不正当行为和利益的效力；如经发现，本平台将有权取消其因使用豆包功能而获得的全部奖励（包括但不限于取消其因使用豆包功能而获得的红豆，以下同）。若因此造成损失，本平台不会做出任何补偿或赔偿。"
    private val bettingBanText = "8、任何人不应利用本次活动进行博彩类行为，如经发现，本平台将有权取消其因使用豆包功能而获得的全部奖励；如已构成犯罪，本平台有权移交司法机关处理，因此给本平台造成损失的，应承担赔偿责任。"

    /**
     * Built by plain concatenation, with a single newline before each heading or question and a
     * blank line between items.
     */
    private val fullAgreementText =
        "一、使用说明" +
                "\n1、什么是豆包？" +
                "\n豆包由红豆组合而成。用户可自主选择豆包中红豆的数量，每个豆包的红豆数量最高不超过500个。同时，用户可自行设置可被抢豆包的数量，每个豆包的可被抢豆包数量最高不超过99个。" +
                "\n\n2、如何发豆包、抢豆包？" +
                "\n用户可在赛事聊天室中，发送豆包。豆包发出后，赛事聊天室的所有用户均可以参与抢豆包，赛事聊天室用户抢到的红豆数量为发出的豆包总额中随机分配的部分红豆数量。" +
                "\n\n3、豆包如果未被领取完，红豆如何退回？" +
                "\n未被领取完的豆包，在相应赛事结束，赛事聊天室被关闭后将未领取的红豆自动退回至用户的账户中。" +
                "\n\n4、 如何查询豆包相关记录？" +
                "\n用户可点击【豆包】-【看看手气】页面，查看豆包领取详情；用户还可以点击发豆包页面的【豆包记录】，查看豆包发送记录、领取红豆记录；用户还可以通过查看账户【交易记录】查看豆包发送记录、领取红豆记录、红豆退回记录。" +
                "\n\n5、抢到的红豆可如何使用：" +
                "\n用户抢到红豆后，该等红豆即存入用户的红豆账户中。请用户注意，红豆不可进行任何退还逆向兑换（即“红豆”兑换为人民币或其他货币），亦不能在不同的用户帐号之间转移。用户仅能将该等红豆用于星途竞猜购买专家方案、发豆包之用途。" +
                "\n\n6、星途竞猜禁止一切通过作弊等手段发豆包、抢豆包的行为。当星途竞猜发现用户有作弊等非正常形式发豆包、抢豆包时，会采取以下措施：包括但不限于限制登录、封禁账号、收回红豆，并保留追究法律责任的权利。" +
                "\n\n7、如用户在发豆包、抢豆包时遇到疑问，可联系星途竞猜客服【010-55501234】。" +
                "\n\n二、法律条款" +
                "\n“星途竞猜豆包”（以下称“豆包功能”）为星途竞猜（以下称“本平台”）的平台功能。用户在参与之前，应请认真阅读并充分理解星途竞猜豆包使用说明及法律条款（以下简称“豆包使用说明”）。如用户使用豆包功能，则应视为用户已完整阅读、充分理解并同意豆包使用说明及相关条款。如用户对豆包使用说明及相关条款的任何部分存有异议，或者无法准确理解，请停止使用豆包功能。" +
                "\n\n豆包使用说明及相关条款由本平台设定，本平台亦可根据本平台的实际情况，自主地对豆包使用说明及相关条款进行变动或调整，并公布于豆包功能的相应页面。豆包使用说明更新后，将于公布之时起生效，如用户不同意接受该等更新，应请停止使用豆包功能。" +
                "\n\n本平台发布及不定时更新的平台规范（包括但不限于《星途竞猜服务条款》、《星途竞猜用户购买协议》，以下称“平台规范”）同样适用于豆包功能。豆包使用说明应作为对平台规范的特别约定，构成平台规范的组成部分：如豆包使用说明及相关条款中的任何内容与平台规范冲突或不一致，以豆包使用说明及相关条款为准；豆包使用说明及相关条款中未涉及的部分，应依照平台规范。" +
                "\n\n1、用户不应以任何作弊的或其他不正当的行为（包括但不限于恶意刷等任何的技术或人工手段）使用豆包功能，不应利用系统漏洞来获得不正当的非法利益。本平台不承认上述不正当行为和利益的效力；如经发现，本平台将有权取消其因使用豆包功能而获得的全部奖励（包括但不限于取消其因使用豆包功能而获得的红豆，以下同）。若因此造成损失，本平台不会做出任何补偿或赔偿。" +
                "\n\n2、用户使用豆包功能的所有行为，应符合法律法规、相关政策及相关平台规范，无任何不良、非法或侵权内容，无任何广告或推广信息（本平台及其关联公司的产品或服务除外）。否则，如经发现，本平台将有权取消其因使用豆包功能而获得的全部奖励，同时依照相关平台规则进行处罚。若因此造成损失，本平台不会做出任何补偿或赔偿。" +
                "\n\n3、请用户了解，本平台并不保证豆包功能不会出现中断，若因此造成损失，本平台不承担责任。同时，为本平台的运营需要，本平台有权依照自主决定随时修改、暂停或终止豆包功能，而无需为此做出任何补偿、赔偿或承担任何责任。" +
                "\n\n4、如用户在使用豆包功能期间，因个人操作不当，或者电信运营商故障、计算机病毒或黑客攻击、技术问题、网络或电脑故障、系统不稳定性、政府管制、法律或政策变动以及其他各种第三方或不可抗力原因，无法使用豆包功能或遭受任何损失，本平台不承担责任。" +
                "\n\n5、如用户因使用豆包功能，依照相关规则获得红豆的具体数量、豆包发送记录、领取红豆记录、红豆退回记录将以本平台统计的为准。" +
                "\n\n6、请用户了解，本平台并不保证在本次活动中提供的任何信息或内容（包括但不限于玩法倍数等本次活动相关数据，以及比赛相关数据等）的真实性与准确性，如用户需利用在本次活动中获知的信息或内容进行任何其他行为，应请自行对相关信息或内容进行核实后使用，并对使用后果自行负责。" +
                "\n\n7、请用户了解，豆包功能的相关信息仅于豆包功能页面发布，本平台并未委托任何第三方机构或个人通知用户获得红豆或进行其他相关行为，如有任何人冒用本平台名义进行上述行为，请用户予以警惕、切勿轻信，否则因此造成损失的，本平台不承担责任。" +
                "\n\n8、任何人不应利用本次活动进行博彩类行为，如经发现，本平台将有权取消其因使用豆包功能而获得的全部奖励；如已构成犯罪，本平台有权移交司法机关处理，因此给本平台造成损失的，应承担赔偿责任。" +
                "\n"

    /**
     * The returned span records which agreement was tapped and then opens it in a web page titled
     * with the bracket-free title passed in.
     */
    private fun createLinkSpan(
        context: Context,
        color: Int,
        isLine: Boolean,
        title: String,
        url: String
    ): ColoredClickableSpan {
        return object : ColoredClickableSpan(context, color, isLine) {
            override fun onClick(v: View) {
                // The flag is true only for the purchase agreement link and false for the service
                // terms link, since the title is compared against the exact string given in
                // setAgreementText.
                RedPocketSendTracker.trackAgreementClick(title == "星途竞猜用户购买协议")
                DefaultWebFragment.start(context, title, url)
            }
        }
    }

    private fun initView() {
        // Exposure is recorded each time initView runs, which is once per onCreate of this dialog.
        RedPocketSendTracker.trackAgreementExposure()
        // The close view is the dismiss path set up here, because onCreate turns off dismissal by
        // touching outside.
        binding.vClose.setOnClickListener {
            RedPocketSendTracker.trackClosePopup()
            dismiss()
        }

        setAgreementText(fullAgreementText)
    }

    /**
     * sumText must be the text the SpannableString wraps and must contain text. For example,
     * usageSectionText starts the agreement, so it gives start 0 and end 6, bolding the first six
     * characters.
     */
    private fun applyBoldSpan(
        buildSir: SpannableString,
        sumText: String,
        text: String
    ) {
        val start = sumText.indexOf(text)
        // The end is exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text
        // is inserted at either edge.
        val end = start + text.length
        buildSir.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun applyLinkSpan(
        buildSir: SpannableString,
        sumText: String,
        text: String,
        clickSpanTitle: String,
        clickSpanUrl: String
    ) {
        val start = sumText.indexOf(text)
        val end = start + text.length
        // The colour argument is a resource id rather than a resolved colour value, handed to
        // ColoredClickableSpan as is; false is passed for its isLine flag.
        buildSir.setSpan(
            createLinkSpan(context, R.color.text_blue, false, clickSpanTitle, clickSpanUrl),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A NORMAL style span is laid over the same range as the link.
        buildSir.setSpan(
            StyleSpan(Typeface.NORMAL),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * All offsets are computed on newText, so it must be the exact string wrapped by the
     * spannable. The link spans are applied first and the bold spans after them.
     */
    private fun setAgreementText(newText: String) {
        val spannable = SpannableString(newText)
        val termsTitle = serviceTermsTitle
        // The relative page paths are appended directly to hostUrl with no separator added.
        val baseUrl = AppConfig.hostUrl
        applyLinkSpan(
            spannable,
            newText,
            termsTitle,
            "星途竞猜服务条款",
            baseUrl + "html/loginagreement-android.html"
        )
        applyLinkSpan(
            spannable,
            newText,
            userAgreementTitle,
            "星途竞猜用户购买协议",
            baseUrl + "html/rechargeagreement-android.html"
        )
        // Each bold target occurs once in the full text, so indexOf lands on the intended section
        // heading, hotline or clause.
        applyBoldSpan(spannable, newText, usageSectionText)
        applyBoldSpan(spannable, newText, serviceHotline)
        applyBoldSpan(spannable, newText, legalSectionTitle)
        applyBoldSpan(spannable, newText, userConductText)
        applyBoldSpan(spannable, newText, bettingBanText)
        binding.vContent.text = spannable
        // LinkMovementMethod is required for taps on the clickable spans to reach their onClick.
        // Without it the links would only be coloured text.
        binding.vContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, because initView reads views from the
        // binding.
        setContentView(binding.root)
        // Touches outside the dialog do not dismiss it, so the close view is the way the code
        // provides to leave.
        setCanceledOnTouchOutside(false)
        initView()
    }

}
