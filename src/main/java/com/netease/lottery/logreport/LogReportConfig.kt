/*
 * Holds the log-report settings and checks them once, at construction. Nullable inputs are first
 * turned into non-null strings. Then serverUrl must parse as an OkHttp HttpUrl and app must not be
 * blank. A failed check is kept in validationError instead of being thrown, so bad values never
 * make construction fail.
 */
package com.netease.lottery.logreport

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LogReportConfig @JvmOverloads constructor(
    serverUrl: String?,
    app: String?,
    val deviceIdProvider: LogReportDeviceIdProvider? = null,
    trackingToken: String? = null,
    val trackingTokenProvider: LogReportTrackingTokenProvider? = null,
    val reportEnabledProvider: ReportSwitch? = null
) {
    /**
     * 日志上报服务的根地址。
     * 未传入时降级为空字符串，不会直接抛出异常，而是记录到 [validationError]。
     */
    val serverUrl: String = serverUrl.orEmpty()

    /**
     * 当前客户端标识，例如 `android` / `ios` / `web`。
     */
    val app: String = app.orEmpty()

    /**
     * 灰度 Token，去除首尾空白。
     */
    val trackingToken: String = trackingToken?.trim().orEmpty()

    /** 自检后的错误消息。如果不为空，说明配置无效。 */
    internal val validationError: String? = if (runCatching {
            require(this.serverUrl.toHttpUrlOrNull() != null) {
                "serverUrl \u5fc5\u987b\u662f\u5408\u6cd5\u7684 HTTP \u6216 HTTPS \u5730\u5740"
            }
            // Runs only when the URL check passed, because require throws on the first failure and
            // the generic message below replaces either specific one.
            require(this.app.isNotBlank()) { "app \u4e0d\u80fd\u4e3a\u7a7a" }
        }.isFailure
    ) {
        "LogReportConfig \u53c2\u6570\u65e0\u6548"
    } else {
        null
    }
}
