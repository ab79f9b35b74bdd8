/*
 * Copies the current network, operator, Wi-Fi, client address and VPN state from the network
 * information module, plus the process ID, onto every record visited by eachCallRecord. The module
 * is looked up once per record, so each record gets the values read at that moment.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.android.extension.func.NFunc1;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.netinformation.INetInformationModule;
import com.netease.mam.agent.util.MamAgentUtil;

public class NCallRecordNetworkInformationProcessor<T> implements NCallRecordProcessor<T> {

    /**
     * Read once when the class loads, because the process ID does not change for the life of the
     * process.
     */
    private static final int PROCESS_ID = android.os.Process.myPid();

    @Override
    public boolean process(NCallRecord<T> callRecord) {
        callRecord.eachCallRecord(new NFunc1<NCallRecord<T>>() {
            @Override
            public void call(NCallRecord<T> item) {
                setNetwork(item);
            }
        });
        return false;
    }

    private void setNetwork(NCallRecord<T> record) {
        INetInformationModule netInformationModule = MamAgentUtil.getNetInformationModule();
        record.setNetwork(netInformationModule.getNetworkTypeInMobile());
        record.setUnknownNetwork(netInformationModule.getUnknownNetwork());
        record.setOperator(netInformationModule.getOperator());
        record.setBssid(netInformationModule.getWifiBssidWithSafe());
        record.setSsid(netInformationModule.getWifiSsidWithSafe());
        record.setClientIp(netInformationModule.getClientIpv4());
        record.setUseVPN(netInformationModule.isVpnEnabled());
        record.setProcessId(PROCESS_ID);
    }
}
