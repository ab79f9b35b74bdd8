package com.netease.mam.agent.framework.modules.collect.channel.webview;

/**
 * Url helpers of the WebView monitor.
 */
public final class WebUtils {

    /** The url without its query and fragment, so loads of one page share a key. */
    public static String getRealUrl(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
