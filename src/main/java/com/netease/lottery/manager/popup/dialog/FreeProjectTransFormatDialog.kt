/*
 * Shows a popup that offers a free coupon, at most once per calendar day for each user, and lets
 * the user claim the coupon with one request. create builds the dialog only for a logged-in user
 * whose stored set of suppressed keys does not already hold the content's bizKey, and parses the
 * embedded JSON into BizPojo. show preloads the background image first, and the dialog appears
 * only after that image is ready and today is later than the stored day. The button sends a
 * request to linkUrl, and ClaimCallback closes the dialog on code 200. dismiss adds the bizKey to
 * the per-user set when the checkbox is ticked, so later create calls return null.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.databinding.DialogFreeTransfBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.DialogModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import java.util.HashSet

/**
 * 弹窗：免费带单转格式专用弹窗
 */
class FreeProjectTransFormatDialog(
    activity: Activity?,
    private val dialogModel: DialogModel?,
    private val bizPojo: BizPojo?,
    private val listener: FreeFragment.FreeActionCallback?
) : PopupDialog(activity, R.style.NormalDialog), View.OnClickListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, before initViews
     * reads any child view.
     */
    private val binding: DialogFreeTransfBinding by lazy {
        DialogFreeTransfBinding.inflate(layoutInflater)
    }
    /**
     * Set by the checkbox listener and read only in dismiss, where it decides whether the bizKey
     * is persisted.
     */
    private var noRemind = false
    private var mActivity: Activity? = activity

    companion object {
        fun create(
            mActivity: Activity?,
            dialogModel: DialogModel?,
            listener: FreeFragment.FreeActionCallback?
        ): PopupDialog? {
            // Returns null for a null model, missing content, no logged-in user or an already
            // suppressed bizKey.
            if (dialogModel == null) return null
            return try {
                dialogModel.dialogMeta?.diaglogContent?.let { content ->
                    if (UserUtil.getUserModel() != null) {
                        val user = UserUtil.getUserModel()
                        // The key gets the userId appended, so each user has a separate
                        // suppression set.
                        val v = SpUtil.getStringSet("is_already_show_free_project_dialog" + user?.userId, HashSet())
                        if (!v.contains(content.bizKey)) {
                            val gson = Gson()
                            val bizPojo: BizPojo? = gson.fromJson(content.bizPojo, BizPojo::class.java)
                            // This return leaves create directly from inside the let block, so the
                            // trailing null is reached only when no dialog was built.
                            return FreeProjectTransFormatDialog(mActivity, dialogModel, bizPojo, listener)
                        }
                    }
                }
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    class BizPojo : BaseModel() {
        var title: String? = null
        var desc: String? = null
        var linkUrl: String? = null
    }

    /**
     * Binds the texts and click listeners and loads the dialog image.
     */
    private fun initViews() {
        // Back press and outside taps cannot close it, so dismiss runs only from the close button
        // or a successful claim.
        setCancelable(false)
        binding.close.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        binding.desc.text = bizPojo?.desc
        binding.title.text = bizPojo?.title
        binding.checkbox.visibility = View.VISIBLE
        binding.checkbox.text = "不再提示"
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> noRemind = isChecked; }
        mActivity?.let {
            GlideUtils.with(it)
                .load(dialogModel?.dialogMeta?.dialogImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .dontAnimate()
                .into(binding.bg)
        }
    }

    /**
     * Overrides show so that nothing is displayed until the image preload succeeds.
     */
    public override fun show() {
        mActivity?.let {
            GlideUtils.with(it)
                .load(dialogModel?.dialogMeta?.dialogImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(object : RequestListener<Drawable> {
                    // On a failed image load the dialog is never shown, and the caller is told
                    // through onCancel and notifyDismiss.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        listener?.onCancel()
                        notifyDismiss()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        try {
                            // yyyyMMdd digits compare numerically in calendar order, so a later
                            // day is a larger Long. The default "0" makes the first showing always
                            // pass.
                            val today: String = DateFormatUtil.format(System.currentTimeMillis(), "yyyyMMdd")
                            val user = UserUtil.getUserModel()
                            val lastday = SpUtil.getString("is_today_already_show_free_project_dialog" + user?.userId, "0")
                            if (today.toLong() > lastday.toLong()) {
                                val user = UserUtil.getUserModel()
                                // Today is stored before showing, so a second show call on the
                                // same day takes the else branch.
                                SpUtil.putString("is_today_already_show_free_project_dialog" + user?.userId, today)
                                HomeEventTracker.showFreePopup(dialogModel?.dialogMeta?.diaglogContent?.bizKey)
                                // super@ calls PopupDialog.show directly, skipping this override
                                // and its preload.
                                super@FreeProjectTransFormatDialog.show()
                            } else {
                                listener?.onCancel()
                                notifyDismiss()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Returning false leaves Glide's normal handling of the loaded resource
                        // unchanged.
                        return false
                    }
                }).preload()
        }
    }

    private fun claimCoupon() {
        // The loading indicator stays up until ClaimCallback dismisses it on success or failure.
        val loadingDialog = LoadingDialogHelper(mActivity)
        loadingDialog.show()
        val call = RetrofitClient.getApiService().getByUrl(bizPojo?.linkUrl)
        call.enqueue(
            ClaimCallback(
                loadingDialog, this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                val bizKey = dialogModel?.dialogMeta?.diaglogContent?.bizKey
                HomeEventTracker.clickFreePopup("close", bizKey)
                dismiss()
                // dismiss runs before onCancel, so a ticked checkbox has already stored the
                // bizKey.
                listener?.onCancel()
            }

            R.id.button -> {
                val bizKey = dialogModel?.dialogMeta?.diaglogContent?.bizKey
                HomeEventTracker.clickFreePopup("view", bizKey)
                // The dialog stays open here and closes only when the claim response has code 200.
                claimCoupon()
            }
        }
    }

    class ClaimCallback(
        private val loadingDialog: LoadingDialogHelper,
        private val dialog: FreeProjectTransFormatDialog
    ) : BaseCallback<ApiBase?>() {
        /**
         * A response that is null or has any code other than 200 only hides the loading indicator
         * and leaves the popup open.
         */
        override fun onSuccess(`object`: ApiBase?) {
            loadingDialog.dismiss()
            if (`object` != null && `object`.code == 200) {
                ToastHelper.showToast("折扣券领取成功，快快使用吧~")
                dialog.dismiss()
                // The popup callback parameter is sent only after a successful claim, followed by
                // onConfirm on the listener.
                PopupManager.sendCallback(dialog.dialogModel?.callbackParam)
                dialog.listener?.onConfirm()
            }
        }

        override fun onFailureDetail(code: Int, errorMsg: String?) {
            loadingDialog.dismiss()
            // The generic failure code gets the local network-error text, and any other code shows
            // the server's message.
            if (code != ErrorCodes.failCode) {
                ToastHelper.showToast(errorMsg)
            } else {
                ToastHelper.showToastById(R.string.default_network_error)
            }
        }

        override fun onFailureMessage(message: String?) {

        }

    }

    override fun dismiss() {
        if (noRemind) {
            dialogModel?.dialogMeta?.diaglogContent?.let {
                if (UserUtil.getUserModel() != null) {
                    val user = UserUtil.getUserModel()
                    val v = SpUtil.getStringSet("is_already_show_free_project_dialog" + user?.userId, HashSet<String>())
                    if (!v.contains(it.bizKey)) {
                        // The new bits go into a copy, so the set returned by SpUtil is not
                        // modified. Keys already present are skipped.
                        val set = HashSet(v)
                        set.add(it.bizKey)
                        val user1 = UserUtil.getUserModel()
                        SpUtil.putStringSet("is_already_show_free_project_dialog" + user1?.userId, set)
                    }
                }
            }
        }
        // Runs whether or not the key was saved.
        super.dismiss()
    }
}
