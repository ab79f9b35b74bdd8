/*
 * Displays an Elo detail page as a list of exactly three rows once a model is set: the Elo scheme
 * at position 0, the time curve at 1 and the level curve at 2. updateModel stores the model and
 * redraws every row, and the row count stays 0 until that model is non-null. Each holder is given
 * the fragment, and onBindViewHolder hands each one the part of the state it needs.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.EloDetailModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class EloDetailAdapter internal constructor(
    private val fragment: EloDetailPageFragment,
    private val matchId: Long,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(fragment.activity) }
    /**
     * Null until updateModel is called with a model; while it is null getItemCount is 0, so no
     * rows are created or bound.
     */
    private var detailModel: EloDetailModel? = null

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is EloSchemeViewHolder -> {
                holder.bindData(detailModel)
            }

            is TimeCurveViewHolder -> {
                // This row is bound from the constructor's match id alone, so it does not depend
                // on what detailModel contains.
                holder.bindData(matchId)
            }

            is LevelCurveViewHolder -> {
                // Only teamScoreInfo is passed on, and it can still be null when detailModel is
                // set; LevelCurveViewHolder hides its sections in that case.
                holder.bindData(detailModel?.teamScoreInfo)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*> {
        // getItemViewType only returns 1, 2 or 3, so the NullViewHolder fallback is reached only
        // by some other view type value.
        when (viewType) {
            ITEM_TYPE_ELO_SCHEME ->
                return EloSchemeViewHolder(
                    inflater.inflate(
                        R.layout.elo_scheme_linear_layout,
                        parent,
                        false
                    ), fragment
                )

            ITEM_TYPE_TIME_CURVE ->
                return TimeCurveViewHolder(
                    inflater.inflate(
                        R.layout.time_curve_linear_layout,
                        parent,
                        false
                    ), fragment
                )

            ITEM_TYPE_LEVEL_CURVE ->
                return LevelCurveViewHolder(
                    inflater.inflate(
                        R.layout.level_curve_linear_layout,
                        parent,
                        false
                    ), fragment
                )
            else ->
                return NullViewHolder.factory.create(parent, parent.context)
        }
    }


    fun updateModel(model: EloDetailModel?) {
        detailModel = model
        // Rebinds every row, because the count jumps between 0 and 3 and all rows read
        // detailModel.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count does not depend on the model's contents: any non-null model gives the three
        // fixed rows.
        return if (detailModel != null) {
            3
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any position above 1 maps to the level curve; with a count of 3 that is only position 2.
        return when {
            position == 0 -> {
                ITEM_TYPE_ELO_SCHEME
            }

            position == 1 -> {
                ITEM_TYPE_TIME_CURVE
            }

            else -> {
                ITEM_TYPE_LEVEL_CURVE
            }
        }
    }

    companion object {
        /**
         * These values must stay distinct, since onCreateViewHolder picks the layout and holder by
         * matching against them.
         */
        private const val ITEM_TYPE_ELO_SCHEME = 1
        private const val ITEM_TYPE_TIME_CURVE = 2
        private const val ITEM_TYPE_LEVEL_CURVE = 3
    }
}
