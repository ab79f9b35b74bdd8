/*
 * Handles diagnoses that the host app triggers. It always allows the run after writing the current
 * mobile network type into the request. When a record arrives, it converts the record with the
 * agent's registered converter, passes the JSON string to the app's OnNetDiagnoseListener, and
 * sends the same reportable to the reporter module.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

import com.netease.android.extension.converter.Converter;
import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.framework.ext.exception.APMRuntimeException;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

/**
 * 上层应用触发诊断时执行的listener
 *
 */
public class UserDiagnoseListener implements NetworkDiagnoseListener {
	private OnNetDiagnoseListener mListener;
	public UserDiagnoseListener(OnNetDiagnoseListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onPreDiagnoseStartCheck(DiagnoseInfo info) {
	    // Runs before NetDiagnoseService reads info.netEnvironment, so the record carries the
	    // value set here.
	    info.setNetEnvironment(MamAgentUtil.getNetInformationModule().getNetworkTypeInMobile());
		return true;
	}

	@Override
	public void onDiagnoFinished(NetDiagnoseRecord record) {
		// DiagnoseTask passes null when the diagnosis threw.
		if (record == null) {
			return;
		}
		Converter<NetDiagnoseRecord, Reportable> webViewRecordReportableConverter = MamAgentV3.getInstance().getNetDiagnoseRecordReportableConverter();
		if (webViewRecordReportableConverter == null) {
			AgentLog.LOG.error("[UserDiagnoseListener]reportNetDiagnoseRecord.",
				new APMRuntimeException("webViewRecordReportableConverter is null!"));
			return;
		}
		Reportable webViewRecordReportable = webViewRecordReportableConverter.convert(record);
        if (mListener != null) {
		    mListener.onDiagnoFinished(webViewRecordReportable.convertSerializableString());
		}
		MamAgentUtil.getReporterModule().reportReportable(webViewRecordReportable);
	}
}
