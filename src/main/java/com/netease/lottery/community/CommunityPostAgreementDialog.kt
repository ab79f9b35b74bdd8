/*
 * A frameless, translucent dialog that shows agreement content in an embedded WebDialogFragment
 * and offers Agree and Cancel buttons. Agreeing calls agreePostAgreement. On success it refreshes
 * the user, runs dismissAction and closes; on failure it shows a toast and stays open. The
 * dialog's onResume/onPause set the embedded fragment's visibility hint.
 */
package com.netease.lottery.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.databinding.DialogCommunityPostAgreementBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.model.ApiBase
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.WebDialogFragment
import com.netease.lotterynews.R

/**
 * 社区社区协议弹框
 */
class CommunityPostAgreementDialog : BaseDialogFragment() {

    companion object

    /**--------------------属性区域 Start--------------------*/
    private lateinit var binding: DialogCommunityPostAgreementBinding
    /**
     * Read from the arguments under "web_view_key", falling back to an empty string; it is passed
     * on unchanged to the embedded fragment.
     */
    private val webViewKey by lazy {
        arguments?.getString("web_view_key") ?: ""
    }

    /**
     * Lazy, so the child is created and added to vWebLayout the first time it is used, which is in
     * onResume, after the view exists.
     */
    private val webFragment by lazy {
        val dialog = WebDialogFragment()
        dialog.arguments = Bundle().apply { putString("web_view_key", webViewKey) }
        if (!dialog.isAdded) {
            childFragmentManager.beginTransaction().add(R.id.vWebLayout, dialog).commit()
        }
        dialog
    }

    /**
     * A no-op by default; it runs only after a successful agree call, before dismiss.
     */
    var dismissAction:()->Unit={}
    /**--------------------属性区域 End--------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommunityPostAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The dialog's pause and resume are passed to the child as its visibility hint.
        webFragment.userVisibleHint = false
    }

    override fun onResume() {
        super.onResume()
        webFragment.userVisibleHint = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cancel closes the dialog without calling dismissAction or the API.
        binding.vCancel.setOnClickListener { dismiss() }
        binding.vAgree.setOnClickListener {
            RetrofitClient.getApiService().agreePostAgreement().enqueue(
                object : BaseCallback<ApiBase>() {
                    override fun onSuccess(result: ApiBase) {
                        UserManager.refreshUser();
                        dismissAction()
                        dismiss();
                    }

                    override fun onFailureDetail(code: Int, errMsg: String?) {
                        // ErrorCodes.failCode shows the generic network-error string; any other
                        // code shows the server's errMsg.
                        when (code) {
                            ErrorCodes.failCode -> ToastHelper.showToastById(R.string.default_network_error)
                            else -> ToastHelper.showToast(errMsg)
                        }
                    }
                }
            )
        }
    }
}
