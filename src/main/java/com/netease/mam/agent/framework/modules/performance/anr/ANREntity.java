/*
 * Holds the fields of one ANR report and serializes them to a JSON string. Setters fill the values
 * one by one. getANRJson writes most string fields through getLegalValue, so a null or empty value
 * becomes an empty string, while the disk and SD card fields are written as they are. Both times
 * are written as decimal strings, not as JSON numbers.
 */
package com.netease.mam.agent.framework.modules.performance.anr;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ANREntity {
    /**
     * Keys written by getANRJson; the phoneMode field is written under PHONE_MODEL.
     */
    private static final String USER_TAG = "userTag";
    private static final String LAUNCH_TIME = "launchTime";
    private static final String ANR_TIME = "anrTime";
    private static final String IMEI = "IMEI";
    private static final String PACKAGE_NAME = "packageName";
    private static final String PHONE_MODEL = "phoneModel";
    private static final String SYSTEM_VERSION = "systemVersion";
    private static final String USER_NAME = "userName";
    private static final String MEMORY = "memory";
    private static final String MEMORY_RATIO = "memoryRatio";
    private static final String CPU = "cpu";
    private static final String CHANNEL = "channel";
    private static final String STACK = "stack";
    private static final String SYSTEM_LOG = "systemLog";
    private static final String DISK = "disk";
    private static final String DISK_RATIO = "diskRatio";
    private static final String SD_CARD = "sdCard";
    private static final String SD_CARD_RATIO = "sdCardRatio";

    private String userTag;
    /**
     * ANRProcessor fills anrTime from System.currentTimeMillis and launchTime from the config.
     */
    private long launchTime;
    private long anrTime;
    private String packageName;
    private String phoneMode;
    private String systemMode;
    private String systemVersion;
    private String userName;
    private String memory;
    private String memoryRatio;
    private String cpu;
    private String channel;
    /**
     * When ANRProcessor fills stack and systemLog, each newline has already been replaced by '|'.
     */
    private String stack;
    private String systemLog;
    private String disk;
    private String diskRatio;
    private String sdCard;
    private String sdCardRatio;

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public long getAnrTime() {
        return anrTime;
    }

    public void setAnrTime(long anrTime) {
        this.anrTime = anrTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPhoneMode() {
        return phoneMode;
    }

    public void setPhoneMode(String phoneMode) {
        this.phoneMode = phoneMode;
    }

    public String getSystemMode() {
        return systemMode;
    }

    public void setSystemMode(String systemMode) {
        this.systemMode = systemMode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getMemoryRatio() {
        return memoryRatio;
    }

    public void setMemoryRatio(String memoryRatio) {
        this.memoryRatio = memoryRatio;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStack() {
        return stack;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public String getSystemLog() {
        return systemLog;
    }

    public void setSystemLog(String systemLog) {
        this.systemLog = systemLog;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getDisk() {
        return disk;
    }

    public void setDisk(String disk) {
        this.disk = disk;
    }

    public String getDiskRatio() {
        return diskRatio;
    }

    public void setDiskRatio(String diskRatio) {
        this.diskRatio = diskRatio;
    }

    public String getSdCard() {
        return sdCard;
    }

    public void setSdCard(String sdCard) {
        this.sdCard = sdCard;
    }

    public String getSdCardRatio() {
        return sdCardRatio;
    }

    public void setSdCardRatio(String sdCardRatio) {
        this.sdCardRatio = sdCardRatio;
    }

    /**
     * Builds a fresh JSONObject on each call. For example, a launchTime of 1500 is written as
     * "launchTime":"1500", and a zero time becomes "0" rather than "" because String.valueOf of a
     * long is never empty.
     */
    public String getANRJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(USER_TAG, getLegalValue(userTag));
            jsonObject.put(LAUNCH_TIME, getLegalValue(String.valueOf(launchTime)));
            jsonObject.put(ANR_TIME, getLegalValue(String.valueOf(anrTime)));
            jsonObject.put(PACKAGE_NAME, getLegalValue(packageName));
            jsonObject.put(PHONE_MODEL, getLegalValue(phoneMode));
            jsonObject.put(SYSTEM_VERSION, getLegalValue(systemVersion));
            jsonObject.put(USER_NAME, getLegalValue(userName));
            jsonObject.put(MEMORY, getLegalValue(memory));
            jsonObject.put(MEMORY_RATIO, getLegalValue(memoryRatio));
            jsonObject.put(CPU, getLegalValue(cpu));
            jsonObject.put(CHANNEL, getLegalValue(channel));
            // These four fields skip getLegalValue. With org.json, putting a null value removes
            // the key, so a missing disk or SD card value leaves its key out instead of writing an
            // empty string.
            jsonObject.put(DISK, disk);
            jsonObject.put(DISK_RATIO, diskRatio);
            jsonObject.put(SD_CARD, sdCard);
            jsonObject.put(SD_CARD_RATIO, sdCardRatio);
            jsonObject.put(STACK, getLegalValue(stack));
            jsonObject.put(SYSTEM_LOG, getLegalValue(systemLog));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result is compact JSON text. JSONObject escapes string values, so quotes and control
        // characters in stack or systemLog still give valid JSON.
        return jsonObject.toString();
    }


    /**
     * Maps null and "" to "" and returns any other value unchanged, so every key passed through
     * here is present as a string.
     */
    private static String getLegalValue(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
