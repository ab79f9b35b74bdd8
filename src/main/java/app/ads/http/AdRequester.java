package app.ads.http;

import com.netease.newad.comm.net.NetRequest;

/**
 * 通用请求器接口
 * 定义发送和处理各种请求的行为
 */
public interface AdRequester {
    /**
     * An interface field is implicitly public static final. Only the reference is fixed; the array
     * contents can still be changed. Trace id, SSP id and status code are meaningful only after
     * executeRequest.
     */
    byte[] encodedData = new byte[16];

    /**
     * 执行网络请求
     * 
     * @param netRequest 请求参数
     * @return 响应结果
     */
    public String executeRequest(NetRequest netRequest);
    
    /**
     * 获取HTTP状态码
     * 
     * @return 状态码
     */
    public int getStatusCode();
    
    /**
     * 设置请求信息
     * 
     * @param requestInfo 请求详细信息
     */
    public void setRequestInfo(String requestInfo);
    
    /**
     * 设置Cookie
     * 
     * @param cookie Cookie字符串
     */
    public void setCookie(String cookie);
    
    /**
     * 获取请求追踪ID
     * 
     * @return 追踪ID
     */
    public String getTraceId();
    
    /**
     * 获取SSP请求ID
     * 
     * @return SSP请求ID
     */
    public String getSspReqId();
}
