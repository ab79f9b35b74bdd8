package com.netease.loginapi.expose.vo;

/**
 * Help shown with an error: the text, a link and the label of the button that opens it.
 */
public class URSErrorInfo {
    private final String content;
    private final String url;
    private final String btn;

    public URSErrorInfo(String content, String url, String btn) {
        this.content = content;
        this.url = url;
        this.btn = btn;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getBtn() {
        return btn;
    }
}
