package com.netease.mam.agent.framework.modules.netdiagnose;

/**
 * 用户触发的网络诊断监听器, 诊断结束后回调收集到的网络数据
 */
public interface OnNetDiagnoseListener {
	/**
	 * 诊断结束回调
	 * @param result 结果为JSON格式
	 */
	void onDiagnoFinished(String result);
}
