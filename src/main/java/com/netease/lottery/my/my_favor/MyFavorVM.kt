/*
 * Holds the LiveData the favorites screen observes and forwards load requests to a
 * DialogRepository, which writes every value. Passing true to load restarts paging from offset 0.
 */
package com.netease.lottery.my.my_favor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.model.BaseListModel

class MyFavorVM: ViewModel(){
    val status = MutableLiveData<Int>() //1：网络错误；2：暂无数据；3：正在加载；5：有数据
    val dataList = MutableLiveData<List<BaseListModel>?>()
    val hasMore = MutableLiveData<Boolean>()
    val requestFinished = MutableLiveData<Boolean>()

    private var loader = DialogRepository(this)

    fun load(refresh: Boolean){
        loader.fetch(refresh)
    }
}
