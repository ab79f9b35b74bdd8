/*
 * Displays a list item as a news row. On tap, it logs an article-open event and opens the item's
 * url. Items arrive as BaseListModel, but only NewsModel instances are stored and drawn, and the
 * click handler reads the stored one for both the event id and the url.
 */
package com.netease.lottery.homepager.free.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.FreeItemNewsLayoutBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NewsModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class FreeNewsViewHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    private val binding: FreeItemNewsLayoutBinding by lazy { FreeItemNewsLayoutBinding.bind(itemView) }
    private var model: NewsModel? = null

    init {
        itemView.setOnClickListener {
            onItemClick()
        }
    }

    override fun bindData(model: BaseListModel?) {
        // A null item or any other BaseListModel subtype leaves the views and the stored model as
        // they were.
        if (model is NewsModel) {
            this.model = model
            binding.title.text = this.model?.title
            binding.source.text = this.model?.source
            binding.dateTime.text = this.model?.ptime
        }
    }

    private fun onItemClick() {
        // The event is sent before the url check, so it fires even with no url. With no bound
        // model it still fires, carrying a null id.
        HomeEventTracker.openArticle(model?.id)

        model?.url?.let {
            DefaultWebFragment.launchWithoutLink(itemView.context, "", it)
        }
    }

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup): FreeNewsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.free_item_news_layout, parent, false)
            return FreeNewsViewHolder(view)
        }
    }
}
