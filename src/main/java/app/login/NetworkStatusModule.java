package app.login;

import com.netease.urs.modules.networkstatus.NetWorkStatus;

/**
 * The SDK's network status service.
 */
public interface NetworkStatusModule {
    NetWorkStatus getStatus();
}
