/*
 * Base for the response classes: an integer code and a message, with the data field added by each
 * subclass.
 */
package com.netease.lottery.model;

import java.io.Serializable;

public class ApiBase implements Serializable {

    public int code;

    public String message;

    /**
     * Leaves code at 0 and message null.
     */
    public ApiBase() {
    }
    public ApiBase(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
