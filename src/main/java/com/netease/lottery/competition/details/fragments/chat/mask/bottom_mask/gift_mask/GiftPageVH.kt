/*
 * Renders one tab of the gift mask: the grid of gifts from a ChatGiftModel, the point and
 * red-currency balances, and the send and recharge buttons. bind stores the model, picks the gift
 * list for the tab, restores the saved selection and scroll position, and passes the chosen gift
 * to bindGift. bindGift sets which buttons show and redraws the grid. Each send button checks the
 * balance first, then opens a GiftSendMask, sends at once, or asks for confirmation. The page
 * index from bindingAdapterPosition selects its saved state in GiftMask and decides whether the
 * tab is the pack.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.databinding.ChatGiftMaskGiftBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ChatGiftModel
import com.netease.lottery.model.GiftModel
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.CommonUtils
import com.netease.lottery.util.ConvertUtils
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import kotlin.math.max

class GiftPageVH(
    itemView: View,
    private val fragment: ChatFragment,
    private val giftMask: GiftMask
) : BaseViewHolder<BaseListModel>(itemView) {

    private val binding: Lazy<ChatGiftMaskGiftBinding> = lazy { ChatGiftMaskGiftBinding.bind(itemView) }

    private val adapter: Lazy<GiftAdapter> = lazy { GiftAdapter(this) }

    /**
     * Assumes the layout gives the list a GridLayoutManager; the cast fails on first use
     * otherwise.
     */
    private val layoutManager: Lazy<GridLayoutManager> =
        lazy { binding.value.recyclerView.layoutManager as GridLayoutManager }

    /**
     * The last model bound; the balance checks and the recharge buttons read from it.
     */
    private var chatGift: ChatGiftModel? = null

    /**
     * Set only by bindGift. It stays null until a bind, so both send buttons do nothing before
     * then.
     */
    private var selectedGift: GiftModel? = null

    init {
        binding.value.recyclerView.adapter = adapter.value

        binding.value.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This is the page's index in the outer pager. It is negative while the holder is
                // unbound, and then nothing is saved.
                val position = bindingAdapterPosition
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0) {
                    val firstVisiblePosition =
                        layoutManager.value.findFirstCompletelyVisibleItemPosition()
                    // Saves the first fully visible row and its top edge per page, and bind
                    // restores them. If no view is found, the offset saved is 0.
                    giftMask.scrollPositions[position] = firstVisiblePosition
                    giftMask.scrollOffsets[position] =
                        layoutManager.value.findViewByPosition(firstVisiblePosition)?.top ?: 0
                }
            }
        })

        binding.value.recharge.setOnClickListener { onRechargeClick(it) }
        binding.value.sendPoint.setOnClickListener { onSendPointClick(it) }
        binding.value.sendRed.setOnClickListener { onSendRedClick(it) }
    }

    private fun onRechargeClick(view: View) {
        // Needs a bound model with a red-currency value and passes that value to the pay screen as
        // a Float.
        val gift = chatGift ?: return
        val redCurrency = gift.redCurrency ?: return
        MyPayActivity.start(
            fragment.activity,
            fragment.pageInfo.createLinkInfo(),
            redCurrency.toFloat()
        )
    }

    private fun onSendPointClick(view: View) {
        val gift = selectedGift ?: return
        val chatPoint = chatGift?.chatPoint ?: 0L
        val point = gift.point ?: 0L
        // Example: a balance of 50 points with a gift price of 100 shows the tips dialog and sends
        // nothing.
        if (chatPoint < point) {
            fragment.activity?.let {
                GiftPointTipsDialog(it).show()
            }
            return
        }
        // Gifts of type 0 open a GiftSendMask instead of the confirmation dialog. They are paid
        // with type 4 on the pack tab and 2 otherwise.
        if (gift.giftType == 0) {
            val popDialog = GiftSendMask.create(
                giftMask.maskManager,
                fragment,
                gift,
                if (isGiftPack()) 4 else 2,
                isGiftPack()
            )
            giftMask.maskManager.showMask(popDialog, false)
            return
        }
        NormalDialog.Builder(view.context)
            .setMessage(
                Html.fromHtml(
                    "确认消耗<font color='#FE4144'>${gift.point ?: 0L}积分</font>发送[${gift.name ?: ""}]吗"
                )
            )
            .setNegativeButton("取消", null)
            .setPositiveButton("确认发送") { confirmSendPoint(it) }
            .create().show()
    }

    private fun confirmSendPoint(view: View) {
        // Reads selectedGift when the dialog is confirmed, not when it was opened.
        giftMask.sendGift(
            selectedGift,
            if (isGiftPack()) 4 else 2,
            3,
            isGiftPack()
        )
    }

    private fun onSendRedClick(view: View) {
        val gift = selectedGift ?: return
        val redCurrency = chatGift?.redCurrency ?: 0F
        val giftRedCurrency = gift.redCurrency ?: 0F
        // The balance check also runs on the pack tab. Example: a balance of 5.0 with a gift price
        // of 10.0 offers the recharge dialog.
        if (redCurrency < giftRedCurrency) {
            NormalDialog.Builder(view.context)
                .setMessage("抱歉红豆余额不足")
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值") { onRechargeDialogClick(it) }
                .create().show()
            return
        }
        // pay type: 4 for pack gifts, otherwise 1 for red currency and 2 for points
        if (gift.giftType == 0) {
            val popDialog = GiftSendMask.create(
                giftMask.maskManager,
                fragment,
                gift,
                if (isGiftPack()) 4 else 1,
                isGiftPack()
            )
            giftMask.maskManager.showMask(popDialog, false)
            return
        }
        // pack gifts are sent without confirmation
        if (isGiftPack()) {
            // Inside this branch isGiftPack() is true, so the pay type is always 4.
            giftMask.sendGift(selectedGift, if (isGiftPack()) 4 else 1, 3, isGiftPack())
            return
        }
        NormalDialog.Builder(view.context)
            .setMessage(
                Html.fromHtml(
                    "确认消耗<font color='#FE4144'>${CommonUtils.formatNumber(gift.redCurrency ?: 0F)}红豆</font>发送[${gift.name ?: ""}]吗"
                )
            )
            .setNegativeButton("取消", null)
            .setPositiveButton("确认发送") { confirmSendRed(it) }
            .create().show()
    }

    private fun onRechargeDialogClick(view: View) {
        val gift = chatGift ?: return
        val redCurrency = gift.redCurrency ?: return
        MyPayActivity.start(
            fragment.activity,
            fragment.pageInfo.createLinkInfo(),
            redCurrency.toFloat()
        )
    }

    private fun confirmSendRed(view: View) {
        giftMask.sendGift(
            selectedGift,
            if (isGiftPack()) 4 else 1,
            3,
            isGiftPack()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bind(model: BaseListModel?) {
        // The adapter passes null for missing entries, which hides the page here.
        if (model !is ChatGiftModel) {
            itemView.visibility = View.GONE
            return
        }
        chatGift = model
        // The pack tab lists packGifts, and the other tab lists gifts.
        val gifts = if (isGiftPack()) model.packGifts else model.gifts
        adapter.value.setData(gifts)
        binding.value.pointBalance.text = "剩${model.chatPoint ?: 0L}积分"
        binding.value.redBalance.text = "剩${CommonUtils.formatNumber(model.redCurrency ?: 0F)}红豆"
        val selectedGiftId =
            ConvertUtils.toLong(GiftMask.getSavedGiftId(bindingAdapterPosition), 0L)
        // Example: if the saved id matches the gift at index 3, that gift is selected. A missing
        // id gives -1, which max turns into 0, the first gift. A null list gives null, so
        // bindGift(null) runs.
        val index = gifts?.indexOfFirst { giftModel -> giftModel.giftId == selectedGiftId } ?: 0
        bindGift(gifts?.getOrNull(max(0, index)))
        if (gifts.isNullOrEmpty()) {
            binding.value.recyclerView.visibility = View.INVISIBLE
            binding.value.emptyView.visibility = View.VISIBLE
        } else {
            binding.value.recyclerView.visibility = View.VISIBLE
            binding.value.emptyView.visibility = View.GONE
        }
        // Without saved scroll state, the grid scrolls to the selected gift with offset 0.
        val position = giftMask.scrollPositions.getOrNull(bindingAdapterPosition) ?: max(0, index)
        val offset = giftMask.scrollOffsets.getOrNull(bindingAdapterPosition) ?: 0
        layoutManager.value.scrollToPositionWithOffset(position, offset)
    }

    @SuppressLint("SetTextI18n")
    fun bindGift(gift: GiftModel?) {
        selectedGift = gift
        // Having no gift, or a gift with a nonzero num, gives a single "x1" red send button with
        // no balance or recharge.
        if (gift == null || (gift.num ?: 0) != 0) {
            binding.value.sendRedText.text = "发送 x1"
            binding.value.redBalance.visibility = View.GONE
            binding.value.sendRed.visibility = View.VISIBLE
            binding.value.sendPoint.visibility = View.GONE
            binding.value.recharge.visibility = View.GONE
            // setData does not notify, so this call is what redraws the rows after every bind.
            adapter.value.notifyDataSetChanged()
            return
        }
        val chatPoint = chatGift?.chatPoint ?: 0L
        val point = gift?.point ?: 0L
        // The end icon is added only when the point balance is below the gift's point price, for
        // example 50 against 100.
        val end = if (chatPoint < point) R.mipmap.chat_gift_pay_point_icon_end else 0
        binding.value.pointBalance.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.chat_gift_pay_point_icon_start,
            0,
            end,
            0
        )
        binding.value.sendRedText.text = "用红豆发送"
        binding.value.redBalance.visibility = View.VISIBLE
        // Each send button appears only if the gift allows that way of paying. Recharge always
        // shows in this mode.
        binding.value.sendRed.visibility = if (gift?.canRedCurrencyPay == true) View.VISIBLE else View.GONE
        binding.value.sendPoint.visibility = if (gift?.canPointPay == true) View.VISIBLE else View.GONE
        binding.value.recharge.visibility = View.VISIBLE
        adapter.value.notifyDataSetChanged()
    }

    /**
     * These accessors let holders built with this page, such as the rows from GiftVH.create, read
     * its state.
     */
    fun getLayoutManager(): GridLayoutManager = layoutManager.value

    fun getBinding(): ChatGiftMaskGiftBinding = binding.value

    fun getAdapter(): GiftAdapter = adapter.value

    fun getSelectedGift() = selectedGift

    fun getGiftMask() = giftMask

    fun isGiftPack(): Boolean {
        // The result depends on bindingAdapterPosition, so it is only meaningful while the holder
        // is bound.
        return GiftMask.getTabKey(bindingAdapterPosition) == "gift_pack"
    }

    companion object {
        fun create(
            parent: ViewGroup,
            mFragment: ChatFragment,
            mGiftMask: GiftMask
        ): GiftPageVH {
            // The view is inflated without attaching it, because the RecyclerView attaches its
            // item views itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_gift_mask_gift, parent, false)
            return GiftPageVH(view, mFragment, mGiftMask)
        }
    }
}
