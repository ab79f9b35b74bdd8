/*
 * Gives default ways to attach a suppressed exception and to make a random source, and subclasses
 * may override either one.
 */
package compat

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * 平台相关实现的基类：不做版本判断的默认做法。
 */
open class PlatformCompat {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(cause, exception)
    }

    open fun createRandom(): Random = java.util.Random().asKotlinRandom()
}
