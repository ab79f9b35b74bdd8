/*
 * Builds the pages of a ViewPager emoji board. The first page is always the plain emoji list. It
 * is followed by one image-list page for each of EmojisVip_1, WorldCupEmojis and EmojisVip_2 that
 * is present in the config snapshot, in that order. Page views and tab icons sit in two parallel
 * lists, so index n of one matches index n of the other. The setters store the new listeners,
 * callbacks or keyboard type and push them into whichever group pages were created.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.emoji.EmojiListView
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.hongcaiimg.HongCaiImgListView
import com.netease.lotterynews.R

/**
 * 表情适配器
 */
class EmojiPageAdapter(
    context: Context,
    mListener: EmojiBoard.OnEmojiClickListener?,
    mHongCaiImgListener: EmojiBoard.OnEmojiClickListener?,
    login: HongCaiImgListView.ActionCallback?,
    open: HongCaiImgListView.ActionCallback?
) :
    PagerAdapter() {

    private var listener: EmojiBoard.OnEmojiClickListener? = mListener
    private var hongCaiImgListener: EmojiBoard.OnEmojiClickListener?  = mHongCaiImgListener
    private var loginCallback : HongCaiImgListView.ActionCallback? = login
    private var openCallback : HongCaiImgListView.ActionCallback? = open

    /**
     * Views are created once in init and reused, so instantiateItem re-adds the same view object
     * instead of building a new one.
     */
    private val viewList = ArrayList<View>()
    /**
     * Holds a drawable resource id for the first tab and a resolved URL for each group tab, which
     * may be null; each position matches viewList.
     */
    private val tabIcons = ArrayList<Any?>()
    private var keyBoardType: Int = EmojiBoard.defaultTabIndex
    private val emojiListView = EmojiListView(context, listener)
    private var vipEmojiView: HongCaiImgListView? = null
    private var worldCupEmojiView: HongCaiImgListView? = null
    private var vipEmojiView2: HongCaiImgListView? = null

    init {
        viewList.add(emojiListView)
        tabIcons.add(R.drawable.icon_biaoqing)

        //VIP表情1
        val vipItem = ExpressionManager.configFlow.value.items["EmojisVip_1"]
        if (vipItem != null) {
            vipEmojiView = HongCaiImgListView(context, hongCaiImgListener, keyBoardType, loginCallback, openCallback, vipItem)
            viewList.add(vipEmojiView!!)
            // The icon is appended right after its view so both lists stay aligned; with only the
            // world cup group present, it lands at index 1.
            tabIcons.add(OfflineManager.resolveUrl(vipItem.groupModel?.cover?.emojiPicPath))
        }

        //世界杯表情
        val worldCupItem = ExpressionManager.configFlow.value.items["WorldCupEmojis"]
        if (worldCupItem != null) {
            worldCupEmojiView = HongCaiImgListView(context, hongCaiImgListener, keyBoardType, loginCallback, openCallback, worldCupItem)
            viewList.add(worldCupEmojiView!!)
            tabIcons.add(OfflineManager.resolveUrl(worldCupItem.groupModel?.cover?.emojiPicPath))
        }

        //VIP表情2
        val vipItem2 = ExpressionManager.configFlow.value.items["EmojisVip_2"]
        if (vipItem2 != null) {
            vipEmojiView2 = HongCaiImgListView(context, hongCaiImgListener, keyBoardType, loginCallback, openCallback, vipItem2)
            viewList.add(vipEmojiView2!!)
            tabIcons.add(OfflineManager.resolveUrl(vipItem2.groupModel?.cover?.emojiPicPath))
        }
    }

    /**
     * Returns null for an out-of-range index, for example index 3 when only two pages exist.
     */
    fun getItem(index: Int) = tabIcons.getOrNull(index)

    fun setCallbacks(
        login: HongCaiImgListView.ActionCallback?,
        open: HongCaiImgListView.ActionCallback?
    ) {
        loginCallback = login
        openCallback = open
        vipEmojiView?.login = login
        vipEmojiView?.open = open
        worldCupEmojiView?.login = login
        worldCupEmojiView?.open = open
        vipEmojiView2?.login = login
        vipEmojiView2?.open = open
    }

    fun setListeners(
        listener: EmojiBoard.OnEmojiClickListener?,
        hongCaiImgListener: EmojiBoard.OnEmojiClickListener?
    ) {
        this.listener = listener
        this.hongCaiImgListener = hongCaiImgListener
        emojiListView.listener = listener
        vipEmojiView?.listener = this.hongCaiImgListener
        worldCupEmojiView?.listener = this.hongCaiImgListener
        vipEmojiView2?.listener = this.hongCaiImgListener
    }

    fun setKeyBoardType(type: Int) {
        keyBoardType = type
        vipEmojiView?.setKeyBoardType(type)
        worldCupEmojiView?.setKeyBoardType(type)
        vipEmojiView2?.setKeyBoardType(type)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view stays in viewList, so the pager can add it back later through instantiateItem.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view === `object`
    }
}
