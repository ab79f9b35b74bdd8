package com.netease.sdk.offline

import android.net.Uri

fun Uri.buildCacheKey(): String = "${scheme}://${host}${path}"
