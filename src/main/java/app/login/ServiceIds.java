package app.login;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.service.observable.ObservableServiceUniqueId;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.urs.ext.http.RequestExecutor;
import com.netease.urs.model.LoginResult;
import com.netease.urs.model.URSConfig;

/**
 * 包含 Service 访问词条
 */
public interface ServiceIds {

    /**
     * SDK 实例
     */
    ProxyServiceUniqueId<AbstractSDKInstance<URSConfig>> sdkInstance = new ProxyServiceUniqueId<>("URS_SUID_BASIC_SDK_INSTANCE");

    /**
     * 模块配置
     */
    ProxyServiceUniqueId<Object> moduleConfiguration = new ProxyServiceUniqueId<>("MODULE_CONFIGURATION");
    /**
     * 获取 URS 配置
     */
    ProxyServiceUniqueId<NFunc0R<URSConfig>> configuration = new ProxyServiceUniqueId<>("GET_CONFIGURATION");

    /**
     * HTTP 请求入口
     */
    ProxyServiceUniqueId<NFunc0R<RequestExecutor>> httpExecutor = new ProxyServiceUniqueId<>("GET_HTTP_EXECUTOR");

    /**
     * 安全模块
     */
    ProxyServiceUniqueId<ApiService> security = new ProxyServiceUniqueId<>("MODULE_SECURITY");

    /**
     * 网络信息模块
     */
    ProxyServiceUniqueId<NetworkStatusModule> networkStatus = new ProxyServiceUniqueId<>("MODULE_NETWORK_STATUS");

    /**
     * 设备信息
     */
    ProxyServiceUniqueId<LoginModule2> device = new ProxyServiceUniqueId<>("MODULE_DEVICE");

    /**
     * 登录模块
     */
    ProxyServiceUniqueId<UrsSdkApi> login = new ProxyServiceUniqueId<>("MODULE_LOGIN");
    /**
     * 登录结果
     */
    ObservableServiceUniqueId<LoginResult> loginResult = new ObservableServiceUniqueId<>("OBSERVABLE_LOGIN_RESULT");

    /**
     * 日志模块
     */
    ProxyServiceUniqueId<SdkLogService> sdkLog = new ProxyServiceUniqueId<>("MODULE_SDK_LOG");

    /**
     * 初始化信息获取
     */
    ProxyServiceUniqueId<UrsInitModule> ursInit = new ProxyServiceUniqueId<>("MODULE_URS_INIT");

    /**
     * 计算验证模块
     */
    ProxyServiceUniqueId<TokenStore> calculationVerification = new ProxyServiceUniqueId<>("MODULE_CALCULATION_VERIFICATION");

}
