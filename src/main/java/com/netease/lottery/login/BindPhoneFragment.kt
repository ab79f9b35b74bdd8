/*
 * Runs a two-step phone binding page for area code 86: sendCode asks the server for an SMS code
 * and, on success, starts a 60-second countdown on the get-code button; bind checks the inputs,
 * calls bindMobile and, on success, closes the host activity. Failures go to an inline error line,
 * except the network-failure code, which shows a toast. Countdown ticks run on a main-thread
 * Handler whose callbacks are cleared in onDestroyView.
 */
package com.netease.lottery.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.FragmentBindPhoneBinding
import com.netease.lottery.event.BindPhoneNumEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

/**
 * Binds a phone number to the signed-in account: send an SMS code, then bind with it. A finished
 * binding posts BindPhoneNumEvent and closes the page.
 */
class BindPhoneFragment : BaseFragment() {

    /**
     * start and openBindPhone are other names for launch; each puts linkInfo under LINK_INFO and
     * opens the fragment in FragmentContainerActivity, and a null context does nothing.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context?, linkInfo: LinkInfo?) {
            context ?: return
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.startFragmentFromContext(context, BindPhoneFragment::class.java.name, bundle)
        }

        @JvmStatic
        fun start(context: Context?, linkInfo: LinkInfo?) = launch(context, linkInfo)

        @JvmStatic
        fun openBindPhone(context: Context?, linkInfo: LinkInfo?) = launch(context, linkInfo)
    }

    private lateinit var binding: FragmentBindPhoneBinding
    private val areaCode = "86"
    /**
     * Seconds left before a new code may be requested; 0 when no countdown runs.
     */
    private var countdown = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Decrements before showing, so starting at 60 the first tick shows 59s; it reposts every 1000
     * ms until the count reaches 0, then re-enables the button.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            countdown--
            if (countdown > 0) {
                binding.getCodeText.text = countdown.toString() + "s"
                handler.postDelayed(this, 1000)
            } else {
                binding.getCodeText.text = "重新获取"
                binding.getCodeText.isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBindPhoneBinding.inflate(inflater, container, false)
        binding.areaCodeText.text = "+$areaCode"
        binding.backImage.setOnClickListener { activity?.finish() }
        binding.getCodeText.setOnClickListener { sendCode() }
        binding.bindPhoneButton.setOnClickListener { bind() }
        return binding.root
    }

    /**
     * Read and trimmed fresh on each call, so every request sends the current text.
     */
    private fun phone() = binding.phoneNumberEdit.text.toString().trim()

    private fun showError(message: String?) {
        binding.errorText.text = message
        // A null or empty message hides the line, so showError(null) clears an earlier error.
        binding.errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun showFailure(code: Int, message: String?) {
        // ErrorCodes.failCode gets the generic network toast; any other code shows the server
        // message inline.
        if (code == ErrorCodes.failCode) {
            ToastHelper.showToastById(R.string.default_network_error)
        } else {
            showError(message)
        }
    }

    private fun sendCode() {
        if (phone().isEmpty()) {
            showError("手机号不能为空")
            return
        }
        showError(null)
        // Disabled before the request so the code cannot be requested twice; re-enabled on failure
        // or when the countdown ends.
        binding.getCodeText.isEnabled = false
        RetrofitClient.getApiService().sendMobileCode(areaCode, phone()).enqueue(object : BaseCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase) {
                // Each callback checks the fragment first because the response can arrive after
                // the page is gone and the binding must not be touched then.
                if (UserUtil.isFragmentInvalid(this@BindPhoneFragment)) return
                countdown = 60
                handler.postDelayed(countdownRunnable, 0)
            }

            override fun onFailureDetail(code: Int, message: String?) {
                if (UserUtil.isFragmentInvalid(this@BindPhoneFragment)) return
                binding.getCodeText.isEnabled = true
                showFailure(code, message)
            }
        })
    }

    private fun bind() {
        val code = binding.phoneCodeEdit.text.toString().trim()
        when {
            phone().isEmpty() -> showError("手机号不能为空")
            // Only a code shorter than 4 characters is rejected here; longer codes go to the
            // server as typed.
            code.length < 4 -> showError("验证码格式不正确")
            else -> {
                showError(null)
                showLoading(true)
                RetrofitClient.getApiService().bindMobile(areaCode, phone(), code).enqueue(object : BaseCallback<ApiBase>() {
                    override fun onSuccess(result: ApiBase) {
                        // Both events are posted before the validity check, so other screens learn
                        // of the binding even if this page is already gone.
                        EventBus.getDefault().post(UserInfoEvent())
                        EventBus.getDefault().post(BindPhoneNumEvent())
                        if (UserUtil.isFragmentInvalid(this@BindPhoneFragment)) return
                        showLoading(false)
                        activity?.finish()
                    }

                    override fun onFailureDetail(code: Int, message: String?) {
                        if (UserUtil.isFragmentInvalid(this@BindPhoneFragment)) return
                        showLoading(false)
                        showFailure(code, message)
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending countdown ticks so the runnable never writes to a destroyed view.
        handler.removeCallbacksAndMessages(null)
    }
}
