/*
 * Turns the per-call hook events of an HTTP library into timing points and details on one
 * NCallRecord per call, in template-method form. Each final event method first drops the event
 * when collection is not launched, the agent is not running, or the call's URL is internal.
 * Otherwise it fetches the record from the holder of the container named by getHttpLibraryName,
 * stamps the phase time, copies the event data, runs the matching protected hook and appends a
 * timed log line. Only callStart creates the record, so events for a call whose start was skipped
 * are dropped. callEnd and callFailed both finish through onFinishedInternal, which reports the
 * record unless a subclass handles it as a redirect.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.receiver;

import android.text.TextUtils;

import com.netease.mam.agent.framework.api.ApiConstants;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.holder.NetworkCallRecordHolder;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NConnection;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.NProxyUtil;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Handshake;

/**
 * NetworkHookReceiver的封装，对外以final，模板方法的形式提供，保持公共接口的不变性
 *
 * 该类对外以final的形式包装NetworkHookReceiver中的方法，但形参中的callEntry仍然保持不变，
 * 最终还是需要对外透传到回调的子类中，如果后续需要对外透传其他的参数，可以在该类的方法中
 * 添加构建其他参数的代码逻辑，并且添加新的protected抽象方法，创建自己所需的参数类型。
 */
public abstract class AbstractNetworkHookReceiver<CallEntry, RequestEntry, ResponseEntry>
        implements NetworkHookReceiver<CallEntry, RequestEntry, ResponseEntry> {

  /**
   * Marker that opens each call's log text; the call entry's string form follows it.
   */
  private static final String CALL_START = "----------- call start -----------: ";

  @Override
  public final void callStart(CallEntry callEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("callStart(), callEntry: " + callEntry);
    }
    final CollectNetworkContainer collectContainer = getCollectContainer();
    // With no container for this library no record is created, and later events then also find no
    // holder and return early.
    if (collectContainer == null) {
      AgentLog.LOG.warn("[AbstractNetworkHookReceiver]callStart, Collect Container 不能为空");
      return;
    }
    final NetworkCallRecordHolder holder = collectContainer.getNetworkCallRecordHolder();
    // The record is keyed by callEntry; every later event finds it through getCallRecord with the
    // same entry.
    final NCallRecord callRecord = holder.obtainOrCache(callEntry);
    // The container is attached before the fetch start stamp and the subclass hook, so both see a
    // prepared record.
    prepareCallRecord(callRecord);
    callRecord.appendLogMsg(CALL_START).appendLogMsg(callEntry.toString()).appendN();

    // Fetch start is the zero point the snapshot processor subtracts from both response end and
    // first package time.
    callRecord.pilingFetchStartTime();
    // The subclass hook runs after the stamp and before the timed log line; the other events keep
    // the same order of stamp, hook, log.
    onCallStart(callRecord, callEntry);
    callRecord.appendLogMsgWithTime("callStart").appendN();
  }

  @Override
  public final void dnsStart(CallEntry callEntry, String domainName) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("dnsStart(), callEntry: " + callEntry + ", domainName: " + domainName);
    }

    // Each event after callStart returns quietly when no record exists for the entry, for example
    // when callStart was ignored or found no container.
    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingDnsStartTime();
    // Counted on every dnsStart the call receives, so a call that resolves more than once records
    // each lookup.
    callRecord.addDnsNumber();

    onDnsStart(callRecord, callEntry, domainName);
    callRecord.appendLogMsgWithTime("dnsStart").appendN();

    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("dnsStart(), callRecord: " + callRecord.hashCode());
    }
  }

  @Override
  public final void dnsEnd(CallEntry callEntry, String domainName, List<String> inetAddressList) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("dnsEnd(), callEntry: " + callEntry + ", domainName: " + domainName + ", inetAddressList: " + inetAddressList);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingDnsEndTime();
    // A null address list is stored as an empty list, so the log line below prints [] rather than
    // null.
    callRecord.setIps(inetAddressList == null ? new ArrayList<String>() : inetAddressList);

    onDnsEnd(callRecord, callEntry, domainName, inetAddressList);
    callRecord.appendLogMsgWithTime("dnsEnd, dns result: " + callRecord.getIps()).appendN();
  }

  @Override
  public final void connectStart(CallEntry callEntry, String inetSocketAddress, Proxy.Type proxyType) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("connectStart(), callEntry: " + callEntry + ", inetSocketAddress: " + inetSocketAddress + ", proxyType: " + proxyType);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    // Set false here and set true only by callEnd, so a call that fails after connecting keeps
    // false.
    callRecord.setConnected(false);
    callRecord.pilingTcpConnectStartTime();
    // An empty address keeps whatever server IP the record already holds.
    if (!TextUtils.isEmpty(inetSocketAddress)) {
      callRecord.setServerIp(inetSocketAddress);
    }
    if (proxyType != null) {
      // Only Proxy.Type.HTTP is passed on as true; SOCKS and DIRECT pass false, and a null type
      // leaves the flag unchanged.
      callRecord.setUseHttpProxy(NProxyUtil.useProxy(Proxy.Type.HTTP.equals(proxyType)));
    }

    onConnectStart(callRecord, callEntry, inetSocketAddress, proxyType);
    // The log shows the stored server IP, which may come from an earlier connect when this event's
    // address was empty.
    callRecord.appendLogMsgWithTime("connectStart, socket ip : ").appendLogMsg(callRecord.getServerIp()).appendN();

    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("connectStart(), callRecord: " + callRecord.hashCode());
    }
  }

  @Override
  public final void secureConnectStart(CallEntry callEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("secureConnectStart(), callEntry: " + callEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingSecureConnectStartTime();
    onSecureConnectStart(callRecord, callEntry);
    callRecord.appendLogMsgWithTime("secureConnectStart").appendN();
  }

  @Override
  public final void secureConnectEnd(CallEntry callEntry, Handshake handshake) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("secureConnectEnd(), callEntry: " + callEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingSecureConnectEndTime();
    // The TLS version is recorded only when both the handshake and its version exist, using the
    // version's Java name such as TLSv1.2.
    if (handshake != null && handshake.tlsVersion() != null) {
      callRecord.setTlsVersion(handshake.tlsVersion().javaName());
    }

    onSecureConnectEnd(callRecord, callEntry, handshake);
    callRecord.appendLogMsgWithTime("secureConnectEnd").appendN();
  }

  @Override
  public final void connectEnd(CallEntry callEntry, String inetSocketAddress, Proxy.Type proxyType, String protocol) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("connectEnd(), callEntry: " + callEntry + ", inetSocketAddress: " + inetSocketAddress + ", proxyType: " + proxyType + ", protocol: " + protocol);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingTcpConnectEndTime();
    // The protocol string is stored as given, null included.
    callRecord.setProtocolVersion(protocol);

    onConnectEnd(callRecord, callEntry, inetSocketAddress, proxyType, protocol);
    callRecord.appendLogMsgWithTime("connectEnd").appendN();
  }

  @Override
  public final void connectFailed(CallEntry callEntry, String inetSocketAddress, Proxy.Type proxyType, String protocol, IOException ioe) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("connectFailed(), callEntry: " + callEntry + ", inetSocketAddress: " + inetSocketAddress + ", proxyType: " + proxyType + ", protocol: " + protocol + ", ioe: " + ioe);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    // No timing point is stamped and the record is not finished here, so it stays cached until
    // callEnd or callFailed finishes it; onFailedInternal still records the error.
    onConnectFailed(callRecord, callEntry, inetSocketAddress, proxyType, protocol, ioe);
    callRecord.appendLogMsgWithTime("connectFailed").appendN();

    onFailedInternal(callRecord, callEntry, ioe);
  }

  @Override
  public final void connectionAcquired(CallEntry callEntry, NConnection connection) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("connectionAcquired(), callEntry: " + callEntry + ", connection: " + connection);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingConnectionAcquireTime();
    onConnectionAcquired(callRecord, callEntry, connection);

    callRecord.appendLogMsgWithTime("connectionAcquired").appendN();
  }

  @Override
  public final void connectionReleased(CallEntry callEntry, NConnection connection) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("connectionReleased(), callEntry: " + callEntry + ", connection: " + connection);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    // Release stamps no timing point; only the hook and the log line run.
    onConnectionReleased(callRecord, callEntry, connection);

    callRecord.appendLogMsgWithTime("connectionReleased").appendN();
  }

  @Override
  public final void requestHeadersStart(CallEntry callEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("requestHeadersStart(), callEntry: " + callEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingRequestHeaderStartTime();

    onRequestHeadersStart(callRecord, callEntry);
    callRecord.appendLogMsgWithTime("requestHeaderStart").appendN();

    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("requestHeaderStart(), callRecord: " + callRecord.hashCode());
    }
  }

  @Override
  public final void requestHeadersEnd(CallEntry callEntry, RequestEntry requestEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("requestHeadersEnd(), callEntry: " + callEntry + ", requestEntry: " + requestEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingRequestHeaderEndTime();

    onRequestHeadersEnd(callRecord, callEntry, requestEntry);
    callRecord.appendLogMsgWithTime("requestHeadersEnd").appendN();

    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("requestHeadersEnd(), callRecord: " + callRecord.hashCode());
    }
  }

  @Override
  public final void requestBodyStart(CallEntry callEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("requestBodyStart(), callEntry: " + callEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingRequestBodyStartTime();

    onRequestBodyStart(callRecord, callEntry);
    callRecord.appendLogMsgWithTime("requestBodyStart").appendN();
  }

  @Override
  public final void requestBodyEnd(CallEntry callEntry, long byteCount) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("requestBodyEnd(), callEntry: " + callEntry + ", byteCount: " + byteCount);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingRequestBodyEndTime();
    // The sent body size comes from the event's byteCount, so a call that never reaches this event
    // keeps the earlier value.
    callRecord.setRequestSendByteCount(byteCount);

    onRequestBodyEnd(callRecord, callEntry, byteCount);
    callRecord.appendLogMsgWithTime("requestBodyEnd").appendN();
  }

  @Override
  public final void responseHeadersStart(CallEntry callEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("responseHeadersStart(), callEntry: " + callEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingResponseHeaderStartTime();
    onResponseHeadersStart(callRecord, callEntry);

    callRecord.appendLogMsgWithTime("responseHeadersStart").appendN();
  }

  @Override
  public final void responseHeadersEnd(CallEntry callEntry, ResponseEntry responseEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("responseHeadersEnd(), callEntry: " + callEntry + ", responseEntry: " + responseEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingResponseHeaderEndTime();
    onResponseHeadersEnd(callRecord, callEntry, responseEntry);
    callRecord.appendLogMsgWithTime("responseHeadersEnd").appendN();

    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("responseHeaderEnd(), callRecord: " + callRecord.hashCode());
    }
  }

  @Override
  public final void responseBodyStart(CallEntry callEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("responseBodyStart(), callEntry: " + callEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingResponseBodyStartTime();

    onResponseBodyStart(callRecord, callEntry);
    callRecord.appendLogMsgWithTime("responseBodyStart").appendN();
  }

  @Override
  public final void responseBodyEnd(CallEntry callEntry, long byteCount) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("responseBodyEnd(), callEntry: " + callEntry + ", byteCount: " + byteCount);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    callRecord.pilingResponseBodyEndTime();
    // The received body size likewise comes straight from the event's byteCount.
    callRecord.setResponseReceiveByteCount(byteCount);

    onResponseBodyEnd(callRecord, callEntry, byteCount);
    callRecord.appendLogMsgWithTime("responseBodyEnd").appendN();
  }

  @Override
  public final void callEnd(CallEntry callEntry) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("callEnd(), callEntry: " + callEntry);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    // Marking connected and the read end before onCallEnd lets the subclass hook see the final
    // state.
    callRecord.setConnected(true);
    callRecord.pilingResponseReadEndTime();
    onCallEnd(callRecord, callEntry);
    callRecord.appendLogMsgWithTime("callEnd").appendN();

    // Success handling runs before onFinishedInternal, so whatever it writes into the record is
    // part of what gets reported.
    onSuccessInternal(callRecord, callEntry);

    onFinishedInternal(callRecord, callEntry);
  }

  @Override
  public final void callFailed(CallEntry callEntry, IOException ioe) {
    if (shouldIgnore(callEntry)) {
      return;
    }
    if (AgentLog.LOG.isDebugEnabled()) {
      AgentLog.LOG.debug("callFailed(), callEntry: " + callEntry + ", ioe: " + ioe);
    }

    final NCallRecord callRecord = getCallRecord(callEntry);
    if (callRecord == null) {
      return;
    }

    // The subclass hook sees the record before onFailedInternal stores the error.
    onCallFailed(callRecord, callEntry, ioe);
    callRecord.appendLogMsgWithTime("callFailed").appendN();

    // The error is set before onFinishedInternal, so the report carries it.
    onFailedInternal(callRecord, callEntry, ioe);

    onFinishedInternal(callRecord, callEntry);
  }

  /**
   * 子类实现相应的方法时，可以选择性地调用它们，也可以选择忽略
   */
  protected void onCallStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  protected void onDnsStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry, String domain) {}

  protected void onDnsEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry, String domain, List<String> inetAddressList) {}

  protected void onConnectStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry, String inetSocketAddress, Proxy.Type proxyType) {}

  protected void onSecureConnectStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  protected void onSecureConnectEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry, Handshake handshake) {}

  protected void onConnectFailed(NCallRecord<CallEntry> callRecord, CallEntry callEntry, String inetSocketAddress, Proxy.Type proxyType, String protocol, IOException ioe) {}

  protected void onConnectEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry, String inetSocketAddress, Proxy.Type proxyType, String protocol) {}

  protected void onConnectionAcquired(NCallRecord<CallEntry> callRecord, CallEntry callEntry, NConnection connection) {}

  protected void onConnectionReleased(NCallRecord<CallEntry> callRecord, CallEntry callEntry, NConnection connection) {}

  protected void onRequestHeadersStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  protected void onRequestHeadersEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry, RequestEntry requestEntry) {}

  protected void onRequestBodyStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  protected void onRequestBodyEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry, long byteCount) {}

  protected void onResponseHeadersStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  protected void onResponseHeadersEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry, ResponseEntry responseEntry) {}

  protected void onResponseBodyStart(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  protected void onResponseBodyEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry, long byteCount) {}

  protected void onCallEnd(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  protected void onCallFailed(NCallRecord<CallEntry> callRecord, CallEntry callEntry, IOException ioe) {}

  /**
   * Runs only from callEnd, just before the record is finished.
   */
  protected void onSuccessInternal(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {}

  /**
   * Failure hook used by both connectFailed and callFailed. A null throwable keeps any error
   * already stored, and an override that skips super loses the setError step.
   */
  protected void onFailedInternal(NCallRecord<CallEntry> callRecord, CallEntry callEntry, Throwable throwable) {
    if (throwable != null) {
      callRecord.setError(throwable);
    }
  }

  /**
   * Finishing step shared by callEnd and callFailed. A record without a latest URL is only logged
   * and returned from, without being removed from the holder. Otherwise the library name is filled
   * in and a summary footer closes the log. A redirect may then be handed to the subclass; if not,
   * the record is removed and reported.
   */
  private void onFinishedInternal(NCallRecord<CallEntry> callRecord, CallEntry callEntry) {
    try {
      if (callRecord == null || TextUtils.isEmpty(callRecord.getLatestUrl())) {
        if (AgentLog.LOG.isDebugEnabled()) {
          AgentLog.LOG.debug("[AbstractNetworkHookReceiver]onFinishedInternal, invalidate callRecord: " + callRecord);
        }
        return;
      }

      final String cached = getHttpLibraryName();
      callRecord.getCollectNetworkContainer();
      // A name already set on the record by a subclass wins over this library's own name.
      if (TextUtils.isEmpty(callRecord.getHttpLibraryName())) {
        callRecord.setHttpLibraryName(cached);
      }

      // Footer lines record connection reuse, the stored throwable and the call entry before the
      // closing dashes.
      callRecord.appendLogMsg("connectionReuse : ").appendLogMsg(callRecord.isReuseConnection() + "").appendN();
      callRecord.appendLogMsg("exception : ").appendLogMsg(callRecord.getThrowable() + "").appendN();
      callRecord.appendLogMsg("call : ").appendLogMsg(callEntry + "").appendN();
      callRecord.appendLogMsg("----------------------------------------------");

      if (AgentLog.LOG.isDebugEnabled()) {
        AgentLog.LOG.debug("onFinishedInternal(), callRecord: " + callRecord.hashCode());
      }

      if (AgentLog.LOG.isDebugEnabled()) {
        // The full accumulated log text is built into a string only when debug logging is on.
        AgentLog.LOG.debug("[AbstractNetworkHookReceiver]onFinishedInternal(), callRecord log msg: \n" + callRecord.getLogMsg().toString());
      }

      // 处理重定向的请求
      if (isRedirectionRequest(callRecord) && handleRedirectionRequest(callRecord, callEntry)) {
        // When handleRedirectionRequest returns true, the record is neither removed nor reported
        // here, and the subclass decides what happens to it.
        return;
      }

      // 如果以上判断都不成功，即认为是普通的请求，直接执行上报流程。
      final NCallRecord newCallRecord = getNetworkCallRecordHolder().removeAndGetOriginal(callEntry);
      // removeAndGetOriginal takes the record out of the holder; a null result means nothing is
      // reported.
      if (newCallRecord != null) {
        MamAgentUtil.getReporterModule().reportCallRecord(newCallRecord);
      }
    } catch (Throwable throwable) {
      // Any Throwable from the finishing steps is caught and logged here instead of propagating,
      // and the cached record is still removed.
      AgentLog.LOG.error("[AbstractNetworkHookReceiver]onFinishedInternal error: ", throwable);

      // 出错时也移除缓存的记录，避免残留
      getNetworkCallRecordHolder().removeAndGetOriginal(callEntry);
    }
  }

  /**
   * Called only for redirect status codes; returning true stops the normal remove-and-report path
   * for this record.
   */
  protected abstract boolean handleRedirectionRequest(NCallRecord<CallEntry> callRecord, CallEntry callEntry);

  /**
   * Status 300, 301, 302, 303, 307 and 308 count as redirects; for example, 302 gives true while
   * 304 and 305 give false.
   */
  protected boolean isRedirectionRequest(NCallRecord<CallEntry> callRecord) {
    int statusCode = callRecord.getStatusCode();
    return (statusCode == 308 || statusCode == 307 || statusCode == 300 || statusCode == 301 || statusCode == 302 || statusCode == 303);
  }

  /**
   * Checked at the start of every event, so if collection stops or the agent halts mid-call, the
   * remaining events are dropped. That includes callEnd, so the record is not finished.
   */
  private boolean shouldIgnore(CallEntry callEntry) {
    // The internal-URL check runs last, so getUrlFromCallEntry is called only while collection is
    // launched and the agent is running.
    return !MamAgentUtil.getCollectModule().isLaunched() || !MamAgentUtil.isRunning() || ApiConstants.isInternalUrl(getUrlFromCallEntry(callEntry));
  }

  /**
   * Supplies the URL used for the internal-URL check on each event.
   */
  protected abstract String getUrlFromCallEntry(CallEntry callEntry);

  /**
   * Names the HTTP library; the name selects the collect container and fills the record's library
   * name when none is set.
   */
  protected abstract String getHttpLibraryName();

  /**
   * Containers are looked up by library name, so each subclass works with its own container and
   * holder.
   */
  protected <T> CollectNetworkContainer<T> getCollectContainer() {
    final String hookName = getHttpLibraryName();
    return MamAgentUtil.getCollectContainer(hookName);
  }

  protected <T> NetworkCallRecordHolder<T> getNetworkCallRecordHolder() {
    // With no container the holder is null, which getCallRecord turns into a null record.
    final CollectNetworkContainer container = getCollectContainer();
    if (container == null) {
      return null;
    }
    // The raw holder is cast to the caller's type parameter without a check.
    return (NetworkCallRecordHolder<T>) container.getNetworkCallRecordHolder();
  }

  /**
   * Single lookup used by every event after callStart; it returns null when there is no container
   * or no record for the entry.
   */
  protected <T> NCallRecord<T> getCallRecord(T callEntry) {
    // 统一一下，所有方法从这里取NCallRecord
    final NetworkCallRecordHolder<T> holder = this.<T>getNetworkCallRecordHolder();
    return holder == null ? null : holder.get(callEntry);
  }

  /**
   * Called from callStart on the record the holder hands back; an override that keeps the super
   * call still attaches the container.
   */
  protected void prepareCallRecord(NCallRecord<CallEntry> newCallRecord) {
    CollectNetworkContainer<CallEntry> collectContainer = getCollectContainer();
    newCallRecord.setCollectNetworkContainer(collectContainer);
  }
}
