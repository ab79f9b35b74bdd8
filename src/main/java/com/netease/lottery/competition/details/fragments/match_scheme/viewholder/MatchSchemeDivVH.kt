/*
 * Draws a divider row from its own layout and ignores the bound model, so every instance looks the
 * same.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

//分割线
class MatchSchemeDivVH(view: View, private val fragment: Fragment) : BaseViewHolder<BaseListModel>(view) {
    companion object Factory {
        fun create(fragment: BaseFragment, parent: ViewGroup): MatchSchemeDivVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_match_scheme_div, parent, false)
            return MatchSchemeDivVH(view, fragment)
        }
    }

    /**
     * Nothing needs binding; the layout alone defines the divider.
     */
    override fun bindData(model: BaseListModel) {

    }
}
