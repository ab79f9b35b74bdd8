/*
 * Binds the title row of a scheme's analysis section. `create` inflates item_scheme_analyze_title
 * without attaching it. `bindData` chooses the heading from eType, and when the content is not
 * shown it adds a note giving the media duration or marking a text explanation.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemSchemeAnalyzeTitleBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.nei_player.TimeFormatter
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class SchemeAnalyzeTitleVH(view: View) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(parent: ViewGroup): SchemeAnalyzeTitleVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_scheme_analyze_title, parent, false)
            return SchemeAnalyzeTitleVH(view)
        }
    }

    private val binding by lazy { ItemSchemeAnalyzeTitleBinding.bind(view) }

    override fun bindData(listModel: BaseListModel?) {
        // Any other model type is ignored and the row keeps its earlier text.
        if (listModel !is SchemeDetailModel.SchemeAnalyzeTitle) return
        binding.title.text = when (listModel.eType) {
            2 -> "AI分析"
            else -> "专家分析"
        }
        // When showContent is not 1, mediaType 1 or 2 shows the duration formatted by
        // TimeFormatter in brackets. A null duration leaves that slot empty. Other media types
        // show "(文字讲解)", except for eType 2, which shows an empty note.
        if (listModel.showContent != 1) {
            binding.titleExtra.visibility = View.VISIBLE
            binding.titleExtra.text = when (listModel.mediaType) {
                1 -> "(${listModel.duration?.let { TimeFormatter.formatDuration(it.toLong()) } ?: ""} 视频时长)"
                2 -> "(${listModel.duration?.let { TimeFormatter.formatDuration(it.toLong()) } ?: ""} 音频时长)"
                else -> if (listModel.eType == 2) "" else "(文字讲解)"
            }
        } else {
            binding.titleExtra.visibility = View.GONE
        }
    }
}
