/*
 * Describes how one dialog is shown. dialogTypeId chooses among the four type constants, and the
 * dialog has text in diaglogContent, an image URL, a jump target and, for web dialogs, webContent.
 */
package com.netease.lottery.model;

/**
 * 弹框业务对应的内容
 */
public class DialogMetaModel extends BaseModel {

    public static final int NATIVE = 0;
    public static final int IMAGE = 1;
    public static final int ALERT = 2;
    public static final int WEBVIEW = 3;

    // 弹框上显示的文字
    public DiaglogContentModel diaglogContent;

    // 标识图片
    public String dialogImageUrl;

    // 弹框类型 0.原生   1.纯图   2.alert  3.webview
    public int dialogTypeId;

    // 跳转信息
    public JumpMetaModel jumpMeta;

    // 对于dialogTypeId为webview的,此webContent才不为null
    public String webContent;

    @Override
    public String toString() {
        // Nested models are printed through their own toString, so diaglogContent shows only its
        // three printed fields.
        return "DialogMetaModel{" +
                "diaglogContent=" + diaglogContent +
                ", dialogImageUrl='" + dialogImageUrl + '\'' +
                ", dialogTypeId=" + dialogTypeId +
                ", jumpMeta=" + jumpMeta +
                ", webContent='" + webContent + '\'' +
                '}';
    }
}
