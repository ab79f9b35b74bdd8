/*
 * Keeps a shared cache of popup dialogs from the API and serves it by timing. fetchDialogs fills
 * the cache from a non-empty response and preloads each dialog's image with Glide. filterByTiming
 * and removeDialogs read and shrink that cache, so they find nothing until a fetch has succeeded.
 * fetchDialogsForTiming skips the request while PopupManager reports the timing as limited.
 * Otherwise it stores the returned limit and passes non-empty lists to the listener.
 */
package com.netease.lottery.manager.popup

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.app.Lottery
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.model.ApiDialogList
import com.netease.lottery.model.DialogModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

object DialogPopupManager {
    /**
     * Null until the first non-empty full-list response, which replaces it.
     */
    private var dialogList: MutableList<DialogModel>? = null// 弹窗列表


    /**
     * Gives null when nothing is cached, or else a new list that may be empty, without changing
     * the cache.
     */
    fun filterByTiming(timing: Int): List<DialogModel>? {
        if (dialogList.isNullOrEmpty()) {
            return null
        }
        return dialogList?.filter { it.timing == timing }
    }

    /**
     * Removes entries from the cache by equality, so passing a list from filterByTiming drops
     * exactly those dialogs.
     */
    fun removeDialogs(list: List<DialogModel>?) {
        if (dialogList.isNullOrEmpty() || list.isNullOrEmpty()) {
            return
        }
        dialogList?.removeAll(list)
    }

    /**
     * 拉取全量弹窗列表
     */
    fun fetchDialogs() {
        RetrofitClient.getApiService().getDialogList().enqueue(DialogListCallback())
    }

    /**
     * 拉取指定 timing 的弹窗列表
     */
    fun fetchDialogsForTiming(timing: Int, listListener: FreeFragment.DialogModelsCallback) {
        // The early return means the listener is never called for a limited timing.
        if (PopupManager.isTimingLimited(timing)) {
            return
        }
        RetrofitClient.getApiService().getDialogListByTiming(timing)
            .enqueue(TimingListCallback(timing, listListener))
    }

    /**
     * 弹窗列表回调
     */
    class DialogListCallback :
        BaseCallback<ApiDialogList>() {
        override fun onSuccess(result: ApiDialogList?) {
            if (!result?.data?.dialogboxList.isNullOrEmpty()) {
                // An empty or missing response keeps the earlier cache instead of clearing it.
                dialogList = result?.data?.dialogboxList
                // 预加载图片
                dialogList?.forEach { dialog ->
                    dialog.dialogMeta?.let { dialogMeta ->
                        GlideUtils.with(Lottery.getContext()).load(dialogMeta.dialogImageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload()
                    }
                }
            }
        }

        /**
         * Failures are ignored, so the cache stays as it was.
         */
        override fun onFailureMessage(message: String?) {}
    }

    /**
     * 指定 timing 的弹窗列表回调
     */
    class TimingListCallback(
        private val timing: Int,
        private val listListener: FreeFragment.DialogModelsCallback
    ) : BaseCallback<ApiDialogList>() {
        override fun onSuccess(result: ApiDialogList?) {
            val data = result?.data ?: return
            // The limit is stored before the emptiness check, so an empty list still updates it.
            PopupManager.setTimingLimit(timing, data.limitTime)
            val dialogs = data.dialogboxList
            if (!dialogs.isNullOrEmpty()) {
                listListener.onDialogModelsLoaded(dialogs)
            }
        }

        /**
         * Failures are ignored, so no limit is stored and the listener is not called.
         */
        override fun onFailureMessage(message: String?) {}
    }

}
