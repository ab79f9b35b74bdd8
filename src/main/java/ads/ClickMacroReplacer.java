/*
 * Fills click-size, touch-position and trigger macros in an ad click URL from a ClickInfo,
 * returning the URL unchanged when it is empty or the ClickInfo is null.
 */
package ads;

import android.text.TextUtils;

import com.netease.newad.view.ClickInfo;

/**
 * Click macro replacer for click url
 */

public class ClickMacroReplacer {

    public static String replaceClickMacros(String clickUrl, ClickInfo clickInfo) {
        if (TextUtils.isEmpty(clickUrl) || clickInfo == null) {
            return clickUrl;
        }

        // -999 is written for any size or coordinate that is not positive; e.g. a downX of 0
        // becomes -999, so a touch at the exact left edge also reports -999.
        int width = -999;
        int height = -999;
        int downX = -999;
        int downY = -999;
        int upX = -999;
        int upY = -999;
        int sld = 0;

        if (clickInfo.getAdWidth() > 0 ){
            width = clickInfo.getAdWidth();
        }

        if (clickInfo.getAdHeight() > 0){
            height = clickInfo.getAdHeight();
        }

        if (clickInfo.getDownX() > 0){
            downX = clickInfo.getDownX();
        }

        if (clickInfo.getDownY() > 0) {
            downY = clickInfo.getDownY();
        }

        if (clickInfo.getUpX() > 0) {
            upX = clickInfo.getUpX();
        }

        if (clickInfo.getUpY() > 0) {
            upY = clickInfo.getUpY();
        }

        // Trigger type becomes 0 for click, 1 for slide and 2 for shake; any other type keeps the
        // initial 0.
        if (clickInfo.getTriggerType() == ClickInfo.TriggerClickType.clickType){
            sld = 0;
        } else if (clickInfo.getTriggerType() == ClickInfo.TriggerClickType.slideType) {
            sld = 1;
        } else if (clickInfo.getTriggerType() == ClickInfo.TriggerClickType.shakeType) {
            sld = 2;
        }


        try{
            // Each replace swaps every literal occurrence of its macro; macros not listed here
            // stay in the URL untouched.
            clickUrl = clickUrl.replace("__WIDTH__", String.valueOf(width))
                    .replace("__HEIGHT__", String.valueOf(height))
                    .replace("__DOWN_X__", String.valueOf(downX))
                    .replace("__DOWN_Y__", String.valueOf(downY))
                    .replace("__UP_X__", String.valueOf(upX))
                    .replace("__UP_Y__", String.valueOf(upY))
                    .replace("__SLD__", String.valueOf(sld));
        }catch (Exception e){
            e.printStackTrace();
        }

        return clickUrl;
    }

}
