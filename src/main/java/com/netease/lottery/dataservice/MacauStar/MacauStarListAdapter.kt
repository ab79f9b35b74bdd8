/*
 * Turns a MacauStarModel into one flat RecyclerView row list and drives the paid-service button
 * for it. setData fills the two match lists and setLoadStatus picks the layout; both end in
 * rebuild, which refills items and redraws every row. getItemViewType maps each row to a view
 * type, either by identity with the HEAD and DIVIDER markers or by class, and onBindViewHolder
 * binds either topInfo or the row itself. A button click checks login and then the order state in
 * topInfo. It then opens a confirm dialog, sends a free-subscription request or opens the pay
 * page, and a successful request posts PayServiceEvent on EventBus.
 */
package com.netease.lottery.dataservice.MacauStar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.dataservice.DataPayFragment
import com.netease.lottery.event.PayServiceEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiPresentDays
import com.netease.lottery.model.MacauStarListModel
import com.netease.lottery.model.MacauStarModel
import com.netease.lottery.model.TopInfo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.DialogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ServiceOpenDialog
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

/**
 * Five-star index list: the head (service state, hit rate, leagues), the coming matches, a divider,
 * then the ended matches. Load status 0 shows nothing, 1 the list, 2 the head with "no data".
 * The service button follows the subscription state in [topInfo] (service type 3).
 */
class MacauStarListAdapter(private val fragment: MacauStarFragment) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Public to read but set only by setData on a refresh, so later pages keep the head info of
     * the first.
     */
    var topInfo: TopInfo? = null
        private set
    private val matchList = ArrayList<MacauStarListModel>()
    private val endMatchList = ArrayList<MacauStarListModel>()
    /**
     * Rows behind getItemCount and the view types: the HEAD and DIVIDER markers, match models, or
     * the Int 2 for the error row. It is rebuilt from scratch on every change.
     */
    private val items = ArrayList<Any?>()
    /**
     * Set to 0, 1 or 2 by setLoadStatus; any other value leaves items empty, as 0 does.
     */
    private var loadStatus = 0

    /**
     * With refresh false, new matches are appended to both lists as a further page and topInfo is
     * kept. With true, both lists restart and topInfo is replaced, even by null.
     */
    fun setData(data: MacauStarModel?, refresh: Boolean) {
        if (refresh) {
            matchList.clear()
            endMatchList.clear()
            topInfo = data?.topInfo
        }
        // A null data or a null list adds nothing but still rebuilds, so a refresh with null data
        // leaves both lists empty.
        data?.matchlist?.let { matchList.addAll(it) }
        data?.endMatchList?.let { endMatchList.addAll(it) }
        rebuild()
    }

    /**
     * True only when both match lists are empty, whatever loadStatus or topInfo hold.
     */
    fun isEmpty(): Boolean = matchList.isEmpty() && endMatchList.isEmpty()

    fun setLoadStatus(status: Int) {
        loadStatus = status
        rebuild()
    }

    /**
     * Always clears first and ends in notifyDataSetChanged, so each call rebinds every row.
     */
    private fun rebuild() {
        items.clear()
        when (loadStatus) {
            1 -> {
                // Status 1 adds the head and divider even when both lists are empty; empty lists
                // give two rows, head then divider.
                items.add(HEAD)
                items.addAll(matchList)
                items.add(DIVIDER)
                items.addAll(endMatchList)
            }
            2 -> {
                // The head shows in the no-data state only after a refresh has supplied topInfo.
                // With topInfo set this gives two rows, HEAD and 2; without it, one.
                if (topInfo != null) items.add(HEAD)
                // The boxed Int 2 marks the error row, and getItemViewType sends any Int to
                // TYPE_ERROR.
                items.add(2)
            }
        }
        notifyDataSetChanged()
    }

    /** A locked match opens the same service step as the bottom button. */
    fun onLockedItemClick() = onButtonClick()

    /**
     * The branches are tried in order. orderStatus 4 wins over a positive vipTrialProductId, and a
     * vip trial wins over orderStatus 1 or 2; any other state does nothing.
     */
    fun onButtonClick() {
        // Returns silently when the fragment has no activity, since every branch needs one.
        val activity = fragment.activity ?: return
        if (!UserUtil.isLogin()) {
            // Signed-out users are sent to login with the page's link info and the click ends
            // there, so they must tap again after logging in.
            LoginActivity.launch(activity, fragment.pageInfo.createLinkInfo("", "10"))
            return
        }
        // Without head info from a refresh there is no order state to act on, so the click is
        // ignored.
        val info = topInfo ?: return
        when {
            // Present days are activated only from the dialog's confirm callback; the dialog is
            // shown with the expiration date.
            info.orderStatus == 4 -> DialogUtil.showConfirmDialog(activity, info.expirationDate) { _, _ ->
                activatePresentDays()
            }
            // For example, vipTrialProductId 12 with orderStatus 1 subscribes product 12, not
            // trialProductId.
            info.vipTrialProductId > 0 -> subscribeFree(info.vipTrialProductId)
            info.orderStatus == 1 -> subscribeFree(info.trialProductId)
            info.orderStatus == 2 -> DataPayFragment.start(activity, true, SERVICE_TYPE)
        }
    }

    /**
     * The request is enqueued, so its callbacks arrive later. On failure a toast shows the server
     * message, or the default network error text when the message is null or empty.
     */
    private fun subscribeFree(spId: Long) {
        RetrofitClient.getInstance().subscribeFreeService(spId).enqueue(object : BaseCallback<ApiBase?>() {
            override fun onFailureDetail(code: Int, message: String?) {
                if (!message.isNullOrEmpty()) ToastHelper.showToast(message)
                else ToastHelper.showToastById(R.string.default_network_error)
            }

            override fun onSuccess(result: ApiBase?) {
                // PayServiceEvent is posted before the open-service dialog for type 3. The dialog
                // gets fragment.activity as it is at callback time, which is null if the fragment
                // has since been detached.
                EventBus.getDefault().post(PayServiceEvent())
                ServiceOpenDialog.show(fragment.activity, SERVICE_TYPE)
            }
        })
    }

    private fun activatePresentDays() {
        RetrofitClient.getInstance().activatePresentDays(SERVICE_TYPE).enqueue(object : BaseCallback<ApiPresentDays>() {
            override fun onFailureDetail(code: Int, message: String?) {
                if (!message.isNullOrEmpty()) ToastHelper.showToast(message)
                else ToastHelper.showToastById(R.string.default_network_error)
            }

            // Success only posts PayServiceEvent; unlike subscribeFree, no dialog is shown.
            override fun onSuccess(result: ApiPresentDays?) {
                EventBus.getDefault().post(PayServiceEvent())
            }
        })
    }

    /**
     * HEAD and DIVIDER are matched by equality with the marker objects ahead of the else branch,
     * which would otherwise make them TYPE_ITEM. A null row maps to TYPE_ERROR.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        HEAD -> TYPE_HEAD
        DIVIDER -> TYPE_DIVIDER
        is Int -> TYPE_ERROR
        is MacauStarListModel -> TYPE_ITEM
        else -> if (item == null) TYPE_ERROR else TYPE_ITEM
    }

    /**
     * Each view type gets its own holder, and any unknown type falls through to the match-item
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEAD -> MacauStarHeadViewHolder(this, fragment, inflater.inflate(R.layout.macau_star_head_view, parent, false))
            TYPE_DIVIDER -> MacauStarDividersViewHolder(inflater.inflate(R.layout.item_crosstrade_dividers, parent, false))
            // The error page holder is given the constant 2, the same value the error row carries
            // in items.
            TYPE_ERROR -> MacauStarErrorPageViewHolder(fragment, inflater.inflate(R.layout.macau_star_error_page, parent, false), 2)
            else -> MacauStarItemViewHolder(this, fragment, inflater.inflate(R.layout.macau_star_item, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Head and divider are bound with topInfo rather than their row. The as? casts give null
        // when a row is not of the expected type.
        when (holder) {
            is MacauStarHeadViewHolder -> holder.bindData(topInfo)
            is MacauStarDividersViewHolder -> holder.bindData(topInfo)
            is MacauStarErrorPageViewHolder -> holder.bindData(items[position] as? Int)
            is MacauStarItemViewHolder -> holder.bindData(items[position] as? MacauStarListModel)
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        private const val SERVICE_TYPE = 3
        private const val TYPE_HEAD = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_DIVIDER = 2
        private const val TYPE_ERROR = 3
        /**
         * Plain object instances used as markers in items. Equality on Any is identity, so no
         * model row can match them.
         */
        private val HEAD = Any()
        private val DIVIDER = Any()
    }
}
