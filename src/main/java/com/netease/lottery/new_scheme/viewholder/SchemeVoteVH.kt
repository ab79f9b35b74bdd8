/*
 * Renders a row of vote buttons for a thread's vote info. bindData clears the row, builds one
 * button per vote item through createItemView, and puts a 15dp spacer between neighbours. Item id
 * 1 gets the substantial look and the vote click path; every other item gets the tip look with a
 * fixed label and the gift click path. voteInfo holds the bound model, and its voted and buyGift
 * flags pick number colours and click branches; markVoted and markGiftBought flip those flags
 * without rebinding. Clicks reach the fragment only when it is a NewSchemeDetailFragment.
 */
package com.netease.lottery.new_scheme.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemSchemeVoteVhBinding
import com.netease.lottery.databinding.LayoutSchemeVoteItemBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ThreadVoteInfoVo
import com.netease.lottery.model.VoteItem
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import org.libpag.PAGFile

class SchemeVoteVH(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {

    companion object Factory {
        /**
         * Inflates without attaching to the parent; the holder keeps the fragment so click
         * handlers can call back into it.
         */
        fun create(parent: ViewGroup, mFragment: BaseFragment): SchemeVoteVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scheme_vote_vh, parent, false)
            return SchemeVoteVH(view, mFragment)
        }

    }

    /**
     * Bound on first access, which in practice is the first bindData call.
     */
    private val binding: ItemSchemeVoteVhBinding by lazy { ItemSchemeVoteVhBinding.bind(this.itemView) }


    //投票信息
    private var voteInfo: ThreadVoteInfoVo? = null

    @SuppressLint("SetTextI18n")
    private fun createItemView(item: VoteItem): View {
        // The row is passed only to resolve layout params; bindData adds the returned root itself.
        val voteBinding = LayoutSchemeVoteItemBinding.inflate(
            LayoutInflater.from(context),
            binding.vLinearLayout,
            false
        )
        // The tip icon is 28dp square, converted to pixels by density; at density 3 this gives
        // 84px, with margins of 6, 6, 10 and 3dp.
        var layoutParamsTip = RelativeLayout.LayoutParams(
            (28 * context.resources.displayMetrics.density).toInt(),
            (28 * context.resources.displayMetrics.density).toInt()
        )
        layoutParamsTip.topMargin = (6 * context.resources.displayMetrics.density).toInt()
        layoutParamsTip.bottomMargin = (6 * context.resources.displayMetrics.density).toInt()
        layoutParamsTip.leftMargin = (10 * context.resources.displayMetrics.density).toInt()
        layoutParamsTip.rightMargin = (3 * context.resources.displayMetrics.density).toInt()

        // The substantial icon is 40dp square with a 5dp left margin, so 120px and 15px at density
        // 3.
        var layoutParamsSubstantial = RelativeLayout.LayoutParams(
            (40 * context.resources.displayMetrics.density).toInt(),
            (40 * context.resources.displayMetrics.density).toInt()
        )
        layoutParamsSubstantial.leftMargin = (5 * context.resources.displayMetrics.density).toInt()


        val itemId = item.itemId
        // Only the id-1 number colour depends on voted: grey text4 before voting and orange after.
        // A null voted counts as voted. For other items the colour depends only on buyGift: text4
        // when false, orange otherwise.
        if (voteInfo?.voted == false) {
            if (itemId != null && itemId == 1) {
                voteBinding.vVoteName.text = item.itemName.toString()
                showSubstantialVote(voteBinding, layoutParamsSubstantial)
                voteBinding.vVoteNumber.setTextColor(context.getColor(R.color.text4))
                // A null person count shows as 0, followed by the "人" suffix.
                voteBinding.vVoteNumber.text = (item.person ?: 0).toString() + "人"
            } else if (voteInfo?.buyGift == false) {
                voteBinding.vVoteName.text = "打赏"
                showTipVote(voteBinding, layoutParamsTip)
                voteBinding.vVoteNumber.setTextColor(context.getColor(R.color.text4))
                // giftCount is truncated to Int; a null value shows as 0.
                voteBinding.vVoteNumber.text = (item.giftCount?.toInt() ?: 0).toString() + "人"
            } else {
                voteBinding.vVoteName.text = "打赏"
                showTipVote(voteBinding, layoutParamsTip)
                voteBinding.vVoteNumber.setTextColor(context.getColor(R.color.orange))
                voteBinding.vVoteNumber.text = (item.giftCount?.toInt() ?: 0).toString() + "人"
            }
        } else {
            if (itemId != null && itemId == 1) {
                voteBinding.vVoteName.text = item.itemName.toString()
                showSubstantialVote(voteBinding, layoutParamsSubstantial)
                voteBinding.vVoteNumber.setTextColor(context.getColor(R.color.orange))
                voteBinding.vVoteNumber.text = (item.person ?: 0).toString() + "人"
            } else if (voteInfo?.buyGift == false) {
                voteBinding.vVoteName.text = "打赏"
                showTipVote(voteBinding, layoutParamsTip)
                voteBinding.vVoteNumber.setTextColor(context.getColor(R.color.text4))
                voteBinding.vVoteNumber.text = (item.giftCount?.toInt() ?: 0).toString() + "人"
            } else {
                voteBinding.vVoteName.text = "打赏"
                showTipVote(voteBinding, layoutParamsTip)
                voteBinding.vVoteNumber.setTextColor(context.getColor(R.color.orange))
                voteBinding.vVoteNumber.text = (item.giftCount?.toInt() ?: 0).toString() + "人"
            }
        }

        // 点击事件
        if (itemId != null && itemId == 1) {
            voteBinding.root.setOnClickListener {
                onVoteClick(item, voteBinding, it)
            }
        } else {
            voteBinding.root.setOnClickListener {
                onGiftClick(item, voteBinding, it)
            }
        }
        return voteBinding.root
    }

    private fun onVoteClick(
        item: VoteItem,
        voteBinding: LayoutSchemeVoteItemBinding,
        it: View,
    ) {
        // Once the fragment reports the thread as paid, the click does nothing.
        if ((mFragment as? NewSchemeDetailFragment)?.isPaid() == true) return
        // Only the vote path requires login; a logged-out user is tracked and sent to login, and
        // no vote is cast.
        if (!UserUtil.isLogin()) {
            //统计
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.LAUNCHER.launch(context)
            return
        }

        // A not-yet-voted user has the fragment cast the vote with this item's image, plus-one and
        // number views. Otherwise the number is turned orange and the fragment shows its
        // already-joined notice. A null itemId skips both fragment calls.
        if (voteInfo?.voted == false) {
            item.itemId?.toInt()?.let { itemId ->
                (mFragment as? NewSchemeDetailFragment)?.vote(
                    itemId.toString(),
                    voteBinding.vVoteImage,
                    voteBinding.vVotePlusOne,
                    voteBinding.vVoteNumber
                )
            }
        } else {
            voteBinding.vVoteNumber.setTextColor(context.getColor(R.color.orange));
            item.itemId?.let {
                (mFragment as? NewSchemeDetailFragment)?.showAlreadyJoined()
            }
        }
    }

    private fun onGiftClick(
        item: VoteItem,
        voteBinding: LayoutSchemeVoteItemBinding,
        it: View,
    ) {
        if ((mFragment as? NewSchemeDetailFragment)?.isPaid() == true) return
        // Both branches play the same animation on this item's views. The final flag is true only
        // when buyGift is exactly false, and false when it is true, null, or voteInfo is null.
        if (voteInfo?.buyGift == false) {
            item.itemId?.toInt()?.let { itemId ->
                (mFragment as? NewSchemeDetailFragment)?.playVoteAnimation(
                    itemId.toString(),
                    voteBinding.vVoteImage,
                    voteBinding.vVotePlusOne,
                    voteBinding.vVoteNumber, true
                )
            }
        } else {
            item.itemId?.toInt()?.let { itemId ->
                (mFragment as? NewSchemeDetailFragment)?.playVoteAnimation(
                    itemId.toString(),
                    voteBinding.vVoteImage,
                    voteBinding.vVotePlusOne,
                    voteBinding.vVoteNumber,
                    false
                )
            }
        }
    }

    /**
     * Shrinks the bar to its current height minus 2dp and fixes that as an explicit height; for
     * example, 120px at density 3 becomes 114px. It must run after layout, otherwise the height
     * reads 0 and the result goes negative.
     */
    private fun adjustVoteBarHeight(
        voteBinding: LayoutSchemeVoteItemBinding,
        vh: SchemeVoteVH,
    ) {
        val height = voteBinding.vVoteLayout.height
        val newHeight =
            (height - 2 * vh.context.resources.displayMetrics.density).toInt()
        val layoutParams = voteBinding.vVoteLayout.layoutParams
        layoutParams.height = newHeight
        voteBinding.vVoteLayout.layoutParams = layoutParams
    }

    /**
     * Same 2dp reduction as the vote bar, applied to the same vVoteLayout for tip items.
     */
    private fun adjustTipBarHeight(
        voteBinding: LayoutSchemeVoteItemBinding,
        vh: SchemeVoteVH,
    ) {
        val height = voteBinding.vVoteLayout.height
        val newHeight =
            (height - 2 * vh.context.resources.displayMetrics.density).toInt()
        val layoutParams = voteBinding.vVoteLayout.layoutParams
        layoutParams.height = newHeight
        voteBinding.vVoteLayout.layoutParams = layoutParams
    }

    /**
     * Changes only the flag on the bound model, so later clicks take the already-joined branch;
     * existing colours stay until the next bind. This does nothing if nothing is bound yet.
     */
    fun markVoted() {
        voteInfo?.voted = true
    }

    fun markGiftBought() {
        voteInfo?.buyGift = true
    }

    //更改内容适配实质性
    fun showSubstantialVote(
        voteBinding: LayoutSchemeVoteItemBinding,
        layoutParamsSubstantial: RelativeLayout.LayoutParams,
    ) {
        // Swaps the bar background before posting the height adjustment, so the adjustment
        // measures the bar with this background.
        voteBinding.vVoteLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.ic_substantial
        )
        // Posted so it runs after the next layout pass, when the bar has a real measured height.
        voteBinding.vVoteLayout.post {
            adjustVoteBarHeight(
                voteBinding, this
            )
        }
        // Loads the animation from the application's assets on each call, once per item built.
        voteBinding.vVoteImage.setComposition(
            PAGFile.Load(
                Lottery.application.assets,
                "pag/substantial.pag"
            )
        )
        voteBinding.vVoteImage.layoutParams = layoutParamsSubstantial
        // vVotePlusOne is nullable in this binding, so its composition is set only when the view
        // exists.
        voteBinding.vVotePlusOne?.setComposition(
            PAGFile.Load(
                Lottery.application.assets,
                "pag/substantial_plusone.pag"
            )
        )
        voteBinding.vVoteName.setTextColor(context.getColor(R.color.text1))
    }

    fun showTipVote(
        voteBinding: LayoutSchemeVoteItemBinding,
        layoutParamsTip: RelativeLayout.LayoutParams,
    ) {
        voteBinding.vVoteLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.ic_tip
        )
        // Posted for the same reason as in showSubstantialVote: the height is only valid after
        // layout.
        voteBinding.vVoteLayout.post { adjustTipBarHeight(voteBinding, this) }
        voteBinding.vVoteImage.setComposition(
            PAGFile.Load(
                Lottery.application.assets,
                "pag/tip.pag"
            )
        )
        voteBinding.vVoteImage.layoutParams = layoutParamsTip
        voteBinding.vVotePlusOne?.setComposition(
            PAGFile.Load(
                Lottery.application.assets,
                "pag/tip_plusone.pag"
            )
        )
        voteBinding.vVoteName.setTextColor(context.getColor(R.color.text1))
    }

    override fun bindData(m: BaseListModel) {
        // Models of any other type are ignored, and the previous buttons stay on screen.
        if (m !is ThreadVoteInfoVo) {
            return
        }
        voteInfo = m

        binding.tips.visibility = View.GONE

        // Clearing first keeps a recycled holder from stacking buttons from earlier binds.
        binding.vLinearLayout.removeAllViews()
        voteInfo?.let { voteInfo ->
            voteInfo.voteItemList?.forEachIndexed { i, item ->
                val view = createItemView(item)
                binding.vLinearLayout.addView(view)
                // Adds spacers only between items; three items give children item, space, item,
                // space, item.
                if (i < (voteInfo.voteItemList?.size ?: 0) - 1) {
                    val spaceView = View(context)
                    val params = ViewGroup.LayoutParams(
                        (15 * spaceView.context.resources.displayMetrics.density).toInt(),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    spaceView.layoutParams = params
                    binding.vLinearLayout.addView(spaceView)
                }
            }
        }
    }

}
