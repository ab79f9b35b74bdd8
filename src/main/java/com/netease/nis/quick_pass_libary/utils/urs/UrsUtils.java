/*
 * Helpers for the quick-pass HTTP calls. readStream drains a response stream into text, buildQuery
 * turns a parameter map into a URL-encoded query, and buildUrl appends that query to a URL.
 */
package com.netease.nis.quick_pass_libary.utils.urs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrsUtils {
    /**
     * Reads the stream to its end as text in charset, and closes it.
     */
    public static String readStream(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int len; (len = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
            }
            return out.toString(charset);
        } finally {
            // The stream is closed even when reading fails. An unknown charset throws
            // UnsupportedEncodingException at toString, after the whole stream has been read.
            in.close();
        }
    }

    /**
     * The map as a URL-encoded query: k1=v1&k2=v2; null values are sent as "".
     */
    public static String buildQuery(Map<?, ?> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Keys and values go through URLEncoder in UTF-8, so a space becomes "+". Entries come
            // in the map's iteration order; for example, {a="x y", b=null} gives a=x+y&b=. A null
            // map throws NullPointerException.
            sb.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    public static String buildUrl(String url, Map<?, ?> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        return query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
    }
}
