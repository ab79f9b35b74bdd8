/*
 * Binds MatchModel list items by rebuilding the holder's vPage container on every bind. It always
 * adds a NewSchemeMatchInfoView and then adds a NewSchemeDataView only when the match's analysis
 * data type calls for a data section.
 */
package com.netease.lottery.new_scheme.viewholder.datapages

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.databinding.LayoutSchemeDataPagesBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MatchModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.widget.recycleview.BaseViewHolder

@StabilityInferred(parameters = 0)
class NewSchemeDetailDataPagesViewHolder : BaseViewHolder<BaseListModel> {
    private val fragment: NewSchemeDetailFragment
    private val binding by lazy {
        LayoutSchemeDataPagesBinding.bind(itemView)
    }

    /**
     * Nullable flag passed on unchanged to NewSchemeMatchInfoView.
     */
    private val showTopDivider: Boolean?

    constructor(itemView: View, fragment: NewSchemeDetailFragment,isShowTopDivider: Boolean?) : super(itemView) {
        this.fragment = fragment
        this.showTopDivider = isShowTopDivider
    }

    override fun bindData(model: BaseListModel) {
        // Items that are not a MatchModel are skipped, which leaves vPage with whatever an earlier
        // bind added.
        if (model !is MatchModel) {
            return
        }
        bindMatch(model)
    }

    private fun bindMatch(matchModel: MatchModel?) {
        // Holders are reused, so the container is cleared first; without this, views would pile up
        // across binds.
        binding.vPage.removeAllViews()
        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height values.
        binding.vPage.addView(NewSchemeMatchInfoView(fragment.activity, matchModel, fragment, binding.root.context, showTopDivider), -1, -2)
        // Skips the data section when dataType is 0, or when it is 2 while the dishroad switch is
        // on. A null model gives null != 0, so the section is still added and then returns early
        // on its own.
        if(matchModel?.matchAnalyData?.dataType != 0 && !(SwitchManager.isDishroadHidden() && matchModel?.matchAnalyData?.dataType == 2)){
            binding.vPage.addView(NewSchemeDataView(fragment, matchModel,binding.root.context))
        }
    }

}
