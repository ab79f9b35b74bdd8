/*
 * Collects the settings the SDK needs at start-up: product and access identifiers, key file paths,
 * device identifiers, host and network switches, privacy level, third-party auth entries and a
 * captcha builder. It is a mutable bean in which setDebug is the one setter with a side effect,
 * pushing the flag into LogcatUtils. clone makes a shallow copy in which only the captcha builder
 * reference is replaced, by the value ParamValidator.copy returns for it.
 */
package com.netease.urs.model;

import androidx.annotation.NonNull;

import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.urs.annotation.SDKExport;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;
import com.netease.urs.utils.LogcatUtils;

import java.util.List;

import app.login.ParamValidator;

@SDKExport
public class URSConfig implements Cloneable {

    private String androidId;

    private String appSign;

    private String imei;

    private String language;

    private String pUniqueId;

    private String pUniqueIdCf;

    /**
     * super.clone copies this reference, so a clone and its source share one list and changes to
     * its contents show in both.
     */
    private List<AuthConfig> authConfigList;

    private String accessId;

    private String privateKeyPath;

    private String productId;

    private String publicKeyPath;

    private String host;

    /**
     * Kept in step with LogcatUtils only through setDebug; clone copies the field without calling
     * it.
     */
    private boolean isDebug;

    private boolean allowMultipleSignatures;

    private String yBusinessId;

    private String macAddress;

    private String simOperatorName;

    private boolean enableLocation;

    /**
     * Defaults to LOOSE when no level is ever set.
     */
    private PrivacyLevel privacyLevel = PrivacyLevel.LOOSE;

    /**
     * Shared by reference between a clone and its source, like the auth list.
     */
    private MetaLoginDataFromBusiness metaLoginDataFromBusiness;

    /**
     * The one reference field that clone does not leave shared with the source.
     */
    private CaptchaConfiguration.Builder captchaConfigBuilder;

    /**
     * Defaults to true; only setHttpDnsToggle(false) turns it off.
     */
    private boolean httpDnsToggle = true;

    /**
     * 是否是IPV6接入，默认为否
     */
    private boolean isIPV6;

    public String getAccessId() {
        return accessId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppSign() {
        return appSign;
    }

    public List<AuthConfig> getAuthConfigList() {
        return authConfigList;
    }

    public CaptchaConfiguration.Builder getCaptchaConfigBuilder() {
        return captchaConfigBuilder;
    }

    public String getHost() {
        return host;
    }

    public String getImei() {
        return imei;
    }

    public String getLanguage() {
        return language;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public MetaLoginDataFromBusiness getMetaLoginDataFromBusiness() {
        return metaLoginDataFromBusiness;
    }

    public PrivacyLevel getPrivacyLevel() {
        return privacyLevel;
    }

    public String getPrivateKeyPath() {
        return privateKeyPath;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getPublicKeyPath() {
        return publicKeyPath;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public String getpUniqueId() {
        return pUniqueId;
    }

    public String getpUniqueIdCf() {
        return pUniqueIdCf;
    }

    public String getyBusinessId() {
        return this.yBusinessId;
    }

    public boolean isAllowMultipleSignatures() {
        return allowMultipleSignatures;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isEnableLocation() {
        return enableLocation;
    }

    public boolean isHttpDnsToggle() {
        return httpDnsToggle;
    }

    public boolean isIPV6() {
        return isIPV6;
    }

    public void setAccessId(@NonNull String accessId) {
        this.accessId = accessId;
    }

    public void setAllowMultipleSignatures(boolean allowMultipleSignatures) {
        this.allowMultipleSignatures = allowMultipleSignatures;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppSign(@NonNull String appSign) {
        this.appSign = appSign;
    }

    public void setAuthConfigList(List<AuthConfig> authConfigList) {
        this.authConfigList = authConfigList;
    }

    public void setCaptchaConfigBuilder(CaptchaConfiguration.Builder captchaConfigBuilder) {
        this.captchaConfigBuilder = captchaConfigBuilder;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
        // Also calls LogcatUtils.setDebug on the class itself, so the logging switch is not tied
        // to this instance.
        LogcatUtils.setDebug(isDebug);
    }

    public void setEnableLocation(boolean enableLocation) {
        this.enableLocation = enableLocation;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHttpDnsToggle(boolean httpDnsToggle) {
        this.httpDnsToggle = httpDnsToggle;
    }

    public void setIPV6(boolean IPV6) {
        isIPV6 = IPV6;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMetaLoginDataFromBusiness(MetaLoginDataFromBusiness metaLoginDataFromBusiness) {
        this.metaLoginDataFromBusiness = metaLoginDataFromBusiness;
    }

    public void setPrivacyLevel(PrivacyLevel privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public void setPrivateKeyPath(@NonNull String privateKeyPath) {
        this.privateKeyPath = privateKeyPath;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public void setPublicKeyPath(@NonNull String publicKeyPath) {
        this.publicKeyPath = publicKeyPath;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public void setpUniqueId(String pUniqueId) {
        this.pUniqueId = pUniqueId;
    }

    public void setpUniqueIdCf(String pUniqueIdCf) {
        this.pUniqueIdCf = pUniqueIdCf;
    }

    public void setyBusinessId(String yBusinessId) {
        this.yBusinessId = yBusinessId;
    }

    @Override
    @NonNull
    public URSConfig clone() {
        try {
            // Object.clone copies every field value, so strings and flags are duplicated while
            // object references are shared.
            URSConfig rst = (URSConfig) super.clone();
            // Replaces the copied builder reference with what ParamValidator.copy returns for the
            // original builder.
            rst.setCaptchaConfigBuilder((CaptchaConfiguration.Builder) ParamValidator.copy(captchaConfigBuilder));
            return rst;
        } catch (CloneNotSupportedException e) {
            LogcatUtils.e("[URSConfig]clone, error", e);
            // Cannot normally happen because the class implements Cloneable; the fallback hands
            // back this same instance, so a caller would then be editing the original.
            return this;
        }
    }

}
