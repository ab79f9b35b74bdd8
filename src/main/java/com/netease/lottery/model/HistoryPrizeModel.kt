/*
 * Holds a list of past draw results as an ArrayList of HistoryPrizeModelItem. It adds no state,
 * and each override passes straight to ArrayList.
 */
package com.netease.lottery.model

/**
 * 历史开奖
 */
class HistoryPrizeModel : ArrayList<HistoryPrizeModelItem>() {
    override fun contains(element: HistoryPrizeModelItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: HistoryPrizeModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: HistoryPrizeModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): HistoryPrizeModelItem {
        return super.removeAt(index)
    }

    /**
     * Matching goes by data-class equals over every constructor field, including isExpend, so an
     * expanded item differs from a collapsed copy.
     */
    override fun remove(element: HistoryPrizeModelItem): Boolean {
        return super.remove(element)
    }


}
