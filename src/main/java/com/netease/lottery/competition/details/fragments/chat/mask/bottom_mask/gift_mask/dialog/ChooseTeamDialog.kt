/*
 * Shows a full-screen, bottom-anchored dialog that asks which team a gift is used on and reports
 * the choice as an Int. newInstance passes the chat fragment, gift and callback to a private
 * constructor, which stores them and shows the dialog at once. When the view exists, the title is
 * built from the gift name, and the competition LiveData from the fragment's view model fills both
 * team sides. A team tap calls onResult once and dismisses; closing calls nothing.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.databinding.DialogChooseTeamBinding
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.LocalSendGift
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

class ChooseTeamDialog() : BaseDialogFragment() {

    companion object {

        fun newInstance(
            chatFragment: ChatFragment,
            localSendGift: LocalSendGift,
            onResult: (Int) -> Unit
        ): ChooseTeamDialog {
            return ChooseTeamDialog(chatFragment, localSendGift, onResult)
        }
    }

    private lateinit var binding: DialogChooseTeamBinding

    private var chatFragment: ChatFragment? = null
    private var gift: LocalSendGift? = null
    private var onResult: (Int) -> Unit = {}
    /**
     * Resolved once, on first read in observeMainVm; with no chat fragment it is null and nothing
     * is observed.
     */
    private val mainVm: CompetitionMainVM? by lazy { chatFragment?.mainViewModel }
    private var competitionModel: CompetitionModel? = null

    private constructor(
        chatFragment: ChatFragment,
        localSendGift: LocalSendGift,
        onResult: (Int) -> Unit
    ) : this() {
        this.chatFragment = chatFragment
        this.gift = localSendGift
        this.onResult = onResult
        // Showing happens here, so the instance newInstance returns is already being shown through
        // the chat fragment's parent manager.
        showDialog(chatFragment.parentFragmentManager, "ChooseTeamDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the view is returned, since a window feature must be set before content
        // is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            with(window) {
                decorView.setPadding(0, 0, 0, 0)
                val attributes = attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes.gravity = Gravity.BOTTOM
                // The attribute copy is written back so the window applies the full size and
                // bottom gravity; a ColorDrawable with no color is transparent and replaces the
                // default window background.
                this.attributes = attributes
                setBackgroundDrawable(ColorDrawable())
            }
        }

        binding = DialogChooseTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeMainVm()
    }

    private val competitionObserver = Observer<CompetitionModel> { competition ->
        competition ?: return@Observer
        // Kept for the click handlers, which read its category; null emissions return early above,
        // so both sides keep their last values.
        competitionModel = competition

        // 类别为 1 时主队在左侧，否则客队在左侧
        if (competition.lotteryCategoryId == 1) {
            binding.leftNameText.text = competition.homeTeam?.teamName ?: ""
            binding.rightNameText.text = competition.guestTeam?.teamName ?: ""
            binding.leftTipsText.text = "主队"
            binding.rightTipsText.text = "客队"
            GlideUtil.loadImageWithPlaceholder(
                context,
                competition.homeTeam?.getTeamIcon(),
                binding.leftIconView,
                R.mipmap.competition_logo_114
            )
            GlideUtil.loadImageWithPlaceholder(
                context,
                competition.guestTeam?.getTeamIcon(),
                binding.rightIconView,
                R.mipmap.competition_logo_114
            )
        } else {
            binding.leftNameText.text = competition.guestTeam?.teamName ?: ""
            binding.rightNameText.text = competition.homeTeam?.teamName ?: ""
            binding.leftTipsText.text = "客队"
            binding.rightTipsText.text = "主队"
            GlideUtil.loadImageWithPlaceholder(
                context,
                competition.guestTeam?.getTeamIcon(),
                binding.leftIconView,
                R.mipmap.competition_logo_114
            )
            GlideUtil.loadImageWithPlaceholder(
                context,
                competition.homeTeam?.getTeamIcon(),
                binding.rightIconView,
                R.mipmap.competition_logo_114
            )
        }
    }

    private fun observeMainVm() {
        // Bound to viewLifecycleOwner, so the observer is removed when the dialog's view is
        // destroyed.
        mainVm?.detailLiveData?.observe(viewLifecycleOwner, competitionObserver)
    }

    private fun bindViews() {
        val background = binding.root
        val red = ThemeHelper.getColorHex(background.context, "text_red1")
        // The gift name sits in brackets in the themed red; with no gift or name the title shows
        // empty brackets.
        val tips =
            """选择向哪支队伍使用<font color='$red'>[${gift?.gift?.name ?: ""}]</font>"""
        binding.titleText.text = Html.fromHtml(tips)

        binding.leftLayout.setOnClickListener(this::onLeftTeamClicked)
        binding.rightLayout.setOnClickListener(this::onRightTeamClicked)
        binding.closeImage.setOnClickListener(this::onCancelClicked)
    }

    private fun onLeftTeamClicked(v: View) {
        binding.leftLayout.setBackgroundResource(R.drawable.chat_gift_checked_bg)
        binding.rightLayout.background = null
        // The code follows the layout above, so 1 always means home and 2 guest: category 1 puts
        // home on the left, giving 1, and any other category puts guest there, giving 2. Before
        // the first competition arrives the model is null, so a left tap gives 2.
        onResult(if (competitionModel?.lotteryCategoryId == 1) 1 else 2)
        dismiss()
    }

    private fun onRightTeamClicked(v: View) {
        binding.rightLayout.setBackgroundResource(R.drawable.chat_gift_checked_bg)
        binding.leftLayout.background = null
        // Mirror of the left tap: category 1 puts guest on the right, giving 2, and other
        // categories give 1.
        onResult(if (competitionModel?.lotteryCategoryId == 1) 2 else 1)
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        // Dismisses without calling onResult, so the caller receives no value.
        dismiss()
    }

}
