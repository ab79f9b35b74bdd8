/*
 * Shows one scroll entity at a time in a bound view. showEntity records the entity's index, sets
 * the view's child or its text, and starts the animation with this holder's listener. The
 * listener's onEnd posts showEntity for the next index. bindView must come first, or showEntity
 * does nothing.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import com.netease.lottery.widget.horizonScrollClickView.HorizonScrollClickView
import com.netease.lottery.widget.horizonScrollClickView.ScrollEntity
import v4.GiftTaskTracker

/**
 * Plays the chat room's notices one after another in a [HorizonScrollClickView]: each entity
 * scrolls its loopCounts extra times, then the next one starts (after the last, the first again).
 */
class HorizonScrollViewHolder {
    private val entities = mutableListOf<ScrollEntity>()
    private var view: HorizonScrollClickView? = null
    private var current = -1

    private val listener = object : GiftTaskTracker {
        override fun onStart() {}
        override fun onRepeat(loop: Int) {}
        override fun onFinish() {}
        override fun onEnd() {
            if (entities.isEmpty()) return
            // For example, with 3 entities and current 2, (2 + 1) % 3 gives 0, the first entity.
            view?.post { showEntity(getEntity((current + 1) % entities.size)) }
        }
    }

    fun bindView(view: HorizonScrollClickView) {
        this.view = view
    }

    fun addEntity(entity: ScrollEntity) {
        entities.add(entity)
    }

    fun getEntity(index: Int): ScrollEntity? = entities.getOrNull(index)

    fun showEntity(entity: ScrollEntity?) {
        val v = view ?: return
        entity ?: return
        // indexOf finds the first equal entity, so with duplicates, current points at the first
        // copy.
        current = entities.indexOf(entity)
        val child = entity.view
        if (child != null) v.setChildView(child) else v.setViewText(entity.content ?: "")
        v.setListenerHorizon(listener)
        // A null loopCounts is passed as 0.
        v.startAnimation(entity.loopCounts ?: 0)
    }

    fun reset() {
        entities.clear()
        current = -1
    }

    fun release() {
        view?.stopAnimation()
        view = null
    }
}
