/*
 * Styles a list of expert category tabs so the chosen tab stands out and its neighbours curve
 * toward it. convert binds each row through a view binding and finds the first chosen item in
 * data. It then compares each row's index with that position to pick background corners, colors,
 * indicator visibility and text weight. Every visual property is set in both branches, because
 * rows are recycled and would otherwise keep another row's style.
 */
package com.netease.lottery.expert.ball

import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.databinding.ItemExpertCategoryBinding
import com.netease.lottery.widget.recycleview.BaseQuickViewHolder
import com.netease.lotterynews.R

class ExpertCategoryAdapter :
    BaseQuickAdapter<ExpertCategoryModel, BaseQuickViewHolder>(R.layout.item_expert_category) {
    /**
     * Holds only the binding of the row most recently converted, and is overwritten at the start
     * of every convert.
     */
    private var binding: ItemExpertCategoryBinding? = null
    private fun createRoundRectDrawable(
        topStart: Float?,
        topEnd: Float?,
        bottomStart: Float?,
        bottomEnd: Float?,
        @ColorInt color: Int
    ): ShapeDrawable {
        // A null radius becomes 0, and each radius fills both the x and y slot of its corner, so
        // corners are circular. Start maps to left whatever the layout direction.
        val radii = floatArrayOf(
            topStart ?: 0f, topStart ?: 0f, // 左上角
            topEnd ?: 0f, topEnd ?: 0f, // 右上角
            bottomEnd ?: 0f, bottomEnd ?: 0f, // 右下角
            bottomStart ?: 0f, bottomStart ?: 0f  // 左下角
        )

        // With no inset and no inner radii, the shape is filled solid.
        val shape = RoundRectShape(radii, null, null)
        return ShapeDrawable(shape).apply {
            paint.color = color // 设置背景颜色
        }
    }

    override fun convert(holder: BaseQuickViewHolder, item: ExpertCategoryModel) {
        binding = ItemExpertCategoryBinding.bind(holder.itemView)
        binding?.vCategoryText?.text = item.str
        // This is a position in data, but it is matched against item.index, so neighbour styling
        // holds only when index equals position. With nothing chosen it is -1, so the row with
        // index 0 matches maxCount + 1 and gets a rounded top-right corner.
        val maxCount = data.indexOfFirst { it.isChoose }
        if (item.isChoose) {
            holder.getContext().apply {
                binding?.categoryLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.bg0))

                binding?.vCategoryText?.background =
                    createRoundRectDrawable(
                        18f,
                        0f,
                        18f,
                        0f,
                        ContextCompat.getColor(this, R.color.card_bg2)
                    )
                binding?.vIndicator?.visibility = View.VISIBLE
                binding?.vCategoryText?.setTextColor(ContextCompat.getColor(this, R.color.text1))
                binding?.vCategoryText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        } else {
            holder.getContext().apply {
                binding?.categoryLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.card_bg2
                    )
                )
                when (item.index) {
                    // Example: with the chosen row at position 3, the row with index 2 rounds its
                    // bottom-right corner and the row with index 4 rounds its top-right. A null
                    // index falls to the else branch.
                    maxCount - 1 ->
                        binding?.vCategoryText?.background =
                            createRoundRectDrawable(
                                0f,
                                0f,
                                0f,
                                18f,
                                ContextCompat.getColor(this, R.color.card_bg4)
                            )

                    maxCount + 1 ->
                        binding?.vCategoryText?.background =
                            createRoundRectDrawable(
                                0f,
                                18f,
                                0f,
                                0f,
                                ContextCompat.getColor(this, R.color.card_bg4)
                            )

                    else -> binding?.vCategoryText?.background =
                        createRoundRectDrawable(
                            0f,
                            0f,
                            0f,
                            0f,
                            ContextCompat.getColor(this, R.color.card_bg4)
                        )
                }
                binding?.vIndicator?.visibility = View.GONE
                binding?.vCategoryText?.setTextColor(ContextCompat.getColor(this, R.color.text2))
                binding?.vCategoryText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    override fun getDefItemCount(): Int {
        return data.size
    }
}
