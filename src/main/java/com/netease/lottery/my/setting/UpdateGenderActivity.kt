/*
 * Lets the user choose between two options and returns the choice to the caller as a result. The
 * current value arrives in the launching intent's "gender" extra, defaulting to 0, and picks which
 * check icon starts visible. Choosing an option stores 0 or 1, reports the click and finishes with
 * RESULT_OK; the back view finishes with RESULT_CANCELED.
 */
package com.netease.lottery.my.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.databinding.UpdateGenderActivityBinding

class UpdateGenderActivity : SwipeBackBaseActivity() {
    private val binding by lazy { UpdateGenderActivityBinding.inflate(layoutInflater) }
    private var gender: Int = 0

    private fun initView() {
        binding.vBack.setOnClickListener {
            onCancelClick(it)
        }
        binding.vManLayout.setOnClickListener {
            onFirstOptionClick(it)
        }
        binding.vWomanLayout.setOnClickListener {
            onSecondOptionClick(it)
        }
        // Values other than 0 and 1 leave both icons at their layout default.
        if (gender == 0) {
            binding.vManIcon.visibility = View.VISIBLE
        } else if (gender == 1) {
            binding.vWomanIcon.visibility = View.VISIBLE
        }
    }

    private fun finishWithResult(result: Int) {
        val intent = Intent()
        // On cancel this still carries the value received at launch.
        intent.putExtra("gender", gender)
        setResult(result, intent)
        finish()
    }

    private fun onCancelClick(view: View) {
        GenderReport.trackBackClick()
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun onFirstOptionClick(view: View) {
        GenderReport.trackSexOptionClick(true)
        gender = 0
        binding.vManIcon.visibility = View.VISIBLE
        binding.vWomanIcon.visibility = View.GONE
        finishWithResult(Activity.RESULT_OK)
    }

    private fun onSecondOptionClick(view: View) {
        GenderReport.trackSexOptionClick(false)
        gender = 1
        binding.vWomanIcon.visibility = View.VISIBLE
        binding.vManIcon.visibility = View.GONE
        finishWithResult(Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This must run before initView, which reads gender to choose the icon.
        gender = intent.getIntExtra("gender", 0)
        initView()
    }

    companion object
}
