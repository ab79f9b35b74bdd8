/*
 * Shows trend names with their descriptions in a dialog. show() requests the list from the API. On
 * success it displays the dialog and caches the data; on failure it falls back to the last cached
 * list. When shown, onCreate sets the layout and fills its container with one inflated row per
 * entry, then wires the close button.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.DialogTrenddesBinding
import com.netease.lottery.databinding.ItemDialogTrenddesBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiTrendDesList
import com.netease.lottery.model.TrendDesModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.CacheUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class TrendDesDialog(context: Context, private var list: ApiTrendDesList?) : Dialog(context, R.style.NormalDialog) {

    private val binding by lazy {
        DialogTrenddesBinding.inflate(layoutInflater)
    }

    companion object Factory {
        fun show(activity: Activity?){
            // A null activity means no request is made.
            activity?:return
            try {
                RetrofitClient.apiService.getTrendDesList()?.enqueue(object :BaseCallback<ApiTrendDesList>(){
                    // A toast is shown, then the cached list, if any, is displayed; with nothing
                    // cached no dialog appears.
                    override fun onFailureMessage(message: String?) {
                        ToastHelper.showToast("")
                        // The cache key is the companion's simple class name, the same key
                        // onSuccess writes.
                        val list = CacheUtil.get(Factory::class.java.simpleName) as ApiTrendDesList?
                        if(list != null){
                            // The response can arrive after the activity has gone, in which case
                            // showing is skipped.
                            if (!UserUtil.isActivityInvalid(activity)) {
                                TrendDesDialog(activity,list).show()
                            }
                        }

                    }

                    override fun onSuccess(data: ApiTrendDesList?) {
                        // A null body shows nothing and leaves the cache unchanged.
                        data?:return
                        run {
                            if (!UserUtil.isActivityInvalid(activity)) {
                                TrendDesDialog(activity,data).show()
                            }
                            // Cached even when the activity was invalid, so a later failure can
                            // still show this data.
                            CacheUtil.put(data,Factory::class.java.simpleName)
                        }
                    }
                })
            }catch (e:Exception){
                // Exceptions raised while creating or enqueuing the call are only printed.
                e.printStackTrace()
            }
        }

    }

    fun createItemView(parent: ViewGroup?, trendDesModel: TrendDesModel?): View {
        // attachToParent is false because bindTrendList adds the row itself.
        val itemBinding = ItemDialogTrenddesBinding.inflate(LayoutInflater.from(parent?.context),parent,false)

        LogUtil.log("creatView",trendDesModel?.name)

        itemBinding.trendName.text = trendDesModel?.name
        LogUtil.log("creatView",trendDesModel?.desc)
        itemBinding.trendDes.text = trendDesModel?.desc
        return itemBinding.root
    }

    fun bindTrendList(list: ApiTrendDesList?) {
        // Clearing first keeps repeated binds from duplicating rows.
        binding.expTrendList.removeAllViews()
        // A null list or null data leaves the container empty.
        list?.data?.forEach {
            val layout = createItemView(binding.expTrendList, it)
            binding.expTrendList.addView(layout)
        }

        binding.close.setOnClickListener {//关闭
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Uses the list passed to the constructor.
        bindTrendList(list)
    }
}
