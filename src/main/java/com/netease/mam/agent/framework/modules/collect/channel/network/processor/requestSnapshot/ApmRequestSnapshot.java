/*
 * Plain holder for one finished network request: its URL, status code, timing points and derived
 * durations. Fields are filled through setters and printed by toString. Only isSuccess derives
 * anything, and setRecordTimeStamp returns the object so calls can be chained.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot;

/**
 * 每次网络请求的快照信息
 */
public class ApmRequestSnapshot {
  private String url;
  private int statusCode;
  private long trafficData;
  /**
   * Whole request duration, in the same clock as the timing points. The snapshot processor sets it
   * to response end minus fetch start.
   */
  private long time;
  /**
   * Time to the first response byte, counted from fetch start; for example, fetch start 1000 and
   * first package 1120 give 120.
   */
  private long rtt;
  private long sendStart;
  private long sendData;
  private long sendEnd;
  private long receiveStart;
  private long receiveData;
  private long receiveEnd;
  /**
   * Wall-clock milliseconds at the moment the snapshot was built, not a point within the request
   * itself.
   */
  private long recordTimeStamp;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Success means a status code from 1 to 299: 204 gives true, 304 gives false, and the default 0
   * of a snapshot whose code was never set gives false.
   */
  public boolean isSuccess() {
    return this.statusCode > 0 && this.statusCode < 300;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public long getTrafficData() {
    return trafficData;
  }

  public void setTrafficData(long trafficData) {
    this.trafficData = trafficData;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setRtt(long rtt) {
    this.rtt = rtt;
  }

  public long getRtt() {
    return rtt;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public long getSendStart() {
    return sendStart;
  }

  public void setSendStart(long sendStart) {
    this.sendStart = sendStart;
  }

  public long getSendData() {
    return sendData;
  }

  public void setSendData(long sendData) {
    this.sendData = sendData;
  }

  public long getSendEnd() {
    return sendEnd;
  }

  public void setSendEnd(long sendEnd) {
    this.sendEnd = sendEnd;
  }

  public long getReceiveStart() {
    return receiveStart;
  }

  public void setReceiveStart(long receiveStart) {
    this.receiveStart = receiveStart;
  }

  public long getReceiveData() {
    return receiveData;
  }

  public void setReceiveData(long receiveData) {
    this.receiveData = receiveData;
  }

  public long getReceiveEnd() {
    return receiveEnd;
  }

  public void setReceiveEnd(long receiveEnd) {
    this.receiveEnd = receiveEnd;
  }

  public long getRecordTimeStamp() {
    return recordTimeStamp;
  }

  public ApmRequestSnapshot setRecordTimeStamp(long recordTimeStamp) {
    this.recordTimeStamp = recordTimeStamp;
    return this;
  }

  @Override
  public String toString() {
    return "ApmRequestSnapshot{" +
            "url='" + url + '\'' +
            ", statusCode=" + statusCode +
            ", trafficData=" + trafficData +
            ", time=" + time +
            ", sendStart=" + sendStart +
            ", sendData=" + sendData +
            ", sendEnd=" + sendEnd +
            ", receiveStart=" + receiveStart +
            ", receiveData=" + receiveData +
            ", receiveEnd=" + receiveEnd +
            ", rtt=" + rtt +
            ", recordTimeStamp=" + recordTimeStamp +
            '}';
  }
}
