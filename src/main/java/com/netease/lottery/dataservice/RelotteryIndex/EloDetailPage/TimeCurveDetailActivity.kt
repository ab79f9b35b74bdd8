/*
 * Full-screen view of one time curve. start puts the model into an Intent as a Serializable extra,
 * and onCreate reads it back under the same key. It then fills the tips text and draws the chart
 * with dragging and zooming enabled. If the extra is missing or of another type, the error and
 * content views stay as the layout defines them.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.netease.ASMPrivacyUtil
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.databinding.TimeCurveDetailActivityBinding
import com.netease.lottery.model.TimeCurveModel
import com.netease.lottery.util.UserUtil

class TimeCurveDetailActivity : BaseActivity() {
    private var timeCurve: TimeCurveModel? = null
    private val binding by lazy {
        TimeCurveDetailActivityBinding.inflate(layoutInflater)
    }

    companion object {

        fun start(context: Context?, model: TimeCurveModel?) {
            // A null context or model makes start do nothing.
            if (context != null && model != null) {
                val starter = Intent().apply {
                    putExtra("TIME_CURVE_MODEL", model)
                    setClass(context, TimeCurveDetailActivity::class.java)
                }
                ASMPrivacyUtil.startActivitySafely(
                    context,
                    starter
                )
            }
        }
    }

    private fun initView() {
        if (timeCurve == null) {
            return
        }
        binding.vError.visibility = View.GONE
        binding.vContent.visibility = View.VISIBLE
        // When there is no tip, an empty HTML string is shown.
        binding.vTips.text = Html.fromHtml(timeCurve?.tips?.tipContent ?: "")
        binding.vChart.showTimeCurve(timeCurve, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra or one of another type yields null, and initView then returns early.
        timeCurve = intent.getSerializableExtra("TIME_CURVE_MODEL") as? TimeCurveModel
        initView()
        binding.vZoomClose.setOnClickListener {
            // Finishes the screen only while UserUtil reports the activity as valid.
            if (UserUtil.isActivityValid(this))
                finish()
        }
    }
}
