/*
 * Base for a per-library network collection container, parameterised by that library's call type.
 * onLaunch must run first. It builds the hook receiver, an ordered list of processors for call
 * records before reporting, the converter from a record to a Reportable, and the holder that
 * caches records. Every getter returns null until then. Subclasses supply the receiver and
 * converter, may append processors after the ten defaults, and may replace the holder or the URL
 * lookup.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network;

import com.netease.android.extension.converter.Converter;
import com.netease.mam.agent.framework.modules.collect.channel.network.holder.DefaultNetworkCallRecordHolder;
import com.netease.mam.agent.framework.modules.collect.channel.network.holder.NetworkCallRecordHolder;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordAutoDiagnoProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordCalculateExtraProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordDnsServerProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordErrorStackProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordHeaderStateProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordHttpDnsProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordNetworkInformationProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordPreSamplingProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordSamplingProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot.NCallRecordRequestSnapshotProcessor;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.NetworkHookReceiver;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectNetworkContainer<CallEntry> {

    private NetworkHookReceiver networkHookReceiver;
    // 上报前NCallRecord处理
    private List<NCallRecordProcessor> preReportCallRecordProcessors;
    // 将NCallRecord转换成可报告的Reportable
    private Converter<NCallRecord, Reportable> reportableConverter;

    /**
     * Built by createNetworkCallRecordHolder during onLaunch.
     */
    private NetworkCallRecordHolder<CallEntry> networkCallRecordHolder;

    /**
     * Calling this again replaces every part with new instances and drops the container's
     * reference to the previous holder and its records.
     */
    public void onLaunch() {
        // 接收Hook后的回调消息
        networkHookReceiver = createNetworkHookReceiver();

        // 各容器的库处理器
        preReportCallRecordProcessors = new ArrayList<>();
        // 默认的处理器
        addDefaultProcessors(preReportCallRecordProcessors);
        // 各容器自己添加的处理器
        addPreReportCallRecordProcessors(preReportCallRecordProcessors);

        // 上报转换器
        reportableConverter = createReportableConverter();
        // 初始化holder
        networkCallRecordHolder = createNetworkCallRecordHolder();
    }

    /**
     * List order is insertion order: the defaults always come before any subclass processors, with
     * pre-sampling first and header state last.
     */
    private void addDefaultProcessors(List<NCallRecordProcessor> processors) {
        // 上报预处理
        processors.add(new NCallRecordPreSamplingProcessor());
        // 计算
        processors.add(new NCallRecordCalculateExtraProcessor());
        // net_information绑定
        processors.add(new NCallRecordNetworkInformationProcessor());
        // 发送RequestSnapshot消息
        processors.add(new NCallRecordRequestSnapshotProcessor());
        // 自诊断上报诊断项目
        processors.add(new NCallRecordAutoDiagnoProcessor());
        processors.add(new NCallRecordSamplingProcessor());
        // 设置NCallRecord错误栈
        processors.add(new NCallRecordErrorStackProcessor());
        // 设置NCallRecord DnsServerIp
        processors.add(new NCallRecordDnsServerProcessor());
        // 设置NCallRecord HttpDns类型和Client_ip
        processors.add(new NCallRecordHttpDnsProcessor());
        // Header设置
        processors.add(new NCallRecordHeaderStateProcessor());
    }

    /**
     * The method's own type parameters are unchecked against the stored receiver, so the caller's
     * chosen types are not verified here and a mismatch shows up only where the values are used.
     */
    public <CallEntry, RequestEntry, ResponseEntry> NetworkHookReceiver<CallEntry, RequestEntry, ResponseEntry> getNetworkHookReceiver() {
        return networkHookReceiver;
    }

    /**
     * Returns the list built in onLaunch itself, so changes made through it affect this container.
     */
    public List<NCallRecordProcessor> getPreReportCallRecordProcessors() {
        return preReportCallRecordProcessors;
    }

    public Converter<NCallRecord, Reportable> getReportableConverter() {
        return reportableConverter;
    }

    public NetworkCallRecordHolder<CallEntry> getNetworkCallRecordHolder() {
        return networkCallRecordHolder;
    }

    protected NetworkCallRecordHolder<CallEntry> createNetworkCallRecordHolder() {
        // A configured size of 0 means 128; any other value, including a negative one, goes to the
        // holder unchanged. Example: 0 gives 128, 64 gives 64.
        int cacheSize = MamAgentUtil.getConfig().getMaxHolderCacheSize();
        return new DefaultNetworkCallRecordHolder<>(cacheSize == 0 ? 128 : cacheSize);
    }

    /**
     * Defaults to the record's latest URL; subclasses may override it.
     */
    public String getRealCallUrl(NCallRecord<CallEntry> callRecord) {
        return callRecord.getLatestUrl();
    }

    /**
     * Called from onLaunch; its result is what getNetworkHookReceiver hands out.
     */
    protected abstract NetworkHookReceiver createNetworkHookReceiver();

    /**
     * Called once per onLaunch; its result is what getReportableConverter returns.
     */
    protected abstract Converter<NCallRecord, Reportable> createReportableConverter();

    /**
     * Runs after the defaults are added, so anything appended here comes after them; the base
     * version adds nothing.
     */
    protected void addPreReportCallRecordProcessors(List<NCallRecordProcessor> processors) {

    }
}
