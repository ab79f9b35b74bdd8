/*
 * Supplies a new Gson instance on every call, as a function object.
 */
package com.netease.lottery.expert.live.live_detail

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
