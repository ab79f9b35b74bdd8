/*
 * Fills a header row for a double-ball draw. The init block inflates a fixed layout into this
 * LinearLayout and gives three ratio views a font loaded from assets. bindDoubleBall then copies a
 * DoubleBall's fields into child views fetched through getCachedView. getCachedView keeps a lazily
 * created id-to-view map so repeated binds skip findViewById, and it can only find views once init
 * has inflated the layout.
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
import com.netease.lottery.model.DoubleBall
import com.netease.lottery.util.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class HeaderDoubleBallLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block, and Kotlin runs property initializers and init blocks in
     * source order. Its null initializer therefore runs before init fills the cache, rather than
     * wiping it afterwards.
     */
    private var viewCache: HashMap<Int, View?>? = null
    fun bindDoubleBall(b: DoubleBall?) {
        // A null draw hides the whole header and skips all binding below.
        if (b == null) {
            visibility = View.GONE
            return
        }
        // The !! casts below throw if the inflated layout lacks an id or holds a different view
        // type. Only the icon view may be passed on as null, to ImageLoader, with
        // data_service_logo as the fallback resource.
        ImageLoader.loadImage(context, b.icon, getCachedView(R.id.vIcon) as CircleImageView?, R.mipmap.data_service_logo)
        (getCachedView(R.id.vGameName) as TextView?)!!.text = b.gameName
        (getCachedView(R.id.vDegree_PrizeTime_PoolMoney) as TextView?)!!.text = Html.fromHtml(
            "" + b.degree + "&nbsp;&nbsp;" + b.prizeTime + "&nbsp;&nbsp;|&nbsp;&nbsp;<font color=\"#FF2222\">奖池" + b.poolMoney?.num + b.poolMoney?.unit + "</font>"
        )
        (getCachedView(R.id.vRedAndBlueLayout) as RedAndBlueLayout?)!!.setNumbers(b.red, b.blue)
        (getCachedView(R.id.vNextPrizeTime) as TextView?)!!.text = Html.fromHtml("下次开奖：" + b.nextPrizeTime)
        (getCachedView(R.id.vTripleRatio) as TextView?)!!.text = b.redData?.tripleRatio
        (getCachedView(R.id.vMagnitudeRatio) as TextView?)!!.text = b.redData?.magnitudeRatio
        (getCachedView(R.id.vParityRatio) as TextView?)!!.text = b.redData?.parityRatio
        (getCachedView(R.id.vHotLayout) as RedAndBlueLayout?)!!.setNumbers(b.totalData?.hot?.red, b.totalData?.hot?.blue)
        (getCachedView(R.id.vCoolLayout) as RedAndBlueLayout?)!!.setNumbers(b.totalData?.cold?.red, b.totalData?.cold?.blue)
        (getCachedView(R.id.vRunChatUrl) as LinearLayout?)!!.setOnClickListener {
            // Read from the captured draw at click time, so each bind replaces the listener and
            // with it the URL used.
            val runChatUrl = b.runChatUrl
            if (runChatUrl != null) {
                BaseBridgeWebFragment.launch(context, "", runChatUrl)
            }
            // The event is tracked on every click, even when no URL is set and nothing opens.
            AnalyticsTracker.trackEvent("NumLottery", "数字彩-双色球走势图入口")
        }
    }

    /**
     * Returns a child by id, memoised in viewCache. A null from findViewById is stored but reads
     * the same as a miss, so an absent id is searched again on every call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    init {
        // With attachToRoot set to true, the children are added directly under this layout. This
        // must happen before any getCachedView call, or findViewById finds nothing and the !!
        // casts below throw.
        LayoutInflater.from(context).inflate(R.layout.item_num_lottery_tab_header_vh_double_ball, this, true)
        // One Typeface is created here and shared by the three ratio views.
        val mgtFont = Typeface.createFromAsset(context.assets, "fonts/ALTGOT2N_test.ttf")
        (getCachedView(R.id.vTripleRatio) as TextView?)!!.setTypeface(mgtFont)
        (getCachedView(R.id.vMagnitudeRatio) as TextView?)!!.setTypeface(mgtFont)
        (getCachedView(R.id.vParityRatio) as TextView?)!!.setTypeface(mgtFont)
    }
}
