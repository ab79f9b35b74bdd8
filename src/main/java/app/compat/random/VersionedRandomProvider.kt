/*
 * Picks the Random implementation by platform SDK level. createRandom checks an SDK value read by
 * reflection and returns a PlatformRandom when that value is missing or at least 34. Otherwise it
 * defers to the inherited choice.
 */
package app.compat.random

import platformrandom.PlatformRandom
import app.compat.throwable.SuppressingThrowableHelper
import kotlin.random.Random

/**
 * SDK 版本未知或不低于 34 时使用平台随机数实现。
 */
open class VersionedRandomProvider : SuppressingThrowableHelper() {

    /**
     * A null SDK value counts as new enough, so 33 gives false while 34 or null gives true.
     */
    private fun isSdkUnknownOrAtLeast(version: Int): Boolean = SdkVersion.sdkInt?.let { it >= version } ?: true

    override fun createRandom(): Random {
        return when {
            isSdkUnknownOrAtLeast(34) -> PlatformRandom()
            else -> super.createRandom()
        }
    }

    /**
     * 通过反射读取 Build.VERSION.SDK_INT，读取失败或不大于 0 时为 null。
     */
    private object SdkVersion {
        /**
         * A reflection failure, a non-Int field or a value of 0 or below all end as null, computed
         * once on first access.
         */
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            when (val value = versionClass.getField("SDK_INT").get(null)) {
                is Int -> value
                else -> null
            }
        }.getOrNull()?.takeIf {
            it > 0
        }
    }
}
