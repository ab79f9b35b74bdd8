/*
 * Queues diagnosis requests for a single background worker thread. Each diagno overload ends in
 * the seven-argument form, which lazily starts the worker, drops requests without a target (except
 * NSINFO), and offers a DiagnoseInfo to a bounded queue. The DiagnoseTask submitted on start is
 * built over that same queue. stop halts the task and executor, and the next diagno starts new
 * ones. Static helpers fetch name-server info and read whether the user's HTTP client allows
 * diagnosis.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

import android.text.TextUtils;

import com.netease.mam.agent.framework.api.APMRequest;
import com.netease.mam.agent.framework.api.call.APMCallFactory;
import com.netease.mam.agent.framework.modules.netdiagnose.impl.DiagnoseTask;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class NetDiagnose {

    private ExecutorService executorService;
    private DiagnoseTask task;
    private NetDiagnoseConfig config;

    /**
     * Bounded by the configured queue size; the queue is kept across stop and restart.
     */
    private BlockingQueue<DiagnoseInfo> diagnoQueue;

    /**
     * Static, so it is shared by every NetDiagnose instance, while the task and executor belong to
     * whichever instance started them.
     */
    private static volatile boolean running = false;
    public static enum DiagnoType {
        NETDIAGNO, PING, TRACEROUTE,NSINFO
    }
    //未指定时使用的默认TraceMode
    private final static TraceMode DEFAULT_TRACE_MODE=TraceMode.AUTO;

    public NetDiagnose(NetDiagnoseConfig config) {
        diagnoQueue = new LinkedBlockingQueue<DiagnoseInfo>(config.getQueueSize());
        this.config = config;
    }

    public NetDiagnoseConfig getConfig() {
        return config;
    }

    /**
     * Without the flag, the request counts as not automatic.
     */
    public void diagno(DiagnoseRequest diagnoseRequest,String reason,final DiagnoType type,NetworkDiagnoseListener listener, int netEnvironment,TraceMode tracerouteMode) {
        diagno(diagnoseRequest,reason,type,listener,netEnvironment,tracerouteMode,false);
    }

    public void diagno(DiagnoseRequest diagnoseRequest,String reason,final DiagnoType type,NetworkDiagnoseListener listener, int netEnvironment) {
           diagno(diagnoseRequest,reason,type,listener,netEnvironment,DEFAULT_TRACE_MODE);
    }
    public void diagno(DiagnoseRequest diagnoseRequest,String reason,final DiagnoType type,NetworkDiagnoseListener listener, int netEnvironment,boolean autoDiagno) {
           diagno(diagnoseRequest,reason,type,listener,netEnvironment,DEFAULT_TRACE_MODE,autoDiagno);
    }

    public void diagno(DiagnoseRequest diagnoseRequest,String reason,final DiagnoType type,NetworkDiagnoseListener listener, int netEnvironment,TraceMode tracerouteMode,boolean autoDiagno) {
        Objects.requireNonNull(listener,"listener is null");
        start();
        // NSINFO needs no target; every other type with an empty or null target is dropped
        // silently, though the worker has already been started.
        if(!type.equals(DiagnoType.NSINFO)&& TextUtils.isEmpty(diagnoseRequest.getDiagnoseTarget())){
            return;
        }
        try {
            // add throws when the queue is full; the exception is swallowed, so extra requests are
            // lost.
            diagnoQueue.add(new DiagnoseInfo(diagnoseRequest,reason, type,listener, netEnvironment,tracerouteMode,autoDiagno));
        } catch (Throwable t) {

        }
    }


    /**
     * Synchronized, and it checks the flag first, so concurrent callers create at most one task
     * and executor.
     */
    private synchronized void start() {
        if (!running) {
            running = true;
            task = new DiagnoseTask(diagnoQueue);
            executorService = Executors.newSingleThreadExecutor();
            executorService.submit(task);
        }
    }

    public synchronized void stop() {
        if (running) {
            task.stop();
            // shutdownNow interrupts the worker, and clearing the flag lets the next diagno start
            // a new task and executor.
            executorService.shutdownNow();
            running = false;
        }
    }

    public static String getNsInfo() throws Exception {
        String script = "http://nstool.example/info.js";
        // Fetches the script with a GET request; exceptions from the call propagate through the
        // throws clause.
        String nsinfo = APMCallFactory.getReportCall(new APMRequest(script,"GET",true)).getResponseString();
        if (TextUtils.isEmpty(nsinfo)) {
            // An empty reply and a reply without "dns =" both return a message string instead of
            // throwing.
            return "can't get nsInfo: response is null";
        }
        if (!nsinfo.contains("dns =")) {
            return "can't get nsInfo: response does not contains dns info.";
        }
        return nsinfo;

    }

    public static boolean checkNetwork() {
        // Diagnosis is allowed when no config or no user HTTP client is set; otherwise the client
        // decides.
        if (MamAgentUtil.getConfig() == null || MamAgentUtil.getConfig().getUserHttpClient() == null) {
            return true;
        }
        return MamAgentUtil.getConfig().getUserHttpClient().isDiagnoseEnable();
    }

    public enum TraceMode{
        AUTO("") /*自动选择UDP或者ICMP*/,
        UDP("")  /*强制使用UDP探测*/,
        ICMP("") /*强制使用ICMP探测*/;
        private String mModeStr;
        TraceMode(String modeStr){
            mModeStr = modeStr;
        }

        public String getModeStr() {
            return mModeStr;
        }
    }
}
