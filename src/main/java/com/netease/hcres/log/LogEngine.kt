package com.netease.hcres.log

import android.content.Context

/**
 * What the log SDK needs from the app, handed to LogReporter.init.
 */
interface LogEngine {
    fun isTestMode(): Boolean

    /** The app version. */
    fun getSdkVersion(): String

    /** The user the logs belong to, "" when nobody is signed in. */
    fun getSessionId(): String

    fun getAppKey(): String

    /** The app's build number. */
    fun getRegion(): String

    fun getChannel(): String

    fun getAppSecret(): String

    fun getContext(): Context

    fun getDeviceId(): String

    fun getNetworkType(): String

    fun getClientUserAgent(): String

    fun getVirtualId(): String

    /** Folder the SDK keeps its files under. */
    fun getStorageRoot(): String = getContext().cacheDir.path
}
