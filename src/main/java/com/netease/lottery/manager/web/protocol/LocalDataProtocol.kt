/*
 * Abstract base for web protocols that adds static helpers reading and writing strings through
 * SpUtil under keys prefixed with "LocalDataProtocol_".
 */
package com.netease.lottery.manager.web.protocol

import com.netease.lottery.util.SpUtil

abstract class LocalDataProtocol<T> : WebProtocol<T> {

    companion object {
        fun getLocalData(key: String?): String? {
            // A null or empty key reads as null without touching storage; key "a" reads the entry
            // "LocalDataProtocol_a".
            return if (key.isNullOrEmpty()) {
                null
            } else {
                SpUtil.getString("LocalDataProtocol_$key", null)
            }
        }

        fun setLocalData(key: String?, value: String?) {
            // Writes are skipped when the key or value is null or empty, so an existing entry
            // can't be cleared through this method.
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                SpUtil.putString("LocalDataProtocol_$key", value)
            }
        }
    }
}
