/*
 * Serializable record of one ad click: the touch-down and touch-up points, the ad's width and
 * height, and how the click was triggered. The setters do no checks, so any int, including
 * negatives, is stored as given.
 */
package com.netease.newad.view;

import java.io.Serializable;

public class ClickInfo implements Serializable {

    /**
     * A fixed version id keeps saved instances readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 9152037594087296516L;
    private int mDownX;
    private int mDownY;
    private int mUpX;
    private int mUpY;
    private int mAdWidth;
    private int mAdHeight;

    //默认是普通点击
    private TriggerClickType mTriggerType=TriggerClickType.clickType;

    public ClickInfo() {

    }

    public int getAdHeight() {
        return mAdHeight;
    }

    public int getAdWidth() {
        return mAdWidth;
    }

    public int getDownX() {
        return mDownX;
    }

    public int getDownY() {
        return mDownY;
    }

    public TriggerClickType getTriggerType() {
		return mTriggerType;
	}

    public int getUpX() {
        return mUpX;
    }

    public int getUpY() {
        return mUpY;
    }

    public void setAdHeight(int adHeight) {
        this.mAdHeight = adHeight;
    }

    public void setAdWidth(int adWidth) {
        this.mAdWidth = adWidth;
    }

    public void setDownX(int downX) {
        this.mDownX = downX;
    }

    public void setDownY(int downY) {
        this.mDownY = downY;
    }

    public void setTriggerType(TriggerClickType triggerType) {
		this.mTriggerType = triggerType;
	}

    public void setUpX(int upX) {
        this.mUpX = upX;
    }

    public void setUpY(int upY) {
        this.mUpY = upY;
    }
    /**
     * Kinds of gesture a click may be attributed to: a tap, a slide or a shake.
     */
    public enum TriggerClickType{
    	clickType, slideType, shakeType;
    }

}
