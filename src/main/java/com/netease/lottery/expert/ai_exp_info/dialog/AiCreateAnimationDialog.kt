/*
 * Shows a full-screen dialog that plays creation animations while a request creates an AI scheme
 * for one expert and match, then reports the outcome and closes itself. The expert, avatar,
 * category and match values live in the fragment's argument Bundle and are read back through
 * getters. onCreateView sets up the window, and onViewCreated shows either an animated or a static
 * avatar. It then combines the first animation's end flag with the request flow. Once both are
 * ready, the combined block shows a toast, and on success it also posts an AiSchemeEvent and opens
 * NewSchemeDetailFragment, before dismissing.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.DialogAiCreateAnimationBinding
import com.netease.lottery.event.AiSchemeEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.network.requestFlow
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.GlideUtil
import com.netease.lotterynews.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * Constructed through create(); the private constructor stores the arguments in the fragment's
 * arguments, so a recreated dialog keeps them, and shows the dialog right away.
 */
class AiCreateAnimationDialog() : BaseDialogFragment() {

    private lateinit var binding: DialogAiCreateAnimationBinding

    /**
     * The dialog is shown through the creating fragment's childFragmentManager, so parentFragment
     * is that fragment; if it is not a BaseFragment this is null and the detail screen gets a null
     * activity.
     */
    private val fragment get() = parentFragment as? BaseFragment
    /**
     * A missing category falls back to 1, while the ids below fall back to 0 and the avatar to
     * null.
     */
    private val lotteryCategoryId get() = arguments?.getInt("lotteryCategoryId", 1) ?: 1
    private val expId get() = arguments?.getLong("expId") ?: 0L
    private val avatar get() = arguments?.getString("avatar")
    private val matchInfoId get() = arguments?.getLong("matchInfoId") ?: 0L

    private constructor(
        fragment: BaseFragment, tag: String,
        expId: Long, avatar: String?, lotteryCategoryId: Int, matchInfoId: Long
    ) : this() {
        arguments = Bundle().apply {
            putLong("expId", expId)
            putString("avatar", avatar)
            putInt("lotteryCategoryId", lotteryCategoryId)
            putLong("matchInfoId", matchInfoId)
        }

        showDialog(fragment.childFragmentManager, tag)
    }

    private fun createAiScheme(expId: Long, lotteryCategoryId: Int, matchInfoId: Long) =
        requestFlow {
            createAiPersonalThread(
                expId, lotteryCategoryId, matchInfoId
            )
        }

    /**
     * Returns a flag that turns true when vPag1 finishes. vPag2 is loaded here but only started
     * from vPag1's end callback, so the two animations play one after the other.
     */
    private fun playCreateAnimation(): MutableStateFlow<Boolean> {
        val animationEnd = MutableStateFlow(false)
        binding.vPag1.composition =
            PAGFile.Load(Lottery.application.assets, "pag/ai_create_1.pag")
        binding.vPag1.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
            }

            override fun onAnimationEnd(view: PAGView?) {
                // Setting the flag makes combine run again with the latest request result, so a
                // request that finished during the animation is handled right at this moment.
                animationEnd.value = true
                binding.vPag2.play()
            }

            override fun onAnimationCancel(view: PAGView?) {
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationUpdate(view: PAGView?) {
            }
        })
        binding.vPag1.play()

        binding.vPag2.composition =
            PAGFile.Load(Lottery.application.assets, "pag/ai_create_2.pag")
        // In libpag a repeat count of 0 repeats without end, so vPag2 loops until the dialog is
        // dismissed.
        binding.vPag2.setRepeatCount(0)
        return animationEnd
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature has to be requested before content is added, which is why this runs
        // before the binding is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
            // A ColorDrawable with no arguments is transparent, which removes the default dialog
            // background behind the full-screen layout.
            it.setBackgroundDrawable(ColorDrawable())
        }
        binding = DialogAiCreateAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PAGFile.Load returns null when the expert's offline file cannot be loaded, and then the
        // plain avatar image is shown through Glide instead.
        val pagFile =
            OfflineManager.resolveUrl("hcres://AiExpPAG/ai_exp/$expId.pag").let { PAGFile.Load(it) }
        if (pagFile == null) {
            binding.vAvatar.visibility = View.VISIBLE
            binding.vAvatarPAG.visibility = View.GONE

            GlideUtil.loadImageSimple(context, avatar, binding.vAvatar)
        } else {
            binding.vAvatar.visibility = View.GONE
            binding.vAvatarPAG.visibility = View.VISIBLE

            binding.vAvatarPAG.composition = pagFile
            binding.vAvatarPAG.setRepeatCount(0)
            // Stretch fills the view without keeping the animation's aspect ratio.
            binding.vAvatarPAG.setScaleMode(PAGScaleMode.Stretch)
            binding.vAvatarPAG.play()
        }

        // The result is only handled once the first animation has finished
        combine(
            playCreateAnimation(),
            createAiScheme(expId, lotteryCategoryId, matchInfoId)
        ) { animationEnd, result ->
            if (!animationEnd) return@combine

            if (result.code == ErrorCodes.successCode) {
                ToastHelper.showToast("创建方案成功")

                EventBus.getDefault().post(AiSchemeEvent(expId, matchInfoId))
                // result.data is passed on as the new scheme, and the trailing 2 selects the mode
                // used by NewSchemeDetailFragment.
                NewSchemeDetailFragment.start(fragment?.activity, null, result.data, null, 2)
            } else {
                // A null or empty server message falls through to the default network error
                // string.
                result.message.takeIf { !it.isNullOrEmpty() }?.let {
                    ToastHelper.showToast(it)
                } ?: let {
                    ToastHelper.showToastById(R.string.default_network_error)
                }
            }

            dismiss()
        }.launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Returns null without showing anything when the fragment, expId, category or match id is
         * null; avatar may be null. Otherwise, building the dialog also shows it.
         */
        fun create(
            mFragment: BaseFragment?, mTag: String, expId: Long?, avatar: String?,
            lotteryCategoryId: Int?, matchInfoId: Long?
        ) = if (mFragment != null && expId != null && lotteryCategoryId != null && matchInfoId != null) AiCreateAnimationDialog(
            mFragment, mTag, expId, avatar, lotteryCategoryId, matchInfoId
        ) else null
    }
}
