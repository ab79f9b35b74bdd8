/*
 * Serializes a NetDiagnoseRecord into a JSON string for the reporting pipeline, tagged with the
 * NETDIAGNO_DATA report type.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

import android.text.TextUtils;

import com.netease.mam.agent.framework.modules.report.ReportType;
import com.netease.mam.agent.framework.modules.report.reportable.AbstractReportable;
import com.netease.mam.agent.util.AgentLog;

import org.json.JSONObject;

public class NetDiagnoseRecordReportable extends AbstractReportable<NetDiagnoseRecord>{
	public NetDiagnoseRecordReportable(NetDiagnoseRecord o) {
		super(o);
	}

	@Override
	public ReportType getType() {
		return ReportType.NETDIAGNO_DATA;
	}

	@Override
	public String convertSerializableString() {
		NetDiagnoseRecord record = this.obj;
		try {
			JSONObject json = new JSONObject();
			json.put("netEnvironment", record.getNetEnvironment());
			String domain = record.getDomain();
			// Empty and null domains are both skipped. The other strings are put directly, and
			// org.json drops a key whose value is null, so an empty string is written but a null
			// one is not.
			if (!TextUtils.isEmpty(domain)) {
				json.put("domain", domain);
			}
			json.put("pingResult", record.getPingResult());
			json.put("traceRouteResult", record.getTraceRouteResult());
			json.put("diagnoseStart", record.getDiagnoseStart());
			json.put("diagnoseEnd", record.getDiagnoseEnd());
			json.put("nsinfo", record.getNsinfo());
			json.put("diagnoseReason", record.getDiagnoseReason());
			String unknownNetwork = record.getUnknownNetwork();
			if (unknownNetwork != null) {
				json.put("unknownNetwork", unknownNetwork);
			}
			String networkState = record.getNetworkState();
			if (networkState != null)
				json.put("networkState", networkState);
			json.put("index", record.getIndex());
			json.put("processId", record.getProcessId());
			json.put("clientIpPingInfo", record.getClientIpPingInfo());
			json.put("diagnoseIp", record.getDiagnoseIp());
			json.put("isProxy", record.isProxy());
			return json.toString();
		} catch (Throwable e) {
			AgentLog.LOG.error("[NetDiagnoseRecordReportable]convertSerializableString, error: ", e);
		}
		return null;
	}
}
