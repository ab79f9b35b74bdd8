/*
 * One dialog to show, with a callback parameter, display details in dialogMeta, and a timing.
 */
package com.netease.lottery.model;

/**
 * 弹框对应逻辑
 */
public class DialogModel extends BaseModel {
    public String callbackParam;

    public DialogMetaModel dialogMeta;

    public int timing; /* 0:首页 1:详情页 */

    /**
     * Builds a tag in which each part is followed by a dash. For example, timing 0, type 1,
     * bizType 9 and bizKey "k" give "0-1-9-k-". Without dialogMeta only "0-" is returned, and a
     * null bizKey appends "null".
     */
    public StringBuffer getGalaxyTag() {
        StringBuffer sb = new StringBuffer();
        sb.append(timing);
        sb.append("-");

        if (dialogMeta != null) {
            sb.append(dialogMeta.dialogTypeId);
            sb.append("-");

            if (dialogMeta.diaglogContent != null) {
                sb.append(dialogMeta.diaglogContent.bizType);
                sb.append("-");
                sb.append(dialogMeta.diaglogContent.bizKey);
                sb.append("-");
            }
        }
        return sb;
    }

    @Override
    public String toString() {
        return "DialogModel{" +
                "callbackParam='" + callbackParam + '\'' +
                ", dialogMeta=" + dialogMeta +
                ", timing=" + timing +
                '}';
    }
}
