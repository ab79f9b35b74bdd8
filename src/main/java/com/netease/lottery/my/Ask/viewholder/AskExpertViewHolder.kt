/*
 * Binds one expert row in the ask-expert list and handles taps on it. bindData shows one of two
 * states: the service-pack button with its expiry date, or the ask button. It also fills in the
 * avatar, name and slogan. bindData stores the model in askModel, and onClick reads it later. Taps
 * on the avatar or name open the expert profile. Both buttons open the question web page through
 * openEditAsk.
 */
package com.netease.lottery.my.Ask.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.databinding.ItemAskExpertBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.model.AskExpModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.my.Ask.AskExpertListFragment
import com.netease.lottery.my.Ask.EditAsk.EditAskFragment
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import askexpert.EventTracker

@StabilityInferred(parameters = 0)
class AskExpertViewHolder(
    private val fragment: AskExpertListFragment?, view: View?
) : BaseViewHolder<BaseListModel>(view), View.OnClickListener {
    /**
     * Bound lazily to itemView; the first access happens in init when the click listeners are
     * registered.
     */
    private val binding by lazy {
        ItemAskExpertBinding.bind(itemView)
    }
    /**
     * Null until bindData receives an AskExpModel; until then, clicks find no user id and open
     * nothing.
     */
    private var askModel: AskExpModel? = null
    init {
        binding.expertAvatar.setOnClickListener(this)
        binding.expertName.setOnClickListener(this)
        binding.askButton.setOnClickListener(this)
        binding.packServiceButton.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel) {
        // Other item types are ignored, so the previously bound askModel and views stay as they
        // were.
        if (model !is AskExpModel) {
            return
        }
        askModel = model

        // 开通了服务包 && 服务包在有效期内
        if (model.packServiceStatus == true && model.status == 0) {
            binding.packServiceButton.visibility = View.VISIBLE
            binding.expirationDate.visibility = View.VISIBLE
            // Cleared first so a recycled row does not keep the previous item's date when this
            // model has none.
            binding.expirationDate.text = ""
            model.expirationDate?.toLong()?.let {
                binding.expirationDate.text ="有效期至${DateFormatUtil.format(it)}"
            }
            binding.askButton.visibility = View.GONE
        } else {
            binding.packServiceButton.visibility = View.GONE
            binding.expirationDate.visibility = View.GONE
            binding.askButton.visibility = View.VISIBLE
        }

        GlideUtil.loadImageWithPlaceholder(
            context, askModel?.avatar, binding.expertAvatar, R.mipmap.default_avatar_150
        )
        binding.expertName.text = askModel?.nickname
        binding.expertSlogen.text = askModel?.slogan
        // A null cardNum counts as zero, so the button is enabled only for one or more cards.
        binding.askButton.isEnabled = (askModel?.cardNum ?: 0) > 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vExpertName, R.id.vExpertAvatar -> {
                EventTracker.trackUser(askModel?.userId)
                // The profile screen takes the user id as a Long.
                askModel?.userId?.toLong()?.let {
                    ExpInfoProfileFragment.start(
                        context, fragment?.pageInfo?.createLinkInfo("向专家提问列表", ""), it, accountType = askModel?.accountType
                    )
                }
            }
            R.id.vAskBtn ->{
                EventTracker.track("submit_wish", askModel?.userId)
                askModel?.userId?.let {
                    EditAskFragment.openEditAsk(context, fragment?.pageInfo?.createLinkInfo(), it)
                }
            }
            // Opens the same page as the ask button; only the tracked event name differs.
            R.id.vPackServiceBtn ->{
                EventTracker.track("private_ask", askModel?.userId)
                askModel?.userId?.let {
                    EditAskFragment.openEditAsk(context, fragment?.pageInfo?.createLinkInfo(), it)
                }
            }
        }
    }
}
