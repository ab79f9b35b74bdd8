/*
 * Provides the missed-cache type keys, taken directly from the HTTP and WebView report type codes.
 */
package com.netease.mam.agent.framework.modules.collect.missed;

import com.netease.mam.agent.framework.modules.report.ReportType;

public interface MissedType {

	String HTTP_DATA = ReportType.HTTP_DATA.getCode();

	String WEBVIEW_DATA = ReportType.WEBVIEW_DATA.getCode();
}
