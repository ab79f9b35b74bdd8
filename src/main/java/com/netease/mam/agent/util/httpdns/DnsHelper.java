/*
 * Decides whether a recorded network call went through HTTPDNS and fills in the record's HTTPDNS
 * fields. processDns first resets the type to -1. If an HttpDns checker is configured, it decides
 * alone. Otherwise the dispatch lookup sets the type, cname and vendor, and an IP-to-host lookup
 * serves as a fallback. Only records marked HTTPDNS then receive resolved IPs, DNS server
 * addresses, the client IP and the client line. Each step takes the host from the "Host" request
 * header, or parses it from the report URL when that header is absent.
 */
package com.netease.mam.agent.util.httpdns;

import android.text.TextUtils;

import com.netease.mam.agent.framework.ext.httpdns.HttpDns;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.util.DnsUtils;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.List;

public final class DnsHelper {
	/**
	 * The reset must come first, because the user-checker path returns without setting any type.
	 */
	public static void processDns(NCallRecord<?> record) {
		//默认值为-1
		record.setHttpDnsType(-1);
		//1.用户自定义httpdns判断
		if(checkUserHttpDns(record)) {
			// With a configured checker, the dispatch and fallback checks are skipped, and so is
			// all the server and client-IP enrichment.
			return;
		}
		//2.检查dispatch类型接口
		checkHttpDnsType(record);
		//3.老版本httpdns判断
		if(!record.isHttpDns()) {
			// This runs only when the dispatch lookup has not already marked the record.
			checkOldHttpdns(record);
		}
		//4.检查dns和头部参数
		if(record.isHttpDns()) {
			getDnsServer(record);
			addClientIp(record);
		}
	}

	/**
	 * 老版本httdns的解析
	 * 1.通过record中的IP聚合判断host
	 * 2.如果能够匹配，则说明是httpdns的请求；
	 */
	private static void checkOldHttpdns(NCallRecord<?> record) {
		String ip = record.getServerIp();
		if(TextUtils.isEmpty(ip)) {
			return;
		}
		String host = null;
		//access with the "Host"，那么使用host
		host = (String) record.getRequestHeaders().get("Host");
		//access with use ip
		if(host == null) {
			host = DnsUtils.getHost(record.getReportUrl());
		}
		if(TextUtils.isEmpty(host)) {
			return;
		}
		List<String> conditions = DnsUtils.getHostByIp(ip);
		// The record is marked on the first non-null host mapped to this IP that equals the
		// request host. If none matches, the record is left unchanged.
		if(conditions != null && conditions.size() > 0) {
			for(String cond : conditions) {
				if(cond == null) {
					continue;
				}
				if(cond.equals(host)) {
					record.setHttpDns(true);
					return;
				}
			}
		}
	}

	/**
	 * 对于用户自己设定了cdn服务厂商（即自己的httpdns拥有者）的，通过他们提供的接口判断
	 */
	private static boolean checkUserHttpDns (NCallRecord<?> record) {
		HttpDns httpDns = MamAgentUtil.getConfig().getHttpDns();
		if(httpDns != null) {
			String host = null;
			host = (String) record.getRequestHeaders().get("Host");
			//access with use ip
			if(host == null) {
				host = DnsUtils.getHost(record.getReportUrl());
			}
			// If the server IP or the host is empty, the flag is not touched, but true is still
			// returned, so the other checks are skipped.
			if(!TextUtils.isEmpty(record.getServerIp()) && !TextUtils.isEmpty(host)) {
				record.setHttpDns(httpDns.isHttpDns(record.getReportUrl(), record.getServerIp()));
			}
			return true;
		}
		return false;
	}

	/**
	 * 判断httpdns类型；
	 * 1.dispatch接口
	 * 2.访问的ip对应的url Host映射
	 * 3.确保dispatch映射的url Host和request时的url一致
	 */
	private static void checkHttpDnsType(NCallRecord<?> record) {
		String host = null;
		//access with the "Host"，那么使用host
		host = (String) record.getRequestHeaders().get("Host");
		//access with use ip
		if(host == null) {
			host = DnsUtils.getHost(record.getReportUrl());
		}
		String ip = record.getServerIp();
		if(TextUtils.isEmpty(ip)) {
			// Without a server IP, the type, cname and vendor are not set, so the type stays at
			// the -1 written by processDns.
			return;
		}
		//确保dispatch接口和访问的url Host一致
		int dispatchType = DnsUtils.getDispatchType(host, ip);
		int type = -1;
		String cname = null;
		String vendor = null;
		// The dispatch code maps to a type: 1 gives 0, 2 gives 1 with a cname, 3 gives 3 with a
		// cname and a vendor, and 4 gives 2 with a vendor. Code 0 and unknown codes keep -1. For
		// example, code 4 yields type 2, a vendor, and a null cname.
		switch (dispatchType) {
			case 0:
				type = -1;
				break;
			case 1:
				type = 0;
				vendor = null;
				break;
			case 2:
				type = 1;
				cname = DnsUtils.getCnameByHostAndIP(host, ip);
				break;
			case 3:
				type = 3;
				cname = DnsUtils.getCnameByHostAndIP(host, ip);
				vendor = DnsUtils.getVendorByHosAndIP(host, ip);
				break;
			case 4:
				type = 2;
				vendor = DnsUtils.getVendorByHosAndIP(host, ip);
				break;
			default:
		}
		if(type > -1) {
			record.setHttpDns(true);
		}
		//set httpdns type
		record.setHttpDnsType(type);
		//set httpdns cname
		record.setCname(cname);
		//set httpdns vendor
		record.setVendor(vendor);
	}

	/**
	 * 获取dns解析的ip列表以及dns server；
	 */
	private static void getDnsServer(NCallRecord<?> record) {
		String libName = record.getHttpLibraryName();
		String host = null;
		//access with the "Host"
		host = (String) record.getRequestHeaders().get("Host");
		//access with use ip
		if(host == null) {
			host = DnsUtils.getHost(record.getReportUrl());
		}
		DnsUtils.DnsEntity entity = DnsUtils.getDnsEntity(host);
		// The resolved IP list is copied only for the okhttp3 library, and it replaces the
		// record's list only when the entity's list is non-empty.
		if(entity != null && TextUtils.equals(libName, "okhttp3")) {
			List<String> ips = entity.getIpList();
			if(ips != null && ips.size() > 0) {
				record.getIps().clear();
				for(String ip : ips) {
					record.getIps().add(ip);
				}
			}
		}
		//dnsServerIp
		List<String> dnsServerIps = DnsUtils.getHttpDnsServerList();
		// The server list is replaced only when the lookup returns entries; otherwise the existing
		// entries are kept.
		if(dnsServerIps != null && dnsServerIps.size() > 0) {
			record.getDnsServerIps().clear();
			for(String item : dnsServerIps) {
				record.getDnsServerIps().add(item);
			}
		}
	}

	/**
	 * 设置本地ip
	 */
	private static void addClientIp(NCallRecord<?> record) {
		String clientIp = DnsUtils.getClientIp();
		if (!TextUtils.isEmpty(clientIp)) {
			record.setHttpDnsClientIp(clientIp);
		}
		//设置本地运营商类型
		record.setHttpDnsClientCline(DnsUtils.getClientLine());
	}
}
