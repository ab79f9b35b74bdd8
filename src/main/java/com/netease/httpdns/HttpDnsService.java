/*
 * Resolves host names to IP addresses through an HTTP DNS service, exposed as a lazily created
 * singleton. Lookups first split domains through DomainResolvePreprocessing into cache hits,
 * returned at once, and misses. The misses are fetched on ThreadPool through handlerMultiHttpDNS
 * and getDomainInfoList, merged with the hits and handed to the caller's listener. init must run
 * before lookups so the context, options, network monitor, cache database and server request are
 * set up. updateCached reacts to network type changes by clearing server addresses and
 * re-requesting them; refreshPreDomain re-resolves the domains tied to the previous network.
 */
package com.netease.httpdns;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.extension.func.NFunc1;
import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.cache.IpStackTypeListener;
import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.configuration.ThreadPool;
import com.netease.httpdns.ipc.ResultNotifyService;
import com.netease.httpdns.listener.MultHttpDnsListener;
import com.netease.httpdns.listener.MultiHttpDnsListener;
import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.listener.SingleHttpDnsListener;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.IpStackType;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.provider.dal.DNSCacheOpenHelper;
import com.netease.httpdns.request.DomainRequestTask;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.request.filter.HttpDnsDomainCompositeFilter;
import com.netease.httpdns.score.ScoreSort;
import com.netease.httpdns.score.socketScore.DetectIpsListener;
import com.netease.httpdns.score.socketScore.RttScoreManager;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.NetworkMonitor;
import com.netease.httpdns.util.NetworkUtil;
import com.netease.httpdns.util.HttpDnsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  域名解析入：功能负责解析域名
 */
@SuppressWarnings({"unused"})
public class HttpDnsService {

    // Prefix put on every log line written by this class.
    private static final String TAG = "[" + HttpDnsService.class.getSimpleName() + "]";
    // Passed as the delay argument to serverRequest when updateCached sees the network type
    // change.
    private static final int DELAY_CHANGE_NETWORK = 500;
    private static final String HTTPS = "https://";
    private static final String HTTP = "http://";
    // Initial capacity of the host-to-IPs map reported to the request status listener.
    private static final int LIST_INIT_COUNT = 8;
    // Volatile so the double-checked locking in getInstance never hands out a partly built
    // instance.
    private static volatile HttpDnsService instance;
    // Static and true until updateCached first sees a non-empty network type. While it is true,
    // finishCurrentScore does nothing.
    private static boolean isFirstStart = true;
    // Set at the end of a successful init and cleared by uninit. It is static, so it reflects the
    // process, not one instance.
    private static boolean isSDKStart = false;
    private NetworkMonitor monitor;
    // Given to every DomainRequestTask and told of each successful batch in getDomainInfoList. It
    // stays null unless setRequestStatusListener is called.
    private RequestStatusListener listener;
    // Network type in effect before the latest change; refreshPreDomain uses it to pick the
    // domains to re-resolve.
    private String preNetworkType = "";
    private String currentNetworkType = "";
    // Created on demand by getOptions or init when the caller gives none.
    private DnsOptions options;
    // Application context stored by init, so no Activity is held.
    private Context context;

    private HttpDnsService() {
    }

    // Skipped before the first network type is recorded, since no score run exists for an earlier
    // network yet.
    private void finishCurrentScore(String preNetworkType) {
        if (!isFirstStart) {
            RttScoreManager.getInstance().finishCurrentScore(preNetworkType);
        }
    }

    // Returns the cache hits right away and, only when some domain missed, fetches the misses on
    // ThreadPool. The listener then gets a map of hits plus fresh results, with fresh entries
    // replacing hits for the same host. Returns null for an empty list. If every domain is a hit,
    // the listener is never called.
    private Map<String, DomainInfo> getDomainAvailableCache(List<String> domainList, final MultiHttpDnsListener listener) {

        if (CollectionUtil.isEmpty(domainList)) {
            if (HttpDnsLogger.LOG.showLog()) {
                HttpDnsLogger.LOG.i(TAG + "getSingleIpByAsync domainList isEmpty.");
            }
            return null;
        }

        // Both collections are filled by the callbacks below and read later by the pool task. The
        // set removes duplicate domains before the request.
        final Map<String, DomainInfo> availableCacheMap = new HashMap<>();
        final Set<String> needRequestDomainSet = new HashSet<>();
        DomainResolvePreprocessing(domainList, new NFunc1<DomainInfo>() {
            @Override
            public void call(DomainInfo s) {
                if (s != null) {
                    availableCacheMap.put(s.getHost(), s);
                }
            }
        }, new NFunc1<String>() {
            @Override
            public void call(String s) {
                needRequestDomainSet.add(s);
            }
        });
        final DnsOptions dnsOptions = getOptions();
        if (!CollectionUtil.isEmpty(needRequestDomainSet)) {
            if (HttpDnsLogger.LOG.showLog()) {
                HttpDnsLogger.LOG.i(TAG + "needRequestDomainSet is :" + needRequestDomainSet.toString());
            }

            ThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    // Folds domains whose cache is close to expiring into the same request, so
                    // they refresh without a separate round trip.
                    if (dnsOptions != null && dnsOptions.isRefreshExpiringCache()) {
                        //一并刷新即将过期的域名缓存
                        List<String> advent = DomainCacheManager.getAdventDomain();
                        if (!CollectionUtil.isEmpty(advent)) {
                            needRequestDomainSet.addAll(advent);
                        }
                    }
                    // Can return null or an empty list when the filter drops every domain, the
                    // request fails or an exception is swallowed. The listener then gets only the
                    // cached hits.
                    List<DomainInfo> domainInfos = handlerMultiHttpDNS(new ArrayList<>(needRequestDomainSet));
                    // Copied so the map already returned to the caller is never changed from the
                    // pool thread.
                    Map<String, DomainInfo> returnMap = new HashMap<>(availableCacheMap);
                    if (!CollectionUtil.isEmpty(domainInfos)) {
                        for (DomainInfo d : domainInfos) {
                            if (d != null && !TextUtils.isEmpty(d.getHost())) {
                                // The same local-DNS merge that DomainResolvePreprocessing applies
                                // to cache hits, applied here to fresh results.
                                if (dnsOptions != null && dnsOptions.isDomainNeedMergeLocalDNS(d.getHost())) {
                                    d.mergeLocalDNSResult();
                                }
                                returnMap.put(d.getHost(), d);
                            }
                        }
                    }
                    // Runs on the pool thread, not the caller's thread.
                    if (listener != null) {
                        listener.onIpsParsed(returnMap);
                    }
                }
            });
        }
        return availableCacheMap;
    }

    // Sends one request for all domains and retries once if the response is null. The body is
    // parsed with the current network type. Each entry is either queued for RTT scoring or has its
    // usable IPs chosen by saveIps, then is published through ResultNotifyService. Returns null
    // when there is no response or nothing parses.
    private List<DomainInfo> getDomainInfoList(List<String> finalDomains) {
        if (CollectionUtil.isEmpty(finalDomains)) {
            return null;
        }
        DomainRequestTask task = new DomainRequestTask();
        task.setDomains(finalDomains);
        task.setListener(this.listener);
        NAHttpEntity httpResponse = HttpDnsRequestManager.getInstance().getDomainResult(task);
        if (httpResponse == null) {
            httpResponse = HttpDnsRequestManager.getInstance().getDomainResult(task);
        }
        if (httpResponse == null) {
            if (HttpDnsLogger.LOG.showLog()) {
                HttpDnsLogger.LOG.i(TAG + "getDomainInfoList, httpResponse is null !");
            }
            return null;
        }
        String netWorkType = NetworkUtil.getNetworkType();
        String httpResult = httpResponse.getResponse();
        if (HttpDnsLogger.LOG.showLog()) {
            HttpDnsLogger.LOG.i(TAG + "handlerMultiHttpDNS /d response: " + httpResult);
        }
        List<DomainInfo> domainInfoList = DomainInfo.parseDomainInfoList(httpResult, netWorkType);
        Map<String, List<String>> ips = new HashMap<>(LIST_INIT_COUNT);
        if (domainInfoList != null && !domainInfoList.isEmpty()) {
            for (DomainInfo d : domainInfoList) {
                if (d == null) {
                    continue;
                }
                // Entries that need scoring are marked pending and returned as they are. A
                // separate DomainInfo built from d is cached and sorted by RttScoreManager on
                // another pool task.
                if (d.isScore()) {
                    //需要测速处理
                    d.setPending(true);
                    final DomainInfo rttScoreInfo = new DomainInfo(d);
                    ThreadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            DomainCacheManager.setDomainCache(rttScoreInfo);
                            RttScoreManager.getInstance().sort(rttScoreInfo);
                        }
                    });

                } else {
                    // Chooses the usable IPs for the current IP stack and clears the pending flag.
                    d = saveIps(d);
                }
                ResultNotifyService.getInstance().notifyDomainResult(d);
                // Collects host to usable IPs for the requestSuccess report below.
                ips.put(d.getHost(), d.getAvailableIps());

            }
            if (listener != null) {
                listener.requestSuccess(httpResponse.getUrl(), finalDomains.toString(), httpResponse.getResponseCode(), httpResult, ips);
            }
        } else {
            return null;
        }
        return domainInfoList;
    }

    // Strips the scheme and resolves one host. Returns its cached IPs, or an empty list on a miss.
    // An empty domain becomes a null host, which preprocessing skips, so the result is empty and
    // the listener is never called.
    private List<String> getDomainServerIpList(final String domain, final SingleHttpDnsListener listener) {
        final String host = modifyDomain(domain);
        List<String> ips = new ArrayList<>();
        List<String> domainList = new ArrayList<>();
        domainList.add(host);
        Map<String, DomainInfo> availableMap = getDomainAvailableCache(domainList, new MultiHttpDnsListener() {
            @Override
            public void onIpsParsed(Map<String, DomainInfo> domainInfoMap) {
                List<String> ips = new ArrayList<>();
                // When a fetch finishes, the listener gets the full list and the first IP. Both
                // are null when the host has no usable IPs.
                if (domainInfoMap != null && domainInfoMap.size() > 0) {
                    DomainInfo domainInfo = domainInfoMap.get(host);
                    if (domainInfo != null) {
                        ips = domainInfo.getAvailableIps();
                    }
                    if (listener != null) {
                        if (CollectionUtil.isEmpty(ips)) {
                            listener.onIpsParsed(null);
                            listener.onIpParsed(null);
                        } else {
                            listener.onIpsParsed(ips);
                            listener.onIpParsed(ips.get(0));
                        }
                    }
                }

            }
        });
        if (availableMap != null && availableMap.size() > 0) {
            DomainInfo domainInfo = availableMap.get(host);
            if (domainInfo != null) {
                ips = domainInfo.getAvailableIps();
            }
        }
        return ips;
    }

    public static HttpDnsService getInstance() {
        if (instance == null) {
            synchronized (HttpDnsService.class) {
                if (instance == null) {
                    instance = new HttpDnsService();
                }
            }
        }
        return instance;
    }

    // Runs the domains through the composite filter, which can drop some, requests the rest and
    // then releases them from the filter. Exceptions are logged and swallowed, so callers get null
    // or an empty list instead of an error.
    private List<DomainInfo>  handlerMultiHttpDNS(List<String> finalDomains) {
        if (finalDomains == null || finalDomains.isEmpty()) {
            return null;
        }
        List<String> domain = new ArrayList<>();
        List<DomainInfo> domainInfo = new ArrayList<>();
        try {
            domain = HttpDnsDomainCompositeFilter.getInstance().handler(finalDomains);
            if (CollectionUtil.isEmpty(domain)) {
                return null;
            }

            domainInfo = getDomainInfoList(domain);
            HttpDnsDomainCompositeFilter.getInstance().release(domain);
        } catch (Exception e) {
            if (HttpDnsLogger.LOG.showLog()) {
                HttpDnsLogger.LOG.e(TAG + "handlerMultiHttpDNS error : " + e.getMessage());
            }
        }
        return domainInfo;
    }


    /**
     * 修改域名，处理域名包含http:// 与https:// 等情况
     *
     * @param domain 需要处理的域名
     * @return 域名
     */
    private String modifyDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        } else {
            if (domain.contains(HTTP)) {
                domain = domain.replace(HTTP, "");
            }
            if (domain.contains(HTTPS)) {
                domain = domain.replace(HTTPS, "");
            }
            return domain;
        }
    }

    // Sets the usable IPs from the current IP stack type: the IPv4 list, the IPv6 list, or both
    // merged for dual stack. Returns null for a null entry or an empty host.
    public static DomainInfo saveIps(DomainInfo domain) {
        if (domain == null || TextUtils.isEmpty(domain.getHost())) {
            return null;
        }
        IpStackType currentStackType = ServerCacheManager.getInstance().getCurrentIpStackType();
        switch (currentStackType) {
            case NETWORK_IPV4:
                domain.setAvailableIps(domain.getIps());
                break;
            case NETWORK_IPV6:
                domain.setAvailableIps(domain.getIpv6s());
                break;
            case NETWORK_IPV4_AND_IPV6:
                String scorePrefer = domain.getScorePrefer();
                // For dual stack, the family named by scorePrefer is merged first; any value other
                // than "ipv6" merges IPv4 first.
                if (TextUtils.equals(scorePrefer, "ipv6")) {
                    domain.mergeIpv6Result();
                    domain.mergeIpv4Result();
                } else {
                    domain.mergeIpv4Result();
                    domain.mergeIpv6Result();
                }
                break;
        }
        // Cleared on every path with a host, including an IP stack type not matched by the switch.
        domain.setPending(false);
        return domain;
    }

    // Sorts each domain into one of two callbacks. Empty and blacklisted domains are skipped. A
    // missing, useless or expired cache entry goes to willRequestDo; other entries go to
    // availableDomain. A domain listed twice is reported twice.
    public void DomainResolvePreprocessing(@Nullable List<String> domainList, @NonNull NFunc1<DomainInfo> availableDomain, @NonNull NFunc1<String> willRequestDo) {
        if (CollectionUtil.isEmpty(domainList)) {
            if (HttpDnsLogger.LOG.showLog()) {
                HttpDnsLogger.LOG.i(TAG + "getDomainDispatchEntity domainList isEmpty.");
            }

            return;
        }
        DnsOptions options = getOptions();
        for (String d : domainList) {
            if (TextUtils.isEmpty(d)) {
                if (HttpDnsLogger.LOG.showLog()) {
                    HttpDnsLogger.LOG.i(TAG + "getSingleIpByAsync domain :" + d + "isEmpty.");
                }
                continue;
            }
            if (DomainCacheManager.isDomainInBlackList(d)) {
                if (HttpDnsLogger.LOG.showLog()) {
                    HttpDnsLogger.LOG.i(TAG + "getSingleIpByAsync domain :" + d + "isDomainInBlackList.");
                }

                continue;
            }
            DomainInfo domainInfo = DomainCacheManager.getDomainCache(d);
            if (domainInfo == null || domainInfo.isUseless() || domainInfo.isCacheExpires()) {
                willRequestDo.call(d);
            } else {
                // An entry that is waiting is neither returned nor requested again.
                if (domainInfo.isWaiting()) {
                    continue;
                }
                if (options.isDomainNeedMergeLocalDNS(d)) {
                    domainInfo.mergeLocalDNSResult();
                }
                availableDomain.call(domainInfo);
            }
        }
    }


    public void clearDNSCache() {
        DomainCacheManager.clearDomainCache();
    }

    public void clearServerCache() {
        ServerCacheManager.getInstance().clearIpv4ServerAddress();
        ServerCacheManager.getInstance().clearIpv6ServerAddress();
    }


    // Hands the IPs to RttScoreManager, which reports through the given listener.
    public void detectIps(List<String> ips, DetectIpsListener listener) {
        RttScoreManager.getInstance().detectIps(ips, listener);

    }

    public Context getContext() {
        return context;
    }

    // Reverse lookup answered from the domain cache alone, with no network request.
    public Set<String> getDomainFromIp(String ip) {
        return DomainCacheManager.getDomainFromIp(ip);
    }

    // Returns cached IPs at once, and the listener gets fetched results later, as in
    // getDomainServerIpList.
    public List<String> getIpListByAsync(String domain, SingleHttpDnsListener listener) {
        return getDomainServerIpList(domain, listener);
    }

    // Returns cached DomainInfo entries, empty when nothing is cached, and null for a null or
    // empty list. The listener gets all entries only when a background fetch gives a non-empty
    // map.
    public List<DomainInfo> getMultIpsWithAsync(List<String> domains, final MultHttpDnsListener listener) {
        if (domains == null || domains.size() == 0) {
            return null;
        }
        List<DomainInfo> returnList = new ArrayList<>();
        Map<String, DomainInfo> currentCacheMap = getDomainAvailableCache(domains, new MultiHttpDnsListener() {
            @Override
            public void onIpsParsed(Map<String, DomainInfo> domainInfoMap) {
                if (listener != null && domainInfoMap != null && domainInfoMap.size() > 0) {
                    listener.onIpsParsed(new ArrayList<>(domainInfoMap.values()));
                }
            }
        });
        if (currentCacheMap != null && currentCacheMap.size() > 0) {
            returnList.addAll(new ArrayList<>(currentCacheMap.values()));
        }
        return returnList;
    }

    // Falls back to default options, so callers never need init to have run first.
    public DnsOptions getOptions() {
        if (options == null) {
            options = DnsOptions.Builder.createSimpler();
        }
        return options;
    }

    public RequestStatusListener getRequestStatusListener() {
        return listener;
    }

    // Gives the first cached IP, or null on a miss; later results go only to the listener.
    public String getSingleIpByAsync(String domain, SingleHttpDnsListener listener) {
        List<String> ips = getDomainServerIpList(domain, listener);
        if (!CollectionUtil.isEmpty(ips)) {
            return ips.get(0);
        }
        return null;
    }

    public void init(Context context) {
        init(context, null);
    }

    // A null context is ignored. Options in order of precedence: the argument, the options already
    // set, then defaults. Any monitor left from an earlier init is stopped before a new one
    // starts. The server request is scheduled with a 2000 delay. Exceptions are logged, and
    // isSDKStart stays false if one occurs.
    public void init(Context context, DnsOptions options) {

        if (context == null) {
            return;
        }
        try {
            this.context = context.getApplicationContext();
            if (options != null) {
                this.options = options;
            } else if (this.options == null) {
                this.options = DnsOptions.Builder.createSimpler();
            }
            if (HttpDnsLogger.LOG.showLog()) {
                HttpDnsLogger.LOG.i(TAG + "options: " + this.options.toString());
            }
            // Scoring is set up only when scoring is on and no custom sort is given.
            if (this.options.getCustomSort() == null && this.options.isOpenScore()) {
                ScoreSort.getInstance().init(context);
            }
            ResultNotifyService.getInstance().start();
            stopNetworkMonitor();
            monitor = new NetworkMonitor();
            monitor.start(context);
            new DNSCacheOpenHelper(this.context).init();
            ThreadPool.schedule(new Runnable() {
                @Override
                public void run() {
                    HttpDnsRequestManager.getInstance().initServerRequest();

                }
            }, 2000L);
            isSDKStart = true;

        } catch (Exception e) {
            HttpDnsLogger.LOG.e(TAG + "init, error: ", e);
        }
    }

    public boolean isSDKStart() {
        return isSDKStart;
    }


    // Asks the cache for the domains tied to preNetworkType and re-resolves them on ThreadPool.
    // Before any network change, preNetworkType is empty.
    public void refreshPreDomain() {
        final List<String> preDomainList = DomainCacheManager.updateWhenNetworkChange(preNetworkType);
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                handlerMultiHttpDNS(preDomainList);
            }
        });
    }

    public void removeDetectIpsListener() {
        RttScoreManager.getInstance().removeDetectIpsListener();
    }


    public void removeIpStackTypeListener() {
        HttpDnsRequestManager.getInstance().removeIpStackTypeListener();
    }

    // The only way to clear the listener, because setRequestStatusListener ignores null.
    public void removeRequestStatusListener() {
        this.listener = null;
    }

    public void setDetectIpsListener(DetectIpsListener listener) {
        RttScoreManager.getInstance().setDetectIpsListener(listener);

    }

    public void setIpStackTypeListener(IpStackTypeListener listener) {
        HttpDnsRequestManager.getInstance().setIpStackTypeListener(listener);
    }

    // Null is ignored, so the current options stay.
    public void setOptions(DnsOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    public void setRequestStatusListener(RequestStatusListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void stopNetworkMonitor() {
        if (monitor != null) {
            monitor.stop();
            monitor = null;
        }
    }

    // Stops result notification and the network monitor. Options, listeners and caches stay set.
    public void uninit() {
        ResultNotifyService.getInstance().destroy();
        stopNetworkMonitor();
        isSDKStart = false;
    }

    // Acts only when the network type is non-empty and differs from the current one. The first
    // such type is just recorded. Going from type A to type B later saves A as preNetworkType and
    // finishes the score run for A. It then clears all server addresses and requests them again
    // after DELAY_CHANGE_NETWORK.
    public void updateCached() {
        String networkType = NetworkUtil.getNetworkType();

        if (!TextUtils.isEmpty(networkType) && !networkType.equals(currentNetworkType)) {
            if (isFirstStart) {
                isFirstStart = false;
                currentNetworkType = networkType;
                return;
            }
            DNSLog.i("networkType : " + networkType + "  preNetworkType : " + currentNetworkType);
            String temp = currentNetworkType;
            preNetworkType = currentNetworkType;
            currentNetworkType = networkType;
            finishCurrentScore(temp);
            ServerCacheManager.getInstance().clearAllServerAddress();
            HttpDnsRequestManager.getInstance().serverRequest(DELAY_CHANGE_NETWORK);
        }
    }


}
