/*
 * Holds one pending purchase for a single thread until its confirmation arrives. store saves the
 * options and clears any old trade id, and setTradeId then makes the purchase ready. After that,
 * consumeIfMatches hands it out, or clearIfMatches drops it, but only for the same thread.
 */
package com.netease.lottery.new_scheme

object PurchaseCache {
    private var pendingThreadId: Long? = null
    private var buyParams: Map<String, String> = emptyMap()
    private var selectDiscounts: Int? = null
    private var buyRedPoint: Int = 0
    private var tradeId: String? = null

    fun store(threadId: Long, selectDiscounts: Int?, buyRedPoint: Int, buyParams: Map<String, String>) {
        this.pendingThreadId = threadId
        this.selectDiscounts = selectDiscounts
        this.buyRedPoint = buyRedPoint
        // toMap takes a copy, so later changes to the caller's map do not reach the cache.
        this.buyParams = buyParams.toMap()
        // A trade id left over from an earlier purchase must not make this new one consumable.
        this.tradeId = null
    }

    fun setTradeId(tradeId: String?) {
        // Null or empty ids are ignored, so this method can never clear an id that is already set;
        // only reset does that.
        if (!tradeId.isNullOrEmpty()) {
            this.tradeId = tradeId
        }
    }

    // Hands the cached data to onConsume once, only when a trade id is set for the same thread.
    fun consumeIfMatches(threadId: Long, onConsume: (String, Int, Int?, Map<String, String>) -> Unit): Boolean {
        val tradeId = tradeId ?: return false
        if (pendingThreadId != threadId) {
            return false
        }
        // The fields are read into locals because reset wipes them before onConsume runs.
        // Resetting first means a second call for the same thread returns false. Note that
        // onConsume gets red point before discounts, unlike the order in store.
        val selectDiscounts = selectDiscounts
        val buyRedPoint = buyRedPoint
        val buyParams = buyParams
        reset()
        onConsume(tradeId, buyRedPoint, selectDiscounts, buyParams)
        return true
    }

    fun clearIfMatches(threadId: Long) {
        if (pendingThreadId == threadId) {
            reset()
        }
    }

    private fun reset() {
        pendingThreadId = null
        selectDiscounts = null
        buyRedPoint = 0
        buyParams = emptyMap()
        tradeId = null
    }
}
