/*
 * Interceptor that reads the rtid header, if present, and passes it to bindDeviceId on the proxy
 * obtained for ServiceIds.device before continuing the chain. Any failure there, such as a
 * non-string header, is printed and ignored, so the request still proceeds.
 */
package app.login;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.ext.http.RequestBuilder2;

public class RtidInterceptor extends MasterBoundHandler {

    public RtidInterceptor(IServiceKeeperMaster master) {
        super(master);
    }

    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {
        RequestBuilder2 requestBuilder2 = chain.getRequest();
        try {
            // 记录rtid
            String rtid = (String) requestBuilder2.getHeaders().get("rtid");
            if (rtid != null) {
                LoginModule2 loginModule2 = getMaster().obtainProxyOrNull(ServiceIds.device);
                if (loginModule2 != null) loginModule2.bindDeviceId(rtid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(requestBuilder2);
    }
}
