/*
 * Shows a list of drawable resource ids as image cells in a RecyclerView and reports taps by
 * adapter position. Callers set the list and an optional ItemClickListener. Each bind puts the
 * image into the cell's vEmojiView and replaces the cell's click handler.
 */
package com.green.hand.library.widget.hongcaiimg

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.green.hand.library.R

class HongCaiImgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Int>? = null
    private var clickListener: ItemClickListener? = null

    fun setItems(items: List<Int>?) {
        this.items = items
    }

    fun setClickListener(listener: ItemClickListener?) {
        this.clickListener = listener
    }

    override fun getItemCount(): Int {
        // With no list set, the adapter reports zero cells.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        items?.let {
            val item = it[position]
            // This cast holds because onCreateViewHolder only ever returns HongCaiImgViewHolder.
            val imageView = (viewHolder as HongCaiImgViewHolder).itemView.findViewById<View>(R.id.vEmojiView) as ImageView
            imageView.setImageResource(item)
        }

        // clickListener is read when the cell is tapped, so a listener set after binding still
        // gets the click.
        viewHolder.itemView.setOnClickListener(View.OnClickListener { view ->
            if (clickListener != null) clickListener!!.onClick(position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HongCaiImgViewHolder.create(parent)
    }

    // callback for item click events
    interface ItemClickListener {
        fun onClick(position: Int)
    }
}
