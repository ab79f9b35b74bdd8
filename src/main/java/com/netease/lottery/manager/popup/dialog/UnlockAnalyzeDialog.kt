/*
 * Asks the user to confirm unlocking a match analysis. It shows the two team names, ordered by
 * lottery category, and optional unlock tips. Close simply dismisses. Unlock enqueues an
 * unlockMatch request and dismisses at once. The nested callback then posts an UnLockMatchEvent on
 * success or shows a toast on failure.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.databinding.DialogUnlockAnalyzeBinding
import com.netease.lottery.event.UnLockMatchEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.AnalyzeDataModel
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

// 解锁分析对话框
class UnlockAnalyzeDialog(context: Context,
						  private val competition: CompetitionModel,
						  private val analyzeData: AnalyzeDataModel?) :
	Dialog(context, R.style.NormalDialog) {
	private val binding by lazy { DialogUnlockAnalyzeBinding.inflate(layoutInflater) }

	companion object {
		fun create(context: Context?, competition: CompetitionModel,
				   analyzeData: AnalyzeDataModel?): Dialog? {
			// A null context yields no dialog instead of throwing.
			context ?: return null

			return UnlockAnalyzeDialog(context, competition, analyzeData)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		bindData()
	}

	private fun onCloseClick(view: View) {
		dismiss()
	}

	/**
	 * Dismisses whether or not a request was sent; the request keeps running after dismissal
	 * because its callback holds only the match id.
	 */
	private fun onUnlockClick(view: View) {
		val competitionId = competition.matchInfoId
		if (competitionId != null) {
			val id = competitionId.toLong()
			RetrofitClient.getApiService().unlockMatch(id).enqueue(UnlockMatchCallback(id))
		}
		dismiss()
	}

	private fun bindData() {
		// Category 1 puts the home team on the left; any other value, including null, swaps the
		// sides.
		binding.leftName.text = if (competition.lotteryCategoryId == 1) {
			competition.homeTeam?.teamName
		} else {
			competition.guestTeam?.teamName
		}

		binding.rightName.text = if (competition.lotteryCategoryId == 1) {
			competition.guestTeam?.teamName
		} else {
			competition.homeTeam?.teamName
		}

		binding.unlockTips.text = analyzeData?.unlockTips
		// Hidden when analyzeData is null or its tips are null or empty.
		binding.unlockTips.visibility = if (analyzeData?.unlockTips.isNullOrEmpty()) {
			View.GONE
		} else {
			View.VISIBLE
		}

		// 关闭
		binding.negativeButton.setOnClickListener {
			onCloseClick(it)
		}

		// 解锁
		binding.positiveButton.setOnClickListener {
			onUnlockClick(it)
		}
	}

	/**
	 * A nested (not inner) class, so it keeps no reference to the dismissed dialog.
	 */
	class UnlockMatchCallback(private val matchId: Long) : BaseCallback<ApiBase>() {
		override fun onSuccess(result: ApiBase) {
			// 发送解锁事件
			val event = UnLockMatchEvent(matchId)
			EventBus.getDefault().post(event)
		}

		override fun onFailureDetail(code: Int, message: String?) {
			// ErrorCodes.failCode shows the generic network error string; any other code shows the
			// server's message.
			if (code != ErrorCodes.failCode) {
				ToastHelper.showToast(message)
			} else {
				ToastHelper.showToastById(R.string.default_network_error)
			}
		}
	}
}
