/*
 * Hosts a lazily loaded fragment whose whole view is the inflated ChatAfterFragmentBinding layout,
 * with no further setup.
 */
package com.netease.lottery.competition.details.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.ChatAfterFragmentBinding

class ChatAfterFragment :LazyLoadBaseFragment(){

    private lateinit var binding : ChatAfterFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and nowhere else, so reading it before onCreateView throws
        // an uninitialized property error.
        binding = ChatAfterFragmentBinding.inflate(inflater,container,false)

        return binding.root
    }

}
