/*
 * Row holder for the favorites list that adds a multi-select delete mode on top of
 * SelectProjectViewHolder. A long press flags the row's MyFavorModel and asks the fragment's
 * DeleteItemManager to enter delete mode. While that manager reports deleting, each bind lays an
 * overlay with a checkbox over the row, and taps on the overlay toggle the flag. The fragment must
 * implement DeleteItemProvider; otherwise no manager is found and the overlay is never attached.
 */
package com.netease.lottery.my.my_favor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.DeleteItemManager
import com.netease.lottery.base.DeleteItemProvider
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.DeleteItemBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MyFavorModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.util.dpToPxInt
import com.netease.lotterynews.R

class MyFavorVH(mFragment: BaseFragment, view: View?, mPage: String?) :
    SelectProjectViewHolder(mFragment, view, mPage,
        object : SelectProjectClickHandler(){
            /**
             * Taps on the row body do nothing here; in delete mode they land on the overlay
             * instead.
             */
            override fun clickDefaultArea(
                vh: SelectProjectViewHolder,
                mFragment: BaseFragment,
                mModel: SelectProjectModel?,
                mPage: String?,
                mLinkInfo: LinkInfo
            ){

            }
        }
    ){
    companion object Factory{
        /**
         * Inflates without attaching, so the parent only supplies layout params; the RecyclerView
         * adds the view itself.
         */
        fun create(
            parent: ViewGroup,
            mFragment: BaseFragment,
            page: String?
        ) : MyFavorVH {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_project, parent, false)
            return MyFavorVH(mFragment, view, page)
        }
    }

    // Overlay owned by this holder, inflated with the fragment's inflater and moved in and out of
    // binding.root.
    private val deleteBinding by lazy{
        DeleteItemBinding.inflate(mFragment.layoutInflater)
    }

    // Touching deleteBinding here inflates the overlay at once, so every holder has one even outside
    // delete mode.
    init{
        itemView.setOnLongClickListener { view -> onItemLongClick(this, view) }
        deleteBinding.root.setOnClickListener { view -> onItemClick(this, view) }
    }

    // Returns true so the long press is consumed. The model is flagged before enterDeleteMode, so
    // the pressed row starts selected.
    private fun onItemLongClick(holder: MyFavorVH, view: View): Boolean{
        //进入删除模式
        val entity = holder.model as? MyFavorModel
        entity?.isDelete = true
        holder.getDeleteManager()?.enterDeleteMode()
        return true
    }

    // Flips this row's flag and image directly, without a rebind, then notifies the manager. A
    // model that is not a MyFavorModel skips the toggle but still notifies.
    private fun onItemClick(holder: MyFavorVH, view: View){
        val entity = holder.model as? MyFavorModel
        entity?.let{
            it.isDelete = !it.isDelete
            val resId = if (it.isDelete) {
                R.drawable.checkbox_true
            } else {
                R.drawable.checkbox_false
            }
            holder.deleteBinding.checkBox.setImageResource(resId)
        }

        holder.getDeleteManager()?.onEnterDeleteMode()
    }

    private fun getDeleteManager(): DeleteItemManager? {
        return (fragment as? DeleteItemProvider)?.getDeleteItemManager()
    }

    // Runs on every bind because holders are reused. In delete mode it sets the checkbox from the
    // model flag and attaches the overlay once; otherwise it resets the image and detaches the
    // overlay.
    private fun refreshCheckbox(){
        val deleteManager = getDeleteManager()
        if (deleteManager?.isDeleting() == true){
            val entity = model as? MyFavorModel
            val resId = if (entity?.isDelete == true) {
                R.drawable.checkbox_true
            } else {
                R.drawable.checkbox_false
            }
            deleteBinding.checkBox.setImageResource(resId)
            // A null parent means the overlay is not attached yet; adding a view that already has
            // a parent would throw.
            if (deleteBinding.root.parent == null){
                //添加CheckBox
                val frameLayoutParam = ConstraintLayout.LayoutParams(0, 0)
                frameLayoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                frameLayoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                frameLayoutParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                frameLayoutParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.root.addView(deleteBinding.root, frameLayoutParam)

                // Puts the checkbox 15dp from the left and 17dp from the top of the overlay.
                val checkboxLayoutParam = deleteBinding.checkBox.layoutParams

                (checkboxLayoutParam as? ConstraintLayout.LayoutParams)?.setMargins(
                    15.dpToPxInt(),
                    17.dpToPxInt(),
                    0,
                    0
                )
            }
        }else{
            // Resets to unchecked so a reused holder shows no stale tick; removeView leaves the
            // layout unchanged if the overlay is not attached.
            deleteBinding.checkBox.setImageResource(R.drawable.checkbox_false)
            binding.root.removeView(deleteBinding.root)
        }
    }

    // refreshCheckbox reads model, so it runs after the base bind.
    override fun bindData(model: BaseListModel?){
        super.bindData(model)
        refreshCheckbox()
    }
}
