package com.netease.lottery.my.setting

import android.os.Bundle
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.databinding.LinkweActivityBinding

/**
 * "Contact us": mail address, phone number and service hours, as the layout gives them.
 */
class LinkWeActivity : SwipeBackBaseActivity() {
    private val binding by lazy { LinkweActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
    }
}
