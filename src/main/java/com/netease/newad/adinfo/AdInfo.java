/*
 * Wraps one ad item and exposes its fields through read-only accessors, sends exposure reports
 * through the item's monitor, and decides whether the ad may be used. validateAdInfo(boolean) runs
 * the common checks in a fixed order and calls the overridable validateAdInfo() hook, which
 * subclasses use to require their own resources. Any failing check, or any exception, makes it
 * return false. SHOW exposures go through a shared throttle keyed by ad id and the item's exposure
 * interval; other actions go straight to the monitor. The constraint manager is built on first
 * request from the item's constraint maps and then reused.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdFeedbackItem;
import com.netease.newad.bo.AdItem;
import com.netease.newad.bo.Comment;
import com.netease.newad.bo.ConstraintManager;
import com.netease.newad.bo.EmptyPlaceholder;
import com.netease.newad.bo.LabelBean;
import com.netease.newad.bo.RelatedActionLink;
import com.netease.newad.bo.RequestThrottle;
import com.netease.newad.bo.Resources;
import com.netease.newad.em.AdFrom;
import com.netease.newad.em.MonitorAction;
import com.netease.newad.view.ClickInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import ad.util.AdLog;
import ad.util.StringUtils;

public class AdInfo implements Serializable {

    private static final long serialVersionUID = 1817482179240192796L;

    private static final String TAG = AdInfo.class.getName();
    /**
     * Protected so subclasses can read resources directly. Every accessor dereferences it.
     */
    protected AdItem adItem;
    /**
     * Stays null until getConstraintManager first runs, then holds that one instance.
     */
    private ConstraintManager constraintManager;
    /**
     * Changed only through setIsOnTimeShowed; within this class only the getter reads it.
     */
    private boolean mIsOnTimeShowed = false;

    public AdInfo(AdItem adItem) {
        this.adItem = adItem;
    }

    public int getAdFrom() {
        return adItem.getFrom();
    }

    public int getPosition() {
        return adItem.getPosition();
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public int getAdNormStyle() {
        return adItem.getNorm_style();
    }

    public int getAdStyle() {
        return adItem.getStyle();
    }

    public String getAdid() {
        return adItem.getAdid();
    }

    public String getCategory() {
        return adItem.getCategory();
    }

    public Comment getComment() {
        return adItem.getComments_area();
    }

    public Map<String, String>[] getConstraint() {
        return adItem.getConstraint();
    }

    /**
     * Lazy creation: the first call builds the manager from getConstraint(), and later calls
     * return the same object.
     */
    public ConstraintManager getConstraintManager() {
        if (constraintManager == null) {
            constraintManager = new ConstraintManager(getConstraint());
        }
        return constraintManager;
    }

    public String getContent() {
        return adItem.getContent();
    }

    public String getStartupContent() {
        return adItem.getStartupContent();
    }

    public String getSubTitle(){return adItem.getSub_title(); }

    public long getCountDownTime(){return adItem.getCountDownTime(); }

    public long getDeadlineTime() {
        return adItem.getDeadline();
    }

    public long getExtraShowTime() {
        return adItem.getExtraSt();
    }

    public int getExposureInterval() {
        return adItem.getExposure_interval();
    }

    public List<AdFeedbackItem> getFeedbackList() {
        return adItem.getFeedbackList();
    }

    public List<String> getKey_words() {
        return adItem.getKey_words();
    }

    public List<LabelBean> getLabelList() {
        return adItem.getLabel();
    }

    public String getLive_status() {
        return adItem.getLive_status();
    }

    public long getLive_user() {
        return adItem.getLive_user();
    }

    public String getLocation() {
        return adItem.getLocation();
    }

    public List<RelatedActionLink> getRelatedActionLinks() {
        return adItem.getRelatedActionLinks();
    }

    public long getRequestTime() {
        return adItem.getRequestTime();
    }

    public Resources getResource() {
        return adItem.getResources();
    }

    public long getShowTime() {
        return adItem.getSt();
    }

    public String getTitle() {
        return adItem.getTitle();
    }

    public long getUsr_protect_time() {
        return adItem.getUsr_protect_time();
    }

    public Map<String, String>[] getVisibility() {
        return adItem.getVisibility();
    }

    public boolean isSenseAd() {
        return adItem.isSenseAd();
    }

    public boolean isOnTimeShowed() {
        return mIsOnTimeShowed;
    }

    public void setIsOnTimeShowed(boolean isOnTimeShowed){
        this.mIsOnTimeShowed = isOnTimeShowed;
    }

    /**
     * Overload that reports without click info.
     */
    public void expose(MonitorAction action, String location, long stTime) {
        expose(action, location, stTime, null);
    }

    /**
     * For SHOW, the report is sent only if the throttle grants tryAcquire for this ad id and
     * interval; otherwise it is dropped and only logged. Exceptions from the throttle or the
     * monitor are logged and swallowed, so callers never see a failure.
     */
    public void expose(MonitorAction action, String location, long stTime, ClickInfo clickInfo) {
        try {
            if (action == MonitorAction.SHOW) {
                if (RequestThrottle.getInstance().tryAcquire(getAdid(), getExposureInterval())) {
                    adItem.getAdMonitor().expose(adItem, action, location, stTime, clickInfo);
                } else {
                    AdLog.info("[AD_FILTER] expose filtered : " + getAdid());
                }
            } else {
                adItem.getAdMonitor().expose(adItem, action, location, stTime, clickInfo);
            }
        } catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-expose方法-Exception-", e);
        }
    }

    /**
     * Only the two GDT actions are forwarded with the placeholder. Any other action is ignored
     * without a log entry.
     */
    public void expose(MonitorAction action, EmptyPlaceholder emptyPlaceholder) {
        try {
            if (action == MonitorAction.GDT_CONVERSION || action == MonitorAction.GDT_VIDEO_RECORD) {
                adItem.getAdMonitor().expose(action, emptyPlaceholder);
            }

        } catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-expose方法-Exception-", e);
        }
    }

    /**
     * 上报反馈数据
     */
    public void reportFeedback(List<AdFeedbackItem> selectedFeedbackPosition) {
        // Uses true for canRequest.
        reportFeedback(selectedFeedbackPosition, true);
    }

    public void reportFeedback(List<AdFeedbackItem> selectedFeedbackPosition, boolean canRequest) {
        adItem.reportFeedback(selectedFeedbackPosition, canRequest);
    }
/************************************校验方法****************************************/

    public final boolean validateAdInfo(boolean willShow) {
        try {
            boolean isPangolinAd = adItem.isPangolinAd();
            // Pangolin ads skip the subclass resource checks entirely.
            if (!isPangolinAd && !validateAdInfo()) {
                return false;
            }
            if (isPangolinAd && StringUtils.isBlank(adItem.getAdm())) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-穿山甲广告adm不能为空-adItem-" + adItem.getAdItemJsonStr());
                return false;
            }
            if (StringUtils.isBlank(getAdid())) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告adid不能为空-adItem-" + adItem.getAdItemJsonStr());
                return false;
            }
            if (StringUtils.isBlank(getCategory())) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告category不能为空-adItem-" + adItem.getAdItemJsonStr());
                return false;
            }
            if (StringUtils.isBlank(getLocation())) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告location不能为空-adItem-" + adItem.getAdItemJsonStr());
                return false;
            }
            // Any source other than SSP or CACHE is rejected.
            if (AdFrom.SSP.getFrom() != getAdFrom() && AdFrom.CACHE.getFrom() != getAdFrom()) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-From = " + getAdFrom() + "，广告from只能为SSP(5,SSP)或CACHE(100, 缓存)! adItem=" + adItem.getAdItemJsonStr());
                return false;
            }
            // -1 is treated as an unset value here and in the position check.
            if (getAdNormStyle() == -1) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告norm_style不能为空-adItem-" + adItem.getAdItemJsonStr());
                return false;
            }
            if (getPosition() == -1) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告position不能为空-adItem-" + adItem.getAdItemJsonStr());
                return false;
            }
            // Runs only when willShow is false; with willShow true, an ad whose effective time is
            // still in the future passes. Because the test uses <=, a validation time equal to now
            // also counts as not yet effective.
            if (!willShow && System.currentTimeMillis() <= getAdItem().getValidation()) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告未生效-EffectiveTime = " + getAdItem().getValidation()
                        + " Time = " + System.currentTimeMillis() + " adItem=" + adItem.getAdItemJsonStr());
                return false;
            }
            // The ad counts as expired only when expire is strictly earlier than now. For example,
            // expire 1000 with now 1000 still passes.
            if (getAdItem().getExpire() < System.currentTimeMillis()) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告过期-ExpireTime = " + getAdItem().getExpire()
                        + " Time = " + System.currentTimeMillis() + " adItem=" + adItem.getAdItemJsonStr());
                return false;
            }
            // Pangolin ads may have an empty monitor.
            if (!isPangolinAd && getAdItem().getAdMonitor().isEmpty()) {
                AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                        + "-validateAdInfo方法-广告曝光操作为空-adItem-" + adItem.getAdItemJsonStr());
                return false;
            }
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-Exception-", e);
            return false;
        }
        return true;
    }

    /**
     * 默认校验通过，有特定校验要求的子类型重写该方法
     */
    protected boolean validateAdInfo() {
        return true;
    }
}
