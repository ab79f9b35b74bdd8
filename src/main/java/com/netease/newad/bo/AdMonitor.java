/*
 * Holds an ad's tracking entries parsed from JSON and fires them when the ad reaches a given
 * action. setMonitorList turns each JSON object into a MonitorItem and keeps every one in
 * monitorList. Through splitMonitorData it also files usable items into actionMonitorList, which
 * has one bucket per MonitorAction value, indexed by getAction(). expose later picks the bucket
 * for an action, and doEvents passes each item in it to doEvent, which sends it through the
 * request class matching the item's type. expose only has something to send after setMonitorList
 * has filled the buckets, and isEmpty and toString look only at the buckets.
 */
package com.netease.newad.bo;

import com.netease.newad.em.MonitorAction;
import com.netease.newad.view.ClickInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.monitor.AdmasterTrackingRequest;
import ad.monitor.MzMonitorRequest;
import ad.monitor.NeteasyMonitorRequest;
import ad.monitor.YitouEventRequest;
import ad.monitor.YpEventRequest;
import ad.util.AdLog;
import ad.util.StringUtils;
import ads.ClickMacroReplacer;

public class AdMonitor implements Serializable{
    private static final long serialVersionUID = 1968797522788010902L;
    private static final String TAG = AdMonitor.class.getName();

    public static final String TAG_TYPE = "type";
    public static final String TAG_URL = "url";
    public static final String TAG_ACTION = "action";
    public static final String TAG_MONITOR_EXT_PARAM = "monitor_ext_param";

    /**
     * Every parsed entry in input order, including entries that splitMonitorData does not file.
     * getMonitorList returns this live list.
     */
    private List<MonitorItem> monitorList = new ArrayList<>();

    /**
     * Created up front with one inner list per MonitorAction value, so each bucket exists before
     * splitMonitorData or expose indexes into it by getAction().
     */
    private List<List<MonitorItem>>actionMonitorList  = new ArrayList<>();

    public AdMonitor() {
        for (int i = 0; i < MonitorAction.values().length; i++) {
            actionMonitorList.add(new ArrayList<MonitorItem>());
        }

    }

    /**
     * Only a CLICK with a non-null clickInfo has its URL run through ClickMacroReplacer; other
     * actions use the stored URL as is. The yp and yitou types receive the action, ad, item,
     * actionInfo and stay time. The mz, admaster and neteasy types only get the URL through setUrl
     * on a fresh request object. An unrecognised type matches no branch. Exceptions are logged
     * here, so one failing entry does not stop doEvents from moving on to the next.
     */
    private void doEvent(MonitorItem monitorItem, AdItem adItem, MonitorAction monitorAction,String actionInfo,long stayTime, ClickInfo clickInfo){
        try {
            String monitorUrl = monitorItem.getUrl();
            if (null != clickInfo && monitorAction == MonitorAction.CLICK){
                monitorUrl = ClickMacroReplacer.replaceClickMacros(monitorUrl, clickInfo);
            }
            if ("yp".equals(monitorItem.getType())){
                YpEventRequest ye = new YpEventRequest();
                ye.sendExposureEvent(monitorUrl, monitorAction, adItem, monitorItem, actionInfo,stayTime);
            }else if ("mz".equals(monitorItem.getType())){
                new MzMonitorRequest().setUrl(monitorUrl);
            }else if ("admaster".equals(monitorItem.getType())){
                new AdmasterTrackingRequest().setUrl(monitorUrl);
            }else if ("neteasy".equals(monitorItem.getType())){
                new NeteasyMonitorRequest().setUrl(monitorUrl);
            }else if ("yitou".equals(monitorItem.getType())){
                YitouEventRequest ye = new YitouEventRequest();
                ye.sendEvent(monitorUrl, monitorAction, adItem, monitorItem, actionInfo,stayTime);
            }
        }catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-doEvent方法-Exception-", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise items are fired in list order with the same
     * arguments.
     */
    public void doEvents(List<MonitorItem> monitorList, AdItem adItem, MonitorAction monitorAction,String actionInfo,long stayTime, ClickInfo clickInfo){
        try {
            if (null != monitorList && !monitorList.isEmpty()) {
                for (MonitorItem tempItem : monitorList){
                    doEvent(tempItem, adItem, monitorAction, actionInfo, stayTime, clickInfo);
                }
            }
        }catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-doEvents方法-Exception-", e);
        }
    }

    /**
     * NONE is skipped; for any other action, its getAction() value selects the bucket. Example: if
     * getAction() returns 2, only the items that splitMonitorData filed into
     * actionMonitorList.get(2) are fired.
     */
    public void expose(AdItem adItem, MonitorAction monitorAction,String actionInfo,long stayTime, ClickInfo clickInfo){
        try {
            if (MonitorAction.NONE != monitorAction){
                List<MonitorItem> monitorList = this.actionMonitorList.get(monitorAction.getAction());
                doEvents(monitorList, adItem, monitorAction, actionInfo, stayTime, clickInfo);
            }
        }catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-expose方法-Exception-", e);
        }
    }

    private void doGdtEvent(MonitorItem monitorItem, MonitorAction monitorAction,EmptyPlaceholder placeholder){
    }

    /**
     * Same NONE check and bucket lookup as the other expose, but each item goes through the
     * placeholder overload of doEvents to doGdtEvent instead of doEvent.
     */
    public void expose(MonitorAction monitorAction,EmptyPlaceholder placeholder){
        try {
            if (MonitorAction.NONE != monitorAction){
                List<MonitorItem> monitorList = this.actionMonitorList.get(monitorAction.getAction());
                doEvents(monitorList,monitorAction,placeholder);
            }
        }catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-expose方法-Exception-", e);
        }
    }

    public void doEvents(List<MonitorItem> monitorList, MonitorAction monitorAction,EmptyPlaceholder placeholder){
        try {
            if (null != monitorList && !monitorList.isEmpty()) {
                for (MonitorItem tempItem : monitorList){
                    doGdtEvent(tempItem, monitorAction, placeholder);
                }
            }
        }catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-doEvents方法-Exception-", e);
        }
    }

    public List<MonitorItem> getMonitorList() {
        return monitorList;
    }

    /**
     * Counts filed entries only, not monitorList. Example: three entries where one has a blank url
     * give a bucket total of 2, so this returns false. If all three had blank urls it would return
     * true, although getMonitorList still holds three items.
     */
    public boolean isEmpty() {
        int size = 0;
        for (List<MonitorItem> temp : actionMonitorList){
            size += temp.size();
        }
        return size==0;
    }

    /**
     * A missing url or type defaults to "" and a missing action to -1. Every monitor_ext_param
     * value is copied as a string into a fresh map. Each item is filed into its bucket before
     * being appended to monitorList. An exception on one entry is logged and ends the loop, so
     * later entries are not read.
     */
    public void setMonitorList(JSONArray jsonArray) {

        try {
            if (null != monitorList) {
                monitorList.clear();
            } else {
                monitorList = new ArrayList<>();
            }

            if (null != jsonArray && jsonArray.length() > 0) {
                JSONObject jsonObject;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.optJSONObject(i);
                    String url = jsonObject.optString(TAG_URL,"");
                    String type = jsonObject.optString(TAG_TYPE,"");
                    int action = jsonObject.optInt(TAG_ACTION,-1);
                    Map<String,String> monitorExtions = new HashMap<>();
                    JSONObject monitorExtSubs = jsonObject.optJSONObject(TAG_MONITOR_EXT_PARAM);
                    if (null != monitorExtSubs) {
                        for (Iterator<String> it = monitorExtSubs.keys(); it.hasNext();) {
                            String key = it.next();
                            monitorExtions.put(key,monitorExtSubs.optString(key));
                        }
                    }
                    MonitorItem monitorItem = new MonitorItem(url,type,action,monitorExtions);
                    splitMonitorData(monitorItem);
                    this.monitorList.add(monitorItem);
                }
            }
        }catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-setMonitorList方法-Exception-", e);
        }
    }

    /**
     * An item is filed only when its type and url are both non-blank and its action number maps to
     * something other than NONE; other items remain only in monitorList.
     */
    private void splitMonitorData(MonitorItem monitorItem) {
        try {
            if (monitorItem == null) {
                return;
            }

            if (StringUtils.isBlank(monitorItem.getType())
                    || StringUtils.isBlank(monitorItem.getUrl())) {
                return;
            }

            MonitorAction monitorAction = MonitorAction.getMonitorAction(monitorItem.getAction());
            if(MonitorAction.NONE != monitorAction){
                actionMonitorList.get(monitorAction.getAction()).add(monitorItem);
            }
        }catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-splitMonitorData方法-Exception-", e);
        }
    }

    /**
     * Inner non-static class, so each item keeps a reference to its enclosing AdMonitor, and
     * serializing an item serializes that AdMonitor as well.
     */
    public class MonitorItem implements Serializable{
        private static final long serialVersionUID = -3434217454328348141L;

        private  String url;
        private  String type;
        private  int action;
        /**
         * Never null when built by setMonitorList, which passes an empty map when
         * monitor_ext_param is absent.
         */
        private  Map<String,String> monitor_ext_param;

        public MonitorItem(String url, String type, int action, Map<String, String> monitor_ext_param) {
            this.url = url;
            this.type = type;
            this.action = action;
            this.monitor_ext_param = monitor_ext_param;
        }

        public int getAction() {
            return action;
        }

        public Map<String, String> getMonitor_ext_param() {
            return monitor_ext_param;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setMonitor_ext_param(Map<String, String> monitor_ext_param) {
            this.monitor_ext_param = monitor_ext_param;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "MonitorItem{" +
                    "url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", action=" + action +
                    ", monitor_ext_param=" + monitor_ext_param +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AdMonitor{" +
                "actionMonitorList=" + actionMonitorList +
                '}';
    }
}
