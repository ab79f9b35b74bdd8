/*
 * Worker loop that takes diagnosis requests off a blocking queue one at a time. For each, it asks
 * the listener whether to proceed, runs NetDiagnoseService, and hands the record, or null, back to
 * the same listener.
 */
package com.netease.mam.agent.framework.modules.netdiagnose.impl;

import com.netease.mam.agent.framework.modules.netdiagnose.DiagnoseInfo;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseConfig;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseRecord;

import java.util.concurrent.BlockingQueue;

public class DiagnoseTask implements Runnable {

	private volatile boolean stop = false;
	private NetDiagnoseConfig config;
	/** 网络诊断请求队列 */
	private BlockingQueue<DiagnoseInfo> diagnoQueue;

	public DiagnoseTask(BlockingQueue<DiagnoseInfo> queue) {
		diagnoQueue = queue;
	}

	@Override
	public void run() {
		DiagnoseInfo info;
		NetDiagnoseRecord result;
		// stop() only sets the flag. A thread blocked in take() notices it after the next item
		// arrives or after an interrupt.
		while (!this.stop && !Thread.currentThread().isInterrupted()) {
			result = null;
			info = null;
			try {
				
				info = diagnoQueue.take();
				if (!this.stop && info.listener != null && 
					info.listener.onPreDiagnoseStartCheck(info)) {
					result = getResult(info);
				}
			} catch (InterruptedException e) {
				LogUtils.logConsole(e.getMessage());
				// Restores the interrupt status so the loop condition ends the thread; info is
				// still null, so no callback follows.
				Thread.currentThread().interrupt();
			} catch (Exception e) {
				LogUtils.logConsole(e.getMessage());
			}
			try {
				// Runs even after a refused check or a failed diagnosis, passing a null result. A
				// stop requested during the run suppresses the callback.
				if (!stop && info != null && info.listener != null) {
					// 诊断结束回调
					info.listener.onDiagnoFinished(result);
				}
			} catch (Exception e) {
				LogUtils.logConsole(e.getMessage());
			}
		}
	}

	private NetDiagnoseRecord getResult(DiagnoseInfo info) {
		return NetDiagnoseService.getInstance().diagno(info);
	}

	public void stop() {
		stop = true;
	}
}
