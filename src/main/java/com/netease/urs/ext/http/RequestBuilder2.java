/*
 * Mutable, fluent holder for one HTTP request: method, target Uri, params, JSON body, headers,
 * host choice, retry codes, executing client and puzzle result. The getters return the live
 * internal map, JSON object and array, so changes made through them alter the request. setPath
 * builds the Uri from the hostType current at that moment. Host changes therefore have to come
 * before setPath, and a later setUri overrides the result.
 */
package com.netease.urs.ext.http;

import android.net.Uri;

import com.netease.urs.modules.calculationverification.PuzzleResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


public class RequestBuilder2 {

  private Uri uri;
  private String path;
  /**
   * Defaults to POST. Only get() and post() change it, so isGet and isPost are always mutually
   * exclusive.
   */
  private String method = "POST";
  private final Map<String, Object> params = new HashMap<>();
  private final JSONObject jsonBody = new JSONObject();
  private final Map<String, Object> headers = new HashMap<>();
  private app.login.RequestExecutor client;
  private XUrl.HostType hostType = XUrl.HostType.DEFAULT_HOST_TYPE;
  /**
   * These are the default retry codes. appendRetryCodes extends this list and never replaces it.
   */
  private int[] retryCodes = new int[]{12010, 12020, 12040};
  private PuzzleResult puzzleResult;
  private boolean allowNullResult = true;
  private boolean useIpv6;

  public boolean isGet() {
    return "GET".equals(method);
  }

  public boolean isPost() {
    return "POST".equals(method);
  }

  public RequestBuilder2 post() {
    method = "POST";
    return this;
  }

  public RequestBuilder2 get() {
    method = "GET";
    return this;
  }

  public RequestBuilder2 setUri(Uri uri) {
    this.uri = uri;
    return this;
  }

  public RequestBuilder2 setPath(String path) {
    this.path = path;
    // The Uri is always https and fixed to the host of the current hostType. Calling setHostType
    // or setUseIpv6 afterwards does not rebuild it.
    this.uri = XUrl.createUrl(hostType.host, path);
    return this;
  }

  public RequestBuilder2 putParam(String key, Object value) {
    params.put(key, value);
    return this;
  }

  public RequestBuilder2 putHeader(String key, String value) {
    headers.put(key, value);
    return this;
  }

  public RequestBuilder2 putAllHeaders(Map<String, Object> headers) {
    // HashMap.putAll throws NullPointerException for a null map. Keys that are already present are
    // overwritten.
    this.headers.putAll(headers);
    return this;
  }

  public RequestBuilder2 setAllowNullResult(boolean allowNullResult) {
    this.allowNullResult = allowNullResult;
    return this;
  }

  public RequestBuilder2 appendRetryCodes(int... codes) {
    if (codes != null) {
      // For example, the three defaults plus appendRetryCodes(1, 2) give a five-element array:
      // 12010, 12020, 12040, 1, 2. Duplicates are kept. An empty call still copies the array into
      // a new one of the same length.
      int[] newRetryCodes = new int[retryCodes.length + codes.length];
      System.arraycopy(retryCodes, 0, newRetryCodes, 0, retryCodes.length);
      System.arraycopy(codes, 0, newRetryCodes, retryCodes.length, codes.length);
      retryCodes = newRetryCodes;
    }
    return this;
  }

  public void setHostType(XUrl.HostType hostType) {
    this.hostType = hostType;
  }

  public void setPuzzleResult(PuzzleResult puzzleResult) {
    this.puzzleResult = puzzleResult;
  }

  public void setClient(app.login.RequestExecutor client) {
    this.client = client;
  }

  public RequestBuilder2 putJson(String key, Object value) {
    try {
      // org.json throws for a null key or a non-finite number such as NaN. The error is only
      // printed, so the key is left unset and the chain continues.
      jsonBody.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }

  public boolean isAllowNullResult() {
    return allowNullResult;
  }

  public void setUseIpv6(boolean useIpv6) {
    this.useIpv6 = useIpv6;
    // Passing false records the flag but leaves hostType as it is, so an earlier switch to the
    // IPv6 host is not undone.
    if (useIpv6) {
      hostType = XUrl.HostType.BACKUP_IPV6_HOST_TYPE;
    }
  }

  public int[] getRetryCodes() {
    return retryCodes;
  }

  /**
   * Same header map as putHeader, but it accepts any value type.
   */
  public RequestBuilder2 putHeaderValue(String key, Object obj) {
    headers.put(key, obj);
    return this;
  }

  public Map<String, Object> getParams() {
    return params;
  }

  public XUrl.HostType getHostType() {
    return hostType;
  }

  public app.login.RequestExecutor getClient() {
    return client;
  }

  public String getMethod() {
    return method;
  }

  public JSONObject getJsonBody() {
    return jsonBody;
  }

  public Map<String, Object> getHeaders() {
    return headers;
  }

  public String getPath() {
    return path;
  }

  public PuzzleResult getPuzzleResult() {
    return puzzleResult;
  }

  public Uri getUri() {
    return uri;
  }

  public String getUriPath() {
    // uri stays null until setUri or setPath is called.
    if (uri == null) {
      return null;
    }
    return uri.getPath();
  }
}
