/*
 * Shows a match's teams and score in a dialog, with a close button and a detail button that opens
 * the competition page. Dialogs built through create update a shared static count on show and
 * dismiss, which hasActive reads to tell whether one is on screen. Dialogs made with the
 * constructor directly are not counted. highlightScores turns one side, both sides or neither red,
 * based on the live score's highlight code.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.DialogSurpriseMatchBinding
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lotterynews.R
import kotlin.math.max

class SurpriseMatchDialog(context: Context, private val model: AppMatchInfoModel) :
    Dialog(context, R.style.NormalDialog) {

    companion object {
        // Number of these dialogs currently on screen
        private var sShowingCount = 0

        /**
         * Only dialogs made here register the listeners. Replacing either listener later would
         * stop the count from tracking that dialog.
         */
        fun create(context: Context, model: AppMatchInfoModel): Dialog {
            return SurpriseMatchDialog(context, model).apply {
                setOnShowListener { sShowingCount++ }
                // Clamped at zero, so an extra dismiss cannot make the count negative. For
                // example, show, dismiss, dismiss gives 1, 0, 0.
                setOnDismissListener { sShowingCount = max(0, sShowingCount - 1) }
            }
        }

        fun hasActive(): Boolean = sShowingCount > 0
    }

    private val binding by lazy { DialogSurpriseMatchBinding.inflate(layoutInflater) }

    /**
     * A type of 1 reddens the home side, 2 the guest side and 3 both. Any other value, including
     * the default 0, leaves all four views in the normal colour.
     */
    private fun highlightScores(type: Int) {
        binding.homeName.setTextColor(
            ContextCompat.getColor(
                context,
                if (type == 1 || type == 3) R.color.text_red1 else R.color.text1
            )
        )
        binding.homeScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (type == 1 || type == 3) R.color.text_red1 else R.color.text1
            )
        )
        binding.guestName.setTextColor(
            ContextCompat.getColor(
                context,
                if (type == 2 || type == 3) R.color.text_red1 else R.color.text1
            )
        )
        binding.guestScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (type == 2 || type == 3) R.color.text_red1 else R.color.text1
            )
        )
    }

    private fun bindData() {
        binding.homeName.text = model.homeTeam?.teamName
        binding.guestName.text = model.guestTeam?.teamName
        // matchStatus 1 shows "VS" with empty score fields; every other status shows both scores,
        // or an empty field where a score is missing.
        binding.score.text = if (model.matchStatus == 1) "VS" else " - "
        binding.homeScore.text =
            if (model.matchStatus == 1) "" else model.footballLiveScore?.homeScore?.toString() ?: ""
        binding.guestScore.text =
            if (model.matchStatus == 1) "" else model.footballLiveScore?.guestScore?.toString() ?: ""
        // A missing live score or highlight falls back to 0, so nothing is highlighted.
        highlightScores(model.footballLiveScore?.highlight ?: 0)
        binding.negativeButton.setOnClickListener {
            onCloseClick(it)
        }
        binding.positiveButton.setOnClickListener {
            onDetailClick(it)
        }
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    private fun onDetailClick(it: View) {
        // With no matchInfoId there is no navigation, but the dialog still dismisses. The id is
        // converted with toLong before being passed.
        model.matchInfoId?.let {
            CompetitionMainFragment.start(context, null, it.toLong(), 0)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // bindData runs after the lazily inflated root is set as content, so it fills and wires
        // the views that are shown.
        bindData()
    }
}
