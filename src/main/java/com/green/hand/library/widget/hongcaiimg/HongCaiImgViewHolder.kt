/*
 * Holds one grid cell for HongCaiImgAdapter, inflated from item_hongcaiimg_view.
 */
package com.green.hand.library.widget.hongcaiimg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.green.hand.library.R

class HongCaiImgViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val view: View

    init{
        this.view = view
    }

    companion object {
        fun create(parent: ViewGroup): HongCaiImgViewHolder {
            // attachToRoot is false because RecyclerView adds the cell itself; parent still
            // supplies the layout params.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_hongcaiimg_view, parent, false)
            return HongCaiImgViewHolder(view)
        }
    }

}
