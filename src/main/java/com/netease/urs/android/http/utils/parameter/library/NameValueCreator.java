/*
 * One method that builds a NameValuePair from a name and a value string.
 */
package com.netease.urs.android.http.utils.parameter.library;

import com.netease.urs.android.http.NameValuePair;

public interface NameValueCreator {
    NameValuePair create(String name, String value);
}
