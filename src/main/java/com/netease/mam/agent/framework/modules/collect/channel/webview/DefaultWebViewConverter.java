/*
 * Converts each WebView record into a reportable by wrapping it in a new JSONWebViewReportable,
 * which serializes the record's fields to JSON.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

import com.netease.android.extension.converter.Converter;
import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;

public class DefaultWebViewConverter implements Converter<NWebViewRecord, Reportable> {

    @Override
    public Reportable convert(NWebViewRecord webViewRecord) {
        return new JSONWebViewReportable(webViewRecord);
    }

}
