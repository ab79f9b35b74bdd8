/*
 * Mutable holder for the outcome of one diagnosis run: raw ping, traceroute and name-server text,
 * timing, reason, network context, and the address and proxy flag taken from the request.
 * NetDiagnoseService.diagno fills it, listeners receive it, and NetDiagnoseRecordReportable turns
 * it into JSON.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

import android.text.TextUtils;

public class NetDiagnoseRecord {
	private String domain;
	private String pingResult;
	private String traceRouteResult;
	/**
	 * Epoch milliseconds from System.currentTimeMillis(). diagno stamps this before the probes and
	 * diagnoseEnd after them, so the difference is the probe time.
	 */
	private long diagnoseStart;
	private long diagnoseEnd;
	private String nsinfo;
	/**
	 * Copied from DiagnoseInfo; UserDiagnoseListener sets that value from getNetworkTypeInMobile()
	 * during its pre-start check.
	 */
	private int netEnvironment;
	private String diagnoseReason;
	private String unknownNetwork;
	/**
	 * NetDiagnoseService.diagno sets none of index, processId, unknownNetwork or clientIpPingInfo,
	 * so records built there keep 0 or null.
	 */
	private int index;
	private int processId;
	/**
	 * Holds "Good" or "Bad" from NetDiagnoseService.extractPingResult. It stays null when there is
	 * no usable ping text, and the JSON then omits the key.
	 */
	private String networkState;
	private String clientIpPingInfo;
	private String diagnoseIp; //认为实际向该ip发送请求
	private boolean isProxy;
	
	public long getDiagnoseStart() {
		return diagnoseStart;
	}

	public void setDiagnoseStart(long diagnoseStart) {
		this.diagnoseStart = diagnoseStart;
	}

	public long getDiagnoseEnd() {
		return diagnoseEnd;
	}

	public void setDiagnoseEnd(long diagnoseEnd) {
		this.diagnoseEnd = diagnoseEnd;
	}

	public String getNsinfo() {
		return nsinfo;
	}

	public void setNsinfo(String nsinfo) {
		this.nsinfo = nsinfo;
	}

	public int getNetEnvironment() {
		return netEnvironment;
	}

	public void setNetEnvironment(int netEnvironment) {
		this.netEnvironment = netEnvironment;
	}

	public String getPingResult() {
		return pingResult;
	}

	public void setPingResult(String pingResult) {
		this.pingResult = pingResult;
	}

	public String getTraceRouteResult() {
		return traceRouteResult;
	}

	public void setTraceRouteResult(String traceRouteResult) {
		this.traceRouteResult = traceRouteResult;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public String getDiagnoseReason() {
        return diagnoseReason;
    }

    public void setDiagnoseReason(String diagnoseReason) {
        this.diagnoseReason = diagnoseReason;
    }
    
    /**
     * True only when all three probe outputs are null or empty; timing, domain and the other
     * context fields are ignored.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(pingResult) && TextUtils.isEmpty(traceRouteResult) && TextUtils.isEmpty(nsinfo);
    }

	public String getUnknownNetwork() {
		return unknownNetwork;
	}

	public void setUnknownNetwork(String unknownNetwork) {
		this.unknownNetwork = unknownNetwork;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getProcessId() {
		return processId;
	}

	public void setProcessId(int processId) {
		this.processId = processId;
	}
	
	public void setNetworkState(String networkState) {
	    this.networkState = networkState;
	}

	public String getNetworkState() {
		return networkState;
	}

	public String getClientIpPingInfo() {
		return clientIpPingInfo;
	}

	public void setClientIpPingInfo(String clientIpPingInfo) {
		this.clientIpPingInfo = clientIpPingInfo;
	}

	public String getDiagnoseIp() {
		return diagnoseIp;
	}

	public void setDiagnoseIp(String diagnoseIp) {
		this.diagnoseIp = diagnoseIp;
	}
	
	public boolean isProxy() {
		return isProxy;
	}

	public void setProxy(boolean isProxy) {
		this.isProxy = isProxy;
	}
}
