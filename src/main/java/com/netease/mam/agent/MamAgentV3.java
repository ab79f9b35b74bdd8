/*
 * Static entry point that keeps one shared MamAgentInstance in a lazy holder and routes diagnostic
 * requests to that instance's modules. The holder's factory supplies a default instance, and
 * setMamAgentV3 can place a different one. withContext and getInstance both return whatever the
 * holder currently holds. The four public diagnostic methods differ only in the diagnose type they
 * pass to diagno, which pulls the diagnose and net-information modules from that same instance.
 */
package com.netease.mam.agent;

import android.content.Context;

import com.netease.android.extension.usage.NLazy;
import com.netease.mam.agent.framework.modules.netdiagnose.DiagnoseRequest;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnose;
import com.netease.mam.agent.framework.modules.netdiagnose.OnNetDiagnoseListener;
import com.netease.mam.agent.framework.modules.netdiagnose.UserDiagnoseListener;
import com.netease.mam.agent.framework.modules.netinformation.INetInformationModule;

/**
 * v3 API
 */

public class MamAgentV3 {

    /**
     * Factory for the default instance, built from a fresh AgentConfig with no caller settings.
     */
    private static NLazy<MamAgentInstance> instanceLazy = new NLazy<MamAgentInstance>(new com.netease.android.extension.func.NFunc0R<MamAgentInstance>() {
        @Override
        public MamAgentInstance call() {
            return new MamAgentInstance(new AgentConfig());
        }
    });

    /**
     * Puts the supplied instance in the holder, so calls made afterwards, diagnostics included,
     * act on it.
     */
    public static void setMamAgentV3(MamAgentInstance instance) {
        instanceLazy.set(instance);
    }

    /**
     * Stores the argument's application-level context on the shared instance, not the argument
     * itself, and returns that instance. A null context throws NullPointerException.
     */
    public static MamAgentInstance withContext(Context context) {
        instanceLazy.get().setApplicationContext(context.getApplicationContext());
        return instanceLazy.get();
    }

    public static MamAgentInstance getInstance() {
        return instanceLazy.get();
    }


    /**
     * 执行网络诊断
     *
     * @param host                  诊断域名or IP
     * @param requestId             请求ID
     * @param onNetDiagnoseListener 回调接口
     */
    public static void netDiagno(String host, String requestId,
                                 OnNetDiagnoseListener onNetDiagnoseListener) {
        diagno(host, requestId, onNetDiagnoseListener,
                NetDiagnose.DiagnoType.NETDIAGNO);
    }

    /**
     * 执行Ping诊断
     *
     * @param host
     * @param requestId
     * @param onNetDiagnoseListener
     */
    public static void ping(String host, String requestId,
                            OnNetDiagnoseListener onNetDiagnoseListener) {
        diagno(host, requestId, onNetDiagnoseListener,
                NetDiagnose.DiagnoType.PING);
    }

    /**
     * 执行traceroute诊断
     *
     * @param host
     * @param requestId
     * @param onNetDiagnoseListener
     */
    public static void traceRoute(String host, String requestId,
                                  OnNetDiagnoseListener onNetDiagnoseListener) {
        diagno(host, requestId, onNetDiagnoseListener,
                NetDiagnose.DiagnoType.TRACEROUTE);
    }


    /**
     * 执行nsinfo获取DNS信息
     *
     * @param requestId
     * @param onNetDiagnoseListener
     */
    public static void nsInfo(String requestId,
                              OnNetDiagnoseListener onNetDiagnoseListener) {
        // A DNS info query needs no target, so host is null and reaches DiagnoseRequest as null in
        // both host positions.
        diagno(null, requestId, onNetDiagnoseListener,
                NetDiagnose.DiagnoType.NSINFO);
    }

    /**
     * 诊断
     *
     * @param host
     * @param requestId
     * @param onNetDiagnoseListener
     * @param diagnoType
     */
    static void diagno(String host, String requestId,
                       OnNetDiagnoseListener onNetDiagnoseListener,
                       NetDiagnose.DiagnoType diagnoType) {

        // Uses the shared instance, so diagnostics run against whatever setMamAgentV3 or the
        // default factory put in place.
        MamAgentInstance mamAgentV3Module = getInstance();

        INetInformationModule netInformationModule = mamAgentV3Module.getNetInformationModule();
        // The caller's listener is wrapped in UserDiagnoseListener. The mobile network type is
        // read at call time and handed to the diagnose module with the request.
        mamAgentV3Module.getNetDiagnoseModule().diagno(new DiagnoseRequest(host, host, false), requestId, diagnoType, new UserDiagnoseListener(onNetDiagnoseListener), netInformationModule.getNetworkTypeInMobile());
    }


}
