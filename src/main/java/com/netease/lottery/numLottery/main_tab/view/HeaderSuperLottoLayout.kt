/*
 * Builds the header row for a super-lotto draw in the same way as the double-ball header,
 * inflating the same layout resource and so relying on the same child ids and ratio font.
 * bindSuperLotto either hides the row for a null draw or shows it and writes the draw's fields
 * into children fetched through the id-keyed cache in getCachedView. The init block must inflate
 * before any lookup fills that cache, and the non-null casts throw if a view is missing.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.lottery.R
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.galaxy.AnalyticsTracker
import com.netease.lottery.model.SuperLotto
import com.netease.lottery.util.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class HeaderSuperLottoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first getCachedView call, which the init block makes. It is declared
     * above init so its initializer does not reset the cache afterwards.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun bindSuperLotto(b: SuperLotto?) {
        if (b == null) {
            visibility = GONE
            return
        }
        // Restores visibility, so a header hidden by an earlier null bind reappears when given
        // data.
        visibility = VISIBLE
        ImageLoader.loadImage(context, b.icon, getCachedView(R.id.vIcon) as CircleImageView?,
            R.mipmap.data_service_logo
        )
        (getCachedView(R.id.vGameName) as TextView).text = b.gameName
        // The pool segment is dropped when poolMoney is null, and a null num or unit becomes
        // empty. For example, num 8 with unit null gives the red label followed by 8.
        // Html.fromHtml renders each &nbsp; as a non-breaking space and the font tag as red text.
        val poolMoney = b.poolMoney
        val poolText = if (poolMoney == null) "" else
            "&nbsp;&nbsp;|&nbsp;&nbsp;<font color=\"#FF2222\">奖池${poolMoney.num ?: ""}${poolMoney.unit ?: ""}</font>"
        (getCachedView(R.id.vDegree_PrizeTime_PoolMoney) as TextView).text = Html.fromHtml(
            "${b.degree}&nbsp;&nbsp;${b.prizeTime}$poolText"
        )
        (getCachedView(R.id.vRedAndBlueLayout) as RedAndBlueLayout).setNumbers(b.red, b.blue)
        (getCachedView(R.id.vNextPrizeTime) as TextView).text =
            Html.fromHtml("下次开奖：${b.nextPrizeTime ?: ""}")

        (getCachedView(R.id.vTripleRatio) as TextView).text = b.redData?.tripleRatio
        (getCachedView(R.id.vMagnitudeRatio) as TextView).text = b.redData?.magnitudeRatio
        (getCachedView(R.id.vParityRatio) as TextView).text = b.redData?.parityRatio

        (getCachedView(R.id.vHotLayout) as RedAndBlueLayout).setNumbers(
            b.totalData?.hot?.red, b.totalData?.hot?.blue
        )
        (getCachedView(R.id.vCoolLayout) as RedAndBlueLayout).setNumbers(
            b.totalData?.cold?.red, b.totalData?.cold?.blue
        )
        (getCachedView(R.id.vRunChatUrl) as LinearLayout).setOnClickListener {
            // Read from the captured draw at click time, so each bind replaces the listener and
            // the URL it opens.
            val runChatUrl = b.runChatUrl
            if (runChatUrl != null) {
                BaseBridgeWebFragment.launch(context, "", runChatUrl)
            }
            // Tracked on every click, whether or not a URL was present.
            AnalyticsTracker.trackEvent("NumLottery", "数字彩-大乐透走势图入口")
        }
    }

    /**
     * Memoises findViewById by id. A stored null cannot be told apart from a miss, so an id absent
     * from the layout is searched again on each call.
     */
    fun getCachedView(id: Int): View? {
        // Created lazily because init calls this method.
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    init {
        // Inflates the double-ball layout with attachToRoot true, so this header has the same
        // child ids that bindSuperLotto looks up.
        LayoutInflater.from(context).inflate(
            R.layout.item_num_lottery_tab_header_vh_double_ball, this, true
        )
        // One Typeface instance is created per header and shared by the three ratio text views.
        val mgtFont = Typeface.createFromAsset(context.assets, "fonts/ALTGOT2N_test.ttf")
        (getCachedView(R.id.vTripleRatio) as TextView).typeface = mgtFont
        (getCachedView(R.id.vMagnitudeRatio) as TextView).typeface = mgtFont
        (getCachedView(R.id.vParityRatio) as TextView).typeface = mgtFont
    }
}
