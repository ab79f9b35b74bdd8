/*
 * A page whose unlock depends on a purchase flag, not on the keyboard type alone. Its
 * setKeyBoardType stores the type and draws only the logged-out panel. For other types the panels
 * are chosen later by setArticlePay, which shows either a purchase prompt wired to buyPlan or the
 * unlocked grid.
 */
package com.green.hand.library.widget.hongcaiimg

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.green.hand.library.R
import com.green.hand.library.widget.EmojiBoard

/**
 *
 * 绑定页面listener
 * 设置页面各种东西的显隐，绑定特定listener
 *
 */
class HongCaiImgListView2(
    context: Context,
    listener: EmojiBoard.EmojiSelectListener?, keyBoardType: Int,
    loginListener: HongCaiImgListView.ActionListener?, openListener: HongCaiImgListView.ActionListener?,
    type: Int
) : HongCaiImgListView(context, listener, keyBoardType, loginListener, openListener,type) {

    /**
     * Read when the purchase button is tapped, so it can be set at any time before then.
     */
    var buyPlan: HongCaiImgListView.ActionListener? = null

    fun setArticlePay(articlePay: Int?) {
        // Logged-out users keep the login panel drawn by setKeyBoardType.
        if (mKeyBoardType == EmojiBoard.KEYBOARD_TYPE_UNLOGIN) {
            return
        }
        // Only the value 1 unlocks. Null, 0 or 2 all show the normal panel reworded as a purchase
        // prompt.
        if (articlePay ==null || articlePay !=1){
            (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.GONE
            (findCachedView(R.id.vVipNormalLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vNormalLayout) as ConstraintLayout).visibility = View.VISIBLE
            (findCachedView(R.id.vUnLoginLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vNormalDes) as TextView).text = "购买过方案才会解锁专属表情哦"
            (findCachedView(R.id.vOpenVIP) as TextView).text = "去购买方案"
            (findCachedView(R.id.vOpenVIP) as TextView).setOnClickListener(){
                buyPlan?.onClick()
            }
            (findCachedView(R.id.vNormalBiaoqingLock) as ImageView).setOnClickListener(OnClickListener {
                Toast.makeText(context,"购买过方案才会解锁专属表情哦",Toast.LENGTH_SHORT).show()

            })
        } else {
            // Calls the parent's implementation directly, skipping this class's override, so the
            // grid shows and all three lock panels are hidden.
            super.setKeyBoardType(EmojiBoard.keyBoardTypeVip())
        }
    }

    override fun setKeyBoardType(keyBoardType1: Int) {
        // Goes through the mKeyBoardType setter, which stores into the parent's private
        // keyBoardType so setArticlePay can check it later.
        super.mKeyBoardType = keyBoardType1
        if (mKeyBoardType == EmojiBoard.KEYBOARD_TYPE_UNLOGIN) {
            super.setKeyBoardType(keyBoardType1)
        }
    }

    /**
     * Its null initializer runs after the parent constructor has finished, so views cached during
     * construction are dropped and later lookups fill the cache again.
     */
    var viewCache2: MutableMap<Int, View>? = null
    override fun findCachedView(id: Int): View? {
        // 父类构造期间也会调用这里，所以缓存在首次使用时创建
        val cache = viewCache2 ?: mutableMapOf<Int, View>().also { viewCache2 = it }
        cache.get(id)?.let {
            return it
        } ?: kotlin.run {
            findViewById<View>(id)?.let {
                cache.put(id, it)
            }
            return cache.get(id)
        }
    }
}
