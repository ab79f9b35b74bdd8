/*
 * Interceptor that calls the device module's sendReport before every request except one fixed
 * path, then passes the request on unchanged.
 */
package app.login;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

public class DeviceReportInterceptor extends MasterBoundHandler {

    public DeviceReportInterceptor(IServiceKeeperMaster master) {
        super(master);
    }

    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {
        com.netease.urs.ext.http.RequestBuilder2 request = chain.getRequest();
        String device = "/uns/dv/v1/dq";
        String url = request.getPath();
        // Requests to this path skip the report. If no device module is registered, the request
        // still proceeds.
        if(!device.equals(url)){
            LoginModule2 loginModule = getMaster().obtainProxyOrNull(ServiceIds.device);
            if (loginModule != null) {
                loginModule.sendReport();
            }
        }
        return chain.proceed(chain.getRequest());
    }
}
