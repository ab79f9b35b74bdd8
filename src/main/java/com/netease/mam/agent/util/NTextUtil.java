/*
 * String helpers: loopback URL detection, mapping and joining lists through a converter, and
 * compact random IDs.
 */
package com.netease.mam.agent.util;

import com.netease.android.extension.func.NFunc1R;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class NTextUtil {

    /**
     * 将localhost或者127.0.0.1推断为p2p
     * @param url url
     * @return true表示是p2p，否则不是p2p
     */
    public static boolean isP2PUrl(String url) {
        try {
            String host = URI.create(url).getHost();
            if (host != null) {
                return host.equalsIgnoreCase("127.0.0.1") || host.equalsIgnoreCase("localhost");
            }
        } catch (Throwable e) {
            AgentLog.LOG.e("[NTextUtil]isP2PUrl, error: ", e);
        }

        return false;
    }

    public static <T, R> List<R> map(List<T> sourceList, NFunc1R<T, R> converterFunc) {
        // The converter is checked before the list, so a null converter throws even when the list
        // is null.
        if (converterFunc == null) {
            throw new IllegalArgumentException("map(), converterFunc is null.");
        }

        if (sourceList == null) {
            return null;
        }


        // Converted values, nulls included, keep the source order, and an empty source gives an
        // empty list.
        List<R> destinationList = new ArrayList<R>();
        for (T item : sourceList) {
            destinationList.add(converterFunc.call(item));
        }

        return destinationList;
    }

    public static <T> String join(List<T> sourceList, String separation, NFunc1R<T, String> converterFunc) {
        if (converterFunc == null) {
            throw new IllegalArgumentException("join(), converterFunc is null.");
        }

        if (sourceList == null) {
            return null;
        }

        Iterator<T> iterator = sourceList.iterator();
        if (!iterator.hasNext()) {
            return "";
        }

        StringBuilder joined = new StringBuilder();
        // The first element gets no separator, so ["a", "b"] with ", " gives "a, b"; a null
        // converted value is appended as "null".
        joined.append(converterFunc.call(iterator.next()));
        while (iterator.hasNext()) {
            T next = iterator.next();
            String nextString = converterFunc.call(next);
            joined.append(separation).append(nextString);
        }
        return joined.toString();
    }

    public static <T> String joinIfNotEmpty(List<T> sourceList, String separation, NFunc1R<T, String> converterFunc) {
        if (converterFunc == null) {
            throw new IllegalArgumentException("joinIfNotEmpty(), converterFunc is null.");
        }

        if (sourceList == null) {
            return null;
        }

        Iterator<T> iterator = sourceList.iterator();
        if (!iterator.hasNext()) {
            return "";
        }

        StringBuilder joined = new StringBuilder();
        joined.append(converterFunc.call(iterator.next()));
        while (iterator.hasNext()) {
            T next = iterator.next();
            String nextString = converterFunc.call(next);
            // Only results after the first are filtered, so "1", " ", "3" gives "1, 3"; the first
            // result is appended as is.
            if (nextString != null && nextString.trim().length() > 0) {
                joined.append(separation).append(nextString);
            }
        }

        return joined.toString();
    }


    public static String randomID() {
        UUID uuid = UUID.randomUUID();
        // The UUID with its hyphens removed leaves 32 lowercase hex characters.
        return uuid.toString().replace("-", "");
    }
}
