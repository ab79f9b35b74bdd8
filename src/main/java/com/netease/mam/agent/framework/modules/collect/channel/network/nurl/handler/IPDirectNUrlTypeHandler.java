/*
 * Handles URLs whose host is an IP address. The report URL swaps the IP for the caller's Host
 * request header when one is set, and the real request URL is reported unchanged otherwise. DNS
 * handling first resets the record's type in the base class, then passes the record to DnsHelper.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler;

import android.text.TextUtils;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.NUrlType;
import com.netease.mam.agent.util.DnsUtils;
import com.netease.mam.agent.util.httpdns.DnsHelper;

import java.util.Map;

/**
 * Ip直连类型
 */
public class IPDirectNUrlTypeHandler<CallEntry> extends NAbstractUrlTypeHandler<CallEntry> {

    private static final String HEADER_HOST = "Host";

    public IPDirectNUrlTypeHandler(NCallRecord<CallEntry> callRecord) {
        super(callRecord);
    }

    @Override
    public NUrlType getNUrlType() {
        return NUrlType.IP_DIRECT;
    }

    @Override
    public String createReportUrl() {
        String realCallUrl = getRealRequestUrl();
        String domainName = DnsUtils.getHost(realCallUrl);
        // Only an IP host is rewritten; a URL with a domain host is reported as-is.
        if (!DnsUtils.isIp(domainName)) {
            // 域名非IP直接上报
            return realCallUrl;
        }

        if (null == domainName) {
            // URL中的 host 为空, 直接上报
            return realCallUrl;
        }

        Map<String, ?> headers = this.callRecord.getRequestHeaders();
        String newDomainName = (String) headers.get(HEADER_HOST);

        // 业务层未设置 Host 请求头, 直接上报
        if (TextUtils.isEmpty(newDomainName)) {
            return realCallUrl;
        }

        // 业务层设置了 Host 请求头, 以 Host 请求头为准. 将 IP 替换为请求头中的域名
        return realCallUrl.replaceFirst(domainName, newDomainName);
    }

    @Override
    public void processDns() {
        // The base call runs first, so the record starts with HTTP DNS type -1 before DnsHelper
        // processes it.
        super.processDns();
        DnsHelper.processDns(this.callRecord);
    }
}
