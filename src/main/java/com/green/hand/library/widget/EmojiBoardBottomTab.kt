/*
 * Renders a strip of four tabs (vTab0 to vTab3) from view_emojiboardbottontab and keeps exactly
 * one of them highlighted. Every constructor inflates the layout into this view and then wires the
 * tab clicks. A click on tab N calls setPosition(N), which notifies the registered
 * OnClickTabListener and then repaints all four tab backgrounds. Child views are looked up through
 * findCachedViewById, which memoises results in viewCache so repeated repaints skip the tree
 * search.
 */
package com.green.hand.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.green.hand.library.R

class EmojiBoardBottomTab : LinearLayout {
    /**
     * Null until setOnClickTabListener is called; while null, setPosition still repaints the tabs
     * but reports nothing.
     */
    private var tabListener: OnClickTabListener? = null

    /**
     * Maps a view id to the view found for it; only non-null lookups are stored, and since the map
     * is public and mutable, anything put here is returned as is.
     */
    var viewCache = mutableMapOf<Int, View>()

    /**
     * Inflation with attachToRoot true must come before setupTabClicks, because the tab views only
     * exist after it; in the other order the casts to LinearLayout would throw on null.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_emojiboardbottontab, this, true)
        setupTabClicks()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.view_emojiboardbottontab, this, true)
        setupTabClicks()
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_emojiboardbottontab, this, true)
        setupTabClicks()
    }

    /**
     * Each onTabNClicked ignores the clicked view and forwards its fixed index to setPosition on
     * the instance passed in, which setupTabClicks always passes as this.
     */
    private fun onTab0Clicked(clicked: EmojiBoardBottomTab, view: View) {
        clicked.setPosition(0)
    }

    private fun onTab1Clicked(clicked: EmojiBoardBottomTab, view: View) {
        clicked.setPosition(1)
    }

    private fun onTab2Clicked(clicked: EmojiBoardBottomTab, view: View) {
        clicked.setPosition(2)

    }

    private fun onTab3Clicked(clicked: EmojiBoardBottomTab, view: View) {
        clicked.setPosition(3)
    }

    /**
     * Needs the layout already inflated, and each of the four ids must resolve to a LinearLayout
     * or the cast throws; calling it again just replaces the four click listeners.
     */
    fun setupTabClicks() {
        val that = this
        (that.findCachedViewById(R.id.vTab0) as LinearLayout).setOnClickListener(View.OnClickListener { view ->
            that.onTab0Clicked(that, view)
        })
        (that.findCachedViewById(R.id.vTab1) as LinearLayout).setOnClickListener(View.OnClickListener { view ->
            that.onTab1Clicked(that, view)
        })
        (that.findCachedViewById(R.id.vTab2) as LinearLayout).setOnClickListener(View.OnClickListener { view ->
            that.onTab2Clicked(that, view)
        })
        (that.findCachedViewById(R.id.vTab3) as LinearLayout).setOnClickListener(View.OnClickListener { view ->
            that.onTab3Clicked(that, view)
        })
    }

    /**
     * Keeps only one listener; a later call replaces the earlier one.
     */
    public fun setOnClickTabListener(listener: OnClickTabListener) {

        this.tabListener = listener
    }

    /**
     * Receives the index passed to setPosition, which is 0 to 3 for any call that reaches it.
     */
    interface OnClickTabListener {
        fun onClick(position: Int)
    }

    /**
     * The listener is called before the repaint, so during the callback the backgrounds still show
     * the previous selection; the selected index is not stored anywhere. For example,
     * setPosition(2) gives vTab2 _ffffff and vTab0, vTab1 and vTab3 _F5F5F5. An index outside 0 to
     * 3 matches no branch, so nothing is repainted and no listener call is made.
     */
    fun setPosition(position: Int) {
        when (position) {
            0 -> {
                tabListener?.onClick(position)
                (findCachedViewById(R.id.vTab0) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._ffffff
                    )
                )
                (findCachedViewById(R.id.vTab1) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab2) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab3) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
            }

            1 -> {
                tabListener?.onClick(position)
                (findCachedViewById(R.id.vTab0) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab1) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._ffffff
                    )
                )
                (findCachedViewById(R.id.vTab2) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab3) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
            }

            2 -> {
                tabListener?.onClick(position)
                (findCachedViewById(R.id.vTab0) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab1) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab2) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._ffffff
                    )
                )
                (findCachedViewById(R.id.vTab3) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
            }

            3 -> {
                tabListener?.onClick(position)
                (findCachedViewById(R.id.vTab0) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab1) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab2) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._F5F5F5
                    )
                )
                (findCachedViewById(R.id.vTab3) as LinearLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color._ffffff
                    )
                )
            }


        }
    }

    /**
     * The first call for an id searches this view's subtree and caches a non-null result; a null
     * result is not cached, so that id is searched again on every call. A child replaced after it
     * has been cached keeps coming back as the old instance.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
