/*
 * Lets the user pick one report reason for a chat message and sends it. The companion create
 * builds the dialog only when a context, a message id and a non-empty reason list are present. In
 * onCreate the reason rows are wired so that a tap writes selectedType; submit then reads that
 * value and posts msgId with the chosen type. The dialog closes without waiting for the reply, and
 * the reply's message or the error text is shown as a toast.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.databinding.DialogAccusationBinding
import com.netease.lottery.databinding.ItemAccusationBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.AccusationConfigBean
import com.netease.lottery.model.ApiBase
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lotterynews.R

/**
 * Report of a match-chat message: the reasons come from the chat room's config; the chosen one
 * is sent with the message id (POST /api/front/pushChat/message/accusation).
 */
class AccusationDialog private constructor(
    context: Context,
    private val msgId: Long,
    private val reasons: List<AccusationConfigBean>
) : Dialog(context, R.style.NormalDialog) {

    /**
     * Lazy, so the binding is inflated on first use in onCreate with the dialog's own
     * layoutInflater.
     */
    private val binding by lazy { DialogAccusationBinding.inflate(layoutInflater) }
    /**
     * Type of the last tapped reason. It stays null until a row is tapped, and submit refuses to
     * send while it is null.
     */
    private var selectedType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ReasonAdapter()
        binding.cancel.setOnClickListener { dismiss() }
        binding.accusation.setOnClickListener { submit() }
    }

    private fun submit() {
        val type = selectedType
        // With no chosen reason nothing is sent and the dialog stays open, so the user can still
        // pick one.
        if (type == null) {
            ToastHelper.showToast("请选择举报原因")
            return
        }
        // Both values are sent as strings: msgId 123 and type 4 give msgId="123" and
        // accusationTypeId="4".
        val params = hashMapOf("msgId" to msgId.toString(), "accusationTypeId" to type.toString())
        RetrofitClient.getApiService().reportMessage(params).enqueue(object : BaseCallback<ApiBase>() {
            override fun onFailureMessage(message: String?) {
                ToastHelper.showToast(message)
            }

            override fun onSuccess(result: ApiBase?) {
                ToastHelper.showToast(result?.message)
            }
        })
        // Runs right after enqueue, so the dialog closes before the reply arrives.
        dismiss()
    }

    private inner class ReasonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_accusation, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = ItemAccusationBinding.bind(holder.itemView)
            val reason = reasons[position]
            item.description.text = reason.description
            // INVISIBLE rather than GONE keeps the tick's space, so rows do not shift when the
            // selection moves.
            item.checkIcon.visibility = if (reason.type == selectedType) View.VISIBLE else View.INVISIBLE
            item.root.setOnClickListener {
                selectedType = reason.type
                // Rebinds every row so the old tick clears and ticks appear only on rows whose
                // type equals the new selectedType.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = reasons.size
    }

    companion object {
        /** Null when there is no context, no message id or no report reason configured. */
        fun create(context: Context?, body: LiveChatBody?): AccusationDialog? {
            // A missing body, data or msgId returns null before the chat config is read.
            val msgId = body?.data?.msgId ?: return null
            val reasons = ChatFragment.config?.accusationConfigs
            // An empty reason list also gives null, so a dialog is never shown with nothing to
            // choose.
            if (context == null || reasons.isNullOrEmpty()) return null
            return AccusationDialog(context, msgId, reasons)
        }
    }
}
