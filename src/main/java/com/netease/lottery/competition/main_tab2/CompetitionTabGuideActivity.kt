package com.netease.lottery.competition.main_tab2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.R
import com.netease.lottery.base.BaseActivity

/**
 * Walks the user through three guide steps. Each Next button hides the current ConstraintLayout
 * and shows the following one, and the third button closes the activity.
 */
class CompetitionTabGuideActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CompetitionTabGuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_competition_tab_guide)
        setupNextButtons()
    }

    /**
     * Passing zero for both animations suppresses the transition when the screen is left.
     */
    override fun onPause() {
        overridePendingTransition(0, 0)
        super.onPause()
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated layout. The layouts
     * are looked up again on every click rather than cached.
     */
    fun setupNextButtons() {
        findViewById<TextView>(R.id.vNext1).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.vLayout1).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.vLayout2).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.vNext2).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.vLayout2).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.vLayout3).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.vNext3).setOnClickListener {
            finish()
        }
    }
}
