/*
 * Inflates view_emojilist, lays its RecyclerView out as a seven-column grid fed by
 * EmojiGridAdapter, and turns taps into strings sent to an EmojiSelectListener. Grid taps send the
 * emoji text, and the delete button sends "/DEL".
 */
package com.green.hand.library.widget.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.green.hand.library.EmojiRepository
import com.green.hand.library.R
import com.green.hand.library.widget.EmojiBoard

class EmojiListView(context: Context, listener: EmojiBoard.EmojiSelectListener?) :
    LinearLayout(context) {
    /**
     * Public so EmojiPageAdapter.updateListeners can replace it; both click handlers read it at
     * click time.
     */
    var listener: EmojiBoard.EmojiSelectListener? = listener
    var viewCache = mutableMapOf<Int, View>()


    init {
        LayoutInflater.from(context).inflate(R.layout.view_emojilist, this, true)
        setupViews()
    }

    fun setupViews() {
        // 初始化rv
        val mRv = findCachedViewById(R.id.recyclerView) as RecyclerView?
        mRv?.apply {
            layoutManager = GridLayoutManager(this@EmojiListView.context, 7)
        }

        val emojiAdapter = EmojiGridAdapter()
        // In the layout editor this returns before the repository data is loaded or any click is
        // wired, so the editor shows an empty grid.
        if (isInEditMode) return
        emojiAdapter.setEmojiCodes(EmojiRepository.getEmojiCodes())
        mRv?.apply {
            adapter = emojiAdapter
        }
        // The tapped position is looked up again through EmojiRepository.getEmojiCode, so it must
        // index the same sequence that getEmojiCodes returned.
        emojiAdapter.setEmojiClickListener(object : EmojiGridAdapter.OnEmojiClickListener {
            override fun onClick(position: Int) {
                listener?.let {
                    val charArray = Character.toChars(EmojiRepository.getEmojiCode(position))
                    var emojiStr = ""
                    val size = charArray.size
                    for (i in 0 until size) {
                        emojiStr += charArray[i]
                    }
                    listener?.onEmojiSelected(emojiStr)
                }

            }
        })

        //设置删除按钮
        (findCachedViewById(R.id.vDelete) as ImageView?)?.setOnClickListener { view ->
            if (listener != null) {
                // Deletion shares the selection callback, so receivers must tell "/DEL" apart from
                // emoji text.
                listener?.onEmojiSelected("/DEL")
            }
        }
    }

    /**
     * Same memoisation as EmojiBoardBottomTab: non-null results are cached by id, and null results
     * are searched again on each call.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache.get(id)
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache.put(id, view)
        }
        return view
    }


}
