/*
 * Immutable bundle of one queued diagnosis request: the target, reason, diagnosis type, trace
 * mode, listener and whether it was started automatically. Only the network environment can change
 * after construction.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

public class DiagnoseInfo {

    public final DiagnoseRequest diagnoseRequest;
    public final String reason;
    public final NetDiagnose.DiagnoType type;
    public final NetworkDiagnoseListener listener;
    /**
     * Left mutable so the automatic listener can overwrite it with the current network type just
     * before the run starts.
     */
    public int netEnvironment;
    public final boolean autoDiagno;
    public final NetDiagnose.TraceMode tracerouteMode;

    public DiagnoseInfo(
        DiagnoseRequest diagnoseRequest,
        String reason,
        NetDiagnose.DiagnoType type,
        NetworkDiagnoseListener listener,
        int netEnvironment,
        NetDiagnose.TraceMode tracerouteMode
    ) {
        // Requests built through this constructor are never automatic.
        this(diagnoseRequest,reason,type,listener,netEnvironment,tracerouteMode,false);
    }

    public DiagnoseInfo(
            DiagnoseRequest diagnoseRequest,
            String reason,
            NetDiagnose.DiagnoType type,
            NetworkDiagnoseListener listener,
            int netEnvironment,
            NetDiagnose.TraceMode tracerouteMode,
            boolean autoDiagno
    ) {
        this.diagnoseRequest = diagnoseRequest;
        this.reason = reason;
        this.type = type;
        this.listener = listener;
        this.netEnvironment = netEnvironment;
        this.autoDiagno = autoDiagno;
        this.tracerouteMode=tracerouteMode;
    }

    public void setNetEnvironment(int netEnvironment){
        this.netEnvironment = netEnvironment;
    }

    public DiagnoseRequest getDiagnoseRequest(){
        return this.diagnoseRequest;
    }
}
