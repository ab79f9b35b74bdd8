package com.netease.urs.android.http.utils.parameter.library;

/**
 * An object whose fields are sent as request parameters.
 */
public interface Parameterizable {
    /**
     * Whether fields whose value is null are sent too.
     */
    boolean addNullValue();
}
