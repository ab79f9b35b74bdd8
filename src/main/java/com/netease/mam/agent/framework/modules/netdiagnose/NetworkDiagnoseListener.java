/*
 * Callback pair that decides whether a queued diagnosis runs and then receives its record.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

public interface NetworkDiagnoseListener {
	
	/**
	 * @return true则可以诊断
	 */
	boolean onPreDiagnoseStartCheck(DiagnoseInfo info);
	
	/**
	 * 诊断结束回调
	 */
	void onDiagnoFinished(NetDiagnoseRecord record);
}
