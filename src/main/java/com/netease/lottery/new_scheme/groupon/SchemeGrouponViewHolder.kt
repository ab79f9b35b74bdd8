/*
 * Binds the group-buy entry row on a scheme detail page and routes its taps. bindData picks one of
 * three layouts from guidType and attaches the join or action listener. Those listeners check
 * login and then open the login screen or the buy confirmation, or ask the page's view model to
 * reload group-buy data. Each reload shows a loading dialog, which the observer registered in init
 * closes when the group-buy data emits.
 */
package com.netease.lottery.new_scheme.groupon

import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import app.analytics2.GalaxyTracker
import com.netease.lottery.databinding.LayoutGrouponEnterBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.GrouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lottery.widget.recycleview.BaseViewHolder

class SchemeGrouponViewHolder(view: View, val fragment: NewSchemeDetailFragment) : BaseViewHolder<BaseListModel>(view) {

    private var schemeDetail: SchemeDetailModel? = null
    private var grouponModel: GrouponModel? = null

    private val loadingDialog: LoadingDialogHelper by lazy {
        LoadingDialogHelper(fragment.activity)
    }

    init {
        // 拼团信息返回后关闭加载框
        fragment.viewModel.grouponLiveData.observe(fragment.viewLifecycleOwner, object : Observer<GrouponInfoModel?> {
            override fun onChanged(t: GrouponInfoModel?) {
                loadingDialog.dismiss()
            }
        })
    }

    private val enterBinding: LayoutGrouponEnterBinding by lazy { LayoutGrouponEnterBinding.bind(view) }

    // 6折购买按钮的点击事件
    private val joinClickListener = View.OnClickListener {
        GalaxyTracker.logEvent("Contentpage", "点击拼团")
        ThreadDetailTracker.trackOpenGroupBuy(fragment.threadId)
        // Logged-in users go straight to the buy confirmation. Others are sent to login, and a
        // pending back page is recorded on the page.
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(fragment.activity, null)
            fragment.setPendingBackPage("page_back_buy_groupon")
        } else {
            fragment.showBuyConfirmDialog()
        }
    }

    // 拼团入口的点击事件
    private val actionClickListener = View.OnClickListener {
        GalaxyTracker.logEvent("Contentpage", "点击拼团")
        ThreadDetailTracker.trackOpenGroupBuy(fragment.threadId)
        val model = grouponModel
        // Only status 0 or 1 reaches the login check; a missing model or any other status reloads.
        // For example, status 2 reloads, status 1 while logged out opens login, and status 0 while
        // logged in also reloads.
        if (model == null || model.grouponStatus != 0) {
            val latest = grouponModel
            if (latest == null || latest.grouponStatus != 1) {
                reloadGroupon()
                return@OnClickListener
            }
        }
        if (!UserUtil.isLogin()) {
            fragment.setPendingBackPage("page_back_buy_groupon")
            LoginActivity.LAUNCHER.launch(fragment.activity, null)
        } else {
            reloadGroupon()
        }
    }

    private fun reloadGroupon() {
        loadingDialog.show()
        // threadId is null when no scheme detail was captured at bind time. The loading dialog
        // still shows and is closed only by the init observer.
        fragment.viewModel.fetchGrouponInfo(schemeDetail?.threadId)
    }

    override fun bindData(baseListModel: BaseListModel) {
        if (baseListModel !is GrouponModel) return
        // The scheme detail is read as the view model's current value at bind time, not observed.
        // When it is null, the row's views are left as they were.
        schemeDetail = fragment.viewModel.schemeDetailLiveData.value
        grouponModel = baseListModel

        schemeDetail?.let {
            // Tips are parsed as HTML, and null tips clear the text.
            enterBinding.grouponTips.text = if (grouponModel?.tips != null) {
                Html.fromHtml(grouponModel?.tips)
            } else {
                ""
            }

            // A guidType other than 0, 1 or 2 leaves the views and listeners from a previous bind
            // in place. In case 0 the whole row is the tap target and the join button is hidden.
            when (grouponModel?.guidType) {
                1 -> {
                    enterBinding.grouponJoin.text = "参与拼团"
                    enterBinding.grouponJoin.visibility = View.VISIBLE
                    enterBinding.layout.setOnClickListener(null)
                    enterBinding.grouponJoin.setOnClickListener(actionClickListener)
                    enterBinding.grouponEnter.visibility = View.GONE
                }
                0 -> {
                    enterBinding.grouponJoin.visibility = View.GONE
                    enterBinding.layout.setOnClickListener(actionClickListener)
                    enterBinding.grouponJoin.setOnClickListener(null)
                    enterBinding.grouponEnter.visibility = View.VISIBLE
                }
                2 -> {
                    enterBinding.grouponJoin.text = "6折购买"
                    enterBinding.grouponJoin.visibility = View.VISIBLE
                    enterBinding.layout.setOnClickListener(null)
                    enterBinding.grouponJoin.setOnClickListener(joinClickListener)
                    enterBinding.grouponEnter.visibility = View.GONE
                }
            }
        }
    }
}
