/*
 * Holds one negative-feedback choice as a name plus a numeric id, where -1 means no id. Instances
 * come from builder() and can be filled by parsing a "name/id" string. toString writes the same
 * form back and drops the id when it is negative, so "default/0" round-trips.
 */
package com.netease.newad.bo;

import java.io.Serializable;

public class AdFeedbackItem implements Serializable {

    private static final long serialVersionUID = 8463066062748521749L;

    private String feedbackItemName = "";
    private int feedbackItemId = -1;

    private AdFeedbackItem() {}

    public static AdFeedbackItem builder() {
        return new AdFeedbackItem();
    }

    /**
     * Splits on '/': exactly two parts set both fields, so "default/0" gives name "default" and id
     * 0. Any other part count keeps the whole string as the name; "a/" splits to one part because
     * trailing empties are dropped. Null or empty input leaves the defaults, and a non-numeric id
     * part throws NumberFormatException.
     */
    public AdFeedbackItem covertStringToIntForPropertyVoluation(String name) {
        if (name != null && name.length() > 0) {
            String[] strs = name.split("/");
            if (strs != null && strs.length == 2) {
                this.feedbackItemName = strs[0];
                this.feedbackItemId = Integer.parseInt(strs[1]);
            } else {
                this.feedbackItemName = name;
            }
        }
        return this;
    }

    public int getFeedbackItemId() {
        return feedbackItemId;
    }

    public String getFeedbackItemName() {
        return feedbackItemName;
    }

    public void setFeedbackItemId(int feedbackItemId) {
        this.feedbackItemId = feedbackItemId;
    }

    public void setFeedbackItemName(String feedbackItemName) {
        this.feedbackItemName = feedbackItemName;
    }

    @Override
    public String toString() {
        // A negative id is omitted, so an item with name "x" and id -2 prints as just "x".
        if (feedbackItemId > -1) {
            return feedbackItemName + "/" + feedbackItemId;
        }
        return feedbackItemName;
    }

}
