/*
 * Builds the four pager pages once, in the order emoji list, first, second and third image list,
 * and hands those same instances to the ViewPager by index. instantiateItem attaches a prebuilt
 * page and destroyItem only detaches it, so pages are never rebuilt. The update methods push new
 * listeners, callbacks or keyboard type into the pages that already exist. articleMode decides
 * only the class of the third page, and only that class takes applyArticlePay and the buy-plan
 * callback.
 */
package com.green.hand.library.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.green.hand.library.EmojiRepository
import com.green.hand.library.widget.emoji.EmojiListView
import com.green.hand.library.widget.hongcaiimg.HongCaiImgListView
import com.green.hand.library.widget.hongcaiimg.HongCaiImgListView2

/**
 * PagerAdapter 维护四个 page：表情页与三个 HongCaiImgListView 页
 */
class EmojiPageAdapter(context: Context,
                       emojiListener: EmojiBoard.EmojiSelectListener?,
                       imageListener: EmojiBoard.EmojiSelectListener?,
                       loginCallback: HongCaiImgListView.ActionListener?,
                       openCallback: HongCaiImgListView.ActionListener?,
                       buyPlanCallback: HongCaiImgListView.ActionListener?,
                       private val articleMode: Boolean) : PagerAdapter() {

    /**
     * These fields copy the constructor arguments and are overwritten by the update methods; each
     * page keeps its own reference, so changing a field alone does not reach any page.
     */
    private var emojiListener: EmojiBoard.EmojiSelectListener? = emojiListener
    private var imageListener: EmojiBoard.EmojiSelectListener? = imageListener
    private var loginCallback: HongCaiImgListView.ActionListener? = loginCallback
    private var openCallback: HongCaiImgListView.ActionListener? = openCallback
    private var buyPlanCallback: HongCaiImgListView.ActionListener? = buyPlanCallback
    /**
     * A page's index in this list is its pager position; the init block fills it.
     */
    private val pages: ArrayList<View> = ArrayList()
    /**
     * EmojiBoard.keyBoardType is read once, when the adapter is built; later changes reach the
     * pages only through updateKeyboardType. This property must stay above the page properties,
     * because Kotlin runs initializers in declaration order and a page built before it would
     * receive 0.
     */
    private var keyboardType = EmojiBoard.keyBoardType
    private val emojiPage = EmojiListView(context, emojiListener)
    /**
     * Pages are created eagerly here, each image page with its own image set from EmojiRepository.
     */
    private val hongCaiPage1 = HongCaiImgListView(context, imageListener, keyboardType, loginCallback, openCallback, EmojiRepository.getFirstPageImages())
    private val hongCaiPage2 = HongCaiImgListView(context, imageListener, keyboardType, loginCallback, openCallback, EmojiRepository.getSecondPageImages())
    // articleMode 时使用 HongCaiImgListView2，否则使用标准 HongCaiImgListView
    private val hongCaiPage3 = if (articleMode) {
        HongCaiImgListView2(context, imageListener, keyboardType, loginCallback, openCallback, EmojiRepository.getThirdPageImages())
    } else {
        HongCaiImgListView(context, imageListener, keyboardType, loginCallback, openCallback, EmojiRepository.getThirdPageImages())
    }

    /**
     * Runs after the property initializers above it, so all four pages exist; the add order fixes
     * positions 0 to 3.
     */
    init {
        pages.add(emojiPage)
        pages.add(hongCaiPage1)
        pages.add(hongCaiPage2)
        pages.add(hongCaiPage3)
    }

    /**
     * 设置文章付费状态（仅 articleMode 下生效）
     */
    public fun applyArticlePay(articlePay: Int?) {
        (hongCaiPage3 as? HongCaiImgListView2)?.articlePay = articlePay
    }

    /**
     * The emoji page takes no callbacks; the buy-plan callback reaches only a third page that is a
     * HongCaiImgListView2 and is dropped otherwise.
     */
    public fun updateCallbacks(loginCallback: HongCaiImgListView.ActionListener?,
                               openCallback: HongCaiImgListView.ActionListener?,
                               buyPlanCallback: HongCaiImgListView.ActionListener?) {
        this.loginCallback = loginCallback
        this.openCallback = openCallback

        hongCaiPage2.setLogin(loginCallback)
        hongCaiPage2.setOpen(openCallback)

        hongCaiPage1.setLogin(loginCallback)
        hongCaiPage1.setOpen(openCallback)

        hongCaiPage3.setLogin(loginCallback)
        hongCaiPage3.setOpen(openCallback)
        (hongCaiPage3 as? HongCaiImgListView2)?.setBuyPlan(buyPlanCallback)
    }

    /**
     * The emoji page receives emojiListener by assignment to its public property; the three image
     * pages receive imageListener.
     */
    public fun updateListeners(emojiListener: EmojiBoard.EmojiSelectListener?,
                               imageListener: EmojiBoard.EmojiSelectListener?) {
        this.emojiListener = emojiListener
        this.imageListener = imageListener
        emojiPage.listener = emojiListener
        hongCaiPage2.setListener(imageListener)
        hongCaiPage1.setListener(imageListener)
        hongCaiPage3.setListener(imageListener)
    }

    public fun updateKeyboardType(keyboardType: Int) {
        this.keyboardType = keyboardType
        hongCaiPage2.setKeyBoardType(keyboardType)
        hongCaiPage1.setKeyBoardType(keyboardType)
        hongCaiPage3.setKeyBoardType(keyboardType)
    }

    /**
     * Only detaches the view; the page stays in pages, so instantiateItem can attach the same
     * instance again later.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Relies on destroyItem having removed the page first, since adding a view that still has a
     * parent throws; the page itself is returned as the key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(pages[position])
        return pages[position]
    }

    /**
     * Identity comparison fits because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
