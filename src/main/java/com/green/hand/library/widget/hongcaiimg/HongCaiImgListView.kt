/*
 * Builds one emoji page, either locked or unlocked. It inflates view_hongcaiimglist into itself,
 * chooses which of four panels to show from the keyboard type, and fills a four-column grid from
 * EmojiRepository according to type. Construction runs initView, which calls the overridable
 * setKeyBoardType before any list is loaded, so a subclass override runs before that subclass's
 * own fields are initialized. A tapped cell's position is turned into an emoji by the matching
 * EmojiRepository lookup and passed to the EmojiSelectListener, while the login and open listeners
 * serve the prompt buttons. Every view lookup goes through findCachedView, which remembers
 * findViewById results by id.
 */
package com.green.hand.library.widget.hongcaiimg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.green.hand.library.EmojiRepository
import com.green.hand.library.R
import com.green.hand.library.widget.EmojiBoard

/**
 *
 * 绑定页面listener
 * 设置表情包类型，改变锁图标
 * 初始化recycleView
 * 设置页面各种东西的显隐，绑定特定listener
 *
 */
open class HongCaiImgListView(
    context: Context,
    var listener: EmojiBoard.EmojiSelectListener?,
    private var keyBoardType: Int,
    var login: ActionListener?,
    var open: ActionListener?,
    var type: Int
) : LinearLayout(context) {

    /**
     * Holds views already found by findCachedView, keyed by resource id. It is set up before the
     * init block, so lookups made during construction can use it.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Gives subclasses and callers access to the private keyBoardType. Setting it only stores the
     * value and does not change which panel is visible; that takes setKeyBoardType.
     */
    var mKeyBoardType: Int
        get() = keyBoardType
        set(value) {
            keyBoardType = value
        }

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_hongcaiimglist, this, true)
        initView()
    }

    fun initView() {
        // Picks the visible panel first. The grid below is filled whatever the type, but only the
        // VIP branch of setKeyBoardType makes it visible.
        setKeyBoardType(keyBoardType)
        val view = findCachedView(R.id.recyclerView)
        (view as RecyclerView?)?.layoutManager = GridLayoutManager(context, 4)


        /**
         * 根据表情包类型加载表情列表，并设置锁图标。
         * 点击子项的时候，回调对应的表情
         *
         */
        val hongCaiImgAdapter = HongCaiImgAdapter()

        // This local shadows the listener property, which is why the click handlers below reach
        // the outer one through this@HongCaiImgListView.
        var listener: HongCaiImgAdapter.ItemClickListener? = null
        var emojiList: List<Int>? = null
        // In the layout editor the method stops here, so the preview shows the panels without
        // calling EmojiRepository or attaching an adapter.
        if (isInEditMode) return


        // The branch conditions are calls checked in order, so the first match wins. A type
        // matching none leaves list and listener null, which gives an empty grid with no click
        // handling.
        when (type) {
            EmojiRepository.firstEmojiType() -> {
                //加载
                emojiList = EmojiRepository.firstEmojiList(
                    0,
                    EmojiRepository.firstEmojiCount()
                )
                // The tapped position is passed unchanged to firstEmoji, which lines up with the
                // list above being requested from 0. All three lock images get this set's
                // drawable, so whichever locked panel shows uses the set's icon.
                listener = object : HongCaiImgAdapter.ItemClickListener {
                    override fun onClick(position: Int) {
                        // The outer listener is read at tap time, so it can be assigned or
                        // replaced after construction.
                        if (this@HongCaiImgListView.listener != null) {
                            this@HongCaiImgListView.listener!!.onEmojiSelected(
                                EmojiRepository.firstEmoji(
                                    position
                                )
                            )
                        }
                    }
                }
                //加载表情锁图标
                (findCachedView(R.id.vUnLoginBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.hongcaiimg_juesha
                )
                (findCachedView(R.id.vVipNormalBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.hongcaiimg_juesha
                )
                (findCachedView(R.id.vNormalBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.hongcaiimg_juesha
                )

            }

            // Same pattern as the first set: the list, the position-to-emoji lookup and one shared
            // drawable for the three lock images, here from the second-set calls.
            EmojiRepository.secondEmojiType() -> {
                //加载
                emojiList = EmojiRepository.secondEmojiList(
                    0,
                    EmojiRepository.secondEmojiCount()
                )
                listener = object : HongCaiImgAdapter.ItemClickListener {
                    override fun onClick(position: Int) {
                        if (this@HongCaiImgListView.listener != null) {
                            this@HongCaiImgListView.listener!!.onEmojiSelected(
                                EmojiRepository.secondEmoji(position)
                            )
                        }
                    }
                }
                //加载锁图标
                (findCachedView(R.id.vUnLoginBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.hongcaiimg_danchebianmotuo
                )
                (findCachedView(R.id.vVipNormalBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.hongcaiimg_danchebianmotuo
                )
                (findCachedView(R.id.vNormalBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.hongcaiimg_danchebianmotuo
                )
            }

            EmojiRepository.thirdEmojiType() -> {
                //加载
                emojiList = EmojiRepository.thirdEmojiList(
                    0,
                    EmojiRepository.thirdEmojiCount()
                )
                listener = object : HongCaiImgAdapter.ItemClickListener {
                    override fun onClick(position: Int) {
                        if (this@HongCaiImgListView.listener != null) {
                            this@HongCaiImgListView.listener!!.onEmojiSelected(
                                EmojiRepository.thirdEmoji(position)
                            )
                        }
                    }
                }
                //加载锁图标
                (findCachedView(R.id.vUnLoginBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.icon_hongcai_biaoqing3
                )
                (findCachedView(R.id.vVipNormalBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.icon_hongcai_biaoqing3
                )
                (findCachedView(R.id.vNormalBiaoqingImg) as ImageView).setImageResource(
                    R.drawable.icon_hongcai_biaoqing3
                )
            }
            else -> {
            }
        }

        // A null list here makes the adapter report zero cells.
        hongCaiImgAdapter.setItems(emojiList)
        (findCachedView(R.id.recyclerView) as RecyclerView?)?.let {
            it.adapter = hongCaiImgAdapter
        }
        // The order relative to attaching the adapter does not matter, because the adapter reads
        // this listener only when a cell is tapped.
        hongCaiImgAdapter.setClickListener(listener)
    }


    /**
     * Each branch sets all four containers, the grid and the three lock panels, so the result does
     * not depend on what was visible before. A type matching no branch changes nothing. Example:
     * keyBoardTypeVip shows only the grid, and KEYBOARD_TYPE_UNLOGIN shows only vUnLoginLayout.
     */
    open fun setKeyBoardType(keyBoardType1: Int) {
        if (keyBoardType1 == EmojiBoard.KEYBOARD_TYPE_UNLOGIN) {
            //未登录
            (findCachedView(R.id.vUnLoginLayout) as RelativeLayout).visibility = View.VISIBLE
            (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.GONE
            (findCachedView(R.id.vVipNormalLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vNormalLayout) as ConstraintLayout).visibility = View.GONE
            (findCachedView(R.id.vLogin) as TextView).setOnClickListener(OnClickListener {
                // login is read when the button is tapped, so a listener assigned after
                // construction is the one used.
                login?.onClick()
            })
            (findCachedView(R.id.vUnLoginBiaoqingLock) as ImageView).setOnClickListener(OnClickListener {
                // Tapping the lock icon only shows a short toast; it does not start the login
                // flow.
                Toast.makeText(context,"您还未登录，请先登录",Toast.LENGTH_SHORT).show()
            })
        } else if (keyBoardType1 == EmojiBoard.keyBoardTypeNormal()) {
            //未开通vip
            (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.GONE
            (findCachedView(R.id.vVipNormalLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vNormalLayout) as ConstraintLayout).visibility = View.VISIBLE
            (findCachedView(R.id.vUnLoginLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vOpenVIP) as TextView).setOnClickListener(OnClickListener {
                // The open listener is read at tap time as well; the lock icon below only shows a
                // toast.
                open?.onClick()
            })
            (findCachedView(R.id.vNormalBiaoqingLock) as ImageView).setOnClickListener(OnClickListener {
                Toast.makeText(context,"非VIP用户不能发送表情",Toast.LENGTH_SHORT).show()

            })

        }else if (keyBoardType1 == EmojiBoard.keyBoardTypeVipNormal()) {
            //普通用户
            (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.GONE
            (findCachedView(R.id.vUnLoginLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vVipNormalLayout) as RelativeLayout).visibility = View.VISIBLE
            (findCachedView(R.id.vNormalLayout) as ConstraintLayout).visibility = View.GONE
            (findCachedView(R.id.vVipNormalBiaoqingLock) as ImageView).setOnClickListener(OnClickListener {
                // This panel wires no action button here, only the toast on its lock icon.
                Toast.makeText(context,"普通模式不能发送专属表情",Toast.LENGTH_SHORT).show()
            })
        } else if (keyBoardType1 == EmojiBoard.keyBoardTypeVip()) {
            (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.VISIBLE
            (findCachedView(R.id.vVipNormalLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vUnLoginLayout) as RelativeLayout).visibility = View.GONE
            (findCachedView(R.id.vNormalLayout) as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * On a miss it falls back to findViewById and stores only non-null results. An id missing from
     * the layout therefore returns null and is searched for again on every call.
     */
    open fun findCachedView(id: Int): View? {
        viewCache.get(id)?.let {
            return it
        } ?: kotlin.run {
            findViewById<View>(id)?.let {
                viewCache.put(id, it)
            }
            return viewCache.get(id)
        }
    }

    /**
     * Serves both the login and the open buttons. The callback takes no arguments, so the only way
     * to tell which button fired is by which listener was passed.
     */
    interface ActionListener {
        fun onClick()
    }


}
