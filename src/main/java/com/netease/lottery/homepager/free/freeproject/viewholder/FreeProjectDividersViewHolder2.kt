/*
 * Shows a divider row for DividersFreeProjectModel2 with a title, two optional lines of text and a
 * tappable area. The tap listener is set once in init and uses the fragment passed in, not the
 * bound model: it posts a HomepageScrollEvent on the default EventBus and finishes the fragment's
 * activity, logging a one-yuan entry click only when that fragment is a FreeFragment. bindData
 * sets every field's text and visibility on each call, so a recycled holder does not keep stale
 * content.
 */
package com.netease.lottery.homepager.free.freeproject.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemDivFree2Binding
import com.netease.lottery.event.HomepageScrollEvent
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DividersFreeProjectModel2
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

class FreeProjectDividersViewHolder2(private var fragment: BaseFragment?, view: View?) :
    BaseViewHolder<BaseListModel>(view) {

    private var dividersModel: DividersFreeProjectModel2? = null
    /**
     * Bound lazily from itemView; the first access happens in init when the click listener is
     * attached.
     */
    private val binding by lazy { ItemDivFree2Binding.bind(itemView) }

    init {
        binding.dividerClick.setOnClickListener {
            // With a null fragment nothing is logged and nothing is finished, but the scroll event
            // is still posted.
            if (fragment is FreeFragment) {
                HomeEventTracker.clickOneYuanEntry()
            }
            EventBus.getDefault().post(HomepageScrollEvent())
            fragment?.activity?.finish()
        }
    }

    /**
     * Models of any other type are ignored, so the row keeps what it last showed.
     */
    override fun bindData(model: BaseListModel) {
        if (model is DividersFreeProjectModel2) {
            dividersModel = model
            binding.dividerTitle.text = dividersModel?.mDividersTitle
            // A null or empty text hides the line; both branches set visibility because a reused
            // holder may have had it hidden or shown.
            if (TextUtils.isEmpty(dividersModel?.mDividersText)) {
                binding.dividerText.visibility = View.GONE
            } else {
                binding.dividerText.text = dividersModel?.mDividersText
                binding.dividerText.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(dividersModel?.mDividersText2)) {
                binding.dividerText2.visibility = View.GONE
            } else {
                binding.dividerText2.text = dividersModel?.mDividersText2
                binding.dividerText2.visibility = View.VISIBLE
            }
            // A null mIsClick counts as false and hides the tappable area, so a recycled row never
            // shows it by mistake.
            if (dividersModel?.mIsClick == true) {
                binding.dividerClick.visibility = View.VISIBLE
            } else {
                binding.dividerClick.visibility = View.GONE
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, mFragment: BaseFragment): FreeProjectDividersViewHolder2 {
            return FreeProjectDividersViewHolder2(mFragment,
                LayoutInflater.from(parent.context).inflate(R.layout.item_div_free2, parent, false)
            )
        }
    }
}
