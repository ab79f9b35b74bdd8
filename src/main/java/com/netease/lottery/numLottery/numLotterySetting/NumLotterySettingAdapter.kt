/*
 * Binds each lottery setting entity to a row showing the lottery's name and a reminder toggle
 * styled by the entity's switcher flag. A press on the row's sort handle is turned into a drag
 * through the draggable module. The fragment owns the drag callback, the drag listener and the
 * click wiring, so this adapter only renders state and starts drags.
 */
package com.netease.lottery.numLottery.numLotterySetting

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.model.NumLotterySettingEntity
import com.netease.lotterynews.R
import com.chad.library.adapter.base.module.DraggableModule

@SuppressLint("ClickableViewAccessibility")
class NumLotterySettingAdapter :
    BaseQuickAdapter<NumLotterySettingEntity, BaseViewHolder>(R.layout.item_num_lottery_setting),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: NumLotterySettingEntity) {
        val vTitle = holder.getView<TextView>(R.id.vTitle)
        // A null type is passed as -1, so the name lookup always receives an Int.
        vTitle.text = ErrorCodes.LotteryNames.getLotteryName(
            item.type ?: -1
        )
        val vSwitcher = holder.getView<TextView>(R.id.vSwitcher)
        if (item.switcher) {
            vSwitcher.text = "已提醒"
            vSwitcher.setTextColor(vSwitcher.context.getColor(R.color.tag_text_grey))
            vSwitcher.setBackgroundResource(R.drawable.shape_light_gray_btn_round)
            // Holders are recycled, so the drawables must be cleared here, or a row that last
            // showed the off state would keep the bell icon.
            vSwitcher.setCompoundDrawables(null, null, null, null)
        } else {
            vSwitcher.text = "提醒"
            vSwitcher.setTextColor(vSwitcher.context.getColor(R.color.tag_text_orange))
            vSwitcher.setBackgroundResource(R.drawable.shape_light_orange_btn_round)

            val drawable = ContextCompat.getDrawable(vSwitcher.context, R.drawable.ic_bell)
            // setCompoundDrawables needs explicit bounds
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            vSwitcher.setCompoundDrawables(drawable, null, null, null)
        }
        // pressing the sort handle highlights the row and starts dragging it
        holder.getView<ImageView>(R.id.vSort).setOnTouchListener { v: View?, event: MotionEvent? ->
            when(event?.action){
                MotionEvent.ACTION_DOWN->{
                    (v?.parent?.parent as ConstraintLayout).background = ContextCompat.getDrawable(context, R.drawable.ad_btn_bg_21)
                    draggableModule.itemTouchHelper.startDrag(holder)
                }
                MotionEvent.ACTION_UP->{
                    v?.performClick()
                }
            }
            // Returning true consumes every event on the handle, which is why ACTION_UP calls
            // performClick itself.
            true
        }
    }
}
