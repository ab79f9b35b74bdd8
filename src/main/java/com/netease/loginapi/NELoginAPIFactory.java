/*
 * Creates and tracks one running URSInstance per product. createAPI validates the context and
 * NEConfig, then resets and initializes the product's SdkInstance. It then maps the NEConfig into
 * a URSConfig, starts the instance, stores it in the shared map and attaches it to the config.
 * destroy removes a product, cancels all handler callbacks once no product is left, and releases
 * that product's SdkInstance. setup and getCapability register and look up capabilities on that
 * SdkInstance.
 */
package com.netease.loginapi;

import android.content.Context;
import android.text.TextUtils;

import com.netease.android.extension.servicekeeper.controller.ServiceKeeperController;
import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.util.Commons;
import com.netease.urs.URSInstance;
import com.netease.urs.model.PrivacyLevel;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * sdk入口类，配置见{@link NEConfig}
 */
@SuppressWarnings("unused")
@Deprecated
public class NELoginAPIFactory {

    protected NELoginAPIFactory(){}

    /**
     * Keyed by product name and public, so code outside this class can read or change the same
     * map.
     */
    public static final ConcurrentHashMap<String, URSInstance> ursInstances = new ConcurrentHashMap<>();

    @SuppressWarnings("WeakerAccess")
    public static void createAPI(Context applicationContext, boolean enableRecover, NEConfig config) throws SDKInitException {
        // Checks run in order: context, then config and product, then the three key values, each
        // failure with its own message. The last message prints all three values, so the empty one
        // is visible.
        if (null == applicationContext)
            throw new SDKInitException("无法创建SDK[Context为空]");

        if (null == config || !Commons.notEmpty(config.getProduct())) {
            throw new SDKInitException("无法创建SDK[NEConfig为空]");
        }

        if (Commons.containEmpty(config.getProduct(), config.getUrsServerPublicDatPath(), config.getUrsClientPrivateDatPath())) {
            throw new SDKInitException(String.format("无法创建SDK[关键参数为空 product:%s, serverPubDatPath:%s, clientPrivateDatPath:%s",
                    config.getProduct(), config.getUrsServerPublicDatPath(), config.getUrsClientPrivateDatPath()));
        }

        final String product = config.getProduct();
        SdkInstance.resetReleased(product);
        final SdkInstance sdkInstance = SdkInstance.getInstance(product);
        // SdkInstance is initialized before the try block. If building or starting the URSInstance
        // then fails, it stays initialized with no entry in ursInstances.
        sdkInstance.init(applicationContext, enableRecover, config);

        try {
            // The controller name embeds the product, so each product gets a distinct controller.
            final ServiceKeeperController skc = new ServiceKeeperController(applicationContext, "SKC_NAME_URS_SDK_" + product) {
                @SuppressWarnings("unused")
                @Override
                public void onIPCConnected() {
                    super.onIPCConnected();
                    LogcatUtils.i("[Urs]ServiceKeeperController, onIPCConnected");
                }
            };
            final URSConfig ursConfig = new URSConfig();
            ursConfig.setProductId(product);
            ursConfig.setPrivateKeyPath(config.getUrsClientPrivateDatPath());
            ursConfig.setPublicKeyPath(config.getUrsServerPublicDatPath());
            ursConfig.setAppSign(config.getAppSign());
            ursConfig.setAccessId(config.getAccessId());
            PrivacyLevel privacyLevel;
            // Maps between two different PrivacyLevel types: LOOSE becomes LOOSE, BASE becomes
            // BASIC, and every other value becomes STRICT. A null level throws a
            // NullPointerException here, which the catch below wraps.
            switch (config.getPrivacyLevel()) {
                case LOOSE:
                    privacyLevel = PrivacyLevel.LOOSE;
                    break;
                case BASE:
                    privacyLevel = PrivacyLevel.BASIC;
                    break;
                default:
                    privacyLevel = PrivacyLevel.STRICT;
                    break;
            }
            ursConfig.setPrivacyLevel(privacyLevel);
            // The NEConfig getters ignore their Context, hence null. Empty device values are left
            // unset on the URSConfig rather than written as blanks.
            String androidId = config.getAndroidId(null);
            if (!TextUtils.isEmpty(androidId)) {
                ursConfig.setAndroidId(androidId);
            }
            String MAC = config.getMacAddress(null);
            if (!TextUtils.isEmpty(MAC)) {
                ursConfig.setMacAddress(MAC);
            }
            String imei = config.getImei(null);
            if (!TextUtils.isEmpty(imei)) {
                ursConfig.setImei(imei);
            }
            String simOperatorName = config.getSimOperatorName(null);
            if (!TextUtils.isEmpty(simOperatorName)) {
                ursConfig.setSimOperatorName(simOperatorName);
            }
            ursConfig.setHttpDnsToggle(config.isHttpDnsEnable());
            ursConfig.setpUniqueId(config.getP_uniqueID());
            ursConfig.setpUniqueIdCf(config.getP_uniqueID_cf());
            ursConfig.setDebug(config.isDebug());
            ursConfig.setMetaLoginDataFromBusiness(config.getMetaLoginDataFromBusiness());
            URSInstance ursInstance = new URSInstance(applicationContext, ursConfig, null, skc);
            ursInstance.start();
            // put runs only after start() returns, so a failed start stores nothing and leaves the
            // config without the new instance. An existing entry for the same product is replaced
            // without being stopped here.
            ursInstances.put(product, ursInstance);
            config.setDavinciInstance(ursInstance);
        } catch (Throwable t) {
            // Catching Throwable means errors as well as exceptions leave as SDKInitException,
            // with the cause kept.
            throw new SDKInitException("URSInstance 初始化失败", t);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static void destroy(String product) {
        // 对于多产品时候的单独释放逻辑
        ursInstances.remove(product);
        // quit cancels callbacks for every product, so it runs only once the last product has been
        // removed.
        if (ursInstances.isEmpty()) {
            quit();
        }
        SdkInstance.getInstance(product).release();
    }

    public static <T> T getCapability(String product, String capabilityName) {
        return SdkInstance.getInstance(product).getCapability(capabilityName);
    }

    /**
     * 获取URSInstance
     */
    public static URSInstance getURSInstance(String product) {
        return ursInstances.get(product);
    }

    @SuppressWarnings("WeakerAccess")
    public static void quit() {
        HandlerRegistry.cancelAllCallbacks();
    }

    /**
     * 注册SDK能力，之后可通过 getCapability 获取
     */
    public static void setup(String product, URSdkCapability capability) {
        // Registers on the product's SdkInstance; getCapability later reads it back by name from
        // the same SdkInstance.
        SdkInstance.getInstance(product).registerCapability(capability);
    }

}
