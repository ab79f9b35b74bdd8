/*
 * Binds each TestEntity row to layout_test_item, showing its name and the first of its urls.
 */
package com.netease.lottery.test

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lotterynews.R

class TestAdapter : BaseQuickAdapter<TestEntity, BaseViewHolder>(R.layout.layout_test_item) {
    override fun convert(holder: BaseViewHolder, item: TestEntity) {
        holder.getView<TextView>(R.id.vName).text = item.name

        // Only the first url is shown; a null or empty list leaves the text null.
        holder.getView<TextView>(R.id.vUrl).text = item.url?.firstOrNull()

    }
}
