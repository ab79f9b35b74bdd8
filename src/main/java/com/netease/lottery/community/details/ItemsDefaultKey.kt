package com.netease.lottery.community.details

/**
 * Returns a value for the item at the given index.
 */
public typealias LazyKeyItemProvider = (index: Int) -> Any?


/**
 * Default content type: no type for any item.
 */
object ItemsDefaultKey : (Any?) -> Any? {
    // Every item gets null, so all items share one content type.
    override fun invoke(item: Any?): Any? = null
}
