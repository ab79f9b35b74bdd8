/*
 * Holds an ad's media resources as a list of typed items parsed from JSON and answers lookups by
 * resource kind. setResourcesList fills resourcesItemList. Each getter then scans it for the first
 * item whose type equals one ResourceType constant's code and returns that item's URL array, its
 * first URL or its autoplay value. Until setResourcesList runs, the list is null and every getter
 * returns null, or 0 for the autoplay getters. When several items share a type, only the first in
 * input order is ever returned.
 */
package com.netease.newad.bo;

import com.netease.newad.em.ResourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.util.AdLog;

public class Resources implements Serializable{
    private static final long serialVersionUID = -3971489842203776756L;
    private static final String TAG = Resources.class.getName();

    public static final String TAG_AUTOPLAY = "autoplay";
    public static final String TAG_URLS = "urls";
    public static final String TAG_TYPE = "type";
    public static final String TAG_MODE = "mode";

    /**
     * Returns the stored array of the first footer-image item. It is null when no such item exists
     * or when that item had no urls.
     */
    public String[] getFooterImageUrls() {
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.FOOTER_IMAGE.getType() == item.getType()){
                return item.getUrls();
            }
        }
        return null;
    }

    public String[] getHeaderImageUrls() {
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.HEADER_IMAGE.getType() == item.getType()){
                return item.getUrls();
            }
        }
        return null;
    }

    /**
     * Inner non-static class, so serializing an item also serializes its enclosing Resources.
     */
    public class ResourcesItem implements Serializable{
        private static final long serialVersionUID = -4564002645452276889L;

        /**
         * Null when the JSON entry had no urls array or an empty one.
         */
        private String[] urls;
        /**
         * 资源类型
         */
        private int type;
        private int autoplay;
        /**
         * Empty string when the JSON entry has no mode.
         */
        private String mode;

        public int getAutoplay() {
            return autoplay;
        }

        public String getMode() {
            return mode;
        }

        public int getType() {
            return type;
        }

        public String[] getUrls() {
            return urls;
        }

        public void setAutoplay(int autoplay) {
            this.autoplay = autoplay;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrls(String[] urls) {
            this.urls = urls;
        }

        /**
         * mode is not printed.
         */
        @Override
        public String toString() {
            return "ResourcesItem{" +
                    "urls=" + Arrays.toString(urls) +
                    ", type=" + type +
                    ", autoplay=" + autoplay +
                    '}';
        }
    }

    /**
     * Null until setResourcesList first runs; after that it is cleared and reused in place, never
     * reset to null.
     */
    private List<ResourcesItem> resourcesItemList = null;

    public String[] getApngUrls(){
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.APNG.getType() == item.getType()){
                return item.getUrls();
            }
        }
        return null;
    }

    /**
     * Only the first URL of the first avatar item is returned, or null when that item has no URLs.
     * Example: urls ["a.png","b.png"] give "a.png".
     */
    public String getAvatar(){
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.AVATAR.getType() == item.getType()){
                String[] urls = item.getUrls();
                return (null == urls || urls.length < 1) ? null : urls[0];
            }
        }
        return null;
    }

    public String[] getCompressedFileUrls(){
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.COMPRESSED_FILE.getType() == item.getType()){
                return item.getUrls();
            }
        }

        return null;
    }

    public String[] getGifUrls(){
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.GIF.getType() == item.getType()){
                return item.getUrls();
            }
        }

        return null;
    }

    /**
     * Returns 0 both when the list is unset or holds no GIF item and when the GIF item's autoplay
     * is 0, so callers cannot tell those cases apart.
     */
    public int getGifAutoplay(){
        if(null == resourcesItemList){
            return 0;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.GIF.getType() == item.getType()){
                return item.getAutoplay();
            }
        }

        return 0;
    }

    public String[] getImageUrls(){
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.IMAGE.getType() == item.getType()){
                return item.getUrls();
            }
        }

        return null;
    }

    public String[] getVideoUrls(){
        if(null == resourcesItemList){
            return null;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.VIDEO.getType() == item.getType()){
                return item.getUrls();
            }
        }

        return null;
    }

    /**
     * Same lookup as getGifAutoplay, applied to the first video item.
     */
    public int getVideoAutoplay(){
        if(null == resourcesItemList){
            return 0;
        }
        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.VIDEO.getType() == item.getType()){
                return item.getAutoplay();
            }
        }

        return 0;
    }

    public String[] getWindowImgs(){
        if(null == resourcesItemList){
            return null;
        }

        for(ResourcesItem item : resourcesItemList){
            if(ResourceType.WINDOW.getType() == item.getType()){
                return item.getUrls();
            }
        }

        return null;
    }

    /**
     * Entries that are not JSON objects are skipped. A missing type becomes -1, a missing mode ""
     * and a missing autoplay 0, and URLs are copied in order. An exception is logged and stops the
     * loop, keeping the items already added. Example: [{"type":T,"urls":["a","b"],"autoplay":1},
     * 5] yields one item with two URLs and autoplay 1; the 5 is skipped.
     */
    public void setResourcesList(JSONArray resourceJsonArray) {
        try {
            if (null != resourcesItemList) {
                resourcesItemList.clear();
            }else {
                resourcesItemList = new ArrayList<>();
            }
            if (null != resourceJsonArray && resourceJsonArray.length() > 0) {

                for (int i = 0; i < resourceJsonArray.length(); i++) {
                    JSONObject resourceJsonObject = resourceJsonArray.optJSONObject(i);
                    if(null == resourceJsonObject){
                        continue;
                    }

                    ResourcesItem resourceItem = new ResourcesItem();

                    JSONArray urlsJsonArray = resourceJsonObject.optJSONArray(TAG_URLS);
                    if (null != urlsJsonArray && urlsJsonArray.length() > 0) {
                        String[] tempStrings = new String[urlsJsonArray.length()];
                        for (int j = 0; j < urlsJsonArray.length(); j++) {
                            tempStrings[j] = urlsJsonArray.optString(j);
                        }
                        resourceItem.setUrls(tempStrings);
                    }
                    resourceItem.setType(resourceJsonObject.optInt(TAG_TYPE, -1));
                    resourceItem.setMode(resourceJsonObject.optString(TAG_MODE, ""));
                    resourceItem.setAutoplay(resourceJsonObject.optInt(TAG_AUTOPLAY, 0));
                    resourcesItemList.add(resourceItem);
                }

            }
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-setResourcesList方法-Exception-", e);
        }
    }

    /**
     * Live list, null before the first setResourcesList call.
     */
    public List<ResourcesItem> getResourcesItemList() {
        return resourcesItemList;
    }

    @Override
    public String toString() {
        return "Resources{" +
                "resourcesItemList=" + resourcesItemList +
                '}';
    }
}
