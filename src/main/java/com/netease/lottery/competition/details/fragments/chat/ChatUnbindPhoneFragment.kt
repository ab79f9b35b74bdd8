/*
 * Shows a prompt with a single button that opens the phone-binding flow from the host activity.
 * The view binding is inflated in onCreateView, and the click listener is attached in
 * onViewCreated, after the binding exists.
 */
package com.netease.lottery.competition.details.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentChatUnbindPhoneBinding
import com.netease.lottery.login.BindPhoneFragment

class ChatUnbindPhoneFragment : LazyLoadBaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChatUnbindPhoneBinding

    private fun bindClickListeners() {
        binding.bindButton.setOnClickListener {
            openBindPhone(it)
        }
    }

    private fun openBindPhone(view: View) {
        BindPhoneFragment.openBindPhone(activity, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentChatUnbindPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }
}
