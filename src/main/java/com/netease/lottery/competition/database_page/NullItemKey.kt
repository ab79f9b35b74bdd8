/*
 * Key function that returns null for every item.
 */
package com.netease.lottery.competition.database_page

import kotlin.jvm.internal.Lambda

/** 对任意条目都返回 null。 */
internal object NullItemKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
