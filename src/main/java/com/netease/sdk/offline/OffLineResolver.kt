/*
 * Contract for finding a URL's offline package name and serving its resource.
 */
package com.netease.sdk.offline

import webresource.WebResourceData
import app.webview.api.ContainerWebView

interface OffLineResolver {
    fun getNameByUrl(view: ContainerWebView?, url: String?): String?
    fun intercept(view: ContainerWebView?, name: String?, url: String?): WebResourceData?
}
