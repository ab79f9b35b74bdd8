/*
 * Fills one score record row. create inflates the row layout, and bindData copies four text fields
 * from a ScoreRecordModel, ignoring any other model type. Null text fields show as empty, while a
 * missing upPoint shows "+0".
 */
package com.netease.lottery.new_scheme.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemScoreRecordBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ScoreRecordModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class ScoreRecordViewHolder(view: View) : BaseViewHolder<BaseListModel>(view) {

    companion object Factory {
        fun create(parent: ViewGroup): ScoreRecordViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_score_record, parent, false)
            return ScoreRecordViewHolder(view)
        }
    }

    /**
     * Binds against the constructor's view on first access.
     */
    private val binding: ItemScoreRecordBinding by lazy { ItemScoreRecordBinding.bind(view) }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel) {
        if (model !is ScoreRecordModel) {
            return
        }

        binding.scoreValue.text = model.pointThis ?: ""
        binding.pointValue.text = model.point ?: ""
        binding.cardValue.text = model.levelName2 ?: ""
        // Both null and empty strings fall back to "+0"; any other value is shown exactly as
        // given, with no sign added.
        if (model.upPoint.isNullOrEmpty()) {
            binding.upPointValue.text = "+0"
        } else {
            binding.upPointValue.text = model.upPoint
        }
    }
}
