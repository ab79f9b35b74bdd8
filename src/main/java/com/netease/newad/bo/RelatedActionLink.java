/*
 * Describes one clickable action of an ad and is built entirely in its constructor from a JSON
 * object. Plain string fields are copied from their keys, and the numeric group value is mapped
 * onto ActionShowPosition. Nested links are parsed by calling the same constructor recursively,
 * either from landing_urls groups inside link_ext_param or from the subActions array. Custom
 * resources are handed to a Resources object and subscribe_info to a SubscribeBean. An exception
 * anywhere in parsing is logged and leaves every field not yet reached at its default.
 */
package com.netease.newad.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.util.AdLog;

/**
 * 点击数据item
 */
public class RelatedActionLink implements Serializable{
    private static final long serialVersionUID = -1177479027542493420L;
    private static final String TAG = RelatedActionLink.class.getName();

    private static final String TAG_TYPE = "type";
    private static final String TAG_TITLE = "title";
    private static final String TAG_URL = "url";
    private static final String TAG_ICON = "icon";
    private static final String TAG_ICON_NIGHT = "icon_night";
    private static final String TAG_LINK_EXT_PARAM = "link_ext_param";
    private static final String TAG_SUB_ACTIONS = "subActions";
    private static final String TAG_DESC = "desc";
    private static final String TAG_SHOW_POSITION = "group";
    private static final String TAG_CUSTOMIZE_RESOURCES = "customizeResources";

    private static final String TAG_INTERACTION_MODE = "interactionMode";
    private static final String TAG_INTERACTION_TITLE = "interactionTitle";
    private static final String TAG_INTERACTION_DESC = "interactionDesc";
    private static final String TAG_INTERACTION_STRENGTH = "interactionStrength";

    public static final String EXT_PARAM_LANDING_URLS = "landing_urls";
    public static final String EXT_PARAM_CLOSEOPENER = "closeOpener";
    public static final String EXT_PARAM_FULLSCREEN = "fullscreen";

    private static final String TAG_SUBSCRIBE_INFO = "subscribe_info";

    public static final String TYPE_LANDING_PAGE = "landing_page";
    public static final String TYPE_LANDING_PAGE_MULTI = "landing_page_multi";
    /**
     * 电话
     */
    public static final String TYPE_CLICK_CALL = "click_call";
    /**
     * 下载
     */
    public static final String TYPE_DOWNLOAD = "download";
    public static final String TYPE_FEEDBACK = "feedback";
    /**
     * 京东
     */
    public static final String TYPE_TO_JINGDONG = "toJingDong";
    /**
     * 唤醒APP
     */
    public static final String TYPE_TO_APP = "toApp";
    public static final String TYPE_DETAIL = "detail";

    public static final String TYPE_CLICK_FORM = "click_form";

    public static final String TYPE_SUBSCRIBE = "subscribe";

    /**
     * 多操作ActionLinks
     */
    public static final String TYPE_MULTI_ACTION = "multiActions";

    /**
     * 本地LBS Action
     */
    public static final String TYPE_VIEWMAP_LBS = "view_map";

    /**
     * 1:right-bottom
     * 2:left-bottom
     * 3:left-top
     * 4:right-top
     */
    public enum ActionShowPosition {
        ActionShowPositionRightBottom(1),
        ActionShowPositionLeftBottom(2),
        ActionShowPositionLeftTop(3),
        ActionShowPositionRightTop(4),
        /**
         * Fallback for codes with no match. Because its own code is Integer.MAX_VALUE, passing
         * that number also yields this constant.
         */
        ActionShowPositionNone(Integer.MAX_VALUE)
        ;

        private int showPosition;

        ActionShowPosition(int showPosition) {
            this.showPosition = showPosition;
        }

        /**
         * Linear scan in declaration order; the first constant with an equal code wins. Codes
         * other than 1 to 4 return ActionShowPositionNone, including 0, which optInt gives for a
         * non-numeric group.
         */
        public static ActionShowPosition getActionShowPosition(int showPosition) {
            for (ActionShowPosition view : ActionShowPosition.values()) {
                if (view.getShowPosition() == showPosition) {
                    return view;
                }
            }
            return ActionShowPositionNone;
        }

        public int getShowPosition() {
            return showPosition;
        }
    }

    /**
     * String fields start as "" so their getters return empty text rather than null when a key is
     * absent or skipped by an isNull check.
     */
    private String type = "";
    private String title = "";
    private String desc = "";
    private String url = "";
    private String icon = "";
    private String iconNight = "";
    /**
     * Stays null when link_ext_param is absent or carries a non-empty landing_urls value.
     */
    private Map<String,String> link_ext_param;

    /**
     * Both fields start at the right-bottom code 1 and agree until setShowPosition runs. After
     * that, unlimtedShowPosition keeps the raw number even when the enum falls back.
     */
    private ActionShowPosition showPosition = ActionShowPosition.ActionShowPositionRightBottom;
    private int unlimtedShowPosition = 1;

    private String interactionMode = "";
    private String interactionTitle = "";
    private String interactionDesc = "";
    private String interactionStrength = "";
    /**
     * Groups of landing links taken from link_ext_param.landing_urls: one inner list per non-empty
     * JSON sub-array, in input order.
     */
    private ArrayList<List<RelatedActionLink>> subRelatedActionLinkArray = new ArrayList<>();

    private List<RelatedActionLink> subActions = new ArrayList<>();

    private Resources customizeResources = new Resources();

    private SubscribeBean subscribeInfos;

    /**
     * type, title and url are read unconditionally, so a missing key gives optString's
     * empty-string default. Every other field is set only when isNull reports the key present and
     * non-null; otherwise it keeps its initial value.
     */
    public RelatedActionLink(JSONObject obj) {
        try {
            setType(obj.optString(TAG_TYPE));
            setTitle(obj.optString(TAG_TITLE));
            setUrl(obj.optString(TAG_URL));

            if (!obj.isNull(TAG_ICON)) {
                setIcon(obj.optString(TAG_ICON));
            }

            if (!obj.isNull(TAG_ICON_NIGHT)) {
                setIconNight(obj.optString(TAG_ICON_NIGHT));
            }

            if (!obj.isNull(TAG_SHOW_POSITION)) {
                setShowPosition(obj.optInt(TAG_SHOW_POSITION));
            }

            if (!obj.isNull(TAG_DESC)) {
                setDesc(obj.optString(TAG_DESC));
            }

            if (!obj.isNull(TAG_INTERACTION_MODE)) {
                setInteractionMode(obj.optString(TAG_INTERACTION_MODE));
            }

            if (!obj.isNull(TAG_INTERACTION_TITLE)) {
                setInteractionTitle(obj.optString(TAG_INTERACTION_TITLE));
            }

            if (!obj.isNull(TAG_INTERACTION_DESC)) {
                setInteractionDesc(obj.optString(TAG_INTERACTION_DESC));
            }

            if (!obj.isNull(TAG_INTERACTION_STRENGTH)) {
                setTagInteractionStrength(obj.optString(TAG_INTERACTION_STRENGTH));
            }

            // link_ext_param takes one of two shapes. With a non-empty landing_urls value, that
            // text is parsed as an array of arrays of link objects; each object becomes a nested
            // RelatedActionLink grouped by its inner array, and link_ext_param itself stays null.
            // Otherwise every key is copied as a string into a new map. Example: landing_urls
            // [[{..},{..}],[],[{..}]] yields two groups, of sizes 2 and 1; the empty one is
            // dropped.
            JSONObject monitorExtSubs = obj.optJSONObject(TAG_LINK_EXT_PARAM);
            if (null != monitorExtSubs) {
                String landingUrlsStr = monitorExtSubs.optString(EXT_PARAM_LANDING_URLS);
                if (landingUrlsStr != null && landingUrlsStr.length() > 0) {
                    JSONArray array_landing_urls = new JSONArray(landingUrlsStr);
                    if (array_landing_urls.length() > 0) {
                        for (int k = 0; k < array_landing_urls.length(); k++) {
                            // getJSONArray and getJSONObject throw on an element of the wrong
                            // kind. The outer catch then logs it, and subActions,
                            // customizeResources and subscribeInfos keep their defaults, with
                            // subscribeInfos left null.
                            JSONArray array = array_landing_urls.getJSONArray(k);

                            if (array != null && array.length()>0) {
                                List<RelatedActionLink> subItems = new ArrayList<>();
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject jsongObject = array.getJSONObject(j);
                                    if (jsongObject != null) {
                                        RelatedActionLink multiImgItem = new RelatedActionLink(jsongObject);
                                        subItems.add(multiImgItem);
                                    }
                                }
                                if (subItems.size() > 0) {
                                    subRelatedActionLinkArray.add(subItems);
                                }
                            }
                        }
                    }
                } else {
                    Map<String,String> monitorExtions = new HashMap<>();
                    for (Iterator<String> it = monitorExtSubs.keys(); it.hasNext();) {
                        String key = it.next();
                        monitorExtions.put(key, monitorExtSubs.optString(key));
                    }
                    setLink_ext_param(monitorExtions);
                }
            }

            JSONArray subActionJsonArray = obj.optJSONArray(TAG_SUB_ACTIONS);
            if (null != subActionJsonArray) {
                for (int m = 0; m < subActionJsonArray.length(); m++) {
                    JSONObject subActionObject = subActionJsonArray.optJSONObject(m);
                    // A non-object entry gives null here. The nested constructor's own catch logs
                    // the failure and still returns a link with default fields, which is added, so
                    // subActions gets one element per array entry.
                    RelatedActionLink subAction = new RelatedActionLink(subActionObject);
                    subActions.add(subAction);
                }
            }

            JSONArray customizeResourcesArray = obj.optJSONArray(TAG_CUSTOMIZE_RESOURCES);
            if(null != customizeResourcesArray){
                // Runs only when the key holds an array. Without it, getCustomizeResources returns
                // a Resources whose item list is still null.
                customizeResources.setResourcesList(customizeResourcesArray);
            }

            JSONObject subscribeJsonObject = obj.optJSONObject(TAG_SUBSCRIBE_INFO);
            // Set whenever parsing gets this far; built from the subscribe_info object, or from
            // null when that key is absent or not an object.
            setSubscribeInfos(new SubscribeBean(subscribeJsonObject));
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-RelatedActionLink方法-Exception-", e);
        }
    }

    public Resources getCustomizeResources() {
        return customizeResources;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconNight() {
        return iconNight;
    }

    public String getInteractionDesc() {
        return interactionDesc;
    }

    public String getInteractionMode() {
        return interactionMode;
    }

    public String getInteractionTitle() {
        return interactionTitle;
    }

    public Map<String, String> getLink_ext_param() {
        return link_ext_param;
    }

    public ActionShowPosition getShowPosition() {
        return showPosition;
    }

    public List<RelatedActionLink> getSubActions() {
        return subActions;
    }

    /**
     * Raw ArrayList whose elements are List<RelatedActionLink> groups; the field itself is
     * returned.
     */
    public ArrayList getSubRelatedActionLinkArray() {
        return subRelatedActionLinkArray;
    }

    public SubscribeBean getSubscribeInfos() {
        return subscribeInfos;
    }

    public String getTagInteractionStrength() {
        return interactionStrength;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUnlimtedShowPosition() {
        return unlimtedShowPosition;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconNight(String iconNight) {
        this.iconNight = iconNight;
    }

    public void setInteractionDesc(String interactionDesc) {
        this.interactionDesc = interactionDesc;
    }

    public void setInteractionMode(String interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setInteractionTitle(String interactionTitle) {
        this.interactionTitle = interactionTitle;
    }

    public void setLink_ext_param(Map<String, String> link_ext_param) {
        this.link_ext_param = link_ext_param;
    }

    /**
     * Unknown codes fall back to right-bottom, while unlimtedShowPosition keeps the raw number.
     * Example: 3 stores ActionShowPositionLeftTop and 3; 7 stores ActionShowPositionRightBottom
     * and 7. Integer.MAX_VALUE matches ActionShowPositionNone and is therefore also stored as
     * right-bottom.
     */
    public void setShowPosition(int showPosition) {
        ActionShowPosition temp = ActionShowPosition.getActionShowPosition(showPosition);
        if(temp!=ActionShowPosition.ActionShowPositionNone){
            this.showPosition = temp;
        }else {
            this.showPosition = ActionShowPosition.ActionShowPositionRightBottom;
        }
        this.unlimtedShowPosition = showPosition;
    }

    public void setSubActions(List<RelatedActionLink> subActions) {
        this.subActions = subActions;
    }

    public void setSubscribeInfos(SubscribeBean subscribeInfos) {
        this.subscribeInfos = subscribeInfos;
    }

    /**
     * Despite "Tag" in its name, this setter, like its getter, only touches interactionStrength.
     */
    public void setTagInteractionStrength(String interactionStrength) {
        this.interactionStrength = interactionStrength;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only type, title, url and link_ext_param are printed; nested links, resources and subscribe
     * info are left out.
     */
    @Override
    public String toString() {
        return "RelatedActionLink{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", link_ext_param=" + link_ext_param +
                '}';
    }
}
