/*
 * Holds one ad parsed from server JSON. It carries placement (category, location, position),
 * style, source and platform codes, display text, timing values and feedback state. It also keeps
 * the raw JSON string, which the ad-info validators put in their warnings. Monitor links and
 * resources are handed as JSON arrays to an AdMonitor and a Resources object that the item creates
 * and keeps. reportFeedback sends the selected feedback items through FeedbackMonitorRequest, then
 * either drops AdManager's cache for this item's category and location or only marks the item as
 * fed back.
 */
package com.netease.newad.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.ad.AdManager;
import ad.monitor.FeedbackMonitorRequest;
import ad.util.AdLog;

public class AdItem implements Serializable {

    /**
     * Fixed so serialized items stay readable as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = -5959024736245631163L;

    /**
     * Prefix for the log line written when reportFeedback fails.
     */
    private static final String TAG = AdItem.class.getName();

    /**
     * JSON key names; most spell the same as the field they feed, while startup_content,
     * count_down_time and feedbackMarked map to differently spelled fields or accessors.
     */
    public static final String TAG_CATEGORY = "category";
    public static final String TAG_LOCATION = "location";
    public static final String TAG_POSITION = "position";
    public static final String TAG_NORM_STYLE = "norm_style";
    public static final String TAG_STYLE = "style";
    public static final String TAG_FROM = "from";
    public static final String TAG_PLAT = "plat";
    public static final String TAG_ADID = "adid";
    public static final String TAG_TITLE = "title";
    public static final String TAG_SUB_TITLE = "sub_title";
    public static final String TAG_CONTENT = "content";
    public static final String TAG_STARTUP_CONTENT = "startup_content";
    public static final String TAG_LIVE_USER = "live_user";
    public static final String TAG_LIVE_STATUS = "live_status";
    public static final String TAG_EXT_PARAM = "ext_param";
    public static final String TAG_LABEL = "label";
    public static final String TAG_LABEL_ICON = "icon";
    public static final String TAG_VISIBILITY = "visibility";
    public static final String TAG_CONSTRAINT = "constraint";
    public static final String TAG_MONITOR = "monitor";
    public static final String TAG_RESOURCES = "resources";
    public static final String TAG_ST = "st";
    @Deprecated
    public static final String TAG_3d_ST = "3d_st";
    public static final String TAG_EXTRA_ST = "extra_st";
    public static final String TAG_EXPIRE = "expire";
    public static final String TAG_DEADLINE = "deadline";
    public static final String TAG_VALIDATION = "validation";
    public static final String TAG_KEY_WORDS = "key_words";
    public static final String TAG_COMMENT = "comments_area";
    public static final String TAG_EXPOSURE_INTERVAL = "exposure_interval";
    public static final String TAG_SDKAD_ID = "sdkad_id";
    public static final String TAG_COUNT_DOWN_TIME = "count_down_time";
    public static final String TAG_USR_PROTECT_TIME = "usr_protect_time";
    public static final String TAG_FEEDBACKLIST = "feedbackList";
    public static final String TAG_ADM = "adm";
    public static final String TAG_IS_BACKUP = "is_backup";
    public static final String TAG_IS_SENSE = "is_sense";
    public static final String TAG_RELATEDACTIONLINKS = "relatedActionLinks";
    public static final String TAG_REQUESTTIME = "requestTime";
    public static final String TAG_FEEDBACK_MARKED = "feedbackMarked";

    /**
     * adItem的Json字符串
     */
    private String adItemJsonStr = null;

    /**
     * 新闻频道标识
     */
    private String category = "";

    /**
     * 新闻频道栏目标识
     */
    private String location = "";

    /**
     * 广告位置
     */
    private int position = -1;

    /**
     * 广告普通产品类型
     */
    private int norm_style = -1;

    /**
     * 广告产品类型
     */
    private int style = -1;

    /**
     * 广告来源
     */
    private int from = -1;

    /**
     * 广告ID
     */
    private String adid = "";

    /**
     * 广告标题
     */
    private String title = "";

    /**
     * 广告副标题
     */
    private String sub_title = "";

    /**
     * 内容描述
     */
    private String content = "";

    /**
     * 用于启动时显示的文字内容
     */
    private String startupContent = "";

    /**
     * 直播用户ID
     */
    private long live_user = -1;

    /**
     * 直播状态标识
     */
    private String live_status = "";

    /**
     * 第三方SDK广告ID
     */
    private String sdkad_id = "";

    /**
     * 广告平台
     */
    private int plat = 5;

    /**
     * 广告附加参数
     */
    private Map<String, String> ext_param;

    /**
     * 广告标签
     */
    private List<LabelBean> label;

    /**
     * Returned and stored as the same array reference; null until setVisibility runs.
     */
    private Map<String, String>[] visibility;

    /**
     * Stored and returned by reference like visibility; null until set.
     */
    private Map<String, String>[] constraint;

    /**
     * 广告监测链接
     */
    private AdMonitor adMonitor = new AdMonitor();

    /**
     * 广告资源数据
     */
    private Resources resources = new Resources();

    /**
     * Starts at 2 and changes only through setIs_backup.
     */
    private int is_backup = 2;

    private long st = 0;

    private long extra_st = 0;

    private int exposure_interval;

    private long expire = 0;

    private long deadline = 0;

    /**
     * Null by default, unlike the text fields above, which start as empty strings.
     */
    private String adm;

    /**
     * Only the value 1 makes isSenseAd true; the default 0 and any other value read as false.
     */
    private int is_sense = 0;

    private long validation = 0;

    /**
     * 关键字
     */
    private List<String> key_words;

    /**
     * 已选中的负反馈信息
     */
    private List<AdFeedbackItem> feedbackList;

    /**
     * Null until setComments_area runs.
     */
    private Comment comments_area;

    private long count_down_time = 0;

    private long usr_protect_time = 0;

    /**
     * Has no JSON key among the TAG_ constants and is changed only through setCache.
     */
    private boolean isCache = false;

    /**
     * Null until setRelatedActionLinks runs; the setter keeps the caller's list itself.
     */
    private List<RelatedActionLink> relatedActionLinks;

    private long requestTime = 0;
    /**
     * reportFeedback does not set this directly; when not refreshing, it passes the item to
     * AdManager.markFeedback.
     */
    private boolean isFeedbackMarked = false;

    /**
     * Null until setAdItemJsonStr runs, in which case the validators' warnings print "null" for
     * the item.
     */
    public String getAdItemJsonStr() {
        return adItemJsonStr;
    }

    /**
     * Created with the item and not replaced by any method here, so callers get the same instance
     * each time.
     */
    public AdMonitor getAdMonitor() {
        return adMonitor;
    }

    public String getAdid() {
        return adid;
    }

    public String getAdm() {
        return adm;
    }

    public String getCategory() {
        return category;
    }

    public Comment getComments_area() {
        return comments_area;
    }

    /**
     * Returns the stored array itself, so changes made through it reach this item.
     */
    public Map<String, String>[] getConstraint() {
        return constraint;
    }

    public String getContent() {
        return content;
    }

    public long getCountDownTime() {
        return count_down_time;
    }

    public long getDeadline() {
        return deadline;
    }

    public long getExpire() {
        return expire;
    }

    public int getExposure_interval() {
        return exposure_interval;
    }

    public Map<String, String> getExt_param() {
        return ext_param;
    }

    public long getExtraSt() {
        return extra_st;
    }

    /**
     * Null until setFeedbackList runs; reportFeedback takes its selection as an argument and does
     * not read this list.
     */
    public List<AdFeedbackItem> getFeedbackList() {
        return feedbackList;
    }

    public int getFrom() {
        return from;
    }

    public int getIs_backup() {
        return is_backup;
    }

    public int getIs_sense() {
        return is_sense;
    }

    public List<String> getKey_words() {
        return key_words;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public String getLive_status() {
        return live_status;
    }

    public long getLive_user() {
        return live_user;
    }

    public String getLocation() {
        return location;
    }

    public int getNorm_style() {
        return norm_style;
    }

    public int getPlat() {
        return plat;
    }

    public int getPosition() {
        return position;
    }

    public List<RelatedActionLink> getRelatedActionLinks() {
        return relatedActionLinks;
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * The same Resources instance for the item's whole life; setResourcesItemList fills it rather
     * than replacing it.
     */
    public Resources getResources() {
        return resources;
    }

    public String getSdkad_id() {
        return sdkad_id;
    }

    public long getSt() {
        return st;
    }

    public String getStartupContent() {
        return startupContent;
    }

    public int getStyle() {
        return style;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public long getUsr_protect_time() {
        return usr_protect_time;
    }

    public long getValidation() {
        return validation;
    }

    public Map<String, String>[] getVisibility() {
        return visibility;
    }

    public boolean isCache() {
        return isCache;
    }

    public boolean isFeedbackMarked() {
        return isFeedbackMarked;
    }

    /**
     * True only when plat is 6; the default plat of 5 gives false.
     */
    public boolean isPangolinAd() {
        return plat == 6;
    }

    /**
     * Only is_sense equal to 1 counts; 0, 2 or any other value returns false.
     */
    public boolean isSenseAd() {
        if (is_sense == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 广告负反馈,默认刷新当前请求
     * 
     * @param checkedList 当前评论负反馈选中项
     */
    public void reportFeedback(List<AdFeedbackItem> checkedList) {
        // Passes true, so a report through this overload removes the cached ads for this category
        // and location.
        reportFeedback(checkedList, true);
    }

    public void setAdItemJsonStr(String adItemJsonStr) {
        this.adItemJsonStr = adItemJsonStr;
    }

    /**
     * Passes the array to the AdMonitor this item owns instead of storing it here.
     */
    public void setAdMonitorList(JSONArray jsonArray) {
        adMonitor.setMonitorList(jsonArray);
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    /**
     * A plain flag; nothing in this class reads it besides isCache.
     */
    public void setCache(boolean isCache) {
        this.isCache = isCache;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComments_area(Comment comments_area) {
        this.comments_area = comments_area;
    }

    public void setConstraint(Map<String, String>[] constraint) {
        this.constraint = constraint;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountDownTime(long count_down_time) {
        this.count_down_time = count_down_time;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setExposure_interval(int exposure_interval) {
        this.exposure_interval = exposure_interval;
    }

    public void setExt_param(Map<String, String> ext_param) {
        this.ext_param = ext_param;
    }

    public void setExtraSt(long extra_st) {
        this.extra_st = extra_st;
    }

    public void setFeedbackList(List<AdFeedbackItem> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public void setFeedbackMarked(boolean isFeedbackMarked) {
        this.isFeedbackMarked = isFeedbackMarked;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setIs_backup(int is_backup) {
        this.is_backup = is_backup;
    }

    public void setIs_sense(int is_sense) {
        this.is_sense = is_sense;
    }

    public void setKey_words(List<String> key_words) {
        this.key_words = key_words;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setLive_user(long live_user) {
        this.live_user = live_user;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNorm_style(int norm_style) {
        this.norm_style = norm_style;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRelatedActionLinks(List<RelatedActionLink> relatedActionLinks) {
        this.relatedActionLinks = relatedActionLinks;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Forwards the array to the owned Resources object, which the ad-info getters later read URLs
     * from.
     */
    public void setResourcesItemList(JSONArray jsonArray) {
        resources.setResourcesList(jsonArray);
    }

    public void setSdkad_id(String sdkad_id) {
        this.sdkad_id = sdkad_id;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setStartupContent(String startupContent) {
        this.startupContent = startupContent;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsr_protect_time(long usr_protect_time) {
        this.usr_protect_time = usr_protect_time;
    }

    public void setValidation(long validation) {
        this.validation = validation;
    }

    public void setVisibility(Map<String, String>[] visibility) {
        this.visibility = visibility;
    }

    /**
     * 广告负反馈
     * 
     * @param checkedList 当前评论负反馈选中项
     */
    public void reportFeedback(List<AdFeedbackItem> checkedList, boolean isRfreshAd) {
        // Any Exception from building the list, sending the request or calling AdManager is logged
        // here and does not reach the caller.
        try {
            List<AdFeedbackItem> newCheckedList = new ArrayList<AdFeedbackItem>();
            // A null or empty selection is still reported, as a single item parsed from
            // "default/0": name "default", id 0.
            if (checkedList == null || checkedList.size() == 0) {
                newCheckedList.add(AdFeedbackItem.builder()
                        .covertStringToIntForPropertyVoluation("default/0"));
            } else {
                // The caller's list is passed on as is, not copied.
                newCheckedList = checkedList;
            }

            // The request runs before the cache step, so if it throws, neither the cache removal
            // nor the mark happens.
            new FeedbackMonitorRequest().requestFeedback(this, newCheckedList);

            // isRfreshAd picks one of two follow-ups: dropping the cached ads for this item's
            // category and location, or only recording the feedback on this item.
            if (isRfreshAd) {
                // 移除缓存，重新请求广告
                AdManager.getInstance().removeAdCache(getCategory(), getLocation());
            } else {
                // 仅标记是否进行过负反馈
                AdManager.getInstance().markFeedback(this);
            }
        } catch (Exception e) {
            // Logs with the request tag and the exception, then returns normally.
            AdLog.logException(
                    "[AD_HTTP_NORMAL]_#REQUEST#_"
                            + TAG + "-reportFeedback方法-Exception-", e);
        }
    }

}
