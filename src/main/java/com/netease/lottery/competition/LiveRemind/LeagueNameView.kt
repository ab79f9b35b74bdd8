/*
 * Builds a single-line, 10 sp white TextView showing a match's league name, as a factory that
 * takes a Context.
 */
package com.netease.lottery.competition.LiveRemind

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lotterynews.R

internal class LeagueNameView(private val model: AppMatchInfoModel?) : (Context) -> TextView {
    override fun invoke(context: Context) = TextView(context).apply {
        // A null model, league or name gives empty text.
        val leagueName = model?.leagueMatch?.leagueName ?: ""
        text = "$leagueName"
        textSize = 10f
        setTextColor(context.getColor(R.color.text_white1))
        // Long names are cut in the middle.
        ellipsize = TextUtils.TruncateAt.MIDDLE
        maxLines = 1
    }
}
