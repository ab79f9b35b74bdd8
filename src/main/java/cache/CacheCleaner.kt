package cache

import com.netease.lottery.app.Lottery

/** Clears the app cache the debug page's own deletes leave behind: the external cache directory. */
object CacheCleaner {
    fun clear() {
        Lottery.getContext().externalCacheDir?.deleteRecursively()
    }
}
