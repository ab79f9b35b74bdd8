/*
 * Shows one status row in the expert profile list, chosen by the numeric errorStatus of an
 * ErrorStatusModel. Codes 1 and 2 show an error or empty state with a retry action, code 3 shows a
 * loading indicator, and code 4 hides the status view. Both retry actions call the owning
 * fragment's onRefresh(true), so a reload is always started by the fragment, never by the holder.
 */
package com.netease.lottery.expert.ExpInfoProfile.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.MacauStarErrorPageBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class ExpInfoErrorPageViewHolder(private val mFragment: ExpInfoProfileFragment, view: View) : BaseViewHolder<BaseListModel>(view)  {

    companion object {
        /**
         * The row is inflated with attachToRoot false, so the RecyclerView attaches it itself.
         */
        fun create(parent: ViewGroup, mFragment: ExpInfoProfileFragment): ExpInfoErrorPageViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.macau_star_error_page, parent, false)
            return ExpInfoErrorPageViewHolder(mFragment, view)
        }
    }

    /**
     * The binding is created on first use and then reused for every later bind of this holder.
     */
    private val binding: MacauStarErrorPageBinding by lazy {
        MacauStarErrorPageBinding.bind(itemView)
    }
    private var currentModel: ErrorStatusModel? = null

    override fun bindData(m: BaseListModel) {
        // Models of any other type are ignored, so the view keeps whatever state the previous bind
        // left.
        val model = m as? ErrorStatusModel ?: return
        currentModel = model
        // Codes other than 1 to 4 match no branch and change nothing on screen.
        when (model.errorStatus) {
            1 -> {
                // The first argument is 0 here and 1 in the empty case; the trailing lambda is the
                // action run when the retry control is clicked.
                binding.networkView.updateStatus(0,R.mipmap.network_error, R.mipmap.no_data, "网络错误", null) {
                    onNetworkRetryClick()
                }
                binding.networkView.showStatus(true)
            }

            2 -> {
                binding.networkView.updateStatus(1,R.mipmap.network_error, R.mipmap.no_data, "专家还没有发布过方案哦", null) {
                    onEmptyRetryClick()
                }
                binding.networkView.showStatus(true)
            }

            3 -> {
                binding.networkView.showLoading(true)
            }

            4 -> {
                binding.networkView.visibility = View.GONE
            }
        }
    }

    private fun onEmptyRetryClick() {
        mFragment.onRefresh(true)
    }

    private fun onNetworkRetryClick() {
        mFragment.onRefresh(true)
    }

}
