/*
 * Holds SDK settings in final fields copied once from NEConfigBuilder, plus two mutable pieces:
 * the attached URSInstance and the global account type. The session getters (token, SSN, user
 * name, password flag, device id, app id, unique id) read through that instance and return null
 * when no instance is attached. The login-result getters also return null while no login result
 * exists. NELoginAPIFactory.createAPI reads these settings to build a URSConfig and then attaches
 * the started instance with setDavinciInstance, so the session getters only yield data after that
 * call succeeds.
 */
package com.netease.loginapi;

import android.content.Context;
import android.text.TextUtils;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.privacy.PrivacyLevel;
import com.netease.urs.URSInstance;
import com.netease.urs.model.LoginResult;
import com.netease.urs.model.URSConfig;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;
import com.netease.urs.utils.LogcatUtils;

@SuppressWarnings("unused")
public class NEConfig {

    /**
     * These are the init-way constants; getInitWay always returns NEW_INIT_WAY.
     */
    public static int OLD_INIT_WAY = 1;
    public static int NEW_INIT_WAY = 2;

    /**
     * These fields are public and non-final, so any caller can reassign them at run time.
     */
    public static String SDK_VERSION = "1.4.0";
    public static int SDK_VERSION_CODE = 1;

    private final boolean SDK_DEBUG;
    private final boolean useIpv6;
    private final String currentHost;
    private final String mAccessId;
    private final String mProduct;
    private final String mAndroidId;
    private final String mMAC;
    private final String mImei;
    private final String mSimOperatorName;
    private final String p_uniqueID;
    private final String p_uniqueID_cf;
    private final boolean httpDnsEnable;

    private final PrivacyLevel mPrivacyLevel;
    private final boolean allowMultipleSignatures;
    private String ursServerPublicDatPath;
    private String ursClientPrivateDatPath;
    private String appSign;
    private MetaLoginDataFromBusiness metaLoginDataFromBusiness;

    /**
     * Set only through setDavinciInstance. Every method here that uses it checks it for null
     * first.
     */
    private URSInstance mURSInstance;
    /**
     * 设置默认AccountType
     */
    private LoginOptions.AccountType mLoginOptions = LoginOptions.AccountType.UNKNOWN;

    /**
     * Returns true while init is still needed, that is, when no instance is attached or the
     * attached one reports isInited() false. The int argument is not read, and the result always
     * equals needMobInit().
     */
    public boolean checkIfInit(int i) {
        return !(null != mURSInstance && mURSInstance.isInited());
    }

    public void clearLoginData() {
        if (null == mURSInstance) return;
        // Does nothing when no instance is attached; otherwise asks the instance to log out,
        // passing null for both arguments.
        mURSInstance.logout(null,null);
    }

    public String getAccessId() {
        return mAccessId;
    }

    /**
     * 获取全局登录类型（手机、邮箱）
     *
     * @return 见LoginOptions.AccountType
     */
    public LoginOptions.AccountType getAccountType() {
        return mLoginOptions;
    }

    /**
     * 根据账号获取登录类型（手机、邮箱）
     *
     * @param ssn 用户账号
     * @return 见LoginOptions.AccountType
     */
    public LoginOptions.AccountType getAccountTypeBySsn(String ssn) {
        if (TextUtils.isEmpty(ssn)) return LoginOptions.AccountType.UNKNOWN;
        // The check is a case-insensitive "yd." prefix. "YD.abc" lowercases to "yd.abc" and gives
        // MOBILE, "abc" gives EMAIL, and null or "" gives UNKNOWN.
        return ssn.toLowerCase().startsWith("yd.") ?
                LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL;
    }

    /**
     * 根据token获取登录类型（手机、邮箱）
     *
     * @param token 授权码
     * @return 见LoginOptions.AccountType
     */
    public LoginOptions.AccountType getAccountTypeByToken(String token) {
        if (TextUtils.isEmpty(token)) return LoginOptions.AccountType.UNKNOWN;
        // Same rule as getAccountTypeBySsn but with an underscore separator. "YD_x" gives MOBILE,
        // while "yd.x" gives EMAIL because the separator differs.
        return token.toLowerCase().startsWith("yd_") ?
                LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL;
    }

    public String getAndroidId(Context context) {
        // The Context is not read; this returns the builder value, which is why the factory can
        // pass null.
        return mAndroidId;
    }

    public String getAppSign() {
        return appSign;
    }

    public String getCurrentHost() {
        return currentHost;
    }

    public String getDeviceId() {
        // The device id comes from the instance's cache, not from any builder field.
        return null == mURSInstance ? null : mURSInstance.getDeviceIdFromCache();
    }

    public String getFlagPass() {
        if (null == mURSInstance) return null;
        LoginResult loginResult = mURSInstance.getLoginResult();
        if (null == loginResult) return null;
        // Returns "1" when the login result reports a password and "0" when it does not. Returns
        // null when there is no instance or no login result yet.
        return loginResult.hasPassword() ? "1" : "0";
    }

    public String getId() {
        return null == mURSInstance ? null : mURSInstance.getAppIdFromCache();
    }

    public String getImei(Context context) {
        return mImei;
    }

    public int getInitWay() {
        // Logs an error on every call and always returns NEW_INIT_WAY (2).
        LogcatUtils.e("getInitWay()已废弃，固定返回" + "NEW_INIT_WAY(2)!");
        return NEW_INIT_WAY;
    }

    public String getMacAddress(Context context) {
        return mMAC;
    }

    public MetaLoginDataFromBusiness getMetaLoginDataFromBusiness() {
        return metaLoginDataFromBusiness;
    }

    public String getP_uniqueID() {
        return p_uniqueID;
    }

    public String getP_uniqueID_cf() {
        return p_uniqueID_cf;
    }

    public PrivacyLevel getPrivacyLevel() {
        return mPrivacyLevel;
    }

    public String getProduct() {
        return mProduct;
    }

    public String getSSN() {
        if (null == mURSInstance) return null;
        LoginResult loginResult = mURSInstance.getLoginResult();
        return null == loginResult ? null : loginResult.getUsername();
    }

    public String getSimOperatorName(Context context) {
        return mSimOperatorName;
    }

    public String getToken() {
        if (null == mURSInstance) return null;
        LoginResult loginResult = mURSInstance.getLoginResult();
        return null == loginResult ? null : loginResult.getToken();
    }

    public String getUniqueId(Context context) {
        // Reads pUniqueId back from the instance's config, cast to URSConfig, rather than from the
        // p_uniqueID field. createAPI copies that field into the config when it starts the
        // instance.
        return null == mURSInstance ? null : ((URSConfig) mURSInstance.getConfig()).getpUniqueId();
    }

    public String getUrsClientPrivateDatPath() {
        return ursClientPrivateDatPath;
    }

    public String getUrsServerPublicDatPath() {
        return ursServerPublicDatPath;
    }

    public String getUserName() {
        if (null == mURSInstance) return null;
        LoginResult loginResult = mURSInstance.getLoginResult();
        if (null == loginResult) return null;
        // Returns the login result's alias user, as distinct from getSSN, which returns its
        // username.
        return loginResult.getAliasuser();
    }

    public boolean isAllowMultipleSignatures() {
        return allowMultipleSignatures;
    }

    public boolean isDebug() {
        return SDK_DEBUG;
    }

    public boolean isHttpDnsEnable() {
        return httpDnsEnable;
    }

    public boolean isUseIpv6() {
        return useIpv6;
    }

    public boolean needMobInit() {
        return !(null != mURSInstance && mURSInstance.isInited());
    }


    public void reset() {
        if (null == mURSInstance) return;
        // Only clears the instance's cached app id; unlike clearLoginData, it does not log out.
        mURSInstance.clearAppId();
    }

    public void setAccountType(LoginOptions.AccountType mLoginOptions) {
        this.mLoginOptions = mLoginOptions;
    }

    public void setDavinciInstance(URSInstance mDavinciInstance) {
        // createAPI calls this only after start() succeeds. Passing null makes every session
        // getter return null again.
        this.mURSInstance = mDavinciInstance;
    }


    /* NEConfigBuilder */

    @SuppressWarnings("WeakerAccess")
    public static class NEConfigBuilder implements Reserved {

        private boolean SDK_DEBUG;
        private boolean useIpv6;
        private String currentHost;
        private String mAccessId;
        private String mProduct;
        private String mAndroidId;
        private String mMAC;
        private String mImei;
        private String mSimOperatorName;
        private String p_uniqueID;
        private String p_uniqueID_cf;
        /**
         * Defaults: HTTP DNS is on and privacy is LOOSE unless overridden. Every other flag starts
         * false and every string null.
         */
        private boolean httpDnsEnable = true;

        private PrivacyLevel mPrivacyLevel = PrivacyLevel.LOOSE;
        private boolean allowMultipleSignatures;
        private String ursServerPublicDatPath;
        private String ursClientPrivateDatPath;
        private String appSign;
        private MetaLoginDataFromBusiness metaLoginDataFromBusiness;

        public NEConfigBuilder accessId(String accessId) {
            this.mAccessId = accessId;
            return this;
        }

        public NEConfigBuilder allowMultipleSignatures() {
            allowMultipleSignatures = true;
            return this;
        }

        public NEConfig build() {
            // Copies the current builder values into a new NEConfig, so later setter calls do not
            // affect configs already built. Nothing is validated here: required values are
            // enforced only by their setters and by createAPI.
            return new NEConfig(this);
        }

        public NEConfigBuilder openSdkDebug() {
            // Same effect as setDebug(true).
            SDK_DEBUG = true;
            return this;
        }

        public NEConfigBuilder product(String product) {
            mProduct = product;
            return this;
        }

        public NEConfigBuilder setAndroidId(String androidId) {
            this.mAndroidId = androidId;
            return this;
        }


        public NEConfigBuilder setAppSign(String appSign) {
            // Fails fast on null or empty. A builder that never calls this still builds, leaving
            // appSign null.
            if (TextUtils.isEmpty(appSign)) {
                throw new SDKInitException("无法创建SDK[appSign为空]");
            }

            this.appSign = appSign;
            return this;
        }

        public NEConfigBuilder setDebug(boolean isDebug) {
            SDK_DEBUG = isDebug;
            return this;
        }

        public NEConfigBuilder setDeviceUniqueID(String p_uniqueID, String p_uniqueID_cf) {
            this.p_uniqueID = p_uniqueID;
            this.p_uniqueID_cf = p_uniqueID_cf;
            return this;
        }

        public NEConfigBuilder setHost(String host) {
            this.currentHost = host;
            return this;
        }

        public NEConfigBuilder setHttpDnsEnable(boolean enable) {
            this.httpDnsEnable = enable;
            return this;
        }

        public NEConfigBuilder setImei(String imei) {

            this.mImei = imei;
            return this;
        }

        public NEConfigBuilder setMAC(String MAC) {

            this.mMAC = MAC;
            return this;
        }

        public NEConfigBuilder setMetaLoginDataFromBusiness(MetaLoginDataFromBusiness metaLoginDataFromBusiness) {
            this.metaLoginDataFromBusiness = metaLoginDataFromBusiness;
            return this;
        }

        public NEConfigBuilder setPrivacyLevel(PrivacyLevel privacyLevel) {
            // There is no null check here. A null level makes the privacy switch in createAPI
            // throw, which reaches the caller as SDKInitException.
            this.mPrivacyLevel = privacyLevel;
            return this;
        }

        public NEConfigBuilder setSimOperatorName(String simOperatorName) {

            this.mSimOperatorName = simOperatorName;
            return this;
        }

        public NEConfigBuilder setUrsClientPrivateDatPath(String ursClientDatPath) {
            // Both key-path setters reject null or empty input at once. Skipping them leaves the
            // path null, which createAPI then rejects.
            if (TextUtils.isEmpty(ursClientDatPath)) {
                throw new SDKInitException("无法创建SDK[ursClientPrivateDatPath为空]");
            }

            ursClientPrivateDatPath = ursClientDatPath;
            return this;
        }

        public NEConfigBuilder setUrsServerPublicDatPath(String ursServerDatPath) {
            if (TextUtils.isEmpty(ursServerDatPath)) {
                throw new SDKInitException("无法创建SDK[ursServerPublicDatPath为空]");
            }

            ursServerPublicDatPath = ursServerDatPath;
            return this;
        }

        public NEConfigBuilder setUseIpv6(boolean useIpv6) {
            this.useIpv6 = useIpv6;
            return this;
        }

    }


    /**
     * Private, so instances come only from NEConfigBuilder.build().
     */
    private NEConfig(NEConfigBuilder configBuilder) {
        SDK_DEBUG = configBuilder.SDK_DEBUG;
        useIpv6 = configBuilder.useIpv6;
        currentHost = configBuilder.currentHost;
        mAccessId = configBuilder.mAccessId;
        mProduct = configBuilder.mProduct;
        mAndroidId = configBuilder.mAndroidId;
        mMAC = configBuilder.mMAC;
        mImei = configBuilder.mImei;
        mSimOperatorName = configBuilder.mSimOperatorName;
        p_uniqueID = configBuilder.p_uniqueID;
        p_uniqueID_cf = configBuilder.p_uniqueID_cf;
        httpDnsEnable = configBuilder.httpDnsEnable;

        mPrivacyLevel = configBuilder.mPrivacyLevel;
        allowMultipleSignatures = configBuilder.allowMultipleSignatures;
        ursServerPublicDatPath = configBuilder.ursServerPublicDatPath;
        ursClientPrivateDatPath = configBuilder.ursClientPrivateDatPath;
        appSign = configBuilder.appSign;
        metaLoginDataFromBusiness = configBuilder.metaLoginDataFromBusiness;
    }

}
