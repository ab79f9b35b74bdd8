package adapter.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 加载更多的视图提供者，自定义的ViewProvider最好继承于此类
 */
abstract class LoadMoreViewProvider {
    /**
     * 数据绑定
     * @param loadMoreStatus LoadMoreStatus
     */
    abstract fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus)


    /**
     * 创建View
     * @param parent ViewGroup
     * @return View
     */
    abstract fun createView(parent: ViewGroup): View
}
