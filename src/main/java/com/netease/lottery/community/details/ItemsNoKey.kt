/*
 * Item function that ignores its argument and always returns null.
 */
package com.netease.lottery.community.details

class ItemsNoKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null

    }

}
