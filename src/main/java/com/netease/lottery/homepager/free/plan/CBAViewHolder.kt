/*
 * Shows one NewsModel as a news row of title, source and time, and opens its url in a web page
 * when the row is tapped. The factory inflates the row layout and wraps it. bindData stores the
 * model that the click listener from init reads later, so a tap before any bind does nothing.
 */
package com.netease.lottery.homepager.free.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.FreeItemNewsLayoutBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.NewsModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class CBAViewHolder(itemView: View) : BaseViewHolder<NewsModel>(itemView) {
    private val binding: FreeItemNewsLayoutBinding by lazy { FreeItemNewsLayoutBinding.bind(itemView) }
    private var model: NewsModel? = null

    init {
        itemView.setOnClickListener {
            openNewsUrl()
        }
    }

    /**
     * A null model is ignored, so the earlier model and texts stay in place.
     */
    override fun bindData(model: NewsModel?) {
        if (model == null) {
            return
        }
        this.model = model
        binding.title.text = this.model?.title
        binding.source.text = this.model?.source
        binding.dateTime.text = this.model?.ptime
    }

    private fun openNewsUrl() {
        model?.url?.let {
            DefaultWebFragment.launchWithoutLink(itemView.context, "", it)
        }
    }

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup): CBAViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.free_item_news_layout, parent, false)
            return CBAViewHolder(view)
        }
    }
}
