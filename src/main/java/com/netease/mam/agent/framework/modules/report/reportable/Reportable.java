/*
 * Contract for an item that reports its ReportType and serializes itself to a string.
 */
package com.netease.mam.agent.framework.modules.report.reportable;

import com.netease.mam.agent.framework.modules.report.ReportType;

public interface Reportable {

    ReportType getType();

    String convertSerializableString();

}
