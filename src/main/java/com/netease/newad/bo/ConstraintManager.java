/*
 * Scans an array of string maps describing constraints and keeps a parsed VideoConstraint for the
 * entry whose "type" is "0". The constructor stores the raw array, then walks it. VideoConstraint
 * is an inner class that converts the size and position strings to doubles through the outer
 * parseDoubleOrDefault, so it can only be created with an enclosing ConstraintManager. Any
 * exception during the scan is logged and leaves whatever was built so far.
 */
package com.netease.newad.bo;

import java.util.Map;

import ad.util.AdLog;
import ad.util.StringUtils;

public class ConstraintManager {
    private static final String TAG = "com.netease.newad.bo.d";

    public ConstraintManager(Map<String, String>[] constraints) {
        try {
            // The array is stored before the loop, so it is kept even if the scan fails; a null
            // array throws inside the loop and is caught, leaving videoConstraint null.
            this.constraints = constraints;
            for (Map<String, String> constraint : constraints) {
                String type = constraint.get(TAG_TYPE);
                if (!StringUtils.isBlank(type)) {
                    // The match is exact, so a type such as "00" or " 0" is skipped.
                    if (type.equals("0")) {
                        // When several entries have type "0", each one replaces the previous, so
                        // the last one wins.
                        videoConstraint = new VideoConstraint(constraint);
                    }
                }
            }
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-ConstraintManager方法-Exception-", e);
        }
    }
    /**
     * Returns the parsed value, or defaultValue when the string is blank or not a number; for
     * example "12.5" gives 12.5, while "abc" logs a NumberFormatException and gives the default.
     */
    private double parseDoubleOrDefault(String value, double defaultValue) {
        try {
            if (!StringUtils.isBlank(value)) {
                defaultValue = Double.parseDouble(value);
            }
        } catch (NumberFormatException e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-parseDouble方法-参数str-" + value + "-NumberFormatException-", e);
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-parseDouble方法-Exception-", e);
        }
        return defaultValue;
    }




    private static final String TAG_VIDEO_HEIGHT = "video_height";
    private static final String TAG_VIDEO_WIDTH = "video_width";
    private static final String TAG_VIDEO_POINT_X = "video_point_x";
    private static final String TAG_VIDEO_POINT_Y = "video_point_y";
    private static final String TAG_TYPE = "type";

    public class VideoConstraint {
        /**
         * 视频类型
         */
        public String type;
        /**
         * 视频尺寸高度
         */
        public double videoHeight;
        /**
         * 视频尺寸宽度
         */
        public double videoWidth;
        /**
         * 视频帧x坐标
         */
        public double videoPointX;
        /**
         * 视频帧y坐标
         */
        public double videoPointY;

        /**
         * Missing or unparsable keys fall back to 0, so a partial map still yields an object, with
         * zeros for those values.
         */
        public VideoConstraint(Map<String, String> constraint) {
            this.type = constraint.get(TAG_TYPE);
            this.videoHeight = parseDoubleOrDefault(constraint.get(TAG_VIDEO_HEIGHT), 0d);
            this.videoWidth = parseDoubleOrDefault(constraint.get(TAG_VIDEO_WIDTH), 0d);
            this.videoPointX = parseDoubleOrDefault(constraint.get(TAG_VIDEO_POINT_X), 0d);
            this.videoPointY = parseDoubleOrDefault(constraint.get(TAG_VIDEO_POINT_Y), 0d);
        }

        @Override
        public String toString() {
            return "VideoConstraint{" +
                    "type='" + type + '\'' +
                    ", video_height=" + videoHeight +
                    ", video_width=" + videoWidth +
                    ", video_point_x=" + videoPointX +
                    ", video_point_y=" + videoPointY +
                    '}';
        }
    }

    Map<String, String>[] constraints;
    /**
     * 视频约束信息（type 为 "0" 的约束）
     */
    VideoConstraint videoConstraint;
}
