/*
 * Renders one gift cell in a gift page and keeps it in step with the selection held by the owning
 * GiftPageVH. A tap passes this cell's gift to the page holder, which then owns the selected gift.
 * bindData fills the cell's price, stock and payment-type views, then clears any earlier
 * highlight. It replays the selection animation only when this gift equals the page's
 * selectedGift. Holders are recycled, so the reset has to come before the selection check.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ChatGiftListItemBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.GiftModel
import com.netease.lottery.util.CommonUtils
import com.netease.lottery.util.ImageLoader
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

//礼物项ViewHolder
class GiftVH(itemView: View, private val giftPageVH: GiftPageVH) : BaseViewHolder<BaseListModel>(itemView) {
    companion object Factory {
        /**
         * The item is inflated with attachToRoot false so that the RecyclerView attaches it
         * itself.
         */
        fun create(giftPageVH: GiftPageVH, parent: ViewGroup): GiftVH {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.chat_gift_list_item, parent, false)
            return GiftVH(itemView, giftPageVH)
        }
    }

    /**
     * The init block reads this lazy binding, so it is bound as soon as the holder is constructed.
     */
    val binding: ChatGiftListItemBinding by lazy { ChatGiftListItemBinding.bind(itemView) }

    private val giftMask: GiftMask = giftPageVH.giftMask

    //动画Set
    private var animatorSet: AnimatorSet? = null

    //礼物Model
    private var giftModel: GiftModel? = null

    init {
        binding.root.apply {
            setOnClickListener {
                onItemClick(it)
            }
        }
    }

    private fun onItemClick(view: View) {
        // A tap on the gift that is already selected does nothing. This includes the case where
        // both values are null because no GiftModel has been bound yet.
        if (giftPageVH.selectedGift == giftModel) {
            //重复点击
            return
        }

        //更新选中项
        giftPageVH.bindGift(giftModel)
    }

    /**
     * 选中动画效果
     */
    private fun playCheckedAnimation() {
        // All eight animators run together for 500 ms. The image goes 1.0 → 1.2 → 1.1, so it stays
        // slightly enlarged. The name, sold-out text and background go 0.9 → 1.1 → 1.0 and return
        // to normal size.
        animatorSet = AnimatorSet()
        animatorSet!!.playTogether(
            ObjectAnimator.ofFloat(binding.image, "scaleX", 1.0f, 1.2f, 1.1f),
            ObjectAnimator.ofFloat(binding.image, "scaleY", 1.0f, 1.2f, 1.1f),
            ObjectAnimator.ofFloat(binding.nameText, "scaleX", 0.9f, 1.1f, 1.0f),
            ObjectAnimator.ofFloat(binding.nameText, "scaleY", 0.9f, 1.1f, 1.0f),
            ObjectAnimator.ofFloat(binding.soldOutText, "scaleX", 0.9f, 1.1f, 1.0f),
            ObjectAnimator.ofFloat(binding.soldOutText, "scaleY", 0.9f, 1.1f, 1.0f),
            ObjectAnimator.ofFloat(binding.background, "scaleX", 0.9f, 1.1f, 1.0f),
            ObjectAnimator.ofFloat(binding.background, "scaleY", 0.9f, 1.1f, 1.0f)
        )
        animatorSet!!.duration = 500
        animatorSet!!.start()
    }

    @SuppressLint("SetTextI18n")
    private fun bindGift(giftModel: GiftModel) {
        ImageLoader.loadImage(
            context,
            giftModel.imgUrl,
            binding.image,
            R.mipmap.chat_gift_place
        )
        binding.nameText.text = giftModel.name
        // A null point price is shown as "0".
        binding.pointText.text = (giftModel.point ?: 0L).toString()
        // Each payment flag counts as enabled only when it is exactly true, so a null flag hides
        // its price.
        binding.pointText.visibility = if (giftModel.canPointPay == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.redCurrencyText.text = CommonUtils.formatFloat(giftModel.redCurrency ?: 0f)
        binding.redCurrencyText.visibility = if (giftModel.canRedCurrencyPay == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The combined icon appears only when both point and red-currency payment are allowed.
        binding.bothIcon.visibility =
            if (giftModel.canRedCurrencyPay == true && giftModel.canPointPay == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A null stock counts as 0. For example, num 0 shows the sold-out label and hides the
        // count, while num 3 hides the label and shows "x3".
        binding.soldOutText.visibility = if ((giftModel.num ?: 0) == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.numText.visibility = if ((giftModel.num ?: 0) != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.numText.text = "x${giftModel.num ?: 0}"
    }

    override fun bindData(model: BaseListModel) {
        // A model that is not a GiftModel hides the whole cell.
        if (model !is GiftModel) {
            itemView.visibility = View.GONE
            return
        }
        this.giftModel = model
        bindGift(model)
        // end() moves the old animators to their final values. This leaves the texts and
        // background at 1.0 but the image at 1.1, which is why the image scale is reset by hand
        // below.
        animatorSet?.end()
        animatorSet = null
        binding.background.background = null
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
        // Only the gift equal to the page's selectedGift gets the animation and the checked
        // background.
        if (giftPageVH.selectedGift == giftModel) {
            //选中
            playCheckedAnimation()
            binding.background.setBackgroundResource(R.drawable.chat_gift_checked_bg)
        }
    }
}
