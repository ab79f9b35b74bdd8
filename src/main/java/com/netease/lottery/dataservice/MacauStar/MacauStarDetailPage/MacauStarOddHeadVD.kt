/*
 * Draws the detail list's header row: a star rating and, when matchStatus is 3, a badge colored by
 * isWin.
 */
package com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage

import android.view.View

import com.netease.lotterynews.R
import com.netease.lottery.databinding.ItemMacauHeadBinding
import com.netease.lottery.model.ApiMacauDetail
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.MacauStarListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class MacauStarOddHeadVD(view: View) : BaseViewHolder<BaseModel>(view) {
    private val binding: ItemMacauHeadBinding by lazy {
        ItemMacauHeadBinding.bind(itemView)
    }

    override fun bindData(headModel: BaseModel?) {
        // A model that is not a MacauStarHeaderModel makes the method return, and so does a
        // missing macauStarHeadModel.
        val model = if (headModel is ApiMacauDetail.MacauStarHeaderModel) headModel else null
            ?: return

        if (model.macauStarHeadModel == null)
            return

        val listModel: MacauStarListModel? = model.macauStarHeadModel
        // A missing star value shows as zero stars.
        binding.vRatingBar.rating = listModel?.star?.toFloat() ?: 0f

        // The badge is hidden in every other status. An isWin of 0 gets the gray badge and any
        // other isWin value gets the red one.
        if (listModel != null && listModel.matchStatus == 3) {
            binding.vIsWinStatus.visibility = View.VISIBLE

            if (listModel.isWin == 0) {
                binding.vIsWinStatus.setText("黑")
                binding.vIsWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_gray)
            } else {
                //hit
                binding.vIsWinStatus.setText("红")
                binding.vIsWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_red)
            }
        } else {
            binding.vIsWinStatus.visibility = View.GONE
        }
    }
}
