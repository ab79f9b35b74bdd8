/*
 * Network-diagnosis contract: explicit diagnoses with a reason, type and listener, plus mayDiagno
 * for a request that may or may not be diagnosed.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;

public interface INetDiagnoseModule extends SDKModule<AgentConfig> {
    void diagno(DiagnoseRequest diagnoseRequest,String reason, final NetDiagnose.DiagnoType type,NetworkDiagnoseListener listener, int netEnvironment, boolean autoDiagno);

    void diagno(DiagnoseRequest diagnoseRequest,String reason,NetDiagnose.DiagnoType type, NetworkDiagnoseListener listener, int netEnvironment);

    void mayDiagno(DiagnoseRequest diagnoseRequest);
}
