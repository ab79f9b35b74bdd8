package com.netease.mam.agent.framework.modules.collect.channel.webview;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The last load error code per page url (WebUtils.getRealUrl), written by NEWebViewClient and
 * read when the page's timing is reported.
 */
public final class MMKV {

    private static final MMKV INSTANCE = new MMKV();

    private final ConcurrentHashMap<String, Integer> codes = new ConcurrentHashMap<>();

    public static MMKV getInstance() {
        return INSTANCE;
    }

    /** The error code recorded for url, or -1 when its last load had none. */
    public int getCode(String url) {
        Integer code = url == null ? null : codes.get(url);
        return code == null ? -1 : code;
    }

    public void putCode(String url, int code) {
        if (url != null) {
            codes.put(url, code);
        }
    }

    public void remove(String url) {
        if (url != null) {
            codes.remove(url);
        }
    }
}
