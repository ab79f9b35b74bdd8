package com.netease.urs.err;

import com.netease.urs.annotation.SDKExport;

/**
 * How the server wants an error shown: the text, and a button with the link it opens.
 */
@SDKExport
public class ErrorStyle {
    private String content;
    private String rightUrl;
    private String rightBtn;

    public String getContent() {
        return content;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    @Override
    public String toString() {
        return "ErrorStyle{content='" + content + "', rightUrl='" + rightUrl + "', rightBtn='" + rightBtn + "'}";
    }
}
