/*
 * Binds the header row of a match scheme list: buttons for unlocking analysis and for ordering a
 * customised AI scheme, an unlocked analysis section, and order statistics. bindData stores the
 * model in currentModel and then runs three binding steps in a fixed order, because the AI button
 * styles itself from the visibility the analyze step has just set. Click listeners registered once
 * in init read currentModel at click time, so they act on whichever model was bound last. Lists of
 * bet rows are rebuilt from scratch on each bind, so a reused holder does not keep rows from an
 * earlier model.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.bet.ItemBetViewList
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.bet.ItemBetViewList2
import com.netease.lottery.databinding.ItemMatchSchemeHeaderBinding
import com.netease.lottery.expert.ai_exp_info.dialog.AiCreateAnimationDialog
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MatchSchemeHeaderModel
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class MatchSchemeHeaderVH(
    itemView: View,
    private val mFragment: BaseFragment,
) : BaseViewHolder<BaseListModel>(itemView) {

    private val binding by lazy { ItemMatchSchemeHeaderBinding.bind(itemView) }
    /**
     * Stays null until bindData receives a MatchSchemeHeaderModel; the click handlers fall back to
     * empty names, zero counts or null ids while it is null.
     */
    private var currentModel: MatchSchemeHeaderModel? = null

    /**
     * Listeners are set once per holder, and this first use of the lazy binding is what inflates
     * the binding object.
     */
    init {
        binding.analyzeButtonLayout.setOnClickListener { onAnalyzeClick(it) }
        binding.watchOrderStatText.setOnClickListener { onOrderAnalysisClick(it) }
        binding.aiButtonLayout.setOnClickListener { onCustomizeClick(it) }
    }

    private fun onAnalyzeClick(view: View) {
        // A logged-out user is sent to login and nothing else happens; the dialog is only
        // requested after login.
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(mFragment.activity)
            return
        }
        (mFragment.parentFragment as? CompetitionMainFragment)?.showAnalyzeDialog(
            currentModel?.analyzeData
        )
    }

    private fun onOrderAnalysisClick(view: View) {
        // The page opens only once a model has been bound, though its URL does not depend on the
        // model.
        if (currentModel != null) {
            DefaultWebFragment.open(
                mFragment.activity,
                "订单分析",
                AppConfig.hostUrl + "offline/order.html?onlyAnalysis=1"
            )
        }
    }

    private fun onCustomizeClick(view: View) {
        val categoryId = currentModel?.matchInfo?.categoryId
        // Categories 2 and 6 list the guest team first
        val title = if (categoryId == 2 || categoryId == 6) {
            val guestName = currentModel?.matchInfo?.guestName ?: ""
            val homeName = currentModel?.matchInfo?.homeName ?: ""
            "确认对【${guestName}VS${homeName}】定制AI方案？"
        } else {
            val homeName = currentModel?.matchInfo?.homeName ?: ""
            val guestName = currentModel?.matchInfo?.guestName ?: ""
            "确认对【${homeName}VS${guestName}】定制AI方案？"
        }
        // A missing pack or count shows as 0 remaining rather than hiding the line.
        val lessCount = currentModel?.aiPackInfo?.lessCount ?: 0
        NormalDialog.NormalDialogBuilder(context)
            .setMessage(title)
            .setSubMessage("当前还剩$lessCount${"次"}")
            .setNegativeButton("关闭") { onCancelClick(it) }
            .setPositiveButton("确认定制") { onConfirmCustomizeClick(it) }
            .build()
            .show()
    }

    private fun onCancelClick(view: View) {}

    private fun onConfirmCustomizeClick(view: View) {
        showAiCreateDialog()
    }

    private fun showAiCreateDialog() {
        // A null aiExpertId stays null after toLong, while a missing category or match id becomes
        // 0; create may return null, in which case no dialog is shown.
        val dialog = AiCreateAnimationDialog.create(
            mFragment,
            "",
            currentModel?.aiPackInfo?.aiExpertId?.toLong(),
            currentModel?.aiPackInfo?.avatar,
            currentModel?.matchInfo?.categoryId ?: 0,
            currentModel?.matchInfo?.matchInfoId ?: 0L,
        )
        dialog?.show()
    }

    override fun bindData(model: BaseListModel) {
        // Models of other types are ignored, leaving the previous currentModel and views in place.
        if (model !is MatchSchemeHeaderModel) return
        currentModel = model
        // Must run before bindAiButton, which reads the analyze button's visibility to choose its
        // own style.
        bindAnalyzeVisibility(model)
        bindAiButton(model)
        bindAnalyzeContent(model)
    }

    private fun bindAnalyzeVisibility(model: MatchSchemeHeaderModel) {
        val analyzeData = model.analyzeData
        // The button shows only for locked analysis that has a positive xSevenCount: unlock null
        // with xSevenCount 3 gives VISIBLE, while unlock true or xSevenCount null gives GONE.
        val visibility = if (analyzeData != null && analyzeData.unlock != true) {
            val xSevenCount = analyzeData.xSevenCount ?: 0
            if (xSevenCount > 0) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        binding.analyzeButtonLayout.visibility = visibility
        // When the AI pack is unlocked both buttons can show, so this one drops to the plain card
        // background.
        if (model.aiPackInfo?.unLockStatus == true) {
            binding.analyzeButtonLayout.setBackgroundResource(R.drawable.card_white_bg)
        } else {
            binding.analyzeButtonLayout.setBackgroundResource(R.drawable.bg_match_scheme_analyze)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAiButton(model: MatchSchemeHeaderModel) {
        binding.aiButtonLayout.visibility =
            if (model.aiPackInfo?.unLockStatus == true) View.VISIBLE else View.GONE
        // With the analyze button gone, the AI button becomes the highlighted one and shows the
        // count as a tip, e.g. lessCount 2 gives a tip of 2 remaining and the action label;
        // otherwise the tip is cleared and the count replaces the label.
        if (binding.analyzeButtonLayout.visibility == View.GONE) {
            binding.aiButtonLayout.setBackgroundResource(R.drawable.bg_match_scheme_ai)
            val lessCount = model.aiPackInfo?.lessCount ?: 0
            binding.aiTipsText.text = "剩${lessCount}次"
            binding.aiText.text = "获取定制方案"
        } else {
            binding.aiButtonLayout.setBackgroundResource(R.drawable.card_white_bg)
            binding.aiTipsText.text = ""
            val lessCount = model.aiPackInfo?.lessCount ?: 0
            binding.aiText.text = "剩${lessCount}次"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAnalyzeContent(model: MatchSchemeHeaderModel) {
        val analyzeData = model.analyzeData
        // The section needs both hasAnalyze and unlock to be true; unlock true with hasAnalyze
        // false still leaves analyzeLayout visible below, but with this section hidden.
        if (analyzeData != null && analyzeData.hasAnalyze == true && analyzeData.unlock == true) {
            binding.schemeAnalyzeLayout.visibility = View.VISIBLE
            // Cleared before adding, otherwise rebinding would append a second copy of every row.
            binding.analyzeDataLayout.removeAllViews()
            // The category tag heads the normal plays whenever there are any.
            if (analyzeData.analyzePlayData?.isNotEmpty() == true) {
                analyzeData.categoryName?.let {
                    binding.analyzeDataLayout.addView(createTagView("[$it]"))
                }
            }
            analyzeData.analyzePlayData?.forEach {
                if (it != null) {
                    // The matchStatus == 3 flag is computed per row and passed to every bet row in
                    // both lists.
                    binding.analyzeDataLayout.addView(ItemBetViewList2(itemView.context, analyzeData.matchStatus == 3).apply { bindModel(it) })
                }
            }
            // The second group gets a fixed tag instead of categoryName, again only when it has
            // entries.
            if (analyzeData.bjAnalyzePlayData?.isNotEmpty() == true) {
                binding.analyzeDataLayout.addView(createTagView("[北单]"))
            }
            analyzeData.bjAnalyzePlayData?.forEach {
                if (it != null) {
                    binding.analyzeDataLayout.addView(ItemBetViewList2(itemView.context, analyzeData.matchStatus == 3).apply { bindModel(it) })
                }
            }
            val matchThreadCount = analyzeData.matchThreadCount ?: 0
            binding.schemeNumText.text = "*${matchThreadCount}个专家方案"
        } else {
            binding.schemeAnalyzeLayout.visibility = View.GONE
        }

        val orderStat = model.orderStat
        if (orderStat != null) {
            binding.orderStatLayout.visibility = View.VISIBLE
            // The list is still filled below even when hidden for unlocked analysis, so showing it
            // later needs no rebind.
            binding.orderStatListLayout.visibility =
                if (orderStat.isUnlockAnalyzeData == true) View.GONE else View.VISIBLE
            binding.orderStatText.text = orderStat.threadCountStr
            binding.buyTipsText.text = orderStat.buyTips
            binding.buyTipsText.visibility =
                if (orderStat.buyTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.orderStatListLayout.removeAllViews()
            orderStat.playVoList?.forEach {
                if (it != null) {
                    binding.orderStatListLayout.addView(ItemBetViewList(itemView.context).apply { bindModel(it) })
                }
            }
        } else {
            binding.orderStatLayout.visibility = View.GONE
            binding.orderStatListLayout.visibility = View.GONE
        }

        // The whole block hides only when the analysis is not unlocked and there are no order
        // stats; either one alone keeps it visible.
        if (analyzeData?.unlock != true && model.orderStat == null) {
            binding.analyzeLayout.visibility = View.GONE
        } else {
            binding.analyzeLayout.visibility = View.VISIBLE
        }
    }

    private fun createTagView(title: String): TextView {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 46dp start margin indents tags relative to the bet rows added alongside them.
        layoutParams.marginStart = DeviceUtil.dpToPx(context, 46f)
        layoutParams.marginEnd = DeviceUtil.dpToPx(context, 15f)
        layoutParams.gravity = Gravity.CENTER
        return TextView(context).apply {
            this.layoutParams = layoutParams
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            text = title
        }
    }

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): MatchSchemeHeaderVH {
            // attachToRoot is false because the list attaches the returned view itself; the parent
            // is passed only for layout parameters.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_match_scheme_header, parent, false)
            return MatchSchemeHeaderVH(view, mFragment)
        }
    }
}
