package com.netease.lottery.community.details

typealias KeyProvider<T> = (T?) -> Any

/**
 * Looks up the key of the item at a given index.
 */
class ItemsKeyLookup(
    private val key: KeyProvider<Any>,
    private val items: List<Any?>
) : LazyKeyItemProvider {
    /**
     * The index must lie within items, otherwise List.get throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
