/*
 * Shows one wish-reply card: the avatar, a VIP crown picked by level, the name, the formatted
 * time, the title, and the reply text with an inline icon in front. The "more" indicator appears
 * when baseIdCount is above 1, or when the title or reply measures longer than 3 or 2 lines. That
 * indicator also gates the card click, which opens the topic's page in a native activity using the
 * topic id. Click listeners are set once in init and read currentTopic, which bindData updates. A
 * help link opens a popup built from a fixed layout.
 */
package com.netease.lottery.expert.ExpInfoProfile.viewholder

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemWishReplyVhBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.QuestionAnsweringTopicVo
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.dp
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import ui.span.CenterImageSpan

class WishReplyVH(private val mFragment: BaseFragment, view: View) :
    BaseViewHolder<BaseListModel>(view) {

    companion object {
        /**
         * Indexed by level: levels 0 to 4 pick an icon, and any other level, negative or 5 and
         * above, gets null from getOrNull, which hides the crown.
         */
        val vipIcons = intArrayOf(
            R.drawable.ic_vip_type_0,
            R.drawable.ic_vip_type_1,
            R.drawable.ic_vip_type_2,
            R.drawable.ic_vip_type_3,
            R.drawable.ic_vip_type_4
        )

        fun create(parent: ViewGroup, mFragment: BaseFragment): WishReplyVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_wish_reply_vh, parent, false)
            return WishReplyVH(mFragment, view)
        }
    }

    /**
     * The click handler reads this when the click happens, so it always acts on the topic bound
     * last; before the first bind it is null and a click does nothing.
     */
    private var currentTopic: QuestionAnsweringTopicVo? = null

    private fun onTopicClick(view: View) {
        // A hidden indicator means the content fits and there is nothing more to open, so the card
        // click only works while the indicator shows.
        if (binding.vMore.visibility == View.GONE) {
            return
        }
        currentTopic?.let { topic ->
            ExpertEventReporter.openWishReply(topic.topicId)
            // For example, topicId 42 gives hostUrl followed by
            // "html/questionAnswer.html#/choiceness/42".
            OpenNativeActivityUtil.openNativeActivity(
                mFragment.activity,
                103,
                AppConfig.hostUrl + "html/questionAnswer.html#/choiceness/" + topic.topicId,
            )
        }
    }

    private fun onHelpClick(view: View) {
        ExpertEventReporter.clickHowToGetWishCard()
        // A new popup is built and shown on every click of the help link.
        QuickPopupBuilder.with(context)
            .contentView(R.layout.layout_how_to_get_wish_reply)
            .config(QuickPopupConfig().withClick(R.id.vClose, null, true))
            .show()
    }

    /**
     * Although lazy, the binding is created straight away by the init block below.
     */
    val binding: ItemWishReplyVhBinding by lazy {
        ItemWishReplyVhBinding.bind(itemView)
    }

    init {
        // Listeners are attached once per holder rather than on each bind; rebinding only swaps
        // currentTopic.
        binding.vCard.setOnClickListener(::onTopicClick)
        binding.vHowToGet.setOnClickListener(::onHelpClick)
    }

    // Number of lines the text takes at screen width minus the horizontal padding
    @RequiresApi(Build.VERSION_CODES.M)
    private fun countLines(content: CharSequence?, textView: TextView): Int {
        // A null text counts as 0 lines, so it can never make the indicator appear.
        if (content == null) return 0
        // On a 1080 px screen at density 3, 44.dp is 132 px, so the text is wrapped at 948 px.
        val layout = StaticLayout.Builder.obtain(
            content,
            0,
            content.length,
            textView.paint,
            DeviceUtil.getScreenWidth(textView.context) - 44.dp
        )
            .build()
        return layout.lineCount
    }

    private fun bindTopic(model: QuestionAnsweringTopicVo) {
        GlideUtil.loadImageWithPlaceholder(
            context,
            model.avatar,
            binding.vAvatar,
            R.mipmap.default_avatar_150
        )
        // A null level gives null; level 2 gives ic_vip_type_2.
        val crownRes = model.level?.let { vipIcons.getOrNull(it) }
        if (crownRes != null) {
            binding.vUserVipCardDesc.setImageResource(crownRes)
        }
        // Visibility is set on every bind, so a recycled card never keeps the previous crown,
        // while the image is only replaced when there is one.
        binding.vUserVipCardDesc.isVisible = crownRes != null
        binding.vName.text = model.nickName
        // A null createTime is passed as 0L rather than being skipped.
        binding.vTime.text = DateFormatUtil.format(model.createTime ?: 0L, "yyyy-MM-dd  HH:mm")
        binding.vTitle.text = model.title
        val content = SpannableStringBuilder().apply {
            // The span covers only the first of the two spaces; the second stays as a gap between
            // the icon and the reply.
            append(SpannableStringBuilder("  ").apply {
                setSpan(CenterImageSpan(context, R.mipmap.icon_reply, false), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            // A null reply leaves only the icon and the gap.
            append(model.replyContent ?: "")
        }
        binding.vContent.text = content
        // "More" shows when there are several topics or the text is cut off
        binding.vMore.isVisible = if ((model.baseIdCount ?: 0) > 1) {
            true
        } else {
            countLines(model.title, binding.vTitle) > 3 || countLines(content, binding.vContent) > 2
        }
    }

    /**
     * Models that are not topics are ignored, and currentTopic keeps its previous value.
     */
    override fun bindData(m: BaseListModel?) {
        val vo = (m as? QuestionAnsweringTopicVo) ?: return
        currentTopic = vo
        bindTopic(vo)
    }
}
