/*
 * Maps each kind of reportable data to a one-letter code and a factory that builds a POST request
 * for its endpoint. The code is what stored entries and upload headers carry, and parseReportType
 * turns it back into the constant.
 */
package com.netease.mam.agent.framework.modules.report;

import android.text.TextUtils;

import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.framework.api.APMRequest;

public enum ReportType {
    HTTP_DATA("H", new NFunc0R<APMRequest>() {
        @Override
        public APMRequest call() {
            // Each call builds a new request object, so a caller can set headers and content on it
            // without affecting any other report.
            return new APMRequest("https://reports.example/data", "POST");
        }
    }),
    NETDIAGNO_DATA("D", new NFunc0R<APMRequest>() {
        @Override
        public APMRequest call() {
            return new APMRequest("https://reports.example/diagnose", "POST");
        }
    }),
    WEBVIEW_DATA("W", new NFunc0R<APMRequest>() {
        @Override
        public APMRequest call() {
            return new APMRequest("https://reports.example/webview", "POST");
        }
    }),
    CDN_DATA("C", new NFunc0R<APMRequest>() {
        @Override
        public APMRequest call() {
            return new APMRequest("https://reports.example/cdn/govern", "POST");
        }
    }),
    ANR("A", new NFunc0R<APMRequest>() {
        @Override
        public APMRequest call() {
            return new APMRequest("https://reports.example/anr", "POST");
        }
    }),
    TRACING_DATA("I", new NFunc0R<APMRequest>() {
        @Override
        public APMRequest call() {
            return new APMRequest("https://reports.example/interaction", "POST");
        }
    });

    /**
     * Must be unique across constants, because parseReportType returns the first match.
     */
    private String code;
    private NFunc0R<APMRequest> createReportRequestFunc;
    private boolean supportBatch;

    ReportType(String code, NFunc0R<APMRequest> createReportRequestFunc) {
        // Batch support defaults to true, and every constant here is built through this
        // constructor.
        this(code, createReportRequestFunc, true);
    }

    ReportType(String code, NFunc0R<APMRequest> createReportRequestFunc, boolean supportBatch) {
        this.code = code;
        this.createReportRequestFunc = createReportRequestFunc;
        this.supportBatch = supportBatch;
    }

    public String getCode() {
        return code;
    }

    public NFunc0R<APMRequest> getCreateReportRequestFunc() {
        return createReportRequestFunc;
    }

    public boolean isSupportBatch() {
        return supportBatch;
    }

    /**
     * Scans with TextUtils.equals, which tolerates null. For example "W" returns WEBVIEW_DATA,
     * while null or an unknown code such as "X" matches nothing and yields null, which callers
     * must handle.
     */
    public static ReportType parseReportType(String code) {
        for (ReportType reportType : values()) {
            if (TextUtils.equals(reportType.getCode(), code)) {
                return reportType;
            }
        }
        return null;
    }
}
