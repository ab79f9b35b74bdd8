/*
 * Decides how suppressed exceptions are recorded. addSuppressed calls Throwable.addSuppressed
 * directly when the reflected SDK value is absent or at least 19. Otherwise it falls back to the
 * inherited implementation.
 */
package app.compat.throwable

import compat.PlatformCompat

/**
 * SDK 版本未知或不低于 19 时直接使用 Throwable.addSuppressed。
 */
open class SuppressingThrowableHelper : PlatformCompat() {

    /**
     * Unknown SDK (null) passes; for example 18 fails and 19 passes.
     */
    private fun isSdkUnknownOrAtLeast(version: Int): Boolean = SdkVersion.sdkInt?.let { it >= version } ?: true

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        when {
            isSdkUnknownOrAtLeast(19) -> cause.addSuppressed(exception)
            else -> super.addSuppressed(cause, exception)
        }
    }

    /**
     * 通过反射读取 Build.VERSION.SDK_INT，读取失败或不大于 0 时为 null。
     */
    private object SdkVersion {
        /**
         * Failure, a non-Int value or anything at or below 0 yields null.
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
